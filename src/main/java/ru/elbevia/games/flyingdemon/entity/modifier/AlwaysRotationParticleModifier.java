/*
 * Spins each particle at a steady rate tied to its age. On every update the particle's lifetime is
 * divided by the period, and the fractional part becomes a share of a full turn. Initialization
 * does nothing, so the angle depends only on the lifetime.
 */
package ru.elbevia.games.flyingdemon.entity.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;

public class AlwaysRotationParticleModifier implements IParticleModifier{
	//===========================================================
	// Fields
	//===========================================================
	private float mPeriod;
	
	//===========================================================
	// Constructors
	//===========================================================
	public AlwaysRotationParticleModifier(float pPeriod){
		mPeriod = pPeriod;
	}
	
	//===========================================================
	// Methods for/from SuperClass/Interfaces
	//===========================================================
	@Override
	public void onUpdateParticle(Particle particle) {
		// доля текущего периода, переведенная в угол поворота
		float ratio = particle.getLifeTime() / mPeriod; 
		// Keeping only the fractional part holds the angle in [0, 360). For example, period 2 and
		// lifetime 5 give a ratio of 2.5, which becomes 0.5, so the rotation is 180.
		ratio = (float) (ratio - Math.floor(ratio));
		particle.setRotation(360 * ratio);
	}

	@Override
	public void onInitializeParticle(Particle particle) {

	}
}
