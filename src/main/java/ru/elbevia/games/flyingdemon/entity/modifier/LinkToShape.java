/*
 * Makes one shape follow another. On each update the linked shape copies the source shape's
 * position plus an offset, along with its alpha, scale and rotation. The scale and rotation
 * centers are shifted back by the same offset, so the linked shape scales and turns around the
 * same world points as the source. The duration is zero, and reset clears the offset.
 */
package ru.elbevia.games.flyingdemon.entity.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Линкует смещение, масштабирование и вращение одной фигуры к другой. Смещение идет с учетом отклонений. (deltaX; deltaY)
 *
 */
public class LinkToShape extends BaseModifier<IShape>{
	private IShape mShape;
	private float mDeltaX;
	private float mDeltaY;

	/**
	 * Линкует к pShape
	 */
	public LinkToShape(IShape pShape) {
		mShape = pShape;		
	}

	/**
	 * Линкует к pShape с учетом отклонения
	 */
	public LinkToShape(IShape pShape, float pDeltaX, float pDeltaY){
		mShape = pShape;
		mDeltaX = pDeltaX;
		mDeltaY = pDeltaY;
	}

	@Override
	public void reset() {
		mDeltaY = mDeltaX = 0;
	}

	@Override
	public IModifier<IShape> clone() {
		// The copy is linked to the same shape but starts with a zero offset, because the offset
		// is not passed on.
		return new LinkToShape(mShape);
	}

	@Override
	public float getDuration() {
		return 0;
	}

	public void setDelta(float pDeltaX, float pDeltaY) {
		mDeltaX = pDeltaX;
		mDeltaY = pDeltaY;		
	}

	public void setDeltaX(float pDeltaX) {
		mDeltaX = pDeltaX;		
	}

	public void setDeltaY(float pDeltaY) {
		mDeltaY = pDeltaY;		
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed, IShape pLinkedShape) {
		pLinkedShape.setScaleCenter(mShape.getScaleCenterX() - mDeltaX, mShape.getScaleCenterY() - mDeltaY);
		pLinkedShape.setRotationCenter(mShape.getRotationCenterX() - mDeltaX, mShape.getRotationCenterY() - mDeltaY);
		pLinkedShape.setPosition(mShape.getX() + mDeltaX, mShape.getY() + mDeltaY);
		pLinkedShape.setAlpha(mShape.getAlpha());
		pLinkedShape.setScale(mShape.getScaleX(), mShape.getScaleY());
		pLinkedShape.setRotation(mShape.getRotation());
	}
}
