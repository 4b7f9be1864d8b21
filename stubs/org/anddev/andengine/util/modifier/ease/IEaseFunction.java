// Stand-in for AndEngine.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentageDone(float pSeconds, float pDuration, float pMinValue, float pMaxValue);
}
