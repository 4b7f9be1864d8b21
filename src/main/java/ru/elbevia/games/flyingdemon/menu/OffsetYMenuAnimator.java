package ru.elbevia.games.flyingdemon.menu;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.animator.DirectMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.modifier.DelayModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;

/**
 * Lays items out like DirectMenuAnimator, but pushed down by mOffsetY. Each item gets a short
 * pulse, one item after another.
 */
public class OffsetYMenuAnimator extends DirectMenuAnimator {
	private float mOffsetY = 0;
	
	public OffsetYMenuAnimator(float pOffsetY) {
		super(10);
		mOffsetY = pOffsetY;
	}

	@Override
	public void buildAnimations(final ArrayList<IMenuItem> pMenuItems,
			float pCameraWidth, float pCameraHeight) {
		super.buildAnimations(pMenuItems, pCameraWidth, pCameraHeight);
		
		float currentDelay = 0;

		for(IMenuItem item : pMenuItems) {
			// Each item scales 1 → 1.1 → 1 over 0.3 s after currentDelay.
			item.addShapeModifier(new SequenceShapeModifier(
					new DelayModifier(currentDelay), 
					new ScaleModifier(0.15f, 1, 1.1f),
					new ScaleModifier(0.15f, 1.1f, 1)));
			// The next item pulses once this one's pulse is over.
			currentDelay += 0.3f;
		}
	}
	@Override
	public void prepareAnimations(final ArrayList<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {
		// Layout is computed for a height reduced by mOffsetY, and every item is then moved down
		// by mOffsetY. The menu thus fills the band from mOffsetY to the bottom.
		super.prepareAnimations(pMenuItems, pCameraWidth, pCameraHeight - mOffsetY);
		
		for(IMenuItem current : pMenuItems) {
			current.setPosition(current.getX(), current.getY() + mOffsetY);
		}
	}
}
