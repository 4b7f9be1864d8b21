// Stand-in for AndEngine.
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

// No animation: a centred column.
public class DirectMenuAnimator {
	private float mMenuItemSpacing;

	public DirectMenuAnimator(float pMenuItemSpacing) { mMenuItemSpacing = pMenuItemSpacing; }
	public void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight) {}

	public void prepareAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight) {
		float height = mMenuItemSpacing * (pMenuItems.size() - 1);
		for (IMenuItem item : pMenuItems)
			height += item.getHeight();
		float y = (pCameraHeight - height) / 2;
		for (IMenuItem item : pMenuItems) {
			item.setPosition((pCameraWidth - item.getWidth()) / 2, y);
			y += item.getHeight() + mMenuItemSpacing;
		}
	}
}
