/*
 * Shows the menu and a language picker on two shared stages, drawn every frame with the language
 * stage on top. show adds the actors, places both stages with slide actions and calls
 * settingButton to attach click listeners; hide removes the actors and those listeners, so a later
 * show does not stack duplicates. The language button moves the menu off screen, slides the
 * language stage in and gives it input. Each language button reverses that, returns input to the
 * menu and stores a language index from 0 to 3.
 */
package com.lorrivio.ColorBlown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainScreen implements Screen {
	
	ColorBlown game;
		
	MainScreen(ColorBlown game){
		this.game = game;
		
	}

	public void settingButton(){						
		Assets.playButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {			
				// A new GameScreen for each play gives a fresh score, flags and timer; setScreen
				// calls this screen's hide, which removes these listeners.
				game.setScreen(new GameScreen(game));	
				System.gc();
			}
		});	
		
		// slide the main stage away and bring in the language stage
		Assets.languageButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The menu jumps at once to y -1920, below the screen, while the language stage
				// slides from 1920 down to 0 over 0.3s.
				Assets.stage.addAction(Actions.moveTo(0, -1920f));
				Assets.langStage.addAction(Actions.moveTo(0, 0,0.3f));
				Assets.replaySound.play(Assets.VOLUME);
				// Only the language stage takes touches now, so the hidden menu buttons can't be
				// tapped.
				Gdx.input.setInputProcessor(Assets.langStage);
			}
		});
		
		Assets.englishButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {						
				// Each language button undoes that move: the menu slides back to 0 and the
				// language stage back up to 1920, both over 0.3s.
				Assets.stage.addAction(Actions.moveTo(0, 0,0.3f));
				Assets.langStage.addAction(Actions.moveTo(0, 1920f,0.3f));	
				Gdx.input.setInputProcessor(Assets.stage);
				Assets.replaySound.play(Assets.VOLUME);
				// This button stores 0; the others store 1, 2 and 3. GameScreen uses the value as
				// the index into soal and jawab.
				game.setLanguage(0);
			}
		});
		
		Assets.bahasaButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.stage.addAction(Actions.moveTo(0, 0,0.3f));
				Assets.langStage.addAction(Actions.moveTo(0, 1920f,0.3f));
				Assets.replaySound.play(Assets.VOLUME);
				Gdx.input.setInputProcessor(Assets.stage);
				game.setLanguage(1);
			}
		});
		
		Assets.germanButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.stage.addAction(Actions.moveTo(0, 0,0.3f));
				Assets.langStage.addAction(Actions.moveTo(0, 1920f,0.3f));
				Assets.replaySound.play(Assets.VOLUME);
				Gdx.input.setInputProcessor(Assets.stage);
				game.setLanguage(2);
			}
		});
		
		Assets.spanishButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.stage.addAction(Actions.moveTo(0, 0,0.3f));
				Assets.langStage.addAction(Actions.moveTo(0, 1920f,0.3f));
				Assets.replaySound.play(Assets.VOLUME);
				Gdx.input.setInputProcessor(Assets.stage);
				game.setLanguage(3);
			}
		});
		
	}
	
	@Override
	public void render(float delta) {	
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
						
		Assets.stage.act();
		Assets.stage.draw();
		
		// Acted and drawn after the main stage, so it covers the menu while it is shown.
		Assets.langStage.act();
		Assets.langStage.draw();		  		
	}

	@Override
	public void show() {		
		Assets.playButton.setPosition(540f-Assets.playButton.getWidth()/2, 700f);				
		Gdx.input.setInputProcessor(Assets.stage);		
		Assets.stage.addActor(Assets.BgImage);
		Assets.stage.addActor(Assets.playButton);
		Assets.stage.addActor(Assets.languageButton);
		Assets.stage.addActor(Assets.soundButton);
		Assets.stage.addActor(Assets.removeAdsButton);
		Assets.langStage.addActor(Assets.englishButton);
		Assets.langStage.addActor(Assets.bahasaButton);
		Assets.langStage.addActor(Assets.germanButton);
		Assets.langStage.addActor(Assets.spanishButton);
		Assets.replaySound.play(Assets.VOLUME);		
		// Drops the menu in from y 1920 over 0.3s, overshoots to 100 and settles at 0.
		Assets.stage.addAction(Actions.sequence(Actions.moveTo(0, 1920f),Actions.moveTo(0, 0,0.3f),Actions.moveTo(0, 100,0.1f),Actions.moveTo(0, 0,0.05f)));		
		// The language stage is faded out, moved above the screen and faded back in, all
		// instantly, so it waits off screen ready to slide down.
		Assets.langStage.addAction(Actions.sequence(Actions.fadeOut(0),Actions.moveTo(0, 1920f),Actions.fadeIn(0)));	
		game.hilangkan();
		// Called after the actors are added; hide clears these listeners, so each show leaves a
		// single set.
		settingButton();	
	}

	@Override
	public void hide() {
		// Empties both stages; the listeners are removed by hand because the buttons are shared
		// through Assets and outlive this screen.
		Assets.stage.clear();
		Assets.langStage.clear();
		Assets.englishButton.clearListeners();
		Assets.bahasaButton.clearListeners();
		Assets.germanButton.clearListeners();
		Assets.spanishButton.clearListeners();
		Assets.languageButton.clearListeners();
		// Only the listener settingButton added goes; Button's own, which shows the pressed look, stays.
		Assets.playButton.removeListener(Assets.playButton.getListeners().peek());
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
