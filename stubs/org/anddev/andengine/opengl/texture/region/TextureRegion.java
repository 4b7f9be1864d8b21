// Stand-in for AndEngine.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	protected int mWidth, mHeight;

	public TextureRegion(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	@Override
	public TextureRegion clone() { return new TextureRegion(mWidth, mHeight); }
}
