package com.talviren.game;

/**
 * Calls into the native game library adlerlib, which GameActivity loads.
 */
public class JNITools
{
	/** Set by native code when the next resume should go back to the menu. */
	public static boolean isNeedResumeToMenu = false;

	public static native void nativeArchive(String path);
	public static native void nativeDirectory(String path);
	public static native void nativeBackToMenu();
	public static native void nativeBackToMenuFirst();
	public static native void nativeKeydown(int keyCode);
	public static native void nativePause();
	public static native void nativeRestart();

	public static native void OnDrawFrame();
	public static native void OnSurfaceChanged(int width, int height, int dpi);
	public static native void OnSurfaceCreated();
}
