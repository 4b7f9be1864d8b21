// Stand-in for AndEngine.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int mFrame;
	private float mFrameMillis;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pRegion) { super(pX, pY, pRegion); }

	// frame i shows tile i for pFrameDurations[i] ms, looping
	public void animate(long[] pFrameDurations) {
		mFrameDurations = pFrameDurations;
		mFrame = 0;
		mFrameMillis = 0;
		setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(float pSeconds) {
		super.onManagedUpdate(pSeconds);
		if (mFrameDurations == null)
			return;
		mFrameMillis += pSeconds * 1000;
		while (mFrameMillis >= mFrameDurations[mFrame]) {
			mFrameMillis -= mFrameDurations[mFrame];
			mFrame = (mFrame + 1) % mFrameDurations.length;
		}
		setCurrentTileIndex(mFrame);
	}
}
