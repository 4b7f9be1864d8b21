/*
 * Forwards every analog on-screen control change to the bubble's onMove, so the joystick's
 * deflection turns, stretches and moves the bubble; clicks on the control do nothing.
 */
package ru.elbevia.games.flyingdemon.entity.bubble;

import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;

public class JoystickControl implements AnalogOnScreenControl.IAnalogOnScreenControlListener {

    private MainBubble mMainBubble;

    public JoystickControl(MainBubble pMainBubble) {
        mMainBubble = pMainBubble;
    }

    @Override
    public void onControlChange(BaseOnScreenControl pBaseOnScreenControl,
            float pValueX, float pValueY) {
        mMainBubble.onMove(pValueX, pValueY);
    }

    @Override
    public void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl) {
    }

}
