/*
 * Periodically stretches a shape wide while squashing it short by the same amount. Timing comes
 * from the modifier's own elapsed-time counter, which is wrapped to one period. Reset leaves the
 * counter as it is, and the duration is zero.
 */
package ru.elbevia.games.flyingdemon.entity.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** 
 * Периодически растягивает объект по ширине и сжимает по высоте на величину до pDelta с периодом pPeriod.
 *
 */
public class PulsationScaleModifier extends BaseModifier<IShape>{
	private float mPeriod;
	private float mDelta = 0.1f;
	private IEaseFunction function = EaseSineInOut.getInstance(); 
	private float mSecondsElapsed = 0;
	
	public PulsationScaleModifier(float pPeriod){
		mPeriod = pPeriod;
	}
	public PulsationScaleModifier(float pPeriod, float pDelta){
		this(pPeriod);
		mDelta = pDelta;
	}
	@Override
	public void reset() {

	}
	@Override
	public float getDuration() {
		return 0;
	}
	@Override
	public void onUpdate(float pSecondsElapsed, IShape pShape) {
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed > mPeriod) //для того, чтобы не приводить к переполнению
			mSecondsElapsed -= (int)(mSecondsElapsed / mPeriod) * mPeriod;
		// Folding the eased progress around 0.5 gives an offset of at most half the delta. With
		// the default of 0.1, the scale goes from 1.05 by 0.95 at the start and end of each period
		// to 1 by 1 at mid-period.
		float value = Math.abs(function.getPercentageDone(mSecondsElapsed, mPeriod, 0, 1) - 0.5f) * mDelta;
		pShape.setScale(1 + value, 1 - value);
	}
	@Override
	public IModifier<IShape> clone() {
		return new PulsationScaleModifier(mPeriod, mDelta);
	}

}
