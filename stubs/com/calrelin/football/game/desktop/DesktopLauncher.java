package com.calrelin.football.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.calrelin.football.game.FootBallGame;

/**
 * Stand-in for the phone: opens the game in a desktop window (libGDX's LWJGL3 backend), with
 * the ActionResolver stand-in in place of the Android one.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("FootBallGame");
		// Half the 640x960 virtual screen, so the window fits a small display.
		config.setWindowedMode(320, 480);
		new Lwjgl3Application(new FootBallGame(new DesktopActionResolver()), config);
	}
}
