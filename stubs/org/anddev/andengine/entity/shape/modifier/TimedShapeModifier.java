// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.BaseModifier;

// Linear over the duration, end values at the end, then finished.
abstract class TimedShapeModifier extends BaseModifier<IShape> {
	private float mDuration;
	protected float mFromA, mToA, mFromB, mToB;
	private float mElapsed;
	private boolean mFinished;

	TimedShapeModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB) {
		mDuration = pDuration;
		mFromA = pFromA;
		mToA = pToA;
		mFromB = pFromB;
		mToB = pToB;
	}

	protected abstract void onSetValues(IShape pShape, float pA, float pB);

	@Override
	public float getDuration() { return mDuration; }

	@Override
	public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mElapsed = 0;
		mFinished = false;
	}

	@Override
	public void onUpdate(float pSeconds, IShape pShape) {
		if (mFinished)
			return;
		mElapsed = Math.min(mDuration, mElapsed + pSeconds);
		mFinished = mElapsed >= mDuration;
		float percent = mFinished ? 1 : mElapsed / mDuration;
		onSetValues(pShape, mFromA + (mToA - mFromA) * percent, mFromB + (mToB - mFromB) * percent);
	}
}
