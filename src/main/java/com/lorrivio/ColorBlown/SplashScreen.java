/*
 * Shows the splash image on the shared stage and adds each frame's delta to waktu; once it reaches
 * two seconds the game moves to the menu, and hide() clears the stage and disposes the shared
 * assets.
 */
package com.lorrivio.ColorBlown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

/**
 * First screen: shows the splash image for two seconds, then the menu.
 */
public class SplashScreen implements Screen {
	
	ColorBlown game;
	float waktu = 0;
	
	SplashScreen(ColorBlown game){
		this.game = game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Assets.stage.act();
		Assets.stage.draw();
		
		// The time is added after drawing, so the frame that crosses two seconds is still drawn
		// before the switch.
		waktu+=delta;
		if (waktu>=2) {
			game.setScreen(new MainScreen(game));
		}
	}

	@Override
	public void show() {
		Assets.stage.addActor(Assets.splashImage);
	}

	@Override
	public void hide() {
		Assets.stage.clear();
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
