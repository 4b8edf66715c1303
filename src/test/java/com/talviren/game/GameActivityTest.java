/*
 * Robolectric tests that launch GameActivity through the manifest's launcher intent and check its
 * effects. Native calls are read back as log messages under the tag adlerlib, each recorded as
 * name(args), alongside the tracker and bfgManager logs and static fields of GameActivity. launch
 * keeps the newest controller in a field, and end destroys it and resets the static fields the
 * tests change. Renderer tests build their own GameSurfaceViewRenderer and call it on the test
 * thread with null GL arguments.
 */
package com.talviren.game;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvator.bfglib.NSNotificationCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each test launches the game as the launcher does; GameActivity's static state asks that each ends it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	ActivityController<GameActivity> controller;
	boolean framesHeldAfterCreate;

	ActivityController<GameActivity> launch()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher no longer resolves to GameActivity.
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		// Clearing here makes list indexes such as calls.get(0) count from this launch only, even
		// on a second launch in one test.
		ShadowLog.clear();
		controller = Robolectric.buildActivity(GameActivity.class, intent).create();
		// Read between create and start, so a test can see that frames are held while the activity
		// is being built.
		framesHeldAfterCreate = GameActivity.paused;
		controller.start().postCreate(null).resume().visible();
		return controller;
	}

	@After
	public void end()
	{
		// Tests that already destroyed their last activity are skipped; the others are taken
		// through pause, stop and destroy.
		if (!controller.get().isDestroyed())
		{
			controller.pause().stop().destroy();
		}
		// Tests write these statics directly, so they go back to full build, version 0 and no
		// pending menu return for the next test.
		BfgDefineData.publishCase = BfgDefineData.PublishVersion.GOOGLEFULL;
		BfgCommon.bfgVersion = 0;
		JNITools.isNeedResumeToMenu = false;
	}

	/**
	 * Collects the messages under one tag, in the order ShadowLog returns them.
	 */
	static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	static List<String> nativeCalls()
	{
		return logs("adlerlib");
	}

	@Test
	public void launchRegistersArchivesAndDrawsAfterBranding()
	{
		GameActivity activity = launch().get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals("EN", GameActivity.language);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, GameActivity.screenw);
		// Follows the main.<versionCode>.<package>.obb pattern from Utils, with version code 1 for
		// this package.
		String obb = "/Android/obb/com.telvator.dpcotbrgoogfull/main.1.com.telvator.dpcotbrgoogfull.obb";
		List<String> calls = nativeCalls();
		// The order is checked: APK archive, then the app directory, then the expansion file. The
		// last is matched by its ending because it starts with the external storage path.
		assertEquals("nativeArchive(" + activity.getPackageCodePath() + ")", calls.get(0));
		assertEquals("nativeDirectory(" + activity.getDir("", 0).getAbsolutePath() + ")", calls.get(1));
		assertTrue(calls.get(2).startsWith("nativeArchive(") && calls.get(2).endsWith(obb + ")"));
		assertTrue(logs("MobileAppTracker").contains("trackInstall"));
		assertTrue(GameActivity.layout.getChildAt(0) instanceof GameGLSurfaceView);
		assertEquals(View.GONE, GameActivity.myEdit.getVisibility());
		// Frames are held during create and released by the time launch returns.
		assertTrue(framesHeldAfterCreate);
		assertFalse(GameActivity.paused);
	}

	@Test
	public void fullBuildSetsBfgVersion()
	{
		assertEquals(BfgDefineData.PublishVersion.GOOGLEFULL, BfgCommon.getPublishCase());
		launch();
		assertEquals(1, BfgCommon.bfgVersion);
	}

	@Test
	public void amazonFreeBuildKeepsVersionTracksItsKeyAndHasNoExpansionFile()
	{
		// Set before launch so the activity sees it during create.
		BfgDefineData.publishCase = BfgDefineData.PublishVersion.AMAZONFREE;
		launch();
		assertEquals(0, BfgCommon.bfgVersion);
		assertTrue(logs("MobileAppTracker").contains("trackAction " + GameActivity.BFG_HOFFERS_AMAZONFREE_INSTALL_KEY));
		// The third native call is nativeRestart rather than an expansion archive, so this case
		// registers no expansion file.
		assertEquals("nativeRestart()", nativeCalls().get(2));
	}

	@Test
	public void installIsTrackedOnFirstLaunchOnly()
	{
		launch();
		assertTrue(logs("MobileAppTracker").contains("trackAction " + GameActivity.BFG_HOFFERS_GOOGLEFULL_INSTALL_KEY));
		assertEquals(1, GameActivity.pTools.getBfgInstall());
		// The first activity is destroyed here, and launch replaces the controller field, so end
		// only handles the second one.
		controller.pause().stop().destroy();
		launch();
		assertTrue(logs("MobileAppTracker").contains("trackInstall"));
		// Because launch cleared the log, this only sees the second launch, which tracks the
		// install but not the key, since the preference is already 1.
		assertFalse(logs("MobileAppTracker").contains("trackAction " + GameActivity.BFG_HOFFERS_GOOGLEFULL_INSTALL_KEY));
	}

	@Test
	public void notificationsStartBrandingAndReturnToMenu()
	{
		launch();
		// Forced to true so the next assertion shows that the continue notification clears it.
		GameActivity.paused = true;
		NSNotificationCenter.defaultCenter().postNotificationName("BFGPROMODASHBOARD_NOTIFICATION_CONTINUE", null);
		assertFalse(GameActivity.paused);
		NSNotificationCenter.defaultCenter().postNotificationName("BFGPROMODASHBOARD_NOTIFICATION_MAINMENU", null);
		assertTrue(nativeCalls().contains("nativeBackToMenu()"));
		// No assertion follows; postNotificationName throws if an observer's method cannot be
		// reached, so this checks that delivery works.
		NSNotificationCenter.defaultCenter().postNotificationName("BFGPROMODASHBOARD_NOTIFICATION_APPLICATION_RESUMED", null);
	}

	@Test
	public void rendererDrawsOnlyWhenNotPausedAndLogsFps()
	{
		launch();
		GameSurfaceViewRenderer renderer = new GameSurfaceViewRenderer();
		GameActivity.paused = true;
		renderer.onDrawFrame(null);
		assertFalse(nativeCalls().contains("OnDrawFrame()"));
		GameActivity.paused = false;
		long start = System.nanoTime();
		renderer.onDrawFrame(null);
		renderer.onDrawFrame(null);
		// 30,000,000 ns is 30 ms for two frames, so drawing is paced rather than immediate.
		assertTrue(System.nanoTime() - start >= 30000000L);
		assertEquals(2, Collections.frequency(nativeCalls(), "OnDrawFrame()"));
		// Moving the clock 3 s ahead makes the next frame end with an FPS line.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
		renderer.onDrawFrame(null);
		assertTrue(logs(GameActivity.TAG).get(logs(GameActivity.TAG).size() - 1).startsWith("FPS: "));
	}

	@Test
	public void rendererPassesOnlyLandscapeSurfaces()
	{
		launch();
		GameSurfaceViewRenderer renderer = new GameSurfaceViewRenderer();
		ShadowLog.clear();
		// A portrait 480x800 surface produces no native call.
		renderer.onSurfaceChanged(null, 480, 800);
		assertTrue(nativeCalls().isEmpty());
		renderer.onSurfaceChanged(null, 800, 480);
		// A landscape surface passes its size and GameActivity.screendp, then restarts native code
		// and resumes bfgManager.
		assertEquals("OnSurfaceChanged(800, 480, " + GameActivity.screendp + ")", nativeCalls().get(0));
		assertEquals("nativeRestart()", nativeCalls().get(1));
		assertTrue(logs("bfgManager").contains("onResume"));
		renderer.onSurfaceCreated(null, null);
		assertEquals("OnSurfaceCreated()", nativeCalls().get(2));
	}

	@Test
	public void nameBoxFiltersTextAndSendsEnter()
	{
		launch();
		GameActivity.myEdit.setText("abcdefghijklmnopqrstuvwxyz");
		// The 26 letters are cut to the first 14.
		assertEquals("abcdefghijklmn", GameActivity.myEdit.getText().toString());
		GameActivity.myEdit.setText("ab cd");
		assertEquals("ab cd", GameActivity.myEdit.getText().toString());
		GameActivity.myEdit.setText("ab:cd");
		// The colon rejects the whole text, leaving the box empty.
		assertEquals("", GameActivity.myEdit.getText().toString());

		TextView.OnEditorActionListener listener = shadowOf(GameActivity.myEdit).getOnEditorActionListener();
		String enter = "nativeKeydown(" + KeyEvent.KEYCODE_ENTER + ")";
		ShadowLog.clear();
		// A key-down enter is not consumed and sends nothing; only the key-up and the GO action
		// each send one enter.
		assertFalse(listener.onEditorAction(GameActivity.myEdit, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertTrue(nativeCalls().isEmpty());
		listener.onEditorAction(GameActivity.myEdit, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		listener.onEditorAction(GameActivity.myEdit, EditorInfo.IME_ACTION_GO, null);
		assertEquals(2, nativeCalls().size());
		assertEquals(enter, nativeCalls().get(1));
	}

	@Test
	public void backKeyGoesToNativeCodeAndOtherKeysDoNot()
	{
		GameActivity activity = launch().get();
		ShadowLog.clear();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("nativeKeydown(" + KeyEvent.KEYCODE_BACK + ")", nativeCalls().get(0));
		// Other keys return false and add no native call.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertEquals(1, nativeCalls().size());
	}

	@Test
	public void resumeAfterLostFocusWaitsForFocusAndReturnsToMenuOnce()
	{
		launch();
		ShadowLog.clear();
		controller.pause();
		assertEquals("nativePause()", nativeCalls().get(0));
		assertTrue(logs("bfgManager").contains("onPause"));
		JNITools.isNeedResumeToMenu = true;
		// Resume alone adds no native call; the restart waits for window focus.
		controller.resume();
		assertEquals(1, nativeCalls().size());
		controller.windowFocusChanged(true);
		assertEquals("nativeRestart()", nativeCalls().get(1));
		assertEquals("nativeBackToMenuFirst()", nativeCalls().get(2));
		assertFalse(JNITools.isNeedResumeToMenu);
		// The flag was cleared, so a second focus gain adds neither restart nor menu return.
		controller.windowFocusChanged(true);
		assertEquals(3, nativeCalls().size());
	}

	@Test
	public void destroyReachesSdkAndNextLaunchRebuilds()
	{
		launch().pause().stop().destroy();
		assertTrue(logs("bfgManager").contains("onDestroy"));
		launch();
		assertTrue(logs("bfgManager").contains("onStart"));
		assertTrue(nativeCalls().get(0).startsWith("nativeArchive("));
		assertTrue(GameActivity.layout.getChildAt(0) instanceof GameGLSurfaceView);
		ShadowLog.clear();
		NSNotificationCenter.defaultCenter().postNotificationName("BFGPROMODASHBOARD_NOTIFICATION_MAINMENU", null);
		// Exactly one reply shows that the destroyed activity no longer answers the notification.
		assertEquals(1, Collections.frequency(nativeCalls(), "nativeBackToMenu()"));
	}
}
