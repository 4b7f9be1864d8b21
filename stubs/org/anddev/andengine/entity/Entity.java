// Stand-in for AndEngine.
package org.anddev.andengine.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

public class Entity {
	private boolean mVisible = true;

	public void onUpdate(float pSeconds) { onManagedUpdate(pSeconds); }

	public void onDraw(GL10 pGL, Camera pCamera) {
		if (mVisible)
			onManagedDraw(pGL, pCamera);
	}

	protected void onManagedUpdate(float pSeconds) {}
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {}
	/**
	 * Empty here; AndEngine's reset restores visibility.
	 */
	public void reset() {}
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
}
