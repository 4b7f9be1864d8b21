/*
 * Shows a centred logo while the shared TextureEnvironment is created, then opens the menu. The
 * engine and one-layer scene come up first. onLoadComplete then starts a worker thread that builds
 * the environment and, once that returns, posts back to the update thread to start MenuActivity
 * and finish this activity, so the loading screen is closed rather than left behind.
 */
package ru.elbevia.games.flyingdemon.activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import ru.elbevia.games.flyingdemon.SoundEnvironment;
import ru.elbevia.games.flyingdemon.TextureEnvironment;

public class LoadingActivity extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 640;

	private TextureEnvironment mTEnv = null;
	private SoundEnvironment mSEnv = null;

	private Camera mCamera;
	
	private Texture mTexture;
	private TextureRegion mLogoTextureRegion;
	
	private Scene mScene;

	private Thread mThread;
	
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// The 128 by 64 texture must be large enough to hold the logo image, which is placed at
		// its origin.
		mTexture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLogoTextureRegion = TextureRegionFactory.createFromAsset(mTexture, this, "gfx/logo_for_loading.png", 0, 0);

		mEngine.getTextureManager().loadTexture(mTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene(1);

		final Sprite logo = new Sprite(0, 0, mLogoTextureRegion);
		// Centres the logo on the camera; a 128 by 64 logo, for example, lands at ((480 - 128) /
		// 2, (640 - 64) / 2) = (176, 288).
		logo.setPosition((mCamera.getWidth() - logo.getWidth()) / 2, (mCamera.getHeight() - logo.getHeight()) / 2);
		this.mScene.getTopLayer().addEntity(logo);
		
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		mThread = new Thread(new Runnable() {
			public void run() {
				
				// Runs off the main thread and passes no engine; the menu is opened only after
				// this call returns.
				TextureEnvironment.getInstance(LoadingActivity.this, null);
				
				LoadingActivity.this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						ActivityController.openStartMenu(LoadingActivity.this);
						finish();
					}
				});
				
			}
		});
		
		mThread.start();
	}

}
