// Stand-in for AndEngine.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private int mColumns, mRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(int pWidth, int pHeight, int pColumns, int pRows) {
		super(pWidth, pHeight);
		mColumns = pColumns;
		mRows = pRows;
	}

	public int getTileWidth() { return mWidth / mColumns; }
	public int getTileHeight() { return mHeight / mRows; }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	@Override
	public TiledTextureRegion clone() {
		TiledTextureRegion clone = new TiledTextureRegion(mWidth, mHeight, mColumns, mRows);
		clone.mCurrentTileIndex = mCurrentTileIndex;
		return clone;
	}
}
