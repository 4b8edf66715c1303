/*
 * Stand-in for the native game engine adlerlib, which is not part of this source. It draws
 * nothing: each JNITools native reports its name and arguments through android.util.Log.v with
 * the tag "adlerlib", called back over JNI.
 */
#include <stdio.h>
#include "com_talviren_game_JNITools.h"

static void report(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID v = (*env)->GetStaticMethodID(env, log, "v", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, v, (*env)->NewStringUTF(env, "adlerlib"), (*env)->NewStringUTF(env, text));
}

static void reportPath(JNIEnv *env, const char *name, jstring path)
{
	char text[4096];
	const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
	snprintf(text, sizeof text, "%s(%s)", name, chars);
	(*env)->ReleaseStringUTFChars(env, path, chars);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_nativeArchive(JNIEnv *env, jclass cls, jstring path)
{
	reportPath(env, "nativeArchive", path);
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_nativeDirectory(JNIEnv *env, jclass cls, jstring path)
{
	reportPath(env, "nativeDirectory", path);
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_nativeBackToMenu(JNIEnv *env, jclass cls)
{
	report(env, "nativeBackToMenu()");
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_nativeBackToMenuFirst(JNIEnv *env, jclass cls)
{
	report(env, "nativeBackToMenuFirst()");
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_nativeKeydown(JNIEnv *env, jclass cls, jint keyCode)
{
	char text[64];
	snprintf(text, sizeof text, "nativeKeydown(%d)", (int) keyCode);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_nativePause(JNIEnv *env, jclass cls)
{
	report(env, "nativePause()");
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_nativeRestart(JNIEnv *env, jclass cls)
{
	report(env, "nativeRestart()");
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_OnDrawFrame(JNIEnv *env, jclass cls)
{
	report(env, "OnDrawFrame()");
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_OnSurfaceChanged(JNIEnv *env, jclass cls, jint width, jint height, jint dpi)
{
	char text[96];
	snprintf(text, sizeof text, "OnSurfaceChanged(%d, %d, %d)", (int) width, (int) height, (int) dpi);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_talviren_game_JNITools_OnSurfaceCreated(JNIEnv *env, jclass cls)
{
	report(env, "OnSurfaceCreated()");
}
