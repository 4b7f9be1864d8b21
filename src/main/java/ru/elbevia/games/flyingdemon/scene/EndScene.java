/*
 * A game-over overlay for a GameScene: a dimmed shade, GAME OVER and REPLAY captions, and two
 * replay buttons joined to REPLAY by particle streams. Touching a button plays the click sound,
 * sets the scene's mode (0 for the touch control, 1 for the analog control) and reloads it. The
 * bottom layer holds the shade, the GAME OVER text and both particle systems. The top layer holds
 * REPLAY and the buttons, which are the only touch areas and so draw above the streams.
 */
package ru.elbevia.games.flyingdemon.scene;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

import ru.elbevia.games.flyingdemon.entity.TiledText;
import ru.elbevia.games.flyingdemon.entity.modifier.AlwaysRotationParticleModifier;
import ru.elbevia.games.flyingdemon.particle.LineEmitter;

public class EndScene extends CameraScene {
	private GameScene mScene;
	private TiledText mGameOver;
	private TiledText mReplay;
	private Sprite mTouchControl;
	private Sprite mAnalogControl;

	public EndScene(GameScene pScene) {
		super(2, pScene.getCamera());
		// The background is off so the game scene stays visible under the shade.
		setBackgroundEnabled(false);
		mScene = pScene;
		
		final ILayer bottomLayer = getBottomLayer();
		final ILayer topLayer = getTopLayer();
		
		Rectangle shade;
		
		// Semi-transparent shade over the whole screen
		shade = new Rectangle(mCamera.getMinX(), mCamera.getMinY(), mCamera.getWidth(), mCamera.getHeight());
		shade.setColor(0, 0, 0, 0.3f);
		bottomLayer.addEntity(shade);		
		
		mGameOver = new TiledText(mScene.getTEnv().mBigLettersTextureRegion, "ABCDEFGHIJKLMNOPQRSTUVWXYZ!-", "GAME OVER", 0, 0, -7);
		// GAME OVER is centered horizontally, three text heights below the camera top.
		mGameOver.setPosition(mCamera.getCenterX() - mGameOver.getWidth() / 2, mCamera.getMinY() + mGameOver.getHeight() * 3);
		bottomLayer.addEntity(mGameOver);
		
		mReplay = new TiledText(mScene.getTEnv().mBigLettersTextureRegion, "ABCDEFGHIJKLMNOPQRSTUVWXYZ!-", "REPLAY", 0, 0, -7);
		// REPLAY sits eight of its own heights below GAME OVER.
		mReplay.setPosition(mCamera.getCenterX() - mReplay.getWidth() / 2, mGameOver.getY() + mReplay.getHeight() * 8);
		topLayer.addEntity(mReplay);
		
		mTouchControl = new Sprite(0, 0, mScene.getTEnv().mTCMenuTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				mScene.getSEnv().mClickSound.play();
				mScene.setMode(0);
				mScene.reload();
				return false;
			}
		};
		// The button's bottom edge ends two REPLAY heights above REPLAY's top, 30 units in from
		// the left edge; the analog button mirrors this from the right.
		mTouchControl.setPosition(mCamera.getMinX() + 30, mReplay.getY() - mTouchControl.getHeight() - mReplay.getHeight() * 2);
		topLayer.registerTouchArea(mTouchControl);
		topLayer.addEntity(mTouchControl);
		
		// The stream runs from REPLAY's top edge, 30 units inside its left end, to the bottom
		// center of the touch button.
		createParticleSystem(
			mReplay.getX() + 30,
			mReplay.getY(),
			mTouchControl.getX() + mTouchControl.getWidth() / 2,
			mTouchControl.getY() + mTouchControl.getHeight(),
			100);
		
		mAnalogControl = new Sprite(0, 0, mScene.getTEnv().mJCMenuTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				mScene.getSEnv().mClickSound.play();
				mScene.setMode(1);
				mScene.reload();
				
				return false;
			}
		};
		mAnalogControl.setPosition(mCamera.getMaxX() - mAnalogControl.getWidth() - 30, mReplay.getY() - mAnalogControl.getHeight() - mReplay.getHeight() * 2);
		topLayer.registerTouchArea(mAnalogControl);
		topLayer.addEntity(mAnalogControl);
		
		// The mirrored stream runs from 30 units inside REPLAY's right end to the bottom center of
		// the analog button.
		createParticleSystem(
			mReplay.getX() + mReplay.getWidth() - 30,
			mReplay.getY(),
			mAnalogControl.getX() + mAnalogControl.getWidth() / 2,
			mAnalogControl.getY() + mAnalogControl.getHeight(),
			100);
	}
	
	private void createParticleSystem(
			float pStartX,
			float pStartY,
			float pFinishX,
			float pFinishY,
			int pIntensive) {
		// Half the particle size is taken off both ends so that each particle's center, rather
		// than its corner, lies on the line.
		float dx = mScene.getTEnv().mParticleTextureRegion.getWidth() / 2;
		float dy = mScene.getTEnv().mParticleTextureRegion.getHeight() / 2;
		// The rate ranges from 0 to pIntensive per second, and no more than pIntensive particles
		// live at once.
		ParticleSystem particleSystem = new ParticleSystem(
				new LineEmitter(pStartX - dx,
				pStartY - dy,
				pFinishX - dx,
				pFinishY - dy),
			0, pIntensive, pIntensive,
			mScene.getTEnv().mParticleTextureRegion);
		
		particleSystem.addParticleInitializer(new VelocityInitializer(-22, 22, -22, 22));
		particleSystem.addParticleInitializer(new ColorInitializer(0.8f, 1, 0, 0.5f, 0, 0.1f));
		particleSystem.addParticleModifier(new ExpireModifier(0.5f, 2));
		particleSystem.addParticleModifier(new AlwaysRotationParticleModifier(1));
		this.getBottomLayer().addEntity(particleSystem);
	}
}
