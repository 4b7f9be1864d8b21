// Stand-in for AndEngine.
package org.anddev.andengine.engine.options.resolutionpolicy;

// The view keeps its layout size.
public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {}
}
