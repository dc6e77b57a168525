/*
 * Callback pair that lets game code turn sound off or on.
 */
package com.game.interfaces;

public interface ISoundHandler {
	public void soundoff();
	public void soundon();
}
