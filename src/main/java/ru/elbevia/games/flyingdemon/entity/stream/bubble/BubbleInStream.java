/*
 * A falling bubble that the main bubble collects for score and growth. It keeps a normal and a
 * frightened animated sprite, gives the frightened one a LinkToShape modifier targeting the normal
 * one, and each frame draws one of them depending on whether it is dying or how the main bubble is
 * placed relative to it. Collision awards points equal to size times the game multiplier, grows
 * the main bubble, shows a floating score and starts dying with a particle burst and two sounds.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bubble;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

import ru.elbevia.games.flyingdemon.entity.AddScore;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.modifier.LinkToShape;
import ru.elbevia.games.flyingdemon.entity.modifier.PulsationScaleModifier;
import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.entity.stream.particle.BaseObjectInStreamParticleSystem;
import ru.elbevia.utils.struct.SLinkedList;

public class BubbleInStream extends BaseObjectInStream {

	private ParticleSystem mSystem = null;

	/**
	 * Initialized after the superclass constructor has run, which is what allows it to read
	 * mStream.
	 */
	private AnimatedSprite mBubble = new AnimatedSprite(0, 0,
			mStream.getScene().getTEnv().mBubbleTextureRegion);

	private AnimatedSprite mFrightBubble = new AnimatedSprite(0, 0,
			mStream.getScene().getTEnv().mBubbleFrightTextureRegion);

	protected BubbleInStream(BaseStream pStream, MainBubble pMainBubble) {
		super(pStream, pMainBubble);

		// Only mBubble is positioned and given a velocity in this constructor; mFrightBubble gets
		// a modifier pointing at it.
		mFrightBubble.addShapeModifier(new LinkToShape(mBubble));

		Camera camera = mStream.getScene().getCamera();

		float k = (float) (0.6f + Math.random() * 0.4f); // коэфициэнт
														// размеров шарика

		mBubble.setSize(mBubble.getWidth() * k, mBubble.getHeight() * k);
		// Both sprites are scaled by the same k in [0.6, 1.0), keeping them the same size; k = 0.8
		// turns a 64-wide sprite into 51.2.
		mFrightBubble.setSize(mFrightBubble.getWidth() * k, mFrightBubble
				.getHeight()
				* k);

		// Horizontally the bubble stays within the camera; vertically it starts between one sprite
		// height and one screen plus one sprite height above the top edge.
		mBubble.setPosition((float) (Math.random()
				* (camera.getWidth() - mBubble.getWidthScaled()) + camera
				.getMinX()), (float) (camera.getMinY()
				- mBubble.getHeightScaled() - camera.getHeight() * Math
				.random()));

		// The minimum speed rises by 3 per level: level 0 gives 20 to 50 per second, level 5 gives
		// 35 to 65.
		float m = (20f + mStream.getCurrentLevel() * 3f);// минимальная
														// скорость;
		mBubble.setVelocityY((float) (m + Math.random() * 30));
		// Four frame durations in milliseconds; the frightened sprite holds its first frame for
		// 600 ms instead of 1000, so its cycle is shorter.
		mBubble.animate(new long[] { 1000, 100, 200, 100 });
		mFrightBubble.animate(new long[] { 600, 100, 200, 100 });

		mBubble.addShapeModifier(new PulsationScaleModifier(0.5f, 0.15f));
	}

	public float getCenterX() {
		return mBubble.getX() + mBubble.getWidthScaled() / 2;
	}

	public float getCenterY() {
		return mBubble.getY() + mBubble.getHeightScaled() / 2;
	}

	/**
	 * Returns the width set in the constructor rather than the scaled width, so score and growth
	 * do not depend on the pulse phase.
	 */
	public float getSize() {
		return mBubble.getWidth();
	}

	/**
	 * Points are computed before dying starts: size 48 with multiplier 2 gives 96 points, and the
	 * main bubble grows by 48 / 20 = 2.4.
	 */
	public void onCollision(SLinkedList.ElementLinkedList pElement) {
		int lPoints = (int) (getSize() * mStream.getScene().getInfoGame()
				.getMultiply());
		mMainBubble.setSize(mMainBubble.getSize() + getSize() / 20);
		mMainBubble.onFireFunny();

		startDieing(2, pElement);
		mStream.getScene().getInfoGame().addScore(lPoints);

		AddScore.createAddScore(mStream.getScene(), mStream.getScene()
				.getInfoLayer(), lPoints, getCenterX(), getCenterY());
	}

	protected void onManagedDraw(GL10 pGL, Camera camera) {

		// The frightened sprite is drawn while dying, or when the squared distance is under 64² ·
		// 3 = 12288 (a radius of about 110.9) and cos(lAngle) > 0, meaning the bubble lies within
		// 90 degrees of that direction.
		float lDistance2 = (float) (Math.pow(getCenterX()
				- mMainBubble.getCenterX(), 2) + Math.pow(getCenterY()
				- mMainBubble.getCenterY(), 2)); // расстояние в квадрате
		// между центрами генератора и шарика
		float lAngle = (float) (Math.PI - mMainBubble.getRotationRad() - Math
				.atan2(getCenterX() - mMainBubble.getCenterX(), getCenterY()
						- mMainBubble.getCenterY())); // угол между направлением
		// движения генератора и
		// направлением на шарик

		if (mTimeDieing == null && (!(lDistance2 < Math.pow(64, 2) * 3) || !(Math
				.cos(lAngle) > 0)))
			mBubble.onDraw(pGL, camera);
		else
			mFrightBubble.onDraw(pGL, camera);

		// Particles are drawn last so they stay on top of whichever sprite was chosen.
		if (mSystem != null)
			mSystem.onDraw(pGL, camera);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		mBubble.onUpdate(pSecondsElapsed);
		// Both sprites are updated every frame, so the one not drawn keeps its animation and
		// modifiers current and can be shown at any moment.
		mFrightBubble.onUpdate(pSecondsElapsed);

		if (mSystem != null)
			mSystem.onUpdate(pSecondsElapsed);
	}

	@Override
	protected void onStartDieing() {
		// Only mBubble fades and its scale pulse is kept, unlike the bonus pickup; mFrightBubble
		// keeps its alpha, so the frightened face, which is drawn while dying, does not fade.
		mBubble.addShapeModifier(new AlphaModifier(0.27f, 1f, 0f));

		// The burst matches the bonus one except for its colour range, which here starts at 0.8
		// instead of 0.9 on the first channel and tops out at 0.9 instead of 1 on the second.
		mSystem = new BaseObjectInStreamParticleSystem(this, 1000, 1000, 200,
				200, mStream.getScene().getTEnv().mParticle2TextureRegion);
		mSystem.addParticleInitializer(new VelocityInitializer(-22f, 22f,
				-22f, 22f));
		mSystem.addParticleInitializer(new ColorInitializer(0.8f, 0.9f, 0.8f,
				1, 0f, 0.2f));
		mSystem.addParticleModifier(new ExpireModifier(0.5f, 2f));
		mSystem.reset();

		// Two sounds play on death, compared with one for a bonus pickup.
		mStream.getScene().getSEnv().mSuperSound.play();
		mStream.getScene().getSEnv().mCrySound.play();
	}

	@Override
	protected void onHide(float pTime) {
		// Only mBubble gets the fade, so the frightened sprite keeps its current alpha.
		mBubble.addShapeModifier(new AlphaModifier(pTime, 1, 0));
	}

	@Override
	protected void onShow(float pTime) {
		mBubble.addShapeModifier(new AlphaModifier(pTime, 0, 1));
	}
}
