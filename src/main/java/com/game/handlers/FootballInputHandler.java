/*
 * Turns screen touches into GameWorld state changes, mapping device pixels into the 640x960
 * coordinates that the buttons and the sound area use. touchDown passes the point to the buttons
 * of the menu or game-over screen, starts a run from READY, or makes the ball react while running.
 * touchUp then acts on the button the touch was released over. On the theme screen, a release
 * picks a background through the renderer given by setRenderSet and returns to the menu.
 */
package com.game.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;
import com.game.custom.ui.SimpleButton;
import com.game.entities.GameBird;
import com.game.entities.GameConstants;
import com.game.gameworld.GameRenderer;
import com.game.gameworld.GameWorld;

import java.util.ArrayList;
import java.util.List;

public class FootballInputHandler implements InputProcessor {

	private List<SimpleButton> menuButtons;
	private GameBird football;
	private GameWorld mWorld;
	private SimpleButton playButton, moreButton, soundButton,rate,gameover,nightTheme,themeButton,natureTheme,cityTheme;
	private Rectangle soundBound;
	/**
	 * Device pixels per virtual pixel: a 1080x1920 screen gives 1.6875 and 2.0, so a touch at
	 * (540, 960) maps to (320, 480).
	 */
	private float scaleFactorX, scaleFactorY;
	private GameRenderer renderer;
	

	public FootballInputHandler(GameWorld world) {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		// added devices resolution aspect
		scaleFactorX = screenWidth / 640f;
		scaleFactorY = screenHeight / 960f;
		mWorld = world;
		football = world.getFootBall();
		// Sound toggle area in virtual coordinates, from (50, 650) to (130, 730), tested with a
		// plain rectangle instead of a button.
		soundBound = new Rectangle(50, 650, 80, 80);
		addingButtons();
	}

	/**
	 * Positions and sizes are in the 640x960 space; the game-over replay button reuses the play
	 * graphics.
	 */
	private void addingButtons() {
		menuButtons = new ArrayList<SimpleButton>();

		playButton = new SimpleButton(206, 380, 227, 93, AssestHandler.playBtn,
				AssestHandler.playSel);
		menuButtons.add(playButton);
		
		gameover = new SimpleButton(70, 769, 227, 93, AssestHandler.playBtn,
				AssestHandler.playSel);
		menuButtons.add(gameover);
		
		rate = new SimpleButton(335, 769, 227, 93, AssestHandler.ratebtn,AssestHandler.ratesel);
		menuButtons.add(rate);
		
		moreButton = new SimpleButton(206, 620, 227, 93, AssestHandler.more,AssestHandler.moreSel);
		menuButtons.add(moreButton);
		
		soundButton = new SimpleButton(335, 769, 227, 93, AssestHandler.ratebtn,AssestHandler.ratebtn);
		menuButtons.add(soundButton);
		
		themeButton = new SimpleButton(206, 500, 227, 93, AssestHandler.themeBtn,AssestHandler.themeBtnSel);
		menuButtons.add(themeButton);
		
		natureTheme = new SimpleButton(48, 244, 247, 247, AssestHandler.natureTheme,AssestHandler.natureTheme);
		menuButtons.add(natureTheme);
	
		cityTheme= new SimpleButton(345, 244, 247, 247, AssestHandler.cityTheme,AssestHandler.cityTheme);
		menuButtons.add(cityTheme);
		
		nightTheme = new SimpleButton(195, 560, 247, 247, AssestHandler.nightTheme,AssestHandler.nightTheme);
		menuButtons.add(nightTheme);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		int touchX = scaleX(screenX);
		int touchY = scaleY(screenY);
		if (mWorld.isMenu()) {
			playButton.isTouchDown(touchX, touchY);
			moreButton.isTouchDown(touchX, touchY);
			themeButton.isTouchDown(touchX, touchY);
		} else if (mWorld.isReady()) {
			// Any touch starts the run, wherever it lands.
			mWorld.setRunning();
		} else if (mWorld.isRunning()) {
			football.onClick();
		} else if (mWorld.isGameOver()) {
			
			rate.isTouchDown(touchX, touchY);
			gameover.isTouchDown(touchX, touchY);
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		
		int touchX = scaleX(screenX);
		int touchY = scaleY(screenY);
		if (mWorld.isMenu()) {
			// The checks run in order and only the first match acts; the sound area is tested
			// after play and more.
			if (playButton.isTouchUp(touchX, touchY)) {
				
				mWorld.setReady();
				return true;
			} else if (moreButton.isTouchUp(touchX, touchY)) {
				mWorld.startMore();
				return true;

			} else if (soundTouchUp(touchX, touchY)) {
				// setSound flips and saves the flag and returns the new value, which decides
				// whether the music plays or pauses.
				if (AssestHandler.setSound()) {
					mWorld.soundon();

				} else {
					mWorld.soundoff();
				}
				
			} else if (themeButton.isTouchUp(touchX, touchY)) {
				mWorld.setTheme();
			}
		} else if (mWorld.isGameOver()) {
			if (gameover.isTouchUp(touchX, touchY)) {
				// restart also sets READY, after resetting the score, the ball and the scroller.
				mWorld.setReady();
				mWorld.restart();
				return true;
			}else if (rate.isTouchUp(touchX, touchY)) {
				mWorld.startReview();
				mWorld.setReady();
				mWorld.restart();
				
				return true;
			}
			
		}else if(mWorld.isTheme()){
			// touchDown has no THEME branch, so these tiles get no press before the release and
			// are tested with isTouchUpSpecial instead of isTouchUp.
			if(natureTheme.isTouchUpSpecial(touchX, touchY)){
				renderer.changeBackground(GameConstants.CURRENT_THEME_NATURAL);
				
			}else if(cityTheme.isTouchUpSpecial(touchX, touchY)){
				
				renderer.changeBackground(GameConstants.CURRENT_THEME_CITY);
			}else if(nightTheme.isTouchUpSpecial(touchX, touchY)){
				renderer.changeBackground(GameConstants.CURRENT_THEME_NIGHT);
			}
			// Any release on this screen returns to the menu, whether or not a tile was hit.
			mWorld.currentState= GameWorld.GameState.MENU;
		}

		return false;
	}

	/**
	 * Must be called before the theme screen takes input, since those branches call the renderer.
	 */
	public void setRenderSet(GameRenderer render){
		this.renderer= render;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	private int scaleX(int screenX) {
		// The int cast drops the fraction: 100 / 1.6875 = 59.26 gives 59.
		return (int) (screenX / scaleFactorX);
	}

	private int scaleY(int screenY) {
		return (int) (screenY / scaleFactorY);
	}

	public List<SimpleButton> getMenuButtons() {
		return menuButtons;
	}

	/**
	 * Expects virtual coordinates, because touchUp passes values that are already scaled.
	 */
	public boolean soundTouchUp(int screenX, int screenY) {
		return soundBound.contains(screenX, screenY);
	}
}
