// Stand-in for AndEngine.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Extends Scene here; AndEngine's extends HUD.
 */
public abstract class BaseOnScreenControl extends Scene {
	protected BaseOnScreenControl() { super(1); }
}
