// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class ParticleSystem extends Entity {
	private IParticleEmitter mParticleEmitter;
	private float mMinRate, mMaxRate;
	private int mMaxParticles;
	private TextureRegion mTextureRegion;
	private ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private ArrayList<IParticleInitializer> mInitializers = new ArrayList<IParticleInitializer>();
	private ArrayList<IParticleModifier> mModifiers = new ArrayList<IParticleModifier>();
	private float[] mPosition = new float[2];
	private boolean mSpawnEnabled = true;
	private float mSpawnDue;

	public ParticleSystem(IParticleEmitter pParticleEmitter, float pMinRate, float pMaxRate, int pMaxParticles, TextureRegion pTextureRegion) {
		mParticleEmitter = pParticleEmitter;
		mMinRate = pMinRate;
		mMaxRate = pMaxRate;
		mMaxParticles = pMaxParticles;
		mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer pInitializer) { mInitializers.add(pInitializer); }
	public void addParticleModifier(IParticleModifier pModifier) { mModifiers.add(pModifier); }
	public void setParticlesSpawnEnabled(boolean pEnabled) { mSpawnEnabled = pEnabled; }
	public IParticleEmitter getParticleEmitter() { return mParticleEmitter; }

	@Override
	public void reset() {
		mParticles.clear();
		mSpawnDue = 0;
	}

	@Override
	protected void onManagedUpdate(float pSeconds) {
		mParticleEmitter.onUpdate(pSeconds);
		for (int i = mParticles.size() - 1; i >= 0; i--) {
			Particle particle = mParticles.get(i);
			particle.onUpdate(pSeconds);
			for (IParticleModifier modifier : mModifiers)
				modifier.onUpdateParticle(particle);
			if (particle.isDead())
				mParticles.remove(i);
		}
		if (mSpawnEnabled) {
			mSpawnDue += (mMinRate + MathUtils.RANDOM.nextFloat() * (mMaxRate - mMinRate)) * pSeconds;
			// When the system is full, this loop still counts the due spawns down, so they are
			// dropped: with 3.4 due and no room, nothing spawns and 0.4 is left. AndEngine's
			// ParticleSystem subtracts only the particles it actually spawns, so it would keep all
			// 3.4 owed.
			for (; mSpawnDue >= 1; mSpawnDue--)
				if (mParticles.size() < mMaxParticles)
					spawn();
		}
	}

	private void spawn() {
		mParticleEmitter.getPositionOffset(mPosition);
		Particle particle = new Particle(mPosition[0], mPosition[1], mTextureRegion);
		for (IParticleInitializer initializer : mInitializers)
			initializer.onInitializeParticle(particle);
		for (IParticleModifier modifier : mModifiers)
			modifier.onInitializeParticle(particle);
		mParticles.add(particle);
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		for (int i = 0; i < mParticles.size(); i++)
			mParticles.get(i).onDraw(pGL, pCamera);
	}
}
