/*
 * Models the player's sprite as a point with gravity-driven vertical motion, a tilt angle and a
 * circle used for collision. updateReady only sets y on a small sine offset. updateRunning adds
 * acceleration to velocity and velocity to position, then refreshes the circle and rotation.
 * onClick gives an upward kick while alive, die clears the alive flag and stops vertical motion,
 * and onRestart restores every motion field to its starting value.
 */
package com.game.entities;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.game.handlers.AssestHandler;

public class GameBird {
	private boolean isAlive = true;
	public int lifeCounter = 0;

	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;

	private Circle boundaryCircle;

	private float rotation;
	private int width;
	private int height;

	public GameBird(float x, float y, int width, int height) {
		this.width = width;
		this.height = height;
		position = new Vector2(x, y);

		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, 1100);

		boundaryCircle = new Circle();
		lifeCounter = 0;
	}

	public void updateReady(float delta) {
		// The sine term spans plus or minus 2, so y stays within 278 to 282; the result depends
		// only on the argument, not on earlier state.
		position.y = 2 * (float) Math.sin(7 * delta) + 280;
	}

	public void updateRunning(float delta) {
		velocity.add(acceleration.cpy().scl(delta));
		// Caps downward speed at 900 units per second; with gravity at 1100, a fall from rest
		// reaches it after about 0.82 s.
		if (velocity.y > 900) {
			velocity.y = 900;
		}
		if (position.y <= 0) {
			position.y = 0;
		}
		position.add(velocity.cpy().scl(delta));

		// The circle has radius 26 and is centred 26 units right of and below the position.
		boundaryCircle.set(position.x + 26, position.y + 26, 26);

		// Tilt the bird upwards while rising
		if (velocity.y < 0) {
			rotation -= 600 * delta;
			if (rotation < -20) {
				rotation = -20;
			}
		}

		if (isFalling() || !isAlive) {
			rotation += 480 * delta;
			if (rotation > 90) {
				rotation = 90;
			}
		}
	}

	public float getRotation() {
		return rotation;
	}

	public boolean isFalling() {
		return velocity.y > 300;
	}

	public boolean shouldntFlap() {
		return velocity.y > 200 || !isAlive;
	}

	public void decreaseLife(float delta) {
		lifeCounter++;
	}

	public void onClick() {
		if (isAlive) {
			if (AssestHandler.soundPlay) {
				AssestHandler.flap.play();
			}
			velocity.y = -400;
		}

	}

	public void die() {
		isAlive = false;
		velocity.y = 0;
		if (AssestHandler.soundPlay) {
			AssestHandler.dead.play();
		}

	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public void decelerate() {
		acceleration.y = 0;
	}

	public float getHeight() {
		return height;
	}

	public Circle getBoundingCircle() {
		return boundaryCircle;
	}

	public boolean isAlive() {
		return isAlive;
	}

	public void onRestart(int y) {
		rotation = 0;
		position.y = y;
		velocity.x = 0;
		velocity.y = 0;
		acceleration.x = 0;
		acceleration.y = 1100;
		lifeCounter = 0;
		isAlive = true;

	}

}
