// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

public class Shape extends Entity implements IShape {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private float mVelocityX, mVelocityY;
	private ArrayList<IModifier<IShape>> mShapeModifiers = new ArrayList<IModifier<IShape>>();

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = mRotationCenterX = pWidth / 2;
		mScaleCenterY = mRotationCenterY = pHeight / 2;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(float pScaleY) { mScaleY = pScaleY; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public void setScale(float pScaleX, float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
	public float getScaleCenterX() { return mScaleCenterX; }
	public float getScaleCenterY() { return mScaleCenterY; }
	public void setScaleCenter(float pX, float pY) { mScaleCenterX = pX; mScaleCenterY = pY; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public float getRotationCenterX() { return mRotationCenterX; }
	public float getRotationCenterY() { return mRotationCenterY; }
	public void setRotationCenter(float pX, float pY) { mRotationCenterX = pX; mRotationCenterY = pY; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	public void setColor(float pRed, float pGreen, float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { setColor(pRed, pGreen, pBlue); mAlpha = pAlpha; }
	public void setVelocityX(float pVelocityX) { mVelocityX = pVelocityX; }
	public void setVelocityY(float pVelocityY) { mVelocityY = pVelocityY; }
	/**
	 * This stub drops the blend factors, while AndEngine's Shape stores them for drawing.
	 */
	public void setBlendFunction(int pSource, int pDestination) {}
	public void addShapeModifier(IModifier<IShape> pModifier) { mShapeModifiers.add(pModifier); }
	public void removeShapeModifier(IModifier<IShape> pModifier) { mShapeModifiers.remove(pModifier); }
	public void clearShapeModifiers() { mShapeModifiers.clear(); }

	// the bounds as scaled around the scale centre (rotation ignored)
	public boolean contains(float pX, float pY) {
		float left = mX + mScaleCenterX * (1 - mScaleX), top = mY + mScaleCenterY * (1 - mScaleY);
		return pX >= left && pX <= left + getWidthScaled() && pY >= top && pY <= top + getHeightScaled();
	}

	public boolean onAreaTouched(TouchEvent pEvent, float pLocalX, float pLocalY) { return false; }

	@Override
	protected void onManagedUpdate(float pSeconds) {
		mX += mVelocityX * pSeconds;
		mY += mVelocityY * pSeconds;
		for (int i = 0; i < mShapeModifiers.size(); i++) {
			IModifier<IShape> modifier = mShapeModifiers.get(i);
			modifier.onUpdate(pSeconds, this);
			if (modifier.isFinished()) {
				mShapeModifiers.remove(modifier);
				i--;
			}
		}
	}

	/**
	 * This stub only calls onInitDraw, while AndEngine's Shape also applies its transformations
	 * and draws its vertices.
	 */
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) { onInitDraw(pGL); }

	protected void onInitDraw(GL10 pGL) {}
}
