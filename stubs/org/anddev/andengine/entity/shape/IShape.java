// Stand-in for AndEngine.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.util.modifier.IModifier;

public interface IShape {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setScale(float pScaleX, float pScaleY);
	float getScaleCenterX();
	float getScaleCenterY();
	void setScaleCenter(float pX, float pY);
	float getRotation();
	void setRotation(float pRotation);
	float getRotationCenterX();
	float getRotationCenterY();
	void setRotationCenter(float pX, float pY);
	float getAlpha();
	void setAlpha(float pAlpha);
	void addShapeModifier(IModifier<IShape> pModifier);
}
