// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class ScaleModifier extends TimedShapeModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) { super(pDuration, pFromScale, pToScale, 0, 0); }

	@Override
	protected void onSetValues(IShape pShape, float pScale, float pUnused) { pShape.setScale(pScale); }

	@Override
	public ScaleModifier clone() { return new ScaleModifier(getDuration(), mFromA, mToA); }
}
