/*
 * Hosts a game round on a portrait 480 by 640 camera scaled by ratio. onLoadResources fetches the
 * shared texture and sound environments, and onLoadScene builds the GameScene from them with the
 * mode taken from the launching Intent. Touches the engine leaves unhandled while it is stopped go
 * to the scene to end a pause.
 */
package ru.elbevia.games.flyingdemon.activity;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

import ru.elbevia.games.flyingdemon.InfoGame;
import ru.elbevia.games.flyingdemon.R;
import ru.elbevia.games.flyingdemon.SoundEnvironment;
import ru.elbevia.games.flyingdemon.TextureEnvironment;
import ru.elbevia.games.flyingdemon.scene.GameScene;

public class GameActivity extends LayoutGameActivity {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 640;

	private TextureEnvironment mTEnv = null;
	private SoundEnvironment mSEnv = null;

	private Camera mCamera;

	private GameScene mGameScene;
	private InfoGame mInfoGame;

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true)
						.setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		mTEnv = TextureEnvironment.getInstance(this, mEngine);
		mSEnv = SoundEnvironment.getInstance(this, mEngine);
	}

	@Override
	public Scene onLoadScene() {
		mInfoGame = new InfoGame(this);
		// getExtras is read without a null check, so this activity must be started with a "mode"
		// extra, as ActivityController.openGame does.
		mGameScene = new GameScene(this, mTEnv, mSEnv, mCamera, mInfoGame, getIntent().getExtras().getInt("mode"));
		return mGameScene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.gameRenderSurfaceView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		// The scene gets onFinishPause only when super returns false, the engine is stopped and
		// the finger goes down. Moves and releases are ignored, so one tap resumes the game once.
		boolean res = super.onTouchEvent(pEvent);
		if (!res) {
			if (!mEngine.isRunning() && pEvent.getAction() == MotionEvent.ACTION_DOWN) {
				mGameScene.onFinishPause();
				res = true;
			} 
		}
		return res;
	}
	
}
