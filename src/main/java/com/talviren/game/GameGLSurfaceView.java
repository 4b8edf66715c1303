package com.talviren.game;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game's GL view: its GL thread drives a GameSurfaceViewRenderer.
 */
public class GameGLSurfaceView extends GLSurfaceView
{
	public GameGLSurfaceView(Context context)
	{
		super(context);
		setRenderer(new GameSurfaceViewRenderer());
	}
}
