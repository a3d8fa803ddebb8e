package com.lorrivio.ColorBlown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Game-over screen: shows the score and the best score, with buttons to play again or go back to
 * the menu.
 */
public class OverScreen implements Screen {
	
	ColorBlown game;
	int score;
	
	OverScreen(ColorBlown game, int score){
		this.game = game;
		this.score = score;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Assets.stage.act();
		Assets.stage.draw();
	}

	@Override
	public void show() {
		// A beaten best score is saved and greeted.
		if (score>ColorBlown.getEndlessHighScore()) {
			ColorBlown.setEndlessHighScore(score);
			Assets.soundYeah.play(Assets.VOLUME);
		}
		// Finished games are counted in the saved preferences; every fifth shows the interstitial.
		Assets.fiveTimesAchievement = ColorBlown.getFiveTimesAchievement()+1;
		ColorBlown.setFiveTimesAchievement(Assets.fiveTimesAchievement);
		if (Assets.fiveTimesAchievement%5==0) {
			game.munculkanInterstitial();
		}
		
		Assets.scoreLabel.setText("Score "+score);
		Assets.scoreLabel.setFontScale(0.7f);
		Assets.highScoreLabel.setText("Best "+ColorBlown.getEndlessHighScore());
		Assets.highScoreLabel.setFontScale(0.5f);
		Assets.table.add(Assets.scoreLabel).row();
		Assets.table.add(Assets.highScoreLabel);
		Assets.playButton.setPosition(540f-Assets.playButton.getWidth()/2, 600f);
		Assets.menuButton.setPosition(540f-Assets.menuButton.getWidth()/2, 350f);
		
		Gdx.input.setInputProcessor(Assets.stage);
		Assets.stage.addActor(Assets.BgImage);
		Assets.stage.addActor(Assets.table);
		Assets.stage.addActor(Assets.playButton);
		Assets.stage.addActor(Assets.menuButton);
		Assets.stage.addActor(Assets.soundButton);
		
		Assets.playButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new GameScreen(game));
			}
		});
		
		Assets.menuButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MainScreen(game));
			}
		});
	}

	@Override
	public void hide() {
		Assets.stage.clear();
		// The cells and the listeners added in show() go, so the next game over does not stack a second
		// copy; each button keeps its own listener, which shows the pressed look.
		Assets.table.clear();
		Assets.playButton.removeListener(Assets.playButton.getListeners().peek());
		Assets.menuButton.removeListener(Assets.menuButton.getListeners().peek());
		dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		Assets.dispose();
	}

	@Override
	public void resize(int width, int height) {
		
	}

}
