/*
 * Draws one frame of the game into a 640 by 960 camera with y pointing down, and picks the screen
 * from GameWorld's current state. The constructor caches the player and the scrolling objects from
 * GameWorld and textures from AssestHandler. It must run after those exist and after a
 * FootballInputHandler is set as the input processor, because its button list is read then. render
 * accumulates runTime for animation frames and wraps each state's drawing in one begin/end pair of
 * the SpriteBatch. changeBackground swaps the background by theme id.
 */
package com.game.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.custom.ui.SimpleButton;
import com.game.entities.GameBird;
import com.game.entities.GameConstants;
import com.game.entities.Grass;
import com.game.entities.Pipe;
import com.game.entities.ScrollHandler;
import com.game.handlers.AssestHandler;
import com.game.handlers.FootballInputHandler;

import java.util.List;

public class GameRenderer {
	private GameWorld myWorld;
	private OrthographicCamera camera;
	private SpriteBatch spriteBatcher;

	// Game Objects
	private GameBird gameBall;
	private Grass frontGrass, endGrass;
	private Pipe pipe1, pipe2, pipe3;

	// Game Assets
	private TextureRegion background, grass, mud, football;
	private TextureRegion poleup, poledown, netup, netdown;
	private TextureRegion header, gameReady, gameOver, tap, board, score, highscore, soundOn, soundOff;
	private Animation<TextureRegion> birdAnimation;

	private List<SimpleButton> menuButtons;
	private float runTime = 0;

	public GameRenderer(GameWorld _world) {
		myWorld = _world;
		camera = new OrthographicCamera();
		// Passing true flips y so that 0 is the top, which is why the mud band sits at y 822 and
		// the grass near 780.
		camera.setToOrtho(true, 640, 960);

		// The cast throws ClassCastException unless the input processor is a FootballInputHandler;
		// each screen picks its buttons by index from this list.
		menuButtons = ((FootballInputHandler) Gdx.input.getInputProcessor()).getMenuButtons();

		spriteBatcher = new SpriteBatch();
		// The projection is set only once, since this class never moves the camera afterwards.
		spriteBatcher.setProjectionMatrix(camera.combined);

		getObjects();
		initAssests();
	}

	/**
	 * ScrollHandler's getters return its live fields, and its onRestart reuses those same objects,
	 * so these cached references stay valid across restarts.
	 */
	private void getObjects() {
		gameBall = myWorld.getFootBall();
	
		ScrollHandler scr = myWorld.getScroller();
		frontGrass = scr.getFrontgrass();
		endGrass = scr.getEndgrass();
		pipe1 = scr.getPipe1();
		pipe2 = scr.getPipe2();
		pipe3 = scr.getPipe3();

	}

	/**
	 * The background is the city art until changeBackground is called.
	 */
	private void initAssests() {
		background = AssestHandler.backgroundCity;
		mud = AssestHandler.mud;
		football = AssestHandler.bird3;
		grass = AssestHandler.grass;
		poleup = AssestHandler.poleup;
		poledown = AssestHandler.poledown;
		netup = AssestHandler.netup;
		netdown = AssestHandler.netdown;
		header = AssestHandler.header;
		gameReady = AssestHandler.gameReady;
		gameOver = AssestHandler.gameOver;
		tap = AssestHandler.tap;
		board = AssestHandler.board;
		score = AssestHandler.score;
		highscore = AssestHandler.highScore;
		soundOn = AssestHandler.soundOn;
		soundOff = AssestHandler.soundOff;
		birdAnimation = AssestHandler.birdAnimation;
	}

	private void drawGrass() {
		spriteBatcher.draw(grass, frontGrass.getX(), frontGrass.getY(), frontGrass.getWidth(), frontGrass.getHeight());
		spriteBatcher.draw(grass, endGrass.getX(), endGrass.getY(), endGrass.getWidth(), endGrass.getHeight());
	}

	/**
	 * Each screen receives runTime rather than the frame delta, so animation frames advance with
	 * total elapsed time.
	 */
	public void render(float delta) {

		runTime += delta;
		// Every branch draws between this begin and the end below; the helpers never call begin or
		// end themselves.
		spriteBatcher.begin();

		switch (myWorld.currentState) {
		case MENU:
			renderMenu(runTime);
			break;
		case READY:
			renderReady(runTime);
			break;
		case GAMEOVER:
			renderGameOver(runTime);
			break;
		case RUNNING:
			renderRunning(runTime);
			drawScore();
			break;
		case THEME:
			renderTheme(runTime);
			break;
		default:
			break;

		}

		spriteBatcher.end();

	}

	private void renderTheme(float delta) {
		// Blending is off for the opaque background and mud, then turned back on before the grass
		// and sprites, which may have transparency.
		spriteBatcher.disableBlending();
		spriteBatcher.draw(background, 0, 0, 640, 960);
		spriteBatcher.draw(mud, 0, 822, 640, 138);
		spriteBatcher.enableBlending();
		drawGrass();

		// The theme screen uses buttons 6 to 8, so the list must hold at least nine entries.
		menuButtons.get(6).draw(spriteBatcher);
		menuButtons.get(7).draw(spriteBatcher);
		menuButtons.get(8).draw(spriteBatcher);
	}

	private void drawScore() {

		// Concatenating with an empty string turns the score into text.
		AssestHandler.font.draw(spriteBatcher, "" + myWorld.getScore(), 320, 150);
	}

	private void drawHighScore() {
		spriteBatcher.draw(score, 70, 270, 205, 75);
		spriteBatcher.draw(highscore, 70, 430, 334, 75);
		AssestHandler.font.draw(spriteBatcher, "" + myWorld.getScore(), 450, 270);
		AssestHandler.font.draw(spriteBatcher, "" + AssestHandler.getHighScore(), 450, 430);
	}

	private void renderGameOver(float delta) {
		spriteBatcher.disableBlending();
		spriteBatcher.draw(background, 0, 0, 640, 960);
		spriteBatcher.draw(mud, 0, 822, 640, 138);
		spriteBatcher.enableBlending();
		drawGrass();
		drawPole();
		// While shouldntFlap holds (falling fast or dead), a still frame is drawn rotated about
		// its centre; otherwise the animation is drawn unrotated.
		if (gameBall.shouldntFlap()) {
			spriteBatcher.draw(football, gameBall.getX(), gameBall.getY(), gameBall.getWidth() / 2.0f, gameBall.getHeight() / 2.0f,
					gameBall.getWidth(), gameBall.getHeight(), 1, 1, gameBall.getRotation());
		} else
			spriteBatcher.draw(birdAnimation.getKeyFrame(runTime), gameBall.getX(), gameBall.getY(), gameBall.getWidth(), gameBall.getHeight());

		spriteBatcher.draw(gameOver, 71, 150, 513, 46);

		// The board is drawn first so that buttons 1 and 2 and the scores appear over it.
		spriteBatcher.draw(board, 62, 220, 516, 349);
		menuButtons.get(1).draw(spriteBatcher);
		menuButtons.get(2).draw(spriteBatcher);
		drawHighScore();

	}

	private void renderReady(float delta) {
		spriteBatcher.disableBlending();
		spriteBatcher.draw(background, 0, 0, 640, 960);
		spriteBatcher.draw(mud, 0, 822, 640, 138);
		spriteBatcher.enableBlending();
		drawGrass();
		spriteBatcher.draw(birdAnimation.getKeyFrame(runTime), gameBall.getX(), gameBall.getY(), gameBall.getWidth(), gameBall.getHeight());
		spriteBatcher.draw(tap, 146, 650, 348, 56);

		spriteBatcher.draw(gameReady, 71, 150, 497, 46);

	}

	private void renderMenu(float delta) {
		spriteBatcher.disableBlending();
		spriteBatcher.draw(background, 0, 0, 640, 960);
		spriteBatcher.draw(mud, 0, 822, 640, 138);
		spriteBatcher.enableBlending();
		spriteBatcher.draw(header, 123, 50, 393, 167);

		drawGrass();
		spriteBatcher.draw(birdAnimation.getKeyFrame(delta), gameBall.getX(), gameBall.getY(), gameBall.getWidth(), gameBall.getHeight());
		// The menu uses buttons 0, 3 and 5; the sound icon is a plain texture chosen by the
		// soundPlay flag.
		menuButtons.get(0).draw(spriteBatcher);
		menuButtons.get(3).draw(spriteBatcher);
		menuButtons.get(5).draw(spriteBatcher);
		if (AssestHandler.soundPlay) {
			spriteBatcher.draw(soundOn, 50, 650, 80, 80);
		} else
			spriteBatcher.draw(soundOff, 50, 650, 80, 80);

	}

	private void renderRunning(float delta) {
		spriteBatcher.disableBlending();
		spriteBatcher.draw(background, 0, 0, 640, 960);
		spriteBatcher.draw(mud, 0, 822, 640, 138);
		spriteBatcher.enableBlending();
		drawGrass();
		drawPole();
		// Unlike the game-over screen, both branches here rotate about the centre, so the bird
		// tilts even while flapping.
		if (gameBall.shouldntFlap()) {
			spriteBatcher.draw(football, gameBall.getX(), gameBall.getY(), gameBall.getWidth() / 2.0f, gameBall.getHeight() / 2.0f,
					gameBall.getWidth(), gameBall.getHeight(), 1, 1, gameBall.getRotation());
		} else
			spriteBatcher.draw(birdAnimation.getKeyFrame(delta), gameBall.getX(), gameBall.getY(), gameBall.getWidth() / 2.0f, gameBall.getHeight() / 2.0f,
					gameBall.getWidth(), gameBall.getHeight(), 1, 1, gameBall.getRotation());

	}

	/**
	 * Draws each pipe's four parts from the rectangles Pipe.update computed; the nets use the
	 * fixed POLE_WIDTH by POLE_HEIGHT size instead of reading their rectangles.
	 */
	private void drawPole() {
		// The upper pole uses the poledown art and the lower pole the poleup art, so each points
		// toward the gap.
		spriteBatcher.draw(poledown, pipe1.getPoleUp().x, pipe1.getPoleUp().y, pipe1.getPoleUp().width, pipe1.getPoleUp().height);
		spriteBatcher.draw(netdown, pipe1.getNetUpper().x, pipe1.getNetUpper().y, GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
		spriteBatcher.draw(netup, pipe1.getNetBottom().x, pipe1.getNetBottom().y, GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
		spriteBatcher.draw(poleup, pipe1.getPoleDown().x, pipe1.getPoleDown().y, pipe1.getPoleDown().width,
				pipe1.getPoleDown().height);

		spriteBatcher.draw(poledown, pipe2.getPoleUp().x, pipe2.getPoleUp().y, pipe2.getPoleUp().width, pipe2.getPoleUp().height);
		spriteBatcher.draw(netdown, pipe2.getNetUpper().x, pipe2.getNetUpper().y, GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
		spriteBatcher.draw(netup, pipe2.getNetBottom().x, pipe2.getNetBottom().y, GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
		spriteBatcher.draw(poleup, pipe2.getPoleDown().x, pipe2.getPoleDown().y, pipe2.getPoleDown().width,
				pipe2.getPoleDown().height);

		spriteBatcher.draw(poledown, pipe3.getPoleUp().x, pipe3.getPoleUp().y, pipe3.getPoleUp().width, pipe3.getPoleUp().height);
		spriteBatcher.draw(netdown, pipe3.getNetUpper().x, pipe3.getNetUpper().y, GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
		spriteBatcher.draw(netup, pipe3.getNetBottom().x, pipe3.getNetBottom().y, GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
		spriteBatcher.draw(poleup, pipe3.getPoleDown().x, pipe3.getPoleDown().y, pipe3.getPoleDown().width,
				pipe3.getPoleDown().height);

	}

	/**
	 * Ids other than the three theme constants leave the background unchanged.
	 */
	public void changeBackground(int _backGround) {
		switch (_backGround) {
		case GameConstants.CURRENT_THEME_CITY:
			background = AssestHandler.backgroundCity;
			break;
		case GameConstants.CURRENT_THEME_NATURAL:
			background = AssestHandler.backgroundNature;
			break;
		case GameConstants.CURRENT_THEME_NIGHT:
			background = AssestHandler.backgroundNight;
			break;

		}

	}

	/**
	 * Only the batch is released here; the textures come from AssestHandler.
	 */
	public void dispose() {
		spriteBatcher.dispose();
	}

}
