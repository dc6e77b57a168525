package com.game;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.calrelin.football.game.FootBallGame;
import com.game.entities.ActionResolver;
import com.game.entities.GameBird;
import com.game.entities.GameConstants;
import com.game.entities.Pipe;
import com.game.entities.ScrollHandler;
import com.game.gameworld.GameWorld;
import com.game.screens.GameScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game under libGDX's headless backend on a 640x960 screen at 60 frames a second, with a
 * GL20 stand-in for the GPU and the preferences in a folder of the test's own.
 */
public class GdxTestSupport {

	/**
	 * Static and shared by every test, so tests here must not run in parallel.
	 */
	public static final List<Integer> boundTextures = new ArrayList<Integer>();
	public static final List<Integer> createdTextures = new ArrayList<Integer>();
	public static final List<Integer> deletedTextures = new ArrayList<Integer>();
	private static File prefsDir;
	/**
	 * Never reset, so handles keep rising across games and never reuse 0, which GL reads as no
	 * texture.
	 */
	private static int lastTexture;

	/**
	 * One headless application serves the whole test run; startGame replaces the Gdx globals it
	 * set.
	 */
	private static final HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
	}) {
		@Override
		public Preferences getPreferences(String name) {
			// prefsDir is read on each call, so every started game gets its own preference files.
			return new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, name).getPath()));
		}
	};

	/** Builds and creates the game as its launcher does, with fresh preferences. */
	public static FootBallGame startGame(ActionResolver resolver) throws Exception {
		prefsDir = Files.createTempDirectory("prefs").toFile();
		Gdx.app = app;
		app.setLogLevel(Application.LOG_ERROR);
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 640; }
			public int getHeight() { return 960; }
			// A fixed step makes runs repeatable: 60 frames are one second of play.
			public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = new MockInput() {
			private InputProcessor processor;
			public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
			public InputProcessor getInputProcessor() { return processor; }
		};
		// stubOnly keeps no call records, which thousands of frames would otherwise pile up.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(invocation -> {
			Object[] args = invocation.getArguments();
			switch (invocation.getMethod().getName()) {
			case "glCreateShader":
			case "glCreateProgram":
				// Any nonzero id, since 0 means creation failed.
				return 1;
			case "glGenTexture":
				// Handles start at 1 and are logged so dispose can be checked against them.
				createdTextures.add(++lastTexture);
				return lastTexture;
			case "glDeleteTexture":
				deletedTextures.add((Integer) args[0]);
				return null;
			case "glBindTexture":
				// args[0] is the target; args[1] is the texture handle.
				boundTextures.add((Integer) args[1]);
				return null;
			case "glGetShaderiv":
			case "glGetProgramiv":
				// Reports success for compile and link so shaders load; other queries stay 0.
				if ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS) {
					((IntBuffer) args[2]).put(0, 1);
				}
				return null;
			default:
				// Other calls get Mockito's defaults: 0, false or null.
				return org.mockito.Answers.RETURNS_DEFAULTS.answer(invocation);
			}
		}));
		// Cleared after the mock is set and before create, so only this game's textures count.
		createdTextures.clear();
		deletedTextures.clear();
		FootBallGame game = new FootBallGame(resolver);
		game.create();
		return game;
	}

	/** The preferences as a restarted program reads them from disk. */
	public static Preferences savedPrefs() {
		// A new reader of the file, not the game's own instance, so only what was flushed shows.
		return app.getPreferences("FootBallGame");
	}

	public static GameWorld world(FootBallGame game) throws Exception {
		// Read by reflection; renaming GameScreen's field breaks every test that uses this.
		Field field = GameScreen.class.getDeclaredField("world");
		field.setAccessible(true);
		return (GameWorld) field.get(game.getScreen());
	}

	/** Renders one frame and returns the textures it bound. */
	public static List<Integer> frame(FootBallGame game) {
		boundTextures.clear();
		game.render();
		// A copy, so later frames do not change the returned list.
		return new ArrayList<Integer>(boundTextures);
	}

	/** A press and release at one point of the 640x960 screen. */
	public static void tap(int x, int y) {
		InputProcessor input = Gdx.input.getInputProcessor();
		// Pointer 0 and button 0, as a single touch.
		input.touchDown(x, y, 0, 0);
		input.touchUp(x, y, 0, 0);
	}

	/** Flaps the ball through the gaps until the given score, at most 60 seconds of play. */
	public static void flyTo(FootBallGame game, int score) throws Exception {
		GameWorld world = world(game);
		GameBird ball = world.getFootBall();
		ScrollHandler scroller = world.getScroller();
		Pipe[] pipes = { scroller.getPipe1(), scroller.getPipe2(), scroller.getPipe3() };
		// 3600 frames are 60 seconds; the loop also stops once the round leaves the running state.
		for (int i = 0; i < 3600 && world.getScore() < score && world.isRunning(); i++) {
			Pipe next = null;
			for (Pipe pipe : pipes) {
				// The next pipe is the leftmost one whose tail is still right of the ball.
				if (pipe.getX() + GameConstants.POLE_WIDTH > ball.getX() && (next == null || pipe.getX() < next.getX())) {
					next = pipe;
				}
			}
			// The gap lies below the upper pole and its net; flap when the ball sinks within 30 of
			// the gap's bottom.
			float gapBottom = next.getY() + next.getHeight() + GameConstants.POLE_HEIGHT + GameConstants.DISTANCE_POLE;
			if (ball.getY() + 52 > gapBottom - 30) {
				tap(320, 480);
			}
			game.render();
		}
	}

	/** Renders frames until the round is over, at most 30 seconds of play. */
	public static void fallToGround(FootBallGame game) throws Exception {
		GameWorld world = world(game);
		// 1800 frames are 30 seconds.
		for (int i = 0; i < 1800 && !world.isGameOver(); i++) {
			game.render();
		}
	}
}
