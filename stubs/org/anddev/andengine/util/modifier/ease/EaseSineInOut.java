// Stand-in for AndEngine.
package org.anddev.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	public static EaseSineInOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentageDone(float pSeconds, float pDuration, float pMinValue, float pMaxValue) {
		return pMinValue + (pMaxValue - pMinValue) * (float) (1 - Math.cos(Math.PI * pSeconds / pDuration)) / 2;
	}
}
