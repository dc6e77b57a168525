/*
 * Drives a ScrollHandler by hand, one 1/60 s step at a time and without GameWorld.update, to check
 * that a pipe scores once and how the grass and pipes wrap round.
 */
package com.game.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.game.GdxTestSupport;
import com.game.gameworld.GameWorld;

import org.junit.Test;

public class ScrollHandlerTest {

	private static final float DELTA = 1 / 60f;

	@Test
	public void grassAndPipesComeRoundAgainAndAPipeScoresOnce() throws Exception {
		GameWorld world = GdxTestSupport.world(GdxTestSupport.startGame(mock(ActionResolver.class)));
		ScrollHandler scroller = world.getScroller();
		Grass front = scroller.getFrontgrass();
		Grass end = scroller.getEndgrass();
		Pipe pipe1 = scroller.getPipe1();
		Pipe pipe3 = scroller.getPipe3();
		GameBird ball = world.getFootBall();

		// Until the first pipe has passed the ball but not the second, one point only.
		while (pipe1.getX() > 100) {
			scroller.updateRunning(DELTA);
			scroller.collides(ball, DELTA);
		}
		assertEquals(1, world.getScore());
		assertTrue(pipe1.isScored());

		while (front.getX() < end.getX()) {
			scroller.updateRunning(DELTA);
		}
		// The equality is exact: after wrapping, the front grass sits right at the end grass's
		// tail.
		assertEquals(end.getTailX(), front.getX(), 0f);

		float x = pipe1.getX();
		// The loop runs while x keeps falling; the first step where x grows is the wrap, after
		// which pipe1 sits TWO_POLES_DISTANCE behind pipe3's tail.
		while (pipe1.getX() <= x) {
			x = pipe1.getX();
			scroller.updateRunning(DELTA);
		}
		assertEquals(pipe3.getTailX() + GameConstants.TWO_POLES_DISTANCE, pipe1.getX(), 0f);
		// The new height varies, so only its range of 45 to 244 is checked, along with the cleared
		// scored flag.
		assertTrue(pipe1.getHeight() >= 45 && pipe1.getHeight() <= 244);
		assertFalse(pipe1.isScored());
	}
}
