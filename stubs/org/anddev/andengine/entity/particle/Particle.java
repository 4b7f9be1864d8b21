// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Particle extends Sprite {
	private float mLifeTime, mDeathTime = Float.MAX_VALUE;

	public Particle(float pX, float pY, TextureRegion pTextureRegion) { super(pX, pY, pTextureRegion); }
	public float getLifeTime() { return mLifeTime; }
	public void setDeathTime(float pDeathTime) { mDeathTime = pDeathTime; }
	public boolean isDead() { return mLifeTime > mDeathTime; }

	@Override
	protected void onManagedUpdate(float pSeconds) {
		super.onManagedUpdate(pSeconds);
		mLifeTime += pSeconds;
	}
}
