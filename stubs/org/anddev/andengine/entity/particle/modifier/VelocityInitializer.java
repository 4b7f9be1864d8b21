// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

public class VelocityInitializer implements IParticleInitializer {
	private float mMinX, mMaxX, mMinY, mMaxY;

	public VelocityInitializer(float pMinX, float pMaxX, float pMinY, float pMaxY) {
		mMinX = pMinX;
		mMaxX = pMaxX;
		mMinY = pMinY;
		mMaxY = pMaxY;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setVelocityX(mMinX + MathUtils.RANDOM.nextFloat() * (mMaxX - mMinX));
		pParticle.setVelocityY(mMinY + MathUtils.RANDOM.nextFloat() * (mMaxY - mMinY));
	}
}
