/*
 * Places trail particles in a fan around the bubble's centre, turned by the sprite's rotation, at
 * a random distance up to half its size.
 */
package ru.elbevia.games.flyingdemon.entity.bubble;

import android.util.FloatMath;

import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.util.MathUtils;

public class MainBubbleEmitter implements IParticleEmitter {

    private MainBubble mMainBubble;

    public MainBubbleEmitter(MainBubble pMainBubble) {
        mMainBubble = pMainBubble;
    }

    @Override
    public void getPositionOffset(float[] pOffset) {
        float angle = MathUtils.RANDOM.nextFloat();
        float radius = mMainBubble.getSize() / 2;
        // The fan's width shrinks as the bubble grows: a radius of 24 gives 16π/24 ≈ 2.09 rad
        // (120°), and a radius of 16 or less caps it at π.
        float max = (float) Math.min(Math.PI, 16 * Math.PI / radius);
        // Centres the fan on π/2 plus the rotation; with max 2.09 the angle spans about 0.52 to
        // 2.62 rad before rotation.
        angle = (float) (angle * max + (Math.PI - max) / 2) + mMainBubble.getRotationRad();
        pOffset[0] = mMainBubble.getCenterX() + FloatMath.cos(angle) * radius * MathUtils.RANDOM.nextFloat() - 8;
        pOffset[1] = mMainBubble.getCenterY() + FloatMath.sin(angle) * radius * MathUtils.RANDOM.nextFloat() - 8;
    }

    @Override
    public void onUpdate(float pSeconds) {
    }

    @Override
    public void reset() {
    }

}
