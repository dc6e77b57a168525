/*
 * Callback taking an index to switch the game's background.
 */
package com.game.interfaces;

public interface IBackgroundHandle {
	public void changeBackground(int _index);
}
