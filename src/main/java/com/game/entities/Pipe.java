/*
 * Builds one obstacle from four rectangles that move left together at the scroll speed: two thin
 * poles and two nets, with a fixed gap between the nets. update advances the position, recomputes
 * all four rectangles from x, y and the current height, and flags the pipe once its full 150-unit
 * width has passed x 0. reset picks a new random height and clears the scored flag, so each
 * recycled pipe gets a new gap position. collides tests the player's circle against all four
 * parts.
 */
package com.game.entities;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Pipe extends Scroller {

	private boolean isScored = false;

	private Random random;

	// Pipe's poles. Which have a gap in between.
	private Rectangle poleUp;
	private Rectangle poleDown;

	// Up and bottom parts of the net.
	private Rectangle netBottom;
	private Rectangle netUpper;

	public Pipe(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
		poleUp = new Rectangle();
		poleDown = new Rectangle();
		netBottom = new Rectangle();
		netUpper = new Rectangle();
		random = new Random();
	}

	@Override
	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));
		if (position.x + GameConstants.POLE_WIDTH  < 0) {
			isScrolledLeft = true;
		}

		poleUp.set(position.x + GameConstants.DISTANCE_POLE_MIDDLE, position.y, width, height);
		// The lower pole starts below both nets and the 170 gap, and its bottom lands at y 780
		// when y is 0; for example, height 100 puts it at 530 with a height of 250.
		poleDown.set(position.x + GameConstants.DISTANCE_POLE_MIDDLE, position.y + height + 2 * GameConstants.POLE_HEIGHT
				+ GameConstants.DISTANCE_POLE, width, 780
				- (height + 2 * GameConstants.POLE_HEIGHT + GameConstants.DISTANCE_POLE));

		netUpper.set(position.x, position.y + height, GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
		netBottom.set(position.x, position.y + height + GameConstants.POLE_HEIGHT + GameConstants.DISTANCE_POLE,
				GameConstants.POLE_WIDTH, GameConstants.POLE_HEIGHT);
	}

	@Override
	public void reset(float newX) {
		super.reset(newX);
		// nextInt(200) yields 0 to 199, so the upper pole's height falls between 45 and 244.
		height = random.nextInt(200) + 45;
		isScored = false;

	}

	public void onRestart(float x, float scrollSpeed) {
		velocity.x = scrollSpeed;
		reset(x);

	}

	public boolean collides(GameBird football) {
		// Skips the overlap tests while the pipe's left edge is still right of the player's right
		// edge.
		if (position.x < football.getX() + football.getWidth()) {
			if (Intersector.overlaps(football.getBoundingCircle(), poleDown) || Intersector.overlaps(football.getBoundingCircle(), poleUp)
					|| Intersector.overlaps(football.getBoundingCircle(), netUpper)
					|| Intersector.overlaps(football.getBoundingCircle(), netBottom)) {
				return true;
			}
		}
		return false;
	}

	public boolean isScored() {
		return isScored;
	}

	public void setScored(boolean b) {
		isScored = b;
	}

	public Rectangle getPoleUp() {
		return poleUp;
	}

	public Rectangle getPoleDown() {
		return poleDown;
	}

	public Rectangle getNetUpper() {
		return netUpper;
	}

	public Rectangle getNetBottom() {
		return netBottom;
	}

	public Vector2 getPosition() {
		return position;
	}

}
