/*
 * A falling bonus pickup drawn as a pulsing 32x32 sprite, placed at a random x inside the camera
 * width and at a random height above the top edge. On collision it starts dying and calls
 * onActivateBonus, which each subclass implements to apply its own effect. Dying replaces the
 * pulse with a fade-out, builds a particle burst and plays a sound. Drawing and updating pass
 * through to the sprite and, once it exists, to the particle system.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bonus;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.modifier.PulsationScaleModifier;
import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.entity.stream.particle.BaseObjectInStreamParticleSystem;
import ru.elbevia.utils.struct.SLinkedList;

public abstract class BaseBonusInStream extends BaseObjectInStream {

	/**
	 * Stays null until onStartDieing builds it, which is why draw and update both check for null.
	 */
	protected ParticleSystem mSystem = null;

	/**
	 * Field initializers run after the superclass constructor returns, so the overridable
	 * getTextureRegion is called before any subclass constructor body runs.
	 */
	protected Sprite mBonus = new Sprite(0, 0, getTextureRegion());

	protected BaseBonusInStream(BaseStream pStream, MainBubble pMainBubble) {
		super(pStream, pMainBubble);

		mBonus.addShapeModifier(new PulsationScaleModifier(1f, 0.1f));

		Camera camera = mStream.getScene().getCamera();
		mBonus.setSize(32, 32);
		// x = random * (cameraWidth - 32) + minX keeps the whole sprite within the camera
		// horizontally; for a 480-wide camera x falls in [minX, minX + 448). y lies between one
		// sprite height and one screen plus one sprite height above minY, so pickups enter the
		// view at staggered times.
		mBonus.setPosition((float) (Math.random()
				* (camera.getWidth() - mBonus.getWidth()) + camera.getMinX()),
				(float) (camera.getMinY() - mBonus.getHeightScaled() - camera
						.getHeight() * Math.random()));
		// A positive y velocity between 20 and 50 per second carries the sprite down from above
		// the camera into view.
		mBonus.setVelocityY((float) (20 + Math.random() * 30));

	}

	/**
	 * The top-left position plus half the scaled size gives the centre, which subclasses pass on
	 * as the point where the bonus takes effect.
	 */
	public float getCenterX() {
		return mBonus.getX() + mBonus.getWidthScaled() / 2;
	}

	public float getCenterY() {
		return mBonus.getY() + mBonus.getHeightScaled() / 2;
	}

	/**
	 * Uses the scaled width, so the value changes with the pulsation phase.
	 */
	public float getSize() {
		return mBonus.getWidthScaled();
	}

	protected abstract void onActivateBonus();

	/**
	 * Dying starts before the subclass effect is applied.
	 */
	public void onCollision(SLinkedList.ElementLinkedList pElement) {
		startDieing(2, pElement);
		onActivateBonus();
	}

	/**
	 * The particle system is drawn after the sprite, so the burst appears on top of the fading
	 * pickup.
	 */
	protected void onManagedDraw(GL10 pGL, Camera camera) {
		mBonus.onDraw(pGL, camera);

		if (mSystem != null)
			mSystem.onDraw(pGL, camera);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		mBonus.onUpdate(pSecondsElapsed);

		if (mSystem != null)
			mSystem.onUpdate(pSecondsElapsed);
	}

	/**
	 * Default look shared by most bonuses; a subclass overrides this to use a different texture.
	 */
	protected TextureRegion getTextureRegion() {
		return mStream.getScene().getTEnv().mBonusBubbleTextureRegion;
	}

	@Override
	protected void onStartDieing() {
		// Removing the pulsation first leaves the 0.27-second fade from opaque to transparent as
		// the only modifier on the sprite.
		mBonus.clearShapeModifiers();
		mBonus.addShapeModifier(new AlphaModifier(0.27f, 1f, 0f));

		mSystem = new BaseObjectInStreamParticleSystem(this, 1000, 1000, 200,
				200, mStream.getScene().getTEnv().mParticle2TextureRegion);
		// Particles get a random velocity of up to 22 per second on each axis and live between 0.5
		// and 2 seconds.
		mSystem.addParticleInitializer(new VelocityInitializer(-22f, 22f, -22f, 22f));
		mSystem.addParticleInitializer(new ColorInitializer(0.9f, 1f, 0.5f, 1, 0f, 0.2f));
		mSystem.addParticleModifier(new ExpireModifier(0.5f, 2f));
		// Called after all initializers and modifiers have been added.
		mSystem.reset();

		mStream.getScene().getSEnv().mSuperSound.play();
	}

	@Override
	protected void onHide(float pTime) {
		// Added on top of the existing modifiers, so the pulsation continues while the pickup
		// fades over pTime seconds.
		mBonus.addShapeModifier(new AlphaModifier(pTime, 1, 0));
	}

	@Override
	protected void onShow(float pTime) {
		mBonus.addShapeModifier(new AlphaModifier(pTime, 0, 1));
	}

}
