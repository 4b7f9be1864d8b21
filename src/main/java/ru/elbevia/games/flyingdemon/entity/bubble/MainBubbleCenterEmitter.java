/*
 * Supplies particle positions at the bubble's centre or, unless limited to the centre, at a random
 * point within a disc of radius getSize around it. It counts each position handed out so
 * MainBubbleFunnyParticleSystem can end a burst, and reset zeroes the count.
 */
package ru.elbevia.games.flyingdemon.entity.bubble;

import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.util.MathUtils;

public class MainBubbleCenterEmitter implements IParticleEmitter {

    private MainBubble mMainBubble;
    private int mCountParticles = 0;
    private boolean mOnlyCenter;

    public MainBubbleCenterEmitter(MainBubble pMainBubble, boolean pOnlyCenter) {
        mMainBubble = pMainBubble;
        mOnlyCenter = pOnlyCenter;
    }

    @Override
    public void getPositionOffset(float[] pOffset) {
        // Radius is uniform in [0, size), so points cluster toward the centre; with size 48 and a
        // draw of 0.5 the radius is 24.
        float radius = MathUtils.RANDOM.nextFloat() * mMainBubble.getSize();
        float rotation = (float) (MathUtils.RANDOM.nextFloat() * Math.PI * 2);
        if (mOnlyCenter)
            radius = 0;
        
        pOffset[0] = (float) (mMainBubble.getCenterX() + radius * Math.sin(rotation));
        pOffset[1] = (float) (mMainBubble.getCenterY() + radius * Math.cos(rotation));
        // Counts one per emitted particle; it is read by getCountParticles.
        mCountParticles ++;
    }

    @Override
    public void onUpdate(float pSeconds) {
    }

    @Override
    public void reset() {
        mCountParticles = 0;
    }
    
    public int getCountParticles() {
        return mCountParticles;
    }
}
