/*
 * Ground strip that scrolls; onRestart sets its speed, then reset places it and clears the
 * off-screen flag.
 */
package com.game.entities;

public class Grass extends Scroller {

	public Grass(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}

	public void onRestart(float x, float scrollSpeed) {
		velocity.x = scrollSpeed;
		reset(x);
	}
}
