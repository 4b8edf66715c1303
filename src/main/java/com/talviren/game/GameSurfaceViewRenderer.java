/*
 * Draws each GL frame by calling native code, skipping frames while GameActivity.paused is set and
 * sleeping to hold frames near 33 ms apart. It also counts frames to log an average FPS every
 * three seconds, and passes landscape surface sizes to native code.
 */
package com.talviren.game;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameSurfaceViewRenderer implements GLSurfaceView.Renderer
{	
	public long startTime = 0;
	public long endTime = 0;
	public long dt = 0;
	public long time = 0;
	public short framerate = 0;
	public long fpsTime = 0;
	public long frameTime = 0;
	public float avgFPS = 0;
	
	public void onDrawFrame(GL10 gl)
	{
		// not drawing in this scene, avoid idle
		if(GameActivity.paused)
			return;
    	
		// cap the frame rate at about 30 fps
		endTime = System.currentTimeMillis();
		dt = endTime - startTime;
		// A frame 20 ms after the last one sleeps 13 ms, capping the rate near 30 fps.
		if(dt < 33L)
		{
			try 
			{ 
				Thread.sleep(33L - dt); 
			} catch (InterruptedException e) 
			{ 
				e.printStackTrace(); 
			}
		}
		startTime = System.currentTimeMillis();			

		time = SystemClock.uptimeMillis();
		// Each second adds that second's frame count to avgFPS; every three seconds the sum is
		// divided by 3, so counts of 30, 29 and 31 log 30.
		if(time >= (frameTime + 1000f))
		{
			frameTime = time;
			avgFPS += framerate;
			framerate = 0;
		}
			
		if(time >= (fpsTime + (1000f * 3f)))
		{
			fpsTime = time;
			avgFPS /= 3f;
			Utils.LOGD("FPS: " + Float.toString(avgFPS));
			avgFPS = 0f;
		}			
		framerate++;
		
		JNITools.OnDrawFrame();
	}

	public void onSurfaceChanged(GL10 unused, int w, int h) 
	{
		Log.v("AA","onSurfaceChanged: " + w + ", " + h);
		// Portrait sizes are ignored; only a wider-than-tall surface is passed to native code and
		// triggers the resume and restart below.
		if(w > h)
		{
			JNITools.OnSurfaceChanged(w, h, GameActivity.screendp);
		}
		
		if(w > h)
		{
			GameActivity.bfg.onResume();
			JNITools.nativeRestart();
		}
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		JNITools.OnSurfaceCreated();		
	}
}
