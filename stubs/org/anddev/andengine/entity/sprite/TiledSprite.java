// Stand-in for AndEngine.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Sprite {
	private TiledTextureRegion mTiledTextureRegion;

	public TiledSprite(float pX, float pY, TiledTextureRegion pRegion) {
		super(pX, pY, pRegion.getTileWidth(), pRegion.getTileHeight());
		mTiledTextureRegion = pRegion;
	}

	// kept on the region
	public void setCurrentTileIndex(int pTileIndex) { mTiledTextureRegion.setCurrentTileIndex(pTileIndex); }
}
