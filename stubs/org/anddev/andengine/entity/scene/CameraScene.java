// Stand-in for AndEngine.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/**
 * Unlike AndEngine's CameraScene, this stub does not convert touch events into its camera's
 * coordinates.
 */
public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene(int pLayerCount, Camera pCamera) {
		super(pLayerCount);
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
}
