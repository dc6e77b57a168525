/*
 * Owns the two grass strips and three pipes, advances them each frame, and recycles any that
 * scroll off the left edge to the back of the line so the scene repeats endlessly. updateReady
 * moves only the grass, and updateRunning moves everything. collides awards score through
 * GameWorld and also reports a hit. onRestart rebuilds the starting layout: grass at x 0 with the
 * second strip right after it, and the first pipe at 800 with each later pipe TWO_POLES_DISTANCE
 * past the previous one's tail.
 */
package com.game.entities;

import com.badlogic.gdx.Gdx;
import com.game.gameworld.GameWorld;

import java.util.Random;

public class ScrollHandler {

	private GameWorld gameWorld;
	private Grass frontGrass;
	private Grass endGrass;
	private Pipe pipe1;
	private Pipe pipe2;
	private Pipe pipe3;

	public ScrollHandler(GameWorld _world) {
		gameWorld = _world;

		frontGrass = new Grass(0, 780, 640, 50, GameConstants.SCROLL_SPEED);
		endGrass = new Grass(frontGrass.getTailX(), 780, 640, 50, GameConstants.SCROLL_SPEED);
		pipe1 = new Pipe(800, 0, 25, 80, GameConstants.SCROLL_SPEED);
		pipe2 = new Pipe(pipe1.getTailX() + GameConstants.TWO_POLES_DISTANCE, 0, 25, new Random().nextInt(200) + 45, GameConstants.SCROLL_SPEED);
		pipe3 = new Pipe(pipe2.getTailX() + GameConstants.TWO_POLES_DISTANCE, 0, 25, new Random().nextInt(200) + 45, GameConstants.SCROLL_SPEED);
	}

	public void updateReady(float delta) {
		frontGrass.update(delta);
		endGrass.update(delta);
		// Only the grass scrolls while waiting to start.
		if (frontGrass.isScrolledLeft()) {
			frontGrass.reset(endGrass.getTailX());
		} else if (endGrass.isScrolledLeft()) {
			endGrass.reset(frontGrass.getTailX());
		}
	}

	public void updateRunning(float delta) {
		frontGrass.update(delta);
		endGrass.update(delta);
		pipe1.update(delta);
		pipe2.update(delta);
		pipe3.update(delta);
		
		Gdx.app.log("Pipe 1", pipe1.position.x +"     "+pipe1.width);
		

		// Each reset pipe goes TWO_POLES_DISTANCE past the tail of the pipe currently last in
		// line: pipe1 after pipe3, pipe2 after pipe1, pipe3 after pipe2. The else-if chain resets
		// at most one pipe per frame.
		if (pipe1.isScrolledLeft()) {
			pipe1.reset(pipe3.getTailX() + GameConstants.TWO_POLES_DISTANCE);
		} else if (pipe2.isScrolledLeft()) {
			pipe2.reset(pipe1.getTailX() + GameConstants.TWO_POLES_DISTANCE);
		} else if (pipe3.isScrolledLeft()) {
			pipe3.reset(pipe2.getTailX() + GameConstants.TWO_POLES_DISTANCE);
		}

		if (frontGrass.isScrolledLeft()) {
			frontGrass.reset(endGrass.getTailX());
		} else if (endGrass.isScrolledLeft()) {
			endGrass.reset(frontGrass.getTailX());
		}

	}

	public boolean collides(GameBird football, float delta) {
		//Scoring system depending on which pipe the bird has passed
		if (!pipe1.isScored() && pipe1.getX() + (pipe1.getWidth() / 2) < football.getX() + football.getWidth()) {
			addScore(1);
			pipe1.setScored(true);
		} else if (!pipe2.isScored() && pipe2.getX() + (pipe2.getWidth() / 2) < football.getX() + football.getWidth()) {
			addScore(1);
			pipe2.setScored(true);
		} else if (!pipe3.isScored() && pipe3.getX() + (pipe3.getWidth() / 2) < football.getX() + football.getWidth()) {
			addScore(1);
			pipe3.setScored(true);
		}

		// Hit testing runs after scoring, so a point earned on the same frame as a hit still
		// counts.
		return (pipe1.collides(football) || pipe2.collides(football) || pipe3.collides(football));
	}

	public void stop() {
		frontGrass.stop();
		endGrass.stop();
		pipe1.stop();
		pipe2.stop();
		pipe3.stop();
	}

	private void addScore(int increment) {
		gameWorld.addScore(increment);
	}

	public Grass getFrontgrass() {
		return frontGrass;
	}

	public Grass getEndgrass() {
		return endGrass;
	}

	public Pipe getPipe1() {
		return pipe1;
	}

	public Pipe getPipe2() {
		return pipe2;
	}

	public Pipe getPipe3() {
		return pipe3;

	}

	public void onRestart() {
		frontGrass.onRestart(0, GameConstants.SCROLL_SPEED);
		endGrass.onRestart(frontGrass.getTailX(), GameConstants.SCROLL_SPEED);
		pipe1.onRestart(800, GameConstants.SCROLL_SPEED);
		pipe2.onRestart(pipe1.getTailX() + GameConstants.TWO_POLES_DISTANCE, GameConstants.SCROLL_SPEED);
		pipe3.onRestart(pipe2.getTailX() + GameConstants.TWO_POLES_DISTANCE, GameConstants.SCROLL_SPEED);

	}

}
