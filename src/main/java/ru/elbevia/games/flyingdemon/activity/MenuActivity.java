/*
 * Hosts the start menu with the same portrait 480 by 640 engine as the game, the shared texture
 * and sound environments, and a MenuScene. After loading it starts the fire sound and registers
 * with Scoreloop, itself for start-game requests and its InfoGame for score submission. The fire
 * sound stops in onPause and restarts in onResume. A start request from Scoreloop launches
 * GameActivity with the requested mode.
 */
package ru.elbevia.games.flyingdemon.activity;

import com.scoreloop.client.android.ui.OnStartGamePlayRequestObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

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
import ru.elbevia.games.flyingdemon.scene.MenuScene;
import ru.elbevia.games.flyingdemon.view.AdViewSingle;

public class MenuActivity extends LayoutGameActivity implements OnStartGamePlayRequestObserver {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 640;

	private TextureEnvironment mTEnv = null;
	private SoundEnvironment mSEnv = null;

	private Camera mCamera;
	
	private MenuScene mMenuScene;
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
		mMenuScene = new MenuScene(this, mTEnv, mSEnv, mCamera, mInfoGame);
		return mMenuScene;
	}

	@Override
	public void onLoadComplete() {
		mSEnv.playFireSound(true);	
		ScoreloopManagerSingleton.get().setOnStartGamePlayRequestObserver(this);
		// Both observers are set only after the scene and InfoGame exist, because mInfoGame is
		// created in onLoadScene.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(mInfoGame);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared ad view after the activity's own teardown.
		AdViewSingle.onDestroy();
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
	public void onPause() {
		super.onPause();
		// onPause can run before onLoadResources has set mSEnv, as onResume can.
		if (mSEnv != null) {
			mSEnv.playFireSound(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mSEnv != null) {
			mSEnv.playFireSound(true);
		}
	}
	
	@Override
	public void onStartGamePlayRequest(final Integer mode) {
		// The InfoGame send queue is cleared before the new round starts. mode is unboxed to int
		// for openGame, so a null mode throws NullPointerException.
		mInfoGame.clearQueue4Send();
		
		ActivityController.openGame(this, mode);
	}
	
}
