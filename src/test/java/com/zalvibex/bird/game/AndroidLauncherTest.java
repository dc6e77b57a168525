/*
 * Runs AndroidLauncher under Robolectric and checks three things: that it gives libGDX the game,
 * that ActionResolverAndroid's store links and ad ids follow IdHandler's static flags, and that
 * its alert box shows the given texts. Store requests are observed as the next started ACTION_VIEW
 * intent.
 */
package com.zalvibex.bird.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.calrelin.football.game.FootBallGame;
import com.calrelin.game.handlers.IdHandler;
import com.game.network.connect.ActionResolverAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	/** The GPU's stand-in: libGDX's GL20 check reaches EGL natives that do not run here. */
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		/**
		 * Always reports GL20 support, so the launcher's initialize gets past libGDX's check.
		 */
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	private AndroidLauncher launcher;

	@Before
	public void start() {
		launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
	}

	/**
	 * IdHandler's flags and ids are static and the store test changes them, so they are put back
	 * after each test for the next one in the same JVM.
	 */
	@After
	public void restoreStoreFlags() {
		IdHandler.GOOGLE = true;
		IdHandler.SAMSUNG = false;
		IdHandler.admob_id_small = "YOUR_ADMOB_SMALL_AD_UNIT_ID";
		IdHandler.admob_id_large = "YOUR_ADMOB_LARGE_AD_UNIT_ID";
	}

	@Test
	public void launcherHandsTheGameToLibgdx() {
		// initialize makes the activity itself the libGDX application.
		assertSame(launcher, Gdx.app);
		assertTrue(launcher.getApplicationListener() instanceof FootBallGame);
	}

	private String nextViewUri() {
		// Robolectric removes the intent it returns, so each call sees only what was started since
		// the last call; null means nothing was started.
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void storeLinksFollowTheStoreFlags() {
		ActionResolverAndroid resolver = new ActionResolverAndroid(launcher);

		// The string passed to openUri appears nowhere in the asserted link, which follows the
		// store flag instead.
		resolver.openUri("hello");
		assertEquals("http://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID", nextViewUri());
		resolver.showMore();
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", nextViewUri());
		assertEquals("YOUR_ADMOB_SMALL_AD_UNIT_ID", IdHandler.getIdSmall());
		assertEquals("YOUR_ADMOB_LARGE_AD_UNIT_ID", IdHandler.getIdLarge());

		IdHandler.GOOGLE = false;
		IdHandler.SAMSUNG = true;
		resolver.openUri("hello");
		assertEquals("samsungapps://ProductDetail/YOUR_APP_PACKAGE_ID", nextViewUri());
		resolver.showMore();
		assertTrue(nextViewUri().startsWith("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=YOUR_PRODUCT_ID"));
		assertEquals("YOUR_SAMSUNG_ADMOB_SMALL_AD_UNIT_ID", IdHandler.getIdSmall());
		assertEquals("YOUR_SAMSUNG_ADMOB_LARGE_AD_UNIT_ID", IdHandler.getIdLarge());

		// With neither flag set, neither call starts an activity, so nothing is queued.
		IdHandler.SAMSUNG = false;
		resolver.openUri("hello");
		resolver.showMore();
		assertNull(nextViewUri());
	}

	@Test
	public void alertBoxShowsTitleMessageAndButton() {
		new ActionResolverAndroid(launcher).showAlertBox("Title", "Message", "OK");
		// Idling the main looper runs anything posted to it, so the dialog exists before it is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		// The button text is read from the neutral button slot.
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}
}
