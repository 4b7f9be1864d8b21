// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class AlphaModifier extends TimedShapeModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) { super(pDuration, pFromAlpha, pToAlpha, 0, 0); }

	@Override
	protected void onSetValues(IShape pShape, float pAlpha, float pUnused) { pShape.setAlpha(pAlpha); }

	@Override
	public AlphaModifier clone() { return new AlphaModifier(getDuration(), mFromA, mToA); }
}
