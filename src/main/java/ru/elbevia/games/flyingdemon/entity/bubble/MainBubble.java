/*
 * Draws and moves the bubble: an animated sprite plus three particle systems, which are a trail
 * sprayed from its edge, a burst fired on demand from its centre, and a burst spread around it
 * that is only drawn and advanced while dying. The joystick and touch listeners call onMove, and
 * onManagedUpdate clamps the sprite to the camera, advances sprite and particles, and counts down
 * the timer started by kill before reporting to the scene through onLiveFinish. reset brings back
 * a live, centred bubble. The emitters read getCenterX, getCenterY, getSize and getRotationRad, so
 * the particles follow the sprite every frame.
 */
package ru.elbevia.games.flyingdemon.entity.bubble;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;

import ru.elbevia.games.flyingdemon.entity.modifier.AlwaysRotationParticleModifier;
import ru.elbevia.games.flyingdemon.scene.GameScene;

public class MainBubble extends Entity {
    
    private AnimatedSprite mBubble = null;
    private float mCurrentSize = 0.0f;
    /**
     * Seconds left in the death animation; null means alive, and isKilling and the killing
     * particle draw and update all test it.
     */
    private Float mTimeKilling = null;
    private GameScene mScene;
    
    private ParticleSystem mParticleSystem;
    private ParticleSystem mParticleSystemFunny;
    private ParticleSystem mParticleSystemKilling;
    
    
    public MainBubble(GameScene pScene) {
        mScene = pScene;
        
        mBubble = new AnimatedSprite(0, 0, mScene.getTEnv().mMainBubbleTextureRegion);
        // Frame durations in milliseconds: the first frame holds for 3 s, then three short frames
        // follow.
        mBubble.animate(new long[]{3000, 100, 300, 100});

        // Trail system: fixed rate of 170 per second, at most 170 live particles; reset turns
        // spawning on and kill turns it off.
        mParticleSystem = new ParticleSystem(
                new MainBubbleEmitter(this), 170, 170, 170, mScene.getTEnv().mParticleTextureRegion);
        mParticleSystem.addParticleInitializer(new VelocityInitializer(0, 0, 11, 25));
        mParticleSystem.addParticleInitializer(new ColorInitializer(0.8f, 1.0f, 0.0f, 0.5f, 0.0f, 0.1f));
        mParticleSystem.addParticleModifier(new ExpireModifier(0.5f, 2.0f));
        mParticleSystem.addParticleModifier(new AlwaysRotationParticleModifier(1));
        
        // Funny burst emitted from the exact centre (pOnlyCenter true), idle until onFireFunny
        // resets it, then stopped after 100 emitted positions.
        mParticleSystemFunny = new MainBubbleFunnyParticleSystem(
                this, true, 1000, 1000, 100, 100, mScene.getTEnv().mParticleTextureRegion);
        mParticleSystemFunny.addParticleInitializer(new VelocityInitializer(-33, 33, -33, 33));
        mParticleSystemFunny.addParticleInitializer(new ColorInitializer(0.8f, 1.0f, 0.2f, 0.7f, 0.0f, 0.1f));
        mParticleSystemFunny.addParticleModifier(new ExpireModifier(0.5f, 2.0f));
        mParticleSystemFunny.addParticleModifier(new AlwaysRotationParticleModifier(1));
        
        // Death burst spread over a disc of radius getSize (pOnlyCenter false), armed by kill and
        // shown only while mTimeKilling is set.
        mParticleSystemKilling = new MainBubbleFunnyParticleSystem(
                this, false, 1000, 1000, 100, 100, mScene.getTEnv().mParticle2TextureRegion);
        mParticleSystemKilling.addParticleInitializer(new VelocityInitializer(-33, 33, -33, 33));
        mParticleSystemKilling.addParticleInitializer(new ColorInitializer(0.8f, 1.0f, 0.0f, 0.1f, 0.0f, 0.1f));
        mParticleSystemKilling.addParticleModifier(new ExpireModifier(0.5f, 2.0f));
        mParticleSystemKilling.addParticleModifier(new AlwaysRotationParticleModifier(1));
        
    }
    
    @Override
    public void reset() {
        super.reset();
        
        mScene.getSEnv().mLaughSound.play();
        
        // Clearing the timer and the modifiers drops the death fade, so alpha must be set back to
        // 1 afterwards.
        mTimeKilling = null;
        mBubble.clearShapeModifiers();
        mBubble.setAlpha(1.0f);
        // Size is set before centring so getWidthScaled uses the new 48 px; with camera centre
        // (400, 240) the sprite lands at (376, 216).
        setSize(48.0f);
        mBubble.setScale(1.0f);
        mBubble.setPosition(
                mScene.getCamera().getCenterX() - mBubble.getWidthScaled() / 2,
                mScene.getCamera().getCenterY() - mBubble.getHeightScaled() / 2);
        mParticleSystem.setParticlesSpawnEnabled(true);
    }

    /**
     * The trail and funny particles are drawn before the sprite, so they sit behind it, while the
     * death burst is drawn over it.
     */
    protected void onManagedDraw(GL10 gl, Camera camera) {
        
        mParticleSystem.onDraw(gl, camera);
        mParticleSystemFunny.onDraw(gl, camera);
        mBubble.onDraw(gl, camera);
        if (mTimeKilling != null)
            mParticleSystemKilling.onDraw(gl, camera);
        
    }
    
    protected void onManagedUpdate(float pSecondsElapsed) {
        
        // Keep the bubble inside the camera bounds
        mBubble.setPosition(
                Math.min(
                        Math.max(mScene.getCamera().getMinX(), mBubble.getX()),
                        mScene.getCamera().getMaxX() - getSize()),
                Math.min(
                        Math.max(mScene.getCamera().getMinY(), mBubble.getY()),
                        mScene.getCamera().getMaxY() - getSize())
        );
        
        // Sprite and particle systems are advanced explicitly here, and the death burst only while
        // dying.
        mBubble.onUpdate(pSecondsElapsed);
        mParticleSystem.onUpdate(pSecondsElapsed);
        mParticleSystemFunny.onUpdate(pSecondsElapsed);
        if (mTimeKilling != null) {
            mParticleSystemKilling.onUpdate(pSecondsElapsed);
            
            // kill sets 2.0, so onLiveFinish first fires about 2 s later; the timer stays
            // negative, so it fires again on each later update until reset clears it.
            mTimeKilling -= pSecondsElapsed;
            if (mTimeKilling < 0)
                mScene.onLiveFinish();
        }
    }
    
    /**
     * Ignored while dying. atan2 gives degrees, e.g. (0, 1) gives 90, then +90 makes 180; (1, 0)
     * stays 0. With length 1, scaleY becomes 1.2 and scaleX 0.8, and the sprite moves 7 px per
     * unit per call. Input (0, 0) restores rotation 0 and scale 1 without moving.
     */
    public void onMove(float pValueX, float pValueY) {
        if (!isKilling()) {
            float angle = (float) (Math.atan2(pValueY, pValueX) / Math.PI * 180);
            if (angle != 0)
                angle += 90;
            float len = (float) Math.sqrt(Math.pow(pValueX, 2) + Math.pow(pValueY, 2));
            mBubble.setRotation(angle);
            mBubble.setScaleY(1 + 0.2f * len);
            mBubble.setScaleX(1 - 0.2f * len);
            mBubble.setPosition(
                    mBubble.getX() + pValueX * 7.0f,
                    mBubble.getY() + pValueY * 7.0f);
        }
    }

    /**
     * Centre from the position plus half the scaled size; the emitters and touch steering aim from
     * it.
     */
    public float getCenterX() {
        return mBubble.getX() + mBubble.getWidthScaled() / 2;
    }
    public float getCenterY() {
        return mBubble.getY() + mBubble.getHeightScaled() / 2;
    }
    /**
     * Unscaled side length last passed to setSize, which the emitters use as their radius.
     */
    public float getSize() {
        return mCurrentSize;
    }
 
    
    /**
     * Degrees to radians for the trail emitter's fan angle.
     */
    public float getRotationRad() {
        return (float) (mBubble.getRotation() / 180.0f * Math.PI);
    }
    
    public void setSize(float pSize) {
        // Caps the size at 64, e.g. setSize(80) gives 64; the rotation centre is kept in the
        // middle so turning spins the sprite in place.
        mCurrentSize = Math.min(64.0f, pSize);
        mBubble.setSize(mCurrentSize, mCurrentSize);
        mBubble.setRotationCenter(mCurrentSize / 2, mCurrentSize / 2);
    }
    
    public void addShapeModifier(IModifier<IShape> pModifier) {
        mBubble.addShapeModifier(pModifier);
    }
    public void removeShapeModifier(IModifier<IShape> pModifier) {
        mBubble.removeShapeModifier(pModifier);
    }
    
    public void setAlpha(float pAlpha) {
        mBubble.setAlpha(pAlpha);
    }
    

    public void onFireFunny() {
        mParticleSystemFunny.reset();
    }
    
    /**
     * Starts the 2 s death timer, fades alpha from 1 to 0 over 0.27 s, fires the death burst and
     * stops the trail; calling it again restarts the timer.
     */
    public void kill () {
        mTimeKilling = 2.0f;
        mBubble.clearShapeModifiers();
        mBubble.addShapeModifier(new AlphaModifier(0.27f, 1.0f, 0.0f));
        mParticleSystemKilling.reset();
        mParticleSystem.setParticlesSpawnEnabled(false);
        mScene.getSEnv().mSuperSound.play();
    }
    
    public boolean isKilling () {
        return (mTimeKilling != null);
    }
}
