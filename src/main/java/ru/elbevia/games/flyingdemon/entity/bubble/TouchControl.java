/*
 * Steers the bubble toward the finger. Each touch stores a direction from the bubble's centre to
 * the touch point, and onUpdate replays it through onMove in fixed 0.05 s steps while the finger
 * is down. On release, or before any touch, each update calls onMove(0, 0), which resets rotation
 * and stretch without moving the bubble.
 */
package ru.elbevia.games.flyingdemon.entity.bubble;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class TouchControl implements Scene.IOnSceneTouchListener, IUpdateHandler {
    
    private final float ONE_ITER = 0.05f;
    
    private MainBubble mMainBubble;
    private float mDeltaX;
    private float mDeltaY;
    private Float mTimeNext = null;
    
    public TouchControl(MainBubble pMainBubble) {
        mMainBubble = pMainBubble;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            mDeltaX = mDeltaY = 0;
            mTimeNext = null;
        } else {
            mDeltaX = pSceneTouchEvent.getX() - mMainBubble.getCenterX();
            mDeltaY = pSceneTouchEvent.getY() - mMainBubble.getCenterY();
            float len = (float) Math.sqrt(Math.pow(mDeltaX, 2) + Math.pow(mDeltaY, 2));
            if (len > 0) {
                // Scales the direction to length 1/1.4; a touch 30 right and 40 below gives length
                // 50, so (0.43, 0.57), or about 3 and 4 px per step. A zero length is skipped to
                // avoid dividing by zero.
                mDeltaX /= len * 1.4;
                mDeltaY /= len * 1.4;
            }
            // The first touch event starts the countdown; later ones keep it running.
            if (mTimeNext == null)
                mTimeNext = ONE_ITER;
        }
        return true;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mTimeNext != null) {
            mTimeNext -= pSecondsElapsed;
            // The loop catches up after long frames, so the movement stays at 20 steps per second;
            // a 0.12 s frame from 0.05 gives two steps and leaves 0.03.
            while (mTimeNext <= 0) {
                mTimeNext += ONE_ITER;
                mMainBubble.onMove(mDeltaX, mDeltaY);
            }
        } else {
            mMainBubble.onMove(0, 0);
        }
    }

    /**
     * Stops stepping, so the next update calls onMove(0, 0).
     */
    public void reset() {
        mTimeNext = null;
    }
}
