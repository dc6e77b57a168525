/*
 * Plays the game through its InputProcessor with taps on the 640x960 screen, each test starting a
 * fresh game with a mocked ActionResolver. The tests walk the world's states: menu, ready after
 * Play, running after a tap, game over once the ball reaches the ground. Along the way they check
 * scoring, the saved best score, the sound and theme settings, and that Rate and More reach the
 * resolver.
 */
package com.game.handlers;

import static com.game.GdxTestSupport.fallToGround;
import static com.game.GdxTestSupport.flyTo;
import static com.game.GdxTestSupport.frame;
import static com.game.GdxTestSupport.savedPrefs;
import static com.game.GdxTestSupport.startGame;
import static com.game.GdxTestSupport.tap;
import static com.game.GdxTestSupport.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.calrelin.football.game.FootBallGame;
import com.game.entities.ActionResolver;
import com.game.entities.GameBird;
import com.game.entities.Pipe;
import com.game.gameworld.GameWorld;

import org.junit.Before;
import org.junit.Test;

public class FootballInputHandlerTest {

	private ActionResolver resolver;
	private FootBallGame game;
	private GameWorld world;

	@Before
	public void start() throws Exception {
		resolver = mock(ActionResolver.class);
		game = startGame(resolver);
		world = world(game);
	}

	/**
	 * Two taps are needed: Play moves the menu to ready, and a second tap mid-screen starts the
	 * round.
	 */
	private void startRound() {
		tap(300, 420); // Play
		assertTrue(world.isReady());
		tap(320, 480);
		assertTrue(world.isRunning());
	}

	@Test
	public void flappingThroughThePolesScoresEachPairUntilTheGround() throws Exception {
		startRound();
		// Four pairs: the first pipe has come round again for the fourth.
		flyTo(game, 4);
		assertEquals(4, world.getScore());
		assertTrue(world.isRunning());
		assertTrue(world.getFootBall().isAlive());

		fallToGround(game);
		assertTrue(world.isGameOver());
		assertEquals(4, world.getScore());
	}

	@Test
	public void aPoleOrNetKillsTheBallAndStopsScrollingUntilTheGround() throws Exception {
		startRound();
		GameBird ball = world.getFootBall();
		// Flapping every frame keeps the ball at the top, in the way of the upper pole and net.
		for (int i = 0; i < 1200 && ball.isAlive(); i++) {
			tap(320, 480);
			game.render();
		}
		// A dead ball doesn't end the round at once: the world stays running while scrolling
		// stops, shown by pipe1 not moving over one more frame.
		assertFalse(ball.isAlive());
		assertTrue(world.isRunning());
		Pipe pipe = world.getScroller().getPipe1();
		float x = pipe.getX();
		game.render();
		assertEquals(x, pipe.getX(), 0f);
		assertTrue(world.isRunning());

		fallToGround(game);
		assertTrue(world.isGameOver());
	}

	@Test
	public void aNewBestIsSavedAndALowerScoreLeavesIt() throws Exception {
		startRound();
		flyTo(game, 1);
		fallToGround(game);
		// savedPrefs reads the file anew, so this proves the best score was written to disk;
		// AssestHandler.load then reads it back.
		assertEquals(1, savedPrefs().getInteger("highScore"));
		AssestHandler.load();
		assertEquals(1, AssestHandler.getHighScore());

		tap(180, 800); // Play again
		assertTrue(world.isReady());
		assertEquals(0, world.getScore());
		tap(320, 480);
		fallToGround(game);
		assertTrue(world.isGameOver());
		// A score of 0, below the best of 1, leaves the saved value unchanged.
		assertEquals(1, savedPrefs().getInteger("highScore"));
	}

	@Test
	public void rateAndMoreReachTheActionResolver() throws Exception {
		// More is tapped from the menu, Rate from the game-over screen; after Rate the world is
		// back to ready.
		tap(300, 650); // More
		verify(resolver).showMore();

		startRound();
		fallToGround(game);
		tap(440, 800); // Rate
		verify(resolver).openUri(anyString());
		assertTrue(world.isReady());
	}

	@Test
	public void theSoundSquareTogglesTheSavedSetting() throws Exception {
		tap(90, 690);
		assertFalse(AssestHandler.soundPlay);
		// Each read defaults to the opposite of the expected value, so the assert passes only if
		// the key was really written.
		assertFalse(savedPrefs().getBoolean("footballsound", true));
		// The frame after sound is turned off binds texture11.
		assertTrue(frame(game).contains(AssestHandler.texture11.getTextureObjectHandle()));

		tap(90, 690);
		assertTrue(AssestHandler.soundPlay);
		assertTrue(savedPrefs().getBoolean("footballsound", false));
	}

	@Test
	public void eachThemeTileDrawsItsBackgroundBackInTheMenu() throws Exception {
		// Tile points and backgrounds pair by index; each tile returns to the menu, where that
		// tile's background must be bound.
		int[][] tiles = { { 150, 350 }, { 450, 350 }, { 300, 650 } };
		int[] backgrounds = { AssestHandler.texture14.getTextureObjectHandle(),
				AssestHandler.texture15.getTextureObjectHandle(),
				AssestHandler.textureNight.getTextureObjectHandle() };
		for (int i = 0; i < tiles.length; i++) {
			tap(300, 540); // Theme
			assertTrue(world.isTheme());
			tap(tiles[i][0], tiles[i][1]);
			assertTrue(world.isMenu());
			assertTrue(frame(game).contains(backgrounds[i]));
		}
	}

	@Test
	public void aButtonActsOnlyWhenPressedAndReleasedInside() {
		// Press and release must both land inside: a release outside, or a release inside after a
		// press outside, leaves the world in the menu.
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown(300, 420, 0, 0);
		input.touchUp(600, 100, 0, 0);
		assertTrue(world.isMenu());
		input.touchDown(600, 100, 0, 0);
		input.touchUp(300, 420, 0, 0);
		assertTrue(world.isMenu());
		input.touchDown(300, 420, 0, 0);
		input.touchUp(300, 420, 0, 0);
		assertTrue(world.isReady());
	}
}
