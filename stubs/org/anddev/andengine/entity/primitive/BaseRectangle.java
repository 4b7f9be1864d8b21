// Stand-in for AndEngine.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class BaseRectangle extends Shape {
	public BaseRectangle(float pX, float pY, float pWidth, float pHeight) { super(pX, pY, pWidth, pHeight); }
	public void setSize(float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }
}
