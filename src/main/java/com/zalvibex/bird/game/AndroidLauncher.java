/*
 * Android entry activity: after the platform's own onCreate, it hands libGDX the game, wired to an
 * ActionResolverAndroid bound to this activity.
 */
package com.zalvibex.bird.game;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.calrelin.football.game.FootBallGame;
import com.game.network.connect.ActionResolverAndroid;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new FootBallGame(new ActionResolverAndroid(this)));
	}
}
