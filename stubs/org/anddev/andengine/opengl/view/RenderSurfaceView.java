// Stand-in for AndEngine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

// Renders nothing; touches go to the engine.
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) { super(pContext); }
	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) { super(pContext, pAttrs); }
	public void setEngine(Engine pEngine) { mEngine = pEngine; }

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) { return mEngine.onTouch(this, pEvent); }
}
