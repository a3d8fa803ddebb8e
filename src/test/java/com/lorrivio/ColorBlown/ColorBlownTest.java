/*
 * Each test builds a fresh headless backend with mocked GL, graphics and input, then drives the
 * game through its screens by frames and taps and checks saved preferences, Assets state and
 * AdsController calls. Preferences live in target/prefs and are deleted before each test, so
 * calling start() a second time within a test acts as a relaunch that reads them back. The
 * setScreen override records every screen, which lets a test count the games started.
 */
package com.lorrivio.ColorBlown;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

/**
 * Runs the real game headless. The test stands in for the backend's loop: it calls create() and
 * render() at 30 frames a second and delivers taps to the input processor the game set last.
 */
class ColorBlownTest {

	/**
	 * Shared by every start() in a test; only the colorblown file is removed between tests.
	 */
	static final File PREFS = new File("target/prefs");
	ColorBlown game;
	/**
	 * Every screen passed to setScreen, in order, across all starts of one test.
	 */
	List<Screen> screens = new ArrayList<>();

	@BeforeEach
	void clearSavedPreferences() {
		// Deleting a file that does not exist just returns false, so the first test runs too.
		new File(PREFS, "colorblown").delete();
	}

	/** A start as the launcher makes it; a new backend reads the saved preferences from disk. */
	void start(AdsController adsController) {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate stops the backend's own loop from rendering, so the game advances only
		// through frames().
		config.updatesPerSecond = -1;
		// The headless backend keeps preferences under the home folder, so this points from there to target/.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(PREFS.getAbsoluteFile().toPath()).toString();
		// The empty adapter only brings up the backend's Gdx.app and preferences; the game itself
		// is created by hand below so its screens can be recorded.
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// The mocked GL reports every shader compiled and every program linked, so shader setup
		// succeeds without a GPU; glGetProgramiv answers 0 for any query other than
		// GL_LINK_STATUS.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
			.when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		// Each render() then advances the game by one thirtieth of a second, matching the rate
		// frames() assumes.
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 30f);
		// Half the 1080x1920 layout, the same size as the desktop window, so tap() maps to
		// realistic screen points.
		when(Gdx.graphics.getWidth()).thenReturn(540);
		when(Gdx.graphics.getHeight()).thenReturn(960);
		Gdx.input = mock(Input.class);
		game = new ColorBlown(adsController) {
			@Override
			public void setScreen(Screen screen) {
				screens.add(screen);
				super.setScreen(screen);
			}
		};
		game.create();
	}

	void toMenu(AdsController adsController) {
		start(adsController);
		// 2.5 s clears the two-second splash with half a second to spare.
		frames(2.5f);
		assertInstanceOf(MainScreen.class, game.getScreen());
	}

	void frames(float seconds) {
		// At 30 frames a second, 2.5 s is 75 calls to render().
		for (int i = 0; i < seconds * 30; i++) game.render();
	}

	void tap(Actor button) {
		ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
		// The last captured processor is the one the current screen set most recently, normally in
		// its show().
		verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());
		// Maps the button's centre from its own coordinates to stage and then to screen
		// coordinates, where a real touch would land.
		Vector2 at = button.getStage().stageToScreenCoordinates(
			button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
		// A down then an up at the same point is what a ClickListener counts as a click.
		processor.getValue().touchDown((int) at.x, (int) at.y, 0, 0);
		processor.getValue().touchUp((int) at.x, (int) at.y, 0, 0);
	}

	void answer(boolean correctly) {
		// For a correct answer the button matching status is tapped, rightButton when status is
		// "right" and wrongButton otherwise; for a wrong answer the other one is tapped.
		boolean shownNameIsRight = ((GameScreen) game.getScreen()).status.equals("right");
		tap(shownNameIsRight == correctly ? Assets.rightButton : Assets.wrongButton);
		frames(0.2f);
	}

	void playAndLose() {
		tap(Assets.playButton);
		// Losing takes a single wrong tap; the extra second lets the game screen hand over to the
		// game-over screen.
		frames(0.5f);
		answer(false);
		frames(1);
		assertInstanceOf(OverScreen.class, game.getScreen());
	}

	long gamesStarted() {
		return screens.stream().filter(screen -> screen instanceof GameScreen).count();
	}

	@Test
	void startShowsTheSplashThenTheMenuAndKeepsSavedSettings() {
		start(null);
		assertInstanceOf(SplashScreen.class, game.getScreen());
		// At 1.5 s the splash is still up; one more second brings the menu.
		frames(1.5f);
		assertInstanceOf(SplashScreen.class, game.getScreen());
		frames(1);
		assertInstanceOf(MainScreen.class, game.getScreen());
		// A first start stores every setting as 0, so the default of -1 never comes back.
		for (String key : List.of("highScore", "fiveTimesAchievement", "lang", "isAdsRemoved", "isMuted")) {
			assertEquals(0, ColorBlown.prefs.getInteger(key, -1), key);
		}
		ColorBlown.setEndlessHighScore(7);
		game.setLanguage(3);
		// The high score and language set before this restart must survive it.
		start(null);
		assertEquals(7, ColorBlown.getEndlessHighScore());
		assertEquals(3, game.getLanguage());
	}

	@Test
	void eachLanguageButtonSavesTheLanguageOfTheNextGame() {
		// Colour names per language, indexed by the lang value each button saves: 0 English, 1
		// Bahasa, 2 German, 3 Spanish.
		List<List<String>> names = List.of(
			List.of("Black", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Brown"),
			List.of("Hitam", "Merah", "Jingga", "Kuning", "Hijau", "Biru", "Ungu", "Coklat"),
			List.of("Schwarz", "Rot", "Orange", "Gelb", "Grun", "Blau", "Lila", "Braun"),
			List.of("Negro", "Rojo", "Naranja", "Amarillo", "Verde", "Azul", "Purpura", "Marron"));
		toMenu(null);
		List<Actor> buttons = List.of(Assets.englishButton, Assets.bahasaButton, Assets.germanButton, Assets.spanishButton);
		// Visits every language, starting away from 0 so each tap changes the saved value.
		for (int lang : new int[] {2, 1, 3, 0}) {
			tap(Assets.languageButton);
			frames(0.5f);
			tap(buttons.get(lang));
			frames(0.5f);
			assertEquals(lang, ColorBlown.prefs.getInteger("lang"));
			tap(Assets.playButton);
			frames(0.5f);
			assertTrue(names.get(lang).contains(Assets.soalLabel.getText().toString()), Assets.soalLabel.getText().toString());
			answer(false);
			frames(1);
			tap(Assets.menuButton);
			frames(0.5f);
		}
	}

	@Test
	void soundButtonMutesUntilTappedAgainAcrossStarts() {
		toMenu(null);
		// Muting takes effect on the volume at once and is saved.
		tap(Assets.soundButton);
		assertEquals(0f, Assets.VOLUME);
		assertEquals(1, ColorBlown.getIsMuted());
		// After a restart the button comes back checked and sound stays off.
		toMenu(null);
		assertTrue(Assets.soundButton.isChecked());
		assertEquals(0f, Assets.VOLUME);
		tap(Assets.soundButton);
		assertEquals(1f, Assets.VOLUME);
		assertEquals(0, ColorBlown.getIsMuted());
	}

	@Test
	void aRightTapScoresAndAsksAgainAndAWrongTapEndsTheGame() {
		toMenu(null);
		tap(Assets.playButton);
		frames(0.5f);
		GameScreen screen = (GameScreen) game.getScreen();
		// Cleared so the check below proves that a right answer sets a new question.
		screen.soal[0] = null;
		answer(true);
		assertEquals(1, screen.score);
		assertEquals("1", Assets.scoreLabel.getText().toString());
		assertNotNull(screen.soal[0]);
		assertEquals(screen.soal[0], Assets.soalLabel.getText().toString());
		answer(false);
		// A wrong tap does not switch screens at once; the switch comes within the next second.
		assertSame(screen, game.getScreen());
		frames(1);
		assertEquals(1, ((OverScreen) game.getScreen()).score);
	}

	@Test
	void theTimeBarSpeedsUpEveryFivePointsDownToItsFloorAndEndsTheGame() {
		toMenu(null);
		tap(Assets.playButton);
		frames(0.5f);
		// Forty right answers in a row: after five the bar's move takes 1.1 s, and after forty it
		// takes 0.6 s.
		for (int point = 1; point <= 40; point++) {
			answer(true);
			if (point == 5) assertEquals(1.1f, Assets.timeMoveAction.getDuration(), 1e-4f);
		}
		assertEquals(0.6f, Assets.timeMoveAction.getDuration(), 1e-4f);
		assertInstanceOf(GameScreen.class, game.getScreen());
		// With no more taps the bar runs out within 1.5 s and the game ends with a score of 40.
		frames(1.5f);
		assertEquals(40, ((OverScreen) game.getScreen()).score);
	}

	@Test
	void gameOverSavesOnlyABeatenBestAndEachWayBackStartsOneGame() {
		toMenu(null);
		// A mocked sound lets the test count plays of the best-score cheer.
		Assets.soundYeah = mock(Sound.class);
		tap(Assets.playButton);
		frames(0.5f);
		answer(true);
		answer(true);
		answer(false);
		frames(1);
		assertEquals(2, ColorBlown.getEndlessHighScore());
		verify(Assets.soundYeah).play(anyFloat());
		// This game ends on 0, which does not beat 2, so nothing is saved and no second cheer
		// plays.
		playAndLose();
		assertEquals(2, ColorBlown.getEndlessHighScore());
		verify(Assets.soundYeah).play(anyFloat());
		assertEquals(2, gamesStarted());
		// Going by way of the menu and back must still start only one game per tap.
		tap(Assets.menuButton);
		frames(0.5f);
		playAndLose();
		assertEquals(3, gamesStarted());
		// Only Button's own listener and this game over's play listener are left; none stacked from the menu.
		assertEquals(2, Assets.playButton.getListeners().size);
	}

	@Test
	void bannerFollowsWifiAndPurchaseAndEveryFifthGameOverAsksForAnInterstitial() {
		AdsController ads = mock(AdsController.class);
		toMenu(ads);
		// The menu hides the banner while Wi-Fi reports unconnected, the mock's default of false.
		verify(ads).hideBannerAd();
		playAndLose();
		when(ads.isWifiConnected()).thenReturn(true);
		// With ads removed, Wi-Fi alone does not bring a banner.
		ColorBlown.setIsAdsRemoved(1);
		playAndLose();
		verify(ads, never()).loadBannerAd();
		verify(ads, never()).showBannerAd();
		ColorBlown.setIsAdsRemoved(0);
		toMenu(ads);
		playAndLose();
		playAndLose();
		// Four games have ended so far, counted in preferences across restarts; the fifth is the
		// first to ask for an interstitial.
		verify(ads, never()).showOrLoadInterstital();
		playAndLose();
		verify(ads).loadBannerAd();
		verify(ads, times(3)).showBannerAd();
		verify(ads).showOrLoadInterstital();
	}

	@Test
	void removeAdsTapReachesTheStoreWhichLeavesAdsOn() {
		// A spy keeps the dummy store's real behaviour while recording the call.
		AdsController store = spy(new DummyAdsController());
		toMenu(store);
		tap(Assets.removeAdsButton);
		verify(store).removeAds();
		// The dummy store never completes the purchase, so ads stay on.
		assertEquals(0, ColorBlown.getIsAdsRemoved());
	}
}
