/*
 * Runs the game's state machine and advances the world once per frame. update switches on
 * currentState. MENU and READY start the music when sound is enabled and animate the idle ball and
 * scroller. RUNNING moves both and checks for contact with obstacles and the ground, and GAMEOVER
 * pauses the music. Ground contact saves a beaten high score and moves to GAMEOVER, while input
 * code drives the other transitions through the set methods and restart.
 */
package com.game.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.game.entities.ActionResolver;
import com.game.entities.GameBird;
import com.game.entities.ScrollHandler;
import com.game.handlers.AssestHandler;

public class GameWorld {

	private int score = 0;
	/**
	 * Grows only in MENU and READY; restart does not reset it.
	 */
	private float runTime = 0;
	private ActionResolver resolver;

	public GameState currentState;

	public enum GameState {
		MENU, READY, GAMEOVER, RUNNING, HIGHSCORE,PAUSE,THEME
	}

	private GameBird mFootball;
	private ScrollHandler scrollHandler;
	private Rectangle ground;
	private Music mp3Music;

	public GameWorld(int midPointY,ActionResolver _resolver) {
		resolver=_resolver;
		currentState = GameState.MENU;
		mFootball = new GameBird(200, 400, 70, 70);
		scrollHandler = new ScrollHandler(this);
		// Ground band in the 640x960 play area: it spans y 780 to 960 (780 + 180), the bottom of
		// the screen.
		ground = new Rectangle(0, 780, 640, 180);
		mp3Music = Gdx.audio.newMusic(Gdx.files
				.internal("data/mockingbird.mp3"));
		mp3Music.setVolume(0.80f);
		mp3Music.setLooping(true);
	}

	public void update(float delta) {
   
		// PAUSE and HIGHSCORE leave the ball, the scroller and the music untouched.
		switch (currentState) {
		case READY:
		case MENU:
		// Called every frame in these states while sound is on, so a track paused at game over
		// resumes here.
		if(AssestHandler.soundPlay){
			mp3Music.play();
			}
			updateReady(delta);
			break;
		case GAMEOVER:
			if(AssestHandler.soundPlay){
			mp3Music.pause();
			}
			break;
		case PAUSE:
			break;
		case RUNNING:
			updateRunning(delta);
			break;
		case THEME:
			updateTheme(delta);
			break;
		default:
			break;
		}
	}
	
	private void updateTheme(float delta) {
		
	}
	private void updateReady(float delta) {
		// The ball bobs with the running time, not the frame delta.
		runTime += delta;
		mFootball.updateReady(runTime);
		scrollHandler.updateReady(delta);
	}

	private void updateRunning(float delta) {
		mFootball.updateRunning(delta);
		scrollHandler.updateRunning(delta);

		// The isAlive check makes an obstacle hit count once; the state stays RUNNING until the
		// ball overlaps the ground.
		if (scrollHandler.collides(mFootball, delta) && mFootball.isAlive()) {
			scrollHandler.stop();
			mFootball.die();
		}

		if (Intersector.overlaps(mFootball.getBoundingCircle(), ground)) {
			scrollHandler.stop();
			mFootball.die();
			mFootball.decelerate();
			// Only a beaten record is written: a score of 12 over a stored 9 saves 12, and a tie
			// leaves the record as it is.
			if (score > AssestHandler.getHighScore()) {
				AssestHandler.setHighScore(score);
			}

			currentState = GameState.GAMEOVER;
		}
	}

	/**
	 * Zeroes the score and resets the ball and the scroller, then returns to READY.
	 */
	public void restart() {
		currentState = GameState.READY;
		mFootball.onRestart(400);
		score = 0;
		scrollHandler.onRestart();
		currentState = GameState.READY;
	}

	public int getScore() {
		return score;
	}

	public void addScore(int increment) {
		score += increment;
	}

	public GameBird getFootBall() {
		return mFootball;
	}

	public ScrollHandler getScroller() {
		return scrollHandler;
	}

	public void setReady() {
		currentState = GameState.READY;
	}

	public void setGameover() {
		currentState = GameState.GAMEOVER;
	}

	public void setHighScore() {
		currentState = GameState.HIGHSCORE;
	}

	public void setMenu() {
		currentState = GameState.MENU;
	}

	public void setRunning() {
		currentState = GameState.RUNNING;
	}

	public boolean isMenu() {
		return currentState == GameState.MENU;
	}
	
	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}
	
	public void setTheme(){
		currentState = GameState.THEME;
	}
	
	public boolean isTheme() {
		return currentState== GameState.THEME;
	}

	public void startReview() {
		resolver.openUri("hello");
	}
	public void startMore(){
		resolver.showMore();
	}
	
	public void setPause(){
	}
	/**
	 * These act on the music directly, without reading or changing the soundPlay flag.
	 */
	public void soundoff(){
		mp3Music.pause();
	}
	public void soundon(){
		mp3Music.play();
	}

}
