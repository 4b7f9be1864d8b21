// Stand-in for AndEngine.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	private Camera mCamera;

	// only the camera is used
	public EngineOptions(boolean pFullscreen, ScreenOrientation pOrientation, IResolutionPolicy pPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	/**
	 * Ignored; AndEngine's engine throws on audio managers unless these are set.
	 */
	public EngineOptions setNeedsSound(boolean pNeedsSound) { return this; }
	public EngineOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
	public Camera getCamera() { return mCamera; }
}
