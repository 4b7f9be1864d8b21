/*
 * Particle system that fires one burst per reset. Spawning starts disabled, reset enables it and
 * zeroes the emitter's count, and each update switches spawning off again once the emitter has
 * handed out more than the given number of positions.
 */
package ru.elbevia.games.flyingdemon.entity.bubble;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MainBubbleFunnyParticleSystem extends ParticleSystem {
    
    private MainBubbleCenterEmitter mEmitter;
    private int mCountParticles;

    public MainBubbleFunnyParticleSystem(
            MainBubble pBubble,
            boolean pOnlyCenter,
            float pMinRate, float pMaxRate,
            int pMaxParticles,
            int pCountParticles,
            TextureRegion pTextureRegion) {
        
        super(new MainBubbleCenterEmitter(pBubble, pOnlyCenter), pMinRate, pMaxRate, pMaxParticles, pTextureRegion);
        // Keeps a typed reference, because the emitter is created inline in the super call.
        mEmitter = (MainBubbleCenterEmitter)getParticleEmitter();
        mCountParticles = pCountParticles;
        setParticlesSpawnEnabled(false);
    }
    
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The test is strictly greater and runs before the update, so a burst can overshoot by one
        // frame's spawns; at 1000 per second a limit of 100 ends it after about a tenth of a
        // second.
        if (mEmitter.getCountParticles() > mCountParticles)
            setParticlesSpawnEnabled(false);
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        // Resets the base system first, then re-enables spawning and restarts the emitter's count.
        super.reset();
        setParticlesSpawnEnabled(true);
        mEmitter.reset();
    }
}
