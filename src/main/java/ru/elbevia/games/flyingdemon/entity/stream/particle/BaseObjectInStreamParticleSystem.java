/*
 * A ParticleSystem that emits a fixed number of particles around a BaseObjectInStream and then
 * stops. Spawning starts off, and reset turns it on and zeroes the emitter's count. Each update
 * turns spawning off again once that count passes the limit.
 */
package ru.elbevia.games.flyingdemon.entity.stream.particle;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;

public class BaseObjectInStreamParticleSystem extends ParticleSystem {
	private int mCountParticles;
	/**
	 * Field initializers run after the super constructor, so the emitter passed there is already
	 * in place to be cast.
	 */
	private BaseObjectInStreamEmitter mEmitter = (BaseObjectInStreamEmitter)getParticleEmitter(); 
	
	/**
	 * pMaxParticles caps how many particles live at once, while pCountParticles is the total
	 * emitted before spawning stops.
	 */
	public BaseObjectInStreamParticleSystem(BaseObjectInStream pBaseObject, float pMinRate, float pMaxRate, int pMaxParticles, int pCountParticles, TextureRegion pTextureRegion) {
		super(new BaseObjectInStreamEmitter(pBaseObject), pMinRate, pMaxRate, pMaxParticles, pTextureRegion);
		mCountParticles = pCountParticles;
		setParticlesSpawnEnabled(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Stop spawning once the requested number of particles was emitted
		if (mEmitter.getCountParticles() > mCountParticles)
			setParticlesSpawnEnabled(false);
		// The check runs before the base update, so particles spawned in this frame are counted
		// only on the next one. With a limit of 200, spawning stops once more than 200 have been
		// emitted.
		super.onManagedUpdate(pSecondsElapsed);
	}
	@Override
	public void reset() {
		super.reset();
		setParticlesSpawnEnabled(true);
		mEmitter.reset();
	}
}
