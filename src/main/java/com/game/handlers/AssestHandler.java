/*
 * Loads and holds, in static fields, every texture, sprite region and sound, the font and the
 * saved settings the game shares. load must run once after libGDX has started and before any field
 * is read, since all fields stay null until then; dispose releases the textures, sounds and font.
 * Most regions are flipped vertically and the font is scaled with a negative height, so images and
 * text are drawn in the same vertical direction. Preferences hold the high score and the sound
 * flag, and soundPlay keeps a copy of the flag that GameWorld reads each frame.
 */
package com.game.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssestHandler {

	/**
	 * Each Texture is created in load and disposed in dispose, so a new one needs a line in both.
	 */
	public static Texture texture, texture2, texture3, texture4, texture5,
			texture6, texture7, texture8, texture9, texture10, texture11,texture12, texture13,
			textureNight,texture14,texture15,texture16,texture17,texture18,birdTexture1,birdTexture2,
			birdTexture3,birdTexture4,birdTexture5,themetexture,themetexturesel;

	/**
	 * Regions only point into the textures above and hold no resource of their own, so dispose
	 * skips them.
	 */
	public static TextureRegion poleup, poledown, grass, gameOver, gameReady, header,
			playSel, mud, netdown, netup, playBtn, tap, score, highScore, more,
			moreSel, soundOn, soundOff,ratebtn,ratesel,board,backgroundNature,backgroundCity,backgroundNight,
			natureTheme,cityTheme,nightTheme;
	
	public  static TextureRegion bird1,bird2,bird3,bird4,bird5,
	themeBtn,themeBtnSel;
	
	public static Animation<TextureRegion> birdAnimation;

	/**
	 * Null until load runs; the high score and sound methods use it directly.
	 */
	private static Preferences prefs;

	public static Sound dead, flap;

	public static BitmapFont font;

	/**
	 * Set from the stored flag during load and changed only by setSound.
	 */
	public static boolean soundPlay;

	public static void load() {
		// poles

		texture = new Texture(Gdx.files.internal("imgs/gameg.png"));
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// Both poles use the same pixel rectangle of the sheet; poledown is flipped vertically so
		// one image serves both orientations.
		poleup = new TextureRegion(texture, 1378, 18, 50, 783);
		poledown = new TextureRegion(texture, 1378, 18, 50, 783);
		poledown.flip(false, true);

		// Each region here is given as x, y, width and height in pixels of the shared sheet.
		gameReady = new TextureRegion(texture, 865, 1346, 497, 46);
		gameReady.flip(false, true);
		gameOver = new TextureRegion(texture, 845, 1415, 513, 46);
		gameOver.flip(false, true);

		playBtn = new TextureRegion(texture, 595, 1133, 227, 93);
		playBtn.flip(false, true);
		playSel = new TextureRegion(texture, 594, 1013, 227, 93);
		playSel.flip(false, true);

		tap = new TextureRegion(texture, 468, 1408, 348, 56);
		tap.flip(false, true);

		texture5 = new Texture(Gdx.files.internal("imgs/popup.png"));
		texture5.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		board = new TextureRegion(texture5);
		board.flip(false, true);
		
		texture12 = new Texture(Gdx.files.internal("imgs/review.png"));
		texture12.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		ratebtn = new TextureRegion(texture12);
		ratebtn.flip(false, true);
		
		texture13 = new Texture(Gdx.files.internal("imgs/review_select.png"));
		texture13.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		ratesel = new TextureRegion(texture13);
		ratesel.flip(false, true);
		// bottom.png
		texture2 = new Texture(Gdx.files.internal("imgs/bottom.png"));
		texture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// bottom.png is split by rows: grass takes rows 0 to 41 and mud takes rows 42 to 179 (42 +
		// 138 = 180); mud is left unflipped.
		grass = new TextureRegion(texture2, 0, 0, 640, 42);
		grass.flip(false, true);
		mud = new TextureRegion(texture2, 0, 42, 640, 138);
		// mnet
		texture3 = new Texture(Gdx.files.internal("imgs/mnet.png"));
		texture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// One texture gives both nets; only netdown is flipped.
		netup = new TextureRegion(texture3);
		netdown = new TextureRegion(texture3);
		netdown.flip(false, true);

		texture4 = new Texture(Gdx.files.internal("imgs/text.png"));
		texture4.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		header = new TextureRegion(texture4);
		header.flip(false, true);

		dead = Gdx.audio.newSound(Gdx.files.internal("data/dead.wav"));
		flap = Gdx.audio.newSound(Gdx.files.internal("data/tap.mp3"));
		font = new BitmapFont(Gdx.files.internal("data/mfont.fnt"));
		// The x scale of 1.25 enlarges the text, and the negative y scale flips the glyphs to
		// match the flipped regions.
		font.getData().setScale(1.25f, -1.25f);

		// Create (or retrieve existing) preferences file
		prefs = Gdx.app.getPreferences("FootBallGame");
		// Seeds the high score with 0 only on the first run, so a stored record is never
		// overwritten.
		if (!prefs.contains("highScore")) {
			prefs.putInteger("highScore", 0);
		}

		texture6 = new Texture(Gdx.files.internal("imgs/score.png"));
		texture6.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		score = new TextureRegion(texture6);
		score.flip(false, true);

		texture7 = new Texture(Gdx.files.internal("imgs/highscore.png"));
		texture7.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		highScore = new TextureRegion(texture7);
		highScore.flip(false, true);

		texture8 = new Texture(Gdx.files.internal("imgs/more.png"));
		texture8.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		more = new TextureRegion(texture8);
		more.flip(false, true);

		texture9 = new Texture(Gdx.files.internal("imgs/more_select.png"));
		texture9.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		moreSel = new TextureRegion(texture9);
		moreSel.flip(false, true);

		texture10 = new Texture(Gdx.files.internal("imgs/sound.png"));
		texture10.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		soundOn = new TextureRegion(texture10);
		soundOn.flip(false, true);

		texture11 = new Texture(Gdx.files.internal("imgs/soundoff.png"));
		texture11.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		soundOff = new TextureRegion(texture11);
		soundOff.flip(false, true);
		
		// Must come after prefs is assigned above, because getSound reads it.
		soundPlay = getSound();
		
		texture14 = new Texture(Gdx.files.internal("imgs/flippy_birds_bg.png"));
		texture14.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		backgroundNature = new TextureRegion(texture14);
		backgroundNature.flip(false, true);
		
		texture15 = new Texture(Gdx.files.internal("imgs/metrobg.jpg"));
		texture15.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		backgroundCity = new TextureRegion(texture15);
		backgroundCity.flip(false, true);
		
		birdTexture1 = new Texture(Gdx.files.internal("imgs/b1.png"));
		birdTexture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		bird1 = new TextureRegion(birdTexture1);
		bird1.flip(false, true);
		
		birdTexture2 = new Texture(Gdx.files.internal("imgs/b2.png"));
		birdTexture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		bird2 = new TextureRegion(birdTexture2);
		bird2.flip(false, true);
		
		birdTexture3 = new Texture(Gdx.files.internal("imgs/b3.png"));
		birdTexture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		bird3 = new TextureRegion(birdTexture3);
		bird3.flip(false, true);
		
		birdTexture4 = new Texture(Gdx.files.internal("imgs/b4.png"));
		birdTexture4.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		bird4 = new TextureRegion(birdTexture4);
		bird4.flip(false, true);
		
		birdTexture5 = new Texture(Gdx.files.internal("imgs/b5.png"));
		birdTexture5.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		bird5 = new TextureRegion(birdTexture5);
		bird5.flip(false, true);
		
		// Frame order matters: the animation plays bird1 to bird5 and back.
		TextureRegion[] birds  = new TextureRegion[5];
		birds[0] = bird1;
		birds[1] = bird2;
		birds[2] = bird3;
		birds[3] = bird4;
		birds[4] = bird5;
		
		birdAnimation = new Animation(0.06f, birds);
		// Each frame lasts 0.06 s. Ping-pong over five frames gives the sequence 1,2,3,4,5,4,3,2
		// and then repeats, so a full cycle takes 8 × 0.06 = 0.48 s.
		birdAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
		
		themetexture = new Texture(Gdx.files.internal("imgs/theme.png"));
		themetexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		themeBtn = new TextureRegion(themetexture);
		themeBtn.flip(false, true);
		
		themetexturesel = new Texture(Gdx.files.internal("imgs/themesel.png"));
		themetexturesel.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		themeBtnSel = new TextureRegion(themetexturesel);
		themeBtnSel.flip(false, true);
		
		texture16 = new Texture(Gdx.files.internal("imgs/nature.png"));
		texture16.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		natureTheme = new TextureRegion(texture16);
		natureTheme.flip(false, true);
		
		texture17 = new Texture(Gdx.files.internal("imgs/city.png"));
		texture17.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		cityTheme = new TextureRegion(texture17);
		cityTheme.flip(false, true);
		
		texture18 = new Texture(Gdx.files.internal("imgs/night.png"));
		texture18.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		nightTheme = new TextureRegion(texture18);
		nightTheme.flip(false, true);
		
		textureNight = new Texture(Gdx.files.internal("imgs/nightcity.jpg"));
		textureNight.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		backgroundNight = new TextureRegion(textureNight);
		backgroundNight.flip(false, true);
	}

	public static void setHighScore(int val) {
		// Flushed at once so the record survives if the app is closed right after game over.
		prefs.putInteger("highScore", val);
		prefs.flush();
	}

	public static int getHighScore() {
		// The key is seeded in load, so this returns 0 before any record is set.
		return prefs.getInteger("highScore");
	}

	/**
	 * Toggles the flag, stores it and returns the new value: with sound on it writes false and
	 * returns false, and the next call turns sound back on.
	 */
	public static boolean setSound(){
		
		if (soundPlay) {
			prefs.putBoolean("footballsound", false);
			soundPlay=false;
		} else {
			prefs.putBoolean("footballsound", true);
			soundPlay=true;
		}
		prefs.flush();
		return soundPlay;
	}

	public static boolean getSound() {
		// A missing key reads as true, so sound starts enabled on a fresh install.
		return prefs.getBoolean("footballsound", true);
	}

	/**
	 * The fields keep pointing at the disposed objects, so load must run again before anything
	 * here is used. The music track belongs to GameWorld and is not released here.
	 */
	public static void dispose() {
		// dispose all the resources
		texture.dispose();
		texture2.dispose();
		texture3.dispose();
		texture4.dispose();
		texture5.dispose();
		texture6.dispose();
		texture7.dispose();
		texture8.dispose();
		texture9.dispose();
		texture10.dispose();
		texture11.dispose();
		texture12.dispose();
		texture13.dispose();
		texture14.dispose();
		texture15.dispose();
		texture16.dispose();
		texture17.dispose();
		texture18.dispose();
		textureNight.dispose();
		birdTexture1.dispose();
		birdTexture2.dispose();
		birdTexture3.dispose();
		birdTexture4.dispose();
		birdTexture5.dispose();
		themetexture.dispose();
		themetexturesel.dispose();
		
		dead.dispose();
		flap.dispose();
		font.dispose();

	}
}
