/*
 * Starts the game headless through GdxTestSupport and checks the first screen: a GameScreen with
 * its input handler installed, the world in its menu state, the expected textures bound and the
 * ball moving. It also checks that dispose deletes every texture the game generated.
 */
package com.calrelin.football.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;
import com.game.GdxTestSupport;
import com.game.entities.ActionResolver;
import com.game.entities.GameBird;
import com.game.handlers.AssestHandler;
import com.game.handlers.FootballInputHandler;
import com.game.screens.GameScreen;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

public class FootBallGameTest {

	@Test
	public void startShowsTheMenu() throws Exception {
		FootBallGame game = GdxTestSupport.startGame(mock(ActionResolver.class));

		assertTrue(game.getScreen() instanceof GameScreen);
		assertTrue(Gdx.input.getInputProcessor() instanceof FootballInputHandler);
		assertTrue(GdxTestSupport.world(game).isMenu());
		List<Integer> bound = GdxTestSupport.frame(game);
		// The city background and the sound-on square are drawn.
		assertTrue(bound.contains(AssestHandler.texture15.getTextureObjectHandle()));
		assertTrue(bound.contains(AssestHandler.texture10.getTextureObjectHandle()));
		// The ball bobs.
		GameBird ball = GdxTestSupport.world(game).getFootBall();
		float y = ball.getY();
		for (int i = 0; i < 10; i++) {
			game.render();
		}
		// With a tolerance of 1, the assert needs the ball's y to have moved by more than 1 unit
		// over ten frames.
		assertNotEquals(y, ball.getY(), 1f);
	}

	@Test
	public void disposeReleasesEveryTexture() throws Exception {
		FootBallGame game = GdxTestSupport.startGame(mock(ActionResolver.class));
		GdxTestSupport.frame(game);

		game.dispose();

		// Sets compare ids regardless of order or repeats; startGame cleared both lists, so only
		// this game's textures count.
		assertEquals(new HashSet<Integer>(GdxTestSupport.createdTextures),
				new HashSet<Integer>(GdxTestSupport.deletedTextures));
	}
}
