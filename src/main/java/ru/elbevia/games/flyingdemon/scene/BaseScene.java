/*
 * A common base for the game's camera scenes that holds the texture and sound environments. On
 * every reset it empties all layers, recenters the camera, paints a black background and puts a
 * bottom-aligned background sprite on the bottom layer.
 */
package ru.elbevia.games.flyingdemon.scene;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.util.GLHelper;

import ru.elbevia.games.flyingdemon.SoundEnvironment;
import ru.elbevia.games.flyingdemon.TextureEnvironment;

public class BaseScene extends CameraScene {
	protected TextureEnvironment mTEnv;
	protected SoundEnvironment mSEnv;
	private Sprite mBackground = null;
	
	public BaseScene(int pLayerCount, Camera pCamera, TextureEnvironment pTEnv, SoundEnvironment pSEnv) {
		super(pLayerCount, pCamera);
		
		mTEnv = pTEnv;
		mSEnv = pSEnv;
		
		// mTEnv must be set before this call, because reset builds the background sprite from it.
		reset();
 	}
	
	@Override
	public void reset() {
		super.reset();
		// The layers are cleared before the sprite is added, so repeated resets leave a single
		// copy of it.
		for(int i = 0, max = getLayerCount(); i < max; i ++)
			getLayer(i).clear();
 		
		// Centering at half the width and height puts the camera's top-left corner at (0,0).
		mCamera.setCenter(mCamera.getWidth()/2, mCamera.getHeight()/2);
		setBackground(new ColorBackground(0, 0, 0));
		
		// The sprite is built once and reused on later resets, and its draw setup also turns
		// dithering on.
		if (mBackground == null) {
			mBackground = new Sprite(0, 0, mTEnv.mDownBackgroundTextureRegion) {
				@Override
				protected void onInitDraw(GL10 pGL) {
					super.onInitDraw(pGL);
					GLHelper.enableDither(pGL);
				}
			};
		}
		// This aligns the sprite's bottom edge with the camera's bottom; for example, camera
		// height 480 and sprite height 200 give y 280.
		mBackground.setPosition(0, mCamera.getHeight() - mBackground.getHeightScaled());
		getBottomLayer().addEntity(mBackground);
	}

	public TextureEnvironment getTEnv() {
		return mTEnv;
	}
	
	public SoundEnvironment getSEnv() {
		return mSEnv;
	}
}
