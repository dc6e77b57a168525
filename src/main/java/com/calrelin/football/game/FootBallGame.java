package com.calrelin.football.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.game.entities.ActionResolver;
import com.game.handlers.AssestHandler;
import com.game.screens.GameScreen;

public class FootBallGame extends Game {
	private ActionResolver actionresolver;
	
	public FootBallGame(ActionResolver _actionresolver) {
		actionresolver = _actionresolver;
	}
	
	@Override
	public void create () {
		// Assets load before the first screen is built so the screen can use them.
		AssestHandler.load();
		setScreen(new GameScreen(actionresolver));
	}
	public void dispose(){
		// The game's current screen is hidden and disposed before the shared assets are released.
		super.dispose();
		getScreen().dispose();
		Gdx.app.error("Dispose","Called");
		AssestHandler.dispose();
	}
}
