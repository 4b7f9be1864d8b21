// Stand-in for AndEngine.
package org.anddev.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

// Ticks on the main Looper every 16 ms while running.
public class Engine {
	private Camera mCamera;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private TextureManager mTextureManager = new TextureManager();
	private SoundManager mSoundManager = new SoundManager();
	private MusicManager mMusicManager = new MusicManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private Runnable mTick = new Runnable() {
		public void run() {
			mHandler.postDelayed(this, 16);
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			Runnable[] runnables;
			synchronized (mRunnables) {
				runnables = mRunnables.toArray(new Runnable[0]);
				mRunnables.clear();
			}
			for (Runnable runnable : runnables)
				runnable.run();
			for (int i = 0; i < mUpdateHandlers.size(); i++)
				mUpdateHandlers.get(i).onUpdate(seconds);
			if (mScene != null) {
				mScene.onUpdate(seconds);
				// Draws with a null GL here; AndEngine draws the scene through OpenGL on its
				// render thread.
				mScene.onDraw(null, mCamera);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) { mCamera = pEngineOptions.getCamera(); }
	public Camera getCamera() { return mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }
	public boolean isRunning() { return mRunning; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }

	// any thread; runs on the next update
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mRunnables) {
			mRunnables.add(pRunnable);
		}
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis(); // stopped time does not count
			mHandler.postDelayed(mTick, 16);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	// stopped: unconsumed; running: to the scene in camera coordinates
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (!mRunning)
			return false;
		if (mScene != null)
			mScene.onSceneTouchEvent(new TouchEvent(pEvent.getAction(),
					mCamera.getMinX() + pEvent.getX() * mCamera.getWidth() / pView.getWidth(),
					mCamera.getMinY() + pEvent.getY() * mCamera.getHeight() / pView.getHeight()));
		return true;
	}
}
