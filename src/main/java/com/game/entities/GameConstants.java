/*
 * Shared game numbers: chances, a negative (leftward) scroll speed, pipe gap and part sizes, pipe
 * spacing, and the theme ids matched by GameRenderer.changeBackground.
 */
package com.game.entities;

public class GameConstants {
	public static final int GAME_CHANCES = 3;

	public static final int SCROLL_SPEED = -120;

	public static final int DISTANCE_POLE = 170;
	public static final int DISTANCE_POLE_MIDDLE = 63;

	public static final int POLE_HEIGHT = 130;
	public static final int POLE_WIDTH = 150;

	public static final int TWO_POLES_DISTANCE = 360;

	public static final int CURRENT_THEME_NATURAL = 1;
	public static final int CURRENT_THEME_CITY = 2;
	public static final int CURRENT_THEME_NIGHT = 3;

}
