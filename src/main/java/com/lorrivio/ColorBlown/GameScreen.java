/*
 * Runs the colour game. Each round paints the background one of eight colours and shows a colour
 * name, or a two-colour mix, that either names that colour or another one. The player taps
 * rightButton or wrongButton to say whether they match. Each round, setBgColor must run before
 * setSoal, because setSoal reads kodeJawab and jawab; initiation and both click handlers call them
 * in that order. The click handlers also stop and restart the time bar and add a point. render
 * clears the screen to the stored colour and speeds the bar up every five points. It ends play
 * when the bar reaches the right edge or a wrong tap sets died, then switches to OverScreen 0.75
 * seconds later.
 */
package com.lorrivio.ColorBlown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class GameScreen implements Screen {

	/**
	 * scorKelipatanLima is armed at any nonzero score not divisible by five and disarmed after one
	 * speed-up, so each multiple of five shortens the timer once rather than on every frame; died
	 * freezes play and starts the waktu count.
	 */
	boolean scorKelipatanLima,died;
	/**
	 * Seconds since death, summed from frame deltas in render; it only grows while died is true.
	 */
	float waktu = 0;
	/**
	 * Background colour components on a 0 to 255 scale, divided by 255 in render; being static,
	 * they keep the last colour set by any instance.
	 */
	static float red,green,blue;
	
	/**
	 * Question text indexed by the language number MainScreen stores, 0 to 3; only
	 * soal[game.getLanguage()] is put on the label.
	 */
	public String soal [] = new String[4];
	/**
	 * Set by setSoal to "right" when the shown text names the background colour and "wrong"
	 * otherwise, then read by the two click handlers.
	 */
	public String status;
	/**
	 * Answer text per language for the current background, filled by setBgColor and copied into
	 * soal when the round is a match.
	 */
	public String jawab [] = new String[4];
	/**
	 * kodeJawab is the code of the background colour and kodeSoal the code of the shown name; they
	 * differ only when status is "wrong".
	 */
	public int score = 0,kodeJawab,kodeSoal;
	ColorBlown game;
	
	public GameScreen(ColorBlown game){	
		this.game = game;
	}
	
	/**
	 * Prepares a fresh play: first question, score zero, and the label, score and time bar placed
	 * and sized. The first question uses maxRandomSoal 3, so a mismatched name can only be black,
	 * yellow, red or blue. The bar is laid full width at x 0, but timeMoveAction is not attached
	 * here; only the click handlers add it, so the bar starts moving only after the first correct
	 * answer.
	 */
	public void initiation(){
		// Must run before setSoal, which compares against kodeJawab and may copy jawab.
		setBgColor(0);
		setSoal(3, 0);   		
   		score =0;
   		Assets.scoreLabel.setText(""+score);   		
   		Assets.soalLabel.setText(soal[game.getLanguage()]);
   		// 540 is half the 1080 width the bar uses, so subtracting half the preferred width centres
   		// the text; the height is centred on y 1400 the same way.
   		Assets.soalLabel.setPosition(540f - Assets.soalLabel.getPrefWidth()/2f, 1400.0f-Assets.soalLabel.getPrefHeight()/2);   				
   		Assets.timeBarImage.setWidth(1080f);
   		Assets.timeBarImage.setY(1900f);
   		Assets.timeBarImage.setX(0);
   		Assets.soalLabel.setFontScale(0.7f);
   		Assets.scoreLabel.setFontScale(0.3f);
   		// Right-aligns the score so its right edge sits at x 1000.
   		Assets.scoreLabel.setPosition(1000f-Assets.scoreLabel.getPrefWidth(), 1700f);  
   		// timeMoveAction is shared through Assets, so resetting it to 1.2 seconds undoes speed-ups
   		// render applied during an earlier play.
   		Assets.timeMoveAction.setAmountX(1080);
   		Assets.timeMoveAction.setDuration(1.2f);
	}
	
	// Picks a random background colour and stores its name (or mix) in every language as the answer
	public void setBgColor(int level){		
		// MathUtils.random is inclusive at both ends, so all eight colours can be drawn and
		// kodeJawab always equals the case number.
		switch (MathUtils.random(0,7)) {
		case 0:
			red=0;green=0;blue=0;
			jawab[0]="Black";jawab[1]="Hitam";
			jawab[2]="Schwarz";jawab[3]="Negro";
			kodeJawab=0;						
			break;
		case 1:
			red=252;green=3;blue=32;
			jawab[0]="Red";jawab[1]="Merah";
			jawab[2]="Rot";jawab[3]="Rojo";
			kodeJawab=1;
			break;
		case 2:
			red=250;green=155;blue=32;
			// Orange, green, purple and brown can be shown as a mix: level 0 always gives case 0,
			// the plain name, while level 2 gives the plain name or either order of the mix, one
			// chance in three each.
			switch (MathUtils.random(0,level)) {
			case 0:
				jawab[0]="Orange";jawab[1]="Jingga";
				jawab[2]="Orange";jawab[3]="Naranja";
				break;
			case 1:
				jawab[0]="  Red \n    +\nYellow";jawab[1]=" Merah \n     +\n Kuning";
				jawab[2]="  Rot\n    +\nGaelb";jawab[3]="   Rojo\n      +\nAmarillo";
				break;
			case 2:
				jawab[0]="Yellow\n    +\n  Red";jawab[1]="Kuning\n    +\nMerah";
				jawab[2]="Gaelb\n    +\n  Rot";jawab[3]="Amarillo\n      +\n   Rojo";
				break;					
			}
			kodeJawab=2;
			break;
		case 3:
			red=247;green=239;blue=24;
			jawab[0]="Yellow";jawab[1]="Kuning";
			jawab[2]="Gelb";jawab[3]="Amarillo";
			kodeJawab=3;
			break;
		case 4:
			red=126;green=202;blue=20;
			switch (MathUtils.random(0,level)) {
			case 0:
				jawab[0]="Green";jawab[1]="Hijau";
				jawab[2]="Grun";jawab[3]="Verde";
				break;
			case 1:
				jawab[0]="  Blue\n    +\nYellow";jawab[1]="  Biru\n    +\nKuning";
				jawab[2]=" Blau\n   +\n Gelb";jawab[3]="    Azul\n      +\n Amarillo";
				break;
			case 2:
				jawab[0]="Yellow\n    +\n  Blue";jawab[1]="Kuning\n    +\n  Biru";
				jawab[2]="  Gelb\n    +\n  Blau";jawab[3]="Amarillo\n      +\n    Azul";
				break;					
			}		
			kodeJawab=4;
			break;
		case 5:
			red=30;green=167;blue=225;
			jawab[0]="Blue";jawab[1]="Biru";
			jawab[2]="Blau";jawab[3]="Azul";
			kodeJawab=5;
			break;
		case 6:
			red=132;green=75;blue=173;
		switch (MathUtils.random(0,level)) {
			case 0:
				jawab[0]="Purple";jawab[1]="Ungu";
				jawab[2]="Lila";jawab[3]="Purpura";
				break;
			case 1:
				jawab[0]=" Blue\n   +\n Red";jawab[1]=" Biru\n   +\n Merah";
				jawab[2]=" Blau\n   +\n Rot";jawab[3]=" Azul\n    +\n Rojo";
				break;
			case 2:
				jawab[0]=" Red\n   +\n Blue";jawab[1]=" Merah\n     +\n   Biru";
				jawab[2]=" Rot\n   +\n Blau";jawab[3]=" Rojo\n    +\n Azul";
				break;					
			}	
			kodeJawab=6;
			break;
		case 7:
			red=150;green=77;blue=33;
			switch (MathUtils.random(0,level)) {
			case 0:
				jawab[0]="Brown";jawab[1]="Coklat";
				jawab[2]="Braun";jawab[3]="Marron";
				break;
			case 1:
				jawab[0]=" Purple\n     +\nOrange";jawab[1]=" Ungu\n    +\nJingga";
				jawab[2]="   Lila\n     +\nOrange";jawab[3]="Purpura\n     +\nNaranja";
				break;
			case 2:
				jawab[0]="Orange\n     +\n Purple";jawab[1]="Jingga\n    +\n Ungu";
				jawab[2]="Orange\n     +\n   Lila";jawab[3]="Naranja\n     +\nPurpura";
				break;					
			}
			kodeJawab=7;
			break;					
		}
	}
	
	// Shows either the matching colour name or a different one, and remembers which it is
	public void setSoal(int maxRandomSoal,int level){
		// randomSign returns 1 or -1 with even odds, so about half the questions are mismatches.
		switch (MathUtils.randomSign()) {
		case 1:
			System.out.println("wrong");			
			// Redraws until the name differs from the background. Case numbers are not colour
			// codes here: case 1 is yellow (3), case 2 red (1) and case 3 blue (5). Example:
			// background red, kodeJawab 1; a roll of 2 sets kodeSoal 1, which is equal, so it
			// rolls again; a roll of 3 sets kodeSoal 5 and the loop ends. Each case assigns
			// kodeSoal, so last round's value never decides the test.
			do {
				switch (MathUtils.random(0,maxRandomSoal)) {
				case 0:
					soal[0]="Black";soal[1]="Hitam";
					soal[2]="Schwarz";soal[3]="Negro";
					kodeSoal=0;					
					break;
				case 1:
					soal[0]="Yellow";soal[1]="Kuning";
					soal[2]="Gelb";soal[3]="Amarillo";
					kodeSoal=3;
					break;
				case 2:
					soal[0]="Red";soal[1]="Merah";
					soal[2]="Rot";soal[3]="Rojo";
					kodeSoal=1;
					break;
				case 3:
					soal[0]="Blue";soal[1]="Biru";
					soal[2]="Blau";soal[3]="Azul";
					kodeSoal=5;
					break;
				case 4:
					// level chooses between the plain name and the mix text exactly as in
					// setBgColor.
					switch (MathUtils.random(0,level)) {
					case 0:
						soal[0]="Orange";soal[1]="Jingga";
						soal[2]="Orange";soal[3]="Naranja";
						break;
					case 1:
						soal[0]="  Red \n    +\nYellow";soal[1]=" Merah \n     +\n Kuning";
						soal[2]="  Rot\n    +\nGaelb";soal[3]="   Rojo\n      +\nAmarillo";
						break;
					case 2:
						soal[0]="Yellow\n    +\n  Red";soal[1]="Kuning\n    +\nMerah";
						soal[2]="Gaelb\n    +\n  Rot";soal[3]="Amarillo\n      +\n   Rojo";
						break;					
					}				
					kodeSoal=2;
					break;
				case 5:
					switch (MathUtils.random(0,level)) {
					case 0:
						soal[0]="Green";soal[1]="Hijau";
						soal[2]="Grun";soal[3]="Verde";
						break;
					case 1:
						soal[0]="  Blue\n    +\nYellow";soal[1]="  Biru\n    +\nKuning";
						soal[2]=" Blau\n   +\n Gelb";soal[3]="    Azul\n      +\n Amarillo";
						break;
					case 2:
						soal[0]="Yellow\n    +\n  Blue";soal[1]="Kuning\n    +\n  Biru";
						soal[2]="  Gelb\n    +\n  Blau";soal[3]="Amarillo\n      +\n    Azul";
						break;					
					}		
					kodeSoal=4;
					break;
				case 6:
					switch (MathUtils.random(0,level)) {
					case 0:
						soal[0]="Purple";soal[1]="Ungu";
						soal[2]="Lila";soal[3]="Purpura";
						break;
					case 1:
						soal[0]=" Blue\n   +\n Red";soal[1]=" Biru\n   +\n Merah";
						soal[2]=" Blau\n   +\n Rot";soal[3]=" Azul\n    +\n Rojo";
						break;
					case 2:
						soal[0]=" Red\n   +\n Blue";soal[1]=" Merah\n     +\n   Biru";
						soal[2]=" Rot\n   +\n Blau";soal[3]=" Rojo\n    +\n Azul";
						break;					
					}	
					kodeSoal=6;
					break;
				case 7:
					switch (MathUtils.random(0,level)) {
					case 0:
						soal[0]="Brown";soal[1]="Coklat";
						soal[2]="Braun";soal[3]="Marron";
						break;
					case 1:
						soal[0]=" Purple\n     +\nOrange";soal[1]=" Ungu\n    +\nJingga";
						soal[2]="   Lila\n     +\nOrange";soal[3]="Purpura\n     +\nNaranja";
						break;
					case 2:
						soal[0]="Orange\n     +\n Purple";soal[1]="Jingga\n    +\n Ungu";
						soal[2]="Orange\n     +\n   Lila";soal[3]="Naranja\n     +\nPurpura";
						break;					
					}
					kodeSoal=7;
					break;					
				}
			} while (kodeSoal==kodeJawab);
			status="wrong";
			break;
		case -1:		
			// Only the entry for the current language is copied, since only that entry goes on the
			// label; kodeSoal is left unchanged on this path.
			soal[game.getLanguage()]=jawab[game.getLanguage()];
			status="right";
			System.out.println("right");
			break;
		}	
	}
	
	/**
	 * Ends play. It disables both buttons and drops their listeners so no further taps score,
	 * plays the wrong sound, and stops the bar by resetting and detaching timeMoveAction. The
	 * shake is five repeats of four 0.02 second moves, 0.4 seconds in all, with no net offset, so
	 * it finishes before render switches screens at 0.75 seconds.
	 */
	public void die(){
		Assets.rightButton.setDisabled(true);
		Assets.rightButton.clearListeners();
		Assets.wrongButton.setDisabled(true);
		Assets.wrongButton.clearListeners();
		Assets.soundWrong.play(Assets.VOLUME);
		Assets.timeMoveAction.reset();
		Assets.timeBarImage.removeAction(Assets.timeMoveAction);	
		// shake the screen
		Assets.stage.addAction(Actions.sequence(Actions.repeat(5, Actions.sequence(Actions.moveBy(10, 0, 0.02f),Actions.moveBy(-10, 0, 0.02f),Actions.moveBy(0, 10, 0.02f),Actions.moveBy(0, -10, 0.02f)))));
	}
	
	@Override
	public void render(float delta) {
		// Converts the 0 to 255 components to the 0 to 1 range GL expects; the red background 252,
		// 3, 32 becomes about 0.99, 0.01, 0.13.
		Gdx.gl.glClearColor(red/255f,green/255f,blue/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// speed up the time bar every five points
		if (score%5==0&&score!=0&&scorKelipatanLima&&Assets.timeMoveAction.getDuration()>0.6f) {								
			// Example: 1.2 seconds at the start becomes 1.1 at score 5 and 1.0 at score 10; the
			// greater-than-0.6 test stops the cuts once the duration is down to about 0.6.
			Assets.timeMoveAction.setDuration(Assets.timeMoveAction.getDuration()-0.1f);
			scorKelipatanLima=false;						
		}
		if (score%5!=0&&score!=0&&!scorKelipatanLima) {
			// Rearmed at scores 6, 11 and so on, ready for the next multiple of five.
			scorKelipatanLima=true;
		}	
				
		// The bar starts at x 0 and moves right, so reaching 1079 means the question's time ran
		// out; the died test keeps die from running twice.
		if (Assets.timeBarImage.getX()>=1079f&&!died) {	
			die();				
			died=true;
		}
		if (died) {
			// Gives the shake and the wrong sound time to play before leaving.
			waktu+=Gdx.graphics.getDeltaTime();	
		}
		if (waktu>=0.75&&died) {
			// Passes the final score on; setScreen hides this screen, and its hide disposes Assets
			// and empties both stages.
			game.setScreen(new OverScreen(game,score));
			System.gc();
		}
			
		// Slides, the shake and the time bar all advance here, after the death check, so a bar
		// that reaches the end is noticed on the next frame.
		Assets.stage.act(Gdx.graphics.getDeltaTime());
		Assets.stage.draw();

	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
		initiation();
		// The stage receives touches, so the buttons can respond.
		Gdx.input.setInputProcessor(Assets.stage);
		Assets.stage.addActor(Assets.rightButton);
		Assets.stage.addActor(Assets.wrongButton);
		Assets.stage.addActor(Assets.soalLabel);
		Assets.stage.addActor(Assets.scoreLabel);
		Assets.stage.addActor(Assets.timeBarImage);
		Assets.stage.addActor(Assets.soundButton);
		// The stage enters from the right: it jumps to x 1080, slides to 0 in 0.25s, overshoots to
		// 100 in 0.1s and settles at 0 in 0.05s.
		Assets.stage.addAction(Actions.sequence(Actions.moveTo(1080f, 0),Actions.moveTo(0, 0, 0.25f),Actions.moveTo(100, 0, 0.1f),Actions.moveTo(0, 0, 0.05f)));
		game.loadBanner();
		game.munculkanBanner();
		// Each tap is judged by status: the button that agrees with it scores, and the other calls
		// die, which also clears these listeners.
		Assets.rightButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (status=="right") {
					Assets.soundRight.play(Assets.VOLUME);
					// reset rewinds timeMoveAction and removeAction detaches it, so when it is
					// re-added below the bar runs a full duration from x 0.
					Assets.timeMoveAction.reset();
					Assets.timeBarImage.removeAction(Assets.timeMoveAction);
			   		Assets.soalLabel.addAction(Actions.moveTo(-900f, 1400.0f-Assets.soalLabel.getPrefHeight()/2-Assets.soalLabel.getPrefHeight()/2,0.1f));   				
			   		
			   		// Score is tested before it is incremented, so the first ten questions after
			   		// the opening one use level 0 (plain names only) and from score 10 level 2
			   		// allows mixes; maxRandomSoal 7 lets all eight names appear.
			   		if (score<10) {
			   			setBgColor(0);
			   			setSoal(7,0);
			   		}else{
			   			setBgColor(2);
			   			setSoal(7, 2);
			   		}		
			   		// The text is set before positioning so the preferred width and height fit the
			   		// new question; the label then enters from x 1900 to the centre in 0.1
			   		// seconds.
			   		Assets.soalLabel.setText(soal[game.getLanguage()]);   		
			   		Assets.soalLabel.setPosition(1900f, 1400.0f-Assets.soalLabel.getPrefHeight()/2);
			   		Assets.soalLabel.addAction(Actions.moveTo(540f - Assets.soalLabel.getPrefWidth()/2f, 1400.0f-Assets.soalLabel.getPrefHeight()/2,0.1f));
			   		score+=1;  		
			   		Assets.scoreLabel.setText(""+score);
			   		// The bar goes back to x 0 and the timer restarts for the new question.
			   		Assets.timeBarImage.setPosition(0, 1900f);  		
			   		Assets.timeBarImage.addAction(Assets.timeMoveAction);				   				
				}else{
					die();
					died=true;
				}	
			}
			
		});
		
		// Same steps as rightButton's handler, except that it scores when status is "wrong".
		Assets.wrongButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (status=="wrong") {
					Assets.soundRight.play(Assets.VOLUME);
					Assets.timeMoveAction.reset();
					Assets.timeBarImage.removeAction(Assets.timeMoveAction);
			   		Assets.soalLabel.addAction(Actions.moveTo(-900f, 1400.0f-Assets.soalLabel.getPrefHeight()/2,0.1f));    				
			   		if (score<10) {
			   			setBgColor(0);
			   			setSoal(7,0);
			   		}else{
			   			setBgColor(2);
			   			setSoal(7, 2);
			   		}	
			   		Assets.soalLabel.setText(soal[game.getLanguage()]);  		
			   		Assets.soalLabel.setPosition(1900f, 1400.0f-Assets.soalLabel.getPrefHeight()/2);
			   		Assets.soalLabel.addAction(Actions.moveTo(540f - Assets.soalLabel.getPrefWidth()/2f, 1400.0f-Assets.soalLabel.getPrefHeight()/2,0.1f));
			   		score+=1;
			   		Assets.scoreLabel.setText(""+score);
			   		Assets.timeBarImage.setPosition(0, 1900f);
			   		Assets.timeBarImage.addAction(Assets.timeMoveAction);   				
				}else{
					die();
					died=true;
				}	
			}
			
		});
	}

	@Override
	public void hide() {
		// Runs when the game switches away; dispose reaches Assets.dispose, and both shared stages
		// are emptied so the next screen adds its own actors.
		dispose();
		Assets.stage.clear();
		Assets.langStage.clear();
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

}
