// Stand-in for AndEngine.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

// A touch on the base sets the value (-1..1 per axis from its centre), ACTION_UP resets it.
public class AnalogOnScreenControl extends BaseOnScreenControl {
	private Sprite mBase, mKnob;
	private float mTimeBetweenUpdates;
	private IAnalogOnScreenControlListener mListener;
	private float mValueX, mValueY, mSinceUpdate;

	public AnalogOnScreenControl(int pX, int pY, Camera pCamera, TextureRegion pBase, TextureRegion pKnob,
			float pTimeBetweenUpdates, IAnalogOnScreenControlListener pListener) {
		mBase = new Sprite(pX, pY, pBase);
		mKnob = new Sprite(0, 0, pKnob);
		mTimeBetweenUpdates = pTimeBetweenUpdates;
		mListener = pListener;
		getTopLayer().addEntity(mBase);
		getTopLayer().addEntity(mKnob);
		refreshControlKnobPosition();
	}

	public Sprite getControlBase() { return mBase; }
	public Sprite getControlKnob() { return mKnob; }

	// centre of the base as scaled around its scale centre
	private float getBaseCenterX() { return mBase.getX() + mBase.getScaleCenterX() * (1 - mBase.getScaleX()) + mBase.getWidthScaled() / 2; }
	private float getBaseCenterY() { return mBase.getY() + mBase.getScaleCenterY() * (1 - mBase.getScaleY()) + mBase.getHeightScaled() / 2; }

	public void refreshControlKnobPosition() {
		mKnob.setPosition(getBaseCenterX() - mKnob.getWidth() / 2 + mValueX * mBase.getWidthScaled() / 2,
				getBaseCenterY() - mKnob.getHeight() / 2 + mValueY * mBase.getHeightScaled() / 2);
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		if (pEvent.getAction() == TouchEvent.ACTION_UP) {
			mValueX = mValueY = 0;
		} else if (mBase.contains(pEvent.getX(), pEvent.getY())) {
			mValueX = (pEvent.getX() - getBaseCenterX()) * 2 / mBase.getWidthScaled();
			mValueY = (pEvent.getY() - getBaseCenterY()) * 2 / mBase.getHeightScaled();
		} else
			return false;
		refreshControlKnobPosition();
		return true;
	}

	@Override
	protected void onManagedUpdate(float pSeconds) {
		super.onManagedUpdate(pSeconds);
		for (mSinceUpdate += pSeconds; mSinceUpdate >= mTimeBetweenUpdates; mSinceUpdate -= mTimeBetweenUpdates)
			mListener.onControlChange(this, mValueX, mValueY);
	}

	public interface IAnalogOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pControl, float pValueX, float pValueY);
		/**
		 * Never called by this stub; AndEngine calls it on a tap when clicks are enabled.
		 */
		void onControlClick(AnalogOnScreenControl pControl);
	}
}
