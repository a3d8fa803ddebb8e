/*
 * Builds the game's shared UI and sound objects in load() on a 1080x1920 virtual screen: two
 * stages, the splash and background images, atlas-backed button styles and buttons at fixed
 * coordinates, one font with its labels, the time bar with its move action, and the sounds. Other
 * code reads these static fields directly, so load() has to run before any of them is touched;
 * ColorBlown.create calls it first. The sound and remove-ads buttons get listeners that write the
 * mute flag through ColorBlown's static preferences and pass purchases to its ads controller.
 */
package com.lorrivio.ColorBlown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Static holder shared by the whole game. Every field is null until load() has run, except
 * timeMoveAction, VOLUME and fiveTimesAchievement.
 */
public class Assets {
    
    public static Label highScoreLabel, soalLabel, scoreLabel;
    public static Skin mainSkin, languageSkin, soundSkin, gameSkin;           
    public static Label.LabelStyle soalStyle;
    public static BitmapFont font;
    public static Button menuButton, playButton, languageButton, englishButton, bahasaButton, germanButton, spanishButton;
    public static Button rightButton, wrongButton, removeAdsButton;
    public static TextureAtlas mainButtonAtlas, languageButtonAtlas, gameButtonAtlas;
    public static Button.ButtonStyle playButtonStyle, menuButtonStyle, languageButtonStyle, englishButtonStyle, bahasaButtonStyle, germanButtonStyle, spanishButtonStyle;
    public static Button.ButtonStyle rightButtonStyle, wrongButtonStyle;
    public static Texture BgTexture, splashTexture, timeBarTexture;
    public static Image BgImage, splashImage, timeBarImage;
    /**
     * Both stages use the same 1080x1920 StretchViewport, so every position set in load is in that
     * virtual space and 540 is the horizontal centre.
     */
    public static Stage stage, langStage;

    public static TextureAtlas soundButtonAtlas;
    public static Button.ButtonStyle  soundButtonStyle, removeAdsButtonStyle;
    public static Button soundButton;
    public static Table table;

    
    public static Sound replaySound;
    
    public static Sound soundRight, soundWrong, soundYeah;
    /**
     * Created with the class and only configured inside load, so it exists before load runs but
     * moves nothing until then.
     */
    public static MoveByAction timeMoveAction = new MoveByAction();
    /**
     * Holds 1 when sound is on and 0 when muted; the sound button listener and ColorBlown.create
     * are the places that set it.
     */
    public static float VOLUME = 1f;
    /**
     * Starts at the int default of 0 and load does not set it.
     */
    public static int fiveTimesAchievement;
    
    
    /**
     * Each getDrawable lookup needs its atlas added to the matching skin first, which fixes the
     * order inside each block. Every call creates new stages, textures, atlases and sounds and
     * overwrites the fields.
     */
    public static void load() {
        stage = new Stage(new StretchViewport(1080, 1920));
        splashTexture = new Texture (Gdx.files.internal("splash.png"));
        splashImage = new Image (splashTexture);
        
        langStage = new Stage(new StretchViewport(1080, 1920));
        BgTexture = new Texture(Gdx.files.internal("main.png"));
        BgImage = new Image(BgTexture);
                
        mainSkin = new Skin();
        languageSkin = new Skin();
        soundSkin = new Skin();
        
        mainButtonAtlas = new TextureAtlas(Gdx.files.internal("skins/menuButton.pack"));
        mainSkin.addRegions(mainButtonAtlas);
        
        playButtonStyle = new Button.ButtonStyle();
        playButtonStyle.up = mainSkin.getDrawable("play_up");
        playButtonStyle.down = mainSkin.getDrawable("play_down");
        playButton = new Button(playButtonStyle);
        // Centres the button: x = 540 - width/2, so a button 400 wide gets x = 340 and spans 340
        // to 740; the width is the size the button took at construction.
        playButton.setPosition(540-(playButton.getWidth()/2), 700);
        
        languageButtonAtlas = new TextureAtlas(Gdx.files.internal("skins/language.pack"));
        languageSkin.addRegions(languageButtonAtlas);
        languageButtonStyle = new Button.ButtonStyle();
        languageButtonStyle.up = languageSkin.getDrawable("language_up");
        languageButtonStyle.down = languageSkin.getDrawable("language_down");    
        languageButton = new Button(languageButtonStyle);
        // The size is set before the position so the centring uses 225: x = 540 - 112.5 = 427.5.
        languageButton.setSize(225, 125);
        languageButton.setPosition(540-(languageButton.getWidth()/2), 400);
        
        // The sound atlas also holds the remove-ads region, which is why the remove-ads style
        // below reads from soundSkin.
        soundButtonAtlas = new TextureAtlas(Gdx.files.internal("skins/sound.atlas"));
        soundSkin.addRegions(soundButtonAtlas);
        soundButtonStyle = new Button.ButtonStyle();
        soundButtonStyle.up = soundSkin.getDrawable("sound_on");
        // Uses the checked drawable instead of down, so the button works as a toggle and shows
        // sound_off while it is checked.
        soundButtonStyle.checked = soundSkin.getDrawable("sound_off");
        soundButton = new Button(soundButtonStyle);
        soundButton.setSize(150, 150);
        soundButton.setPosition(20, 1700);
        
        removeAdsButtonStyle = new Button.ButtonStyle();
        removeAdsButtonStyle.up = soundSkin.getDrawable("removeads");
        removeAdsButton = new Button(removeAdsButtonStyle);
        removeAdsButton.setSize(150, 150);
        // Right-aligned with a 20-unit margin: 1080 - 150 - 20 = 910, mirroring the sound button's
        // x of 20.
        removeAdsButton.setPosition(1080-(removeAdsButton.getWidth())-20, 1700);


        
       
        // The four language buttons stack at y 1350, 1050, 750 and 450, each 300 units apart, and
        // each is centred using its own width.
        englishButtonStyle = new Button.ButtonStyle();
        englishButtonStyle.up = languageSkin.getDrawable("english_up");
        englishButtonStyle.down = languageSkin.getDrawable("english_down");   
        englishButton = new Button(englishButtonStyle);
        englishButton.setPosition(540-(englishButton.getWidth()/2), 1350);
        
        bahasaButtonStyle = new Button.ButtonStyle();
        bahasaButtonStyle.up = languageSkin.getDrawable("bahasa_up");
        bahasaButtonStyle.down = languageSkin.getDrawable("bahasa_down");   
        bahasaButton = new Button(bahasaButtonStyle);
        bahasaButton.setPosition(540-(bahasaButton.getWidth()/2), 1050);
        
        germanButtonStyle = new Button.ButtonStyle();
        germanButtonStyle.up = languageSkin.getDrawable("german_up");
        germanButtonStyle.down = languageSkin.getDrawable("german_down");   
        germanButton = new Button(germanButtonStyle);
        germanButton.setPosition(540-(germanButton.getWidth()/2), 750);
        
        spanishButtonStyle = new Button.ButtonStyle();
        spanishButtonStyle.up = languageSkin.getDrawable("spanish_up");
        spanishButtonStyle.down = languageSkin.getDrawable("spanish_down");   
        spanishButton = new Button(spanishButtonStyle);
        spanishButton.setPosition(540-(spanishButton.getWidth()/2), 450);
        
        replaySound = Gdx.audio.newSound(Gdx.files.internal("sound/replay.ogg"));

        timeBarTexture = new Texture(Gdx.files.internal("timeBar.png"));
        timeBarImage = new Image(timeBarTexture);
        // Spans the full 1080 width at y 1900, leaving 20 units below the top edge at 1920.
        timeBarImage.setWidth(1080);
        timeBarImage.setY(1900);
        
        gameSkin = new Skin();
        gameButtonAtlas = new TextureAtlas (Gdx.files.internal("skins/buttongame.pack"));
        gameSkin.addRegions(gameButtonAtlas);
        rightButtonStyle = new Button.ButtonStyle();
        rightButtonStyle.up = gameSkin.getDrawable("right_up");
        rightButtonStyle.down = gameSkin.getDrawable("right_down");
        rightButton = new Button(rightButtonStyle);
        rightButton.setSize(500, 500);
        // The right and wrong buttons are 500 square at x 40 and 540, so they span 40 to 540 and
        // 540 to 1040, side by side with 40 units on each outer edge.
        rightButton.setPosition(40, 200);
        
        wrongButtonStyle = new Button.ButtonStyle();
        wrongButtonStyle.up = gameSkin.getDrawable("wrong_up");
        wrongButtonStyle.down = gameSkin.getDrawable("wrong_down");
        wrongButton = new Button(wrongButtonStyle);
        wrongButton.setSize(500, 500);
        wrongButton.setPosition(540, 200);
        
        font = new BitmapFont(Gdx.files.internal("font/grobold.fnt"));
        soalStyle = new Label.LabelStyle();
        soalStyle.font = font;
        soalLabel = new Label("", soalStyle);
        soalLabel.setFontScale(0.7f);
        // The text is still empty here and the 0.7 scale is already applied, so the preferred
        // width is about zero and x comes out near 540.
        soalLabel.setPosition(540-(soalLabel.getPrefWidth()/2), 1400-(soalLabel.getPrefHeight()/2));
        
        scoreLabel = new Label("", soalStyle);
        scoreLabel.setFontScale(0.3f);
        // Right-aligns the label's right edge at x 1000; with empty text this also starts near
        // 1000.
        scoreLabel.setPosition(1000-(scoreLabel.getPrefWidth()), 1700);
        
        // Moves 1080 units along x in 1.2 seconds, about 900 units per second, which is one full
        // time-bar width.
        timeMoveAction.setAmountX(1080);
        timeMoveAction.setDuration(1.2f);
        
        soundRight = Gdx.audio.newSound(Gdx.files.internal("sound/right.ogg"));
        soundWrong = Gdx.audio.newSound(Gdx.files.internal("sound/wrong.ogg"));
        soundYeah = Gdx.audio.newSound(Gdx.files.internal("sound/yeah.ogg"));
        
        table = new Table();
        // A new Table has width 0, so this places it at x 540.
        table.setPosition(540-(table.getWidth()), 1000);
        
        menuButtonStyle = new Button.ButtonStyle();
        menuButtonStyle.up = mainSkin.getDrawable("menu_up");
        menuButtonStyle.down = mainSkin.getDrawable("menu_down");
        // No position is set here, so the menu button stays at 0,0 until some other code places
        // it.
        menuButton = new Button(menuButtonStyle);
        
        highScoreLabel = new Label("", soalStyle);
        scoreLabel = new Label("", soalStyle);
        
        // checked state means muted
        soundButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Button's own click listener, added in its constructor, runs before this one and
                // flips the checked state, so isChecked here is the new state. Clicking while
                // sound is on makes it checked, sets VOLUME to 0 and stores 1, which create reads
                // back on the next start.
                if(soundButton.isChecked() == false){
                    VOLUME = 1f;
                    ColorBlown.setIsMuted(0);
                }else{
                    VOLUME = 0f;
                    ColorBlown.setIsMuted(1);
                }
            }
        });
        
        removeAdsButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Changes no local state; the purchase flow belongs to whatever controller
                // ColorBlown holds.
                ColorBlown.removeAds();
            }
        });
        
    }
    
    public static void dispose () {       
        
    }
}
