/*
 * Each update moves position by velocity times delta and sets isScrolledLeft once the tail passes
 * x 0; reset moves the item and clears that flag, and stop zeroes its speed. getTailX gives the
 * right edge, position.x plus width.
 */
package com.game.entities;

import com.badlogic.gdx.math.Vector2;

/**
 * Base of everything that scrolls left across the screen at a fixed speed.
 */
public class Scroller {

	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected int height;
	protected boolean isScrolledLeft;

	public Scroller(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
		isScrolledLeft = false;
	}

	public void update(float delta) {
		// cpy keeps velocity itself from being scaled by delta; without it the speed would shrink
		// every frame. A speed of -60 at delta 1/60 moves x by -1.
		position.add(velocity.cpy().scl(delta));
		// Off screen once the tail has passed x 0.
		if (position.x + width < 0) {
			isScrolledLeft = true;
		}
	}

	public void reset(float newX) {
		position.x = newX;
		isScrolledLeft = false;
	}

	public void stop() {
		// Only x is zeroed, as the constructor always sets y velocity to 0.
		velocity.x = 0;
	}

	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	public float getTailX() {
		return position.x + width;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
