/*
 * Makes a shape's alpha pulse between a minimum and a maximum with a fixed period. Elapsed time is
 * kept in the modifier's own counter across updates. The duration is zero, and reset leaves the
 * counter unchanged.
 */
package ru.elbevia.games.flyingdemon.entity.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** 
 * Периодически меняет прозрачность объекта между pMinValue и pMaxValue с периодом pPeriod.
 *
 */
public class PulsationAlphaModifier extends BaseModifier<IShape>{
	private float mPeriod;
	private float mMinValue = 0;
	private float mMaxValue = 1;
	private IEaseFunction function = EaseSineInOut.getInstance(); 
	private float mSecondsElapsed = 0;
	
	public PulsationAlphaModifier(float pPeriod){
		mPeriod = pPeriod;
	}
	public PulsationAlphaModifier(float pPeriod, float pMinValue, float pMaxValue){
		this(pPeriod);
		mMinValue = pMinValue;
		mMaxValue = pMaxValue;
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
		// Wrapping the counter keeps it within one period. For example, a period of 2 with 5.3
		// seconds counted leaves 1.3.
		if (mSecondsElapsed > mPeriod) //для того, чтобы не приводить к переполнению
			mSecondsElapsed -= (int)(mSecondsElapsed / mPeriod) * mPeriod;
		// The eased 0..1 progress is folded around 0.5 so that it runs from 1 down to 0 and back
		// to 1. As a result, alpha starts and ends each period at the maximum and reaches the
		// minimum at mid-period.
		pShape.setAlpha((Math.abs(function.getPercentageDone(mSecondsElapsed, mPeriod, 0, 1) - 0.5f) * 2) * (mMaxValue - mMinValue) + mMinValue);
	}
	@Override
	public IModifier<IShape> clone() {
		return new PulsationAlphaModifier(mPeriod, mMinValue, mMaxValue);
	}

}
