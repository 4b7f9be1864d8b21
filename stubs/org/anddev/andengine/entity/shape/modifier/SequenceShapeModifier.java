// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.IModifier;

public class SequenceShapeModifier extends BaseModifier<IShape> {
	private IModifier<IShape>[] mModifiers;
	private int mIndex;
	private float mElapsedInCurrent;

	@SafeVarargs
	public SequenceShapeModifier(IModifier<IShape>... pModifiers) { mModifiers = pModifiers; }

	@Override
	public float getDuration() {
		float duration = 0;
		for (IModifier<IShape> modifier : mModifiers)
			duration += modifier.getDuration();
		return duration;
	}

	@Override
	public boolean isFinished() { return mIndex == mModifiers.length; }

	@Override
	public void reset() {
		mIndex = 0;
		mElapsedInCurrent = 0;
		for (IModifier<IShape> modifier : mModifiers)
			modifier.reset();
	}

	@Override
	public void onUpdate(float pSeconds, IShape pShape) {
		while (mIndex < mModifiers.length) {
			IModifier<IShape> modifier = mModifiers[mIndex];
			modifier.onUpdate(pSeconds, pShape);
			if (!modifier.isFinished()) {
				mElapsedInCurrent += pSeconds;
				return;
			}
			// the time left over goes to the next one
			pSeconds = Math.max(0, mElapsedInCurrent + pSeconds - modifier.getDuration());
			mElapsedInCurrent = 0;
			mIndex++;
		}
	}

	@Override
	public SequenceShapeModifier clone() {
		IModifier<IShape>[] clones = mModifiers.clone();
		for (int i = 0; i < clones.length; i++)
			clones[i] = clones[i].clone();
		return new SequenceShapeModifier(clones);
	}
}
