/*
 * A falling mine: a 32×32 sprite that starts at a random spot above the camera and drifts down.
 * When it meets the main bubble while no ImmortalityBonus is active, it kills the bubble, starts
 * its own dying, hides the stream and bursts into a one-shot particle system. The sprite and the
 * particle system are drawn and updated by hand from the managed draw and update hooks. The
 * particle system exists only once dying has begun.
 */
package ru.elbevia.games.flyingdemon.entity.stream.mine;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.sprite.Sprite;

import ru.elbevia.games.flyingdemon.bonus.ImmortalityBonus;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.entity.stream.particle.BaseObjectInStreamParticleSystem;
import ru.elbevia.utils.struct.SLinkedList;

public class MineInStream extends BaseObjectInStream {
	/**
	 * Null until onStartDieing builds the burst, which is why both draw and update check it first.
	 */
	private ParticleSystem mSystem = null;
	private Sprite mMine;	
	protected MineInStream(BaseStream pStream, MainBubble pMainBubble) {
		super(pStream, pMainBubble);
		
		mMine = new Sprite(0, 0, mStream.getScene().getTEnv().mMineTextureRegion);
		
		final Camera camera = mStream.getScene().getCamera();
		
		// The size is set before positioning because the start position reads the width and scaled
		// height.
		mMine.setSize(32, 32);
		// Start somewhere above the visible area and fall down
		mMine.setPosition(
			(float)(camera.getMinX() + Math.random() * (camera.getWidth() - mMine.getWidth())), 
			(float)(camera.getMinY() - mMine.getHeightScaled() - Math.random() * camera.getHeight()));
		// The fall speed is picked once, uniformly between 20 and 50 units per second; for
		// example, a random 0.5 gives 35.
		mMine.setVelocityY((float)(20 + Math.random() * 30));
	}
	
	@Override
	public float getCenterX() {
		return mMine.getX() + mMine.getWidthScaled() / 2;
	}
	@Override
	public float getCenterY() {
		return mMine.getY() + mMine.getHeightScaled() / 2;
	}

	@Override
	public float getSize() {
		// The scaled width serves as the size, and BaseObjectInStreamEmitter uses it as the radius
		// of the circle that particles appear in.
		return mMine.getWidthScaled();
	}

	@Override
	public void onCollision(SLinkedList.ElementLinkedList pElement) {
		// A current bonus of any other type, or null, fails the instanceof test, so the collision
		// then kills the bubble.
		if (!(mStream.getScene().getBonus().getCurrentBonus() instanceof ImmortalityBonus)) {
			startDieing(2, pElement);
			mStream.hide(1);
			mMainBubble.kill();
		}
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		mMine.onDraw(pGL, pCamera);
		if (mSystem != null)
			mSystem.onDraw(pGL, pCamera);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The base update runs first, then the sprite and the burst, if it exists, advance by the
		// same elapsed time.
		super.onManagedUpdate(pSecondsElapsed);
		mMine.onUpdate(pSecondsElapsed);
		if (mSystem != null)
			mSystem.onUpdate(pSecondsElapsed);
	}
	
	@Override
	protected void onStartDieing() {
		// The mine fades from opaque to invisible over 0.27 s while the burst takes its place.
		mMine.addShapeModifier(new AlphaModifier(0.27f, 1, 0));
		
		// Rate 1000 per second, at most 200 live particles and 200 to emit, spawned around this
		// mine's center.
		mSystem =  new BaseObjectInStreamParticleSystem(this, 1000, 1000, 200, 200, mStream.getScene().getTEnv().mParticle2TextureRegion); 
				
		mSystem.addParticleInitializer(new VelocityInitializer(-22, 22, -22, 22));
		mSystem.addParticleInitializer(new ColorInitializer(0, 0.3f, 0, 0.1f, 0, 0.1f));
		mSystem.addParticleModifier(new ExpireModifier(0.5f, 2));
		// The system is built with spawning off, so without this reset, which turns spawning on
		// and zeroes the emitter count, no particle would appear.
		mSystem.reset();
	}
	
	@Override
	protected void onHide(float pTime) {
		// onHide and onShow fade the sprite over pTime, out from 1 to 0 and in from 0 to 1.
		mMine.addShapeModifier(new AlphaModifier(pTime, 1, 0));
	}
	
	@Override
	protected void onShow(float pTime) {
		mMine.addShapeModifier(new AlphaModifier(pTime, 0, 1));
	}
}
