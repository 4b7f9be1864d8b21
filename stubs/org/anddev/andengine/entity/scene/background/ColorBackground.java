// Stand-in for AndEngine.
package org.anddev.andengine.entity.scene.background;

// Nothing is drawn.
public class ColorBackground {
	public ColorBackground(float pRed, float pGreen, float pBlue) {}
}
