// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class DelayModifier extends TimedShapeModifier {
	public DelayModifier(float pDuration) { super(pDuration, 0, 0, 0, 0); }

	@Override
	protected void onSetValues(IShape pShape, float pUnusedA, float pUnusedB) {}

	@Override
	public DelayModifier clone() { return new DelayModifier(getDuration()); }
}
