package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.game.entities.ActionResolver;
import com.game.gameworld.GameRenderer;
import com.game.gameworld.GameWorld;
import com.game.handlers.FootballInputHandler;

/**
 * Owns the world and renderer of one play session and advances both each frame.
 */
public class GameScreen implements Screen {

	private GameWorld world;
	private GameRenderer renderer;

	public GameScreen(ActionResolver resolver) {
		// The virtual screen is 640x960, so its middle is at y 480.
		world = new GameWorld(960 / 2, resolver);
		// The renderer reads its buttons from the input processor, so that is set first.
		FootballInputHandler input = new FootballInputHandler(world);
		Gdx.input.setInputProcessor(input);
		renderer = new GameRenderer(world);
		// The handler and renderer refer to each other, so the renderer is handed over only once
		// it exists.
		input.setRenderSet(renderer);
	}

	@Override
	public void render(float delta) {
		// The world moves first, so each frame draws the state just reached.
		world.update(delta);
		renderer.render(delta);
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		renderer.dispose();
	}
}
