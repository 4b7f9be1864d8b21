// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class MoveModifier extends TimedShapeModifier {
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) { super(pDuration, pFromX, pToX, pFromY, pToY); }

	@Override
	protected void onSetValues(IShape pShape, float pX, float pY) { pShape.setPosition(pX, pY); }

	@Override
	public MoveModifier clone() { return new MoveModifier(getDuration(), mFromA, mToA, mFromB, mToB); }
}
