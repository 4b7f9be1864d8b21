// Stand-in for AndEngine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();
	public abstract void onLoadResources();
	public abstract Scene onLoadScene();
	public abstract void onLoadComplete();

	/**
	 * Engine options are not applied in this stub, unlike AndEngine, whose onCreate applies them
	 * before setting the content view.
	 */
	@Override
	protected void onCreate(Bundle pState) {
		super.onCreate(pState);
		mEngine = onLoadEngine();
		onSetContentView();
	}

	protected void onSetContentView() {
		RenderSurfaceView view = new RenderSurfaceView(this);
		view.setEngine(mEngine);
		setContentView(view);
	}

	// loads on first focus, after the first onResume
	@Override
	public void onWindowFocusChanged(boolean pHasFocus) {
		super.onWindowFocusChanged(pHasFocus);
		if (pHasFocus && !mGameLoaded) {
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
			mGameLoaded = true;
			mEngine.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGameLoaded)
			mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() { return mEngine; }
	public void runOnUpdateThread(Runnable pRunnable) { mEngine.runOnUpdateThread(pRunnable); }
}
