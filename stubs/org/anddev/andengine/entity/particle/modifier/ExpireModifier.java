// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

public class ExpireModifier implements IParticleModifier {
	private float mMinLifeTime, mMaxLifeTime;

	public ExpireModifier(float pMinLifeTime, float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setDeathTime(mMinLifeTime + MathUtils.RANDOM.nextFloat() * (mMaxLifeTime - mMinLifeTime));
	}

	@Override
	public void onUpdateParticle(Particle pParticle) {}
}
