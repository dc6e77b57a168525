package com.game.custom.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button in the 640x960 virtual screen, drawn with its pressed region while it is held.
 */
public class SimpleButton {

	/**
	 * The drawn rectangle; bounds copies it once, and nothing here changes either afterwards.
	 */
	private float x, y, width, height;
	private TextureRegion buttonUp;
	private TextureRegion buttonDown;
	private Rectangle bounds;
	private boolean isPressed = false;

	public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp,
			TextureRegion buttonDown) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.buttonUp = buttonUp;
		this.buttonDown = buttonDown;
		// Touches are tested against this rectangle as given, so callers must pass points in the
		// same 640x960 coordinates the button is drawn in.
		bounds = new Rectangle(x, y, width, height);
	}

	public void draw(SpriteBatch batcher) {
		if (isPressed) {
			batcher.draw(buttonDown, x, y, width, height);
		} else {
			batcher.draw(buttonUp, x, y, width, height);
		}
	}

	/**
	 * Records a press that lands inside the button.
	 */
	public boolean isTouchDown(int screenX, int screenY) {
		// libGDX's Rectangle.contains counts points on the edge as inside.
		if (bounds.contains(screenX, screenY)) {
			isPressed = true;
			return true;
		}
		return false;
	}

	/**
	 * True only for a release inside the button after a press inside it; any release clears the press.
	 */
	public boolean isTouchUp(int screenX, int screenY) {
		// A press that began elsewhere and ends here returns false.
		if (bounds.contains(screenX, screenY) && isPressed) {
			isPressed = false;
			return true;
		}
		// Any other release leaves the button drawn up again.
		isPressed = false;
		return false;
	}

	/**
	 * True for any release inside the button, whether or not it was pressed first.
	 */
	public boolean isTouchUpSpecial(int screenX, int screenY) {
		// Leaves isPressed as it is, so a held button keeps its pressed look.
		return bounds.contains(screenX, screenY);
	}
}
