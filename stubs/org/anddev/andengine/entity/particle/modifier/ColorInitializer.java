// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

import java.util.Random;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

public class ColorInitializer implements IParticleInitializer {
	private float mMinRed, mMaxRed, mMinGreen, mMaxGreen, mMinBlue, mMaxBlue;

	public ColorInitializer(float pMinRed, float pMaxRed, float pMinGreen, float pMaxGreen, float pMinBlue, float pMaxBlue) {
		mMinRed = pMinRed;
		mMaxRed = pMaxRed;
		mMinGreen = pMinGreen;
		mMaxGreen = pMaxGreen;
		mMinBlue = pMinBlue;
		mMaxBlue = pMaxBlue;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		Random random = MathUtils.RANDOM;
		pParticle.setColor(mMinRed + random.nextFloat() * (mMaxRed - mMinRed),
				mMinGreen + random.nextFloat() * (mMaxGreen - mMinGreen),
				mMinBlue + random.nextFloat() * (mMaxBlue - mMinBlue));
	}
}
