/*
 * A particle emitter that places each particle at a random point within a circle around a
 * BaseObjectInStream. It counts how many positions it has handed out, so that a particle system
 * can stop after a set number.
 */
package ru.elbevia.games.flyingdemon.entity.stream.particle;

import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.util.MathUtils;

import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;

public class BaseObjectInStreamEmitter implements IParticleEmitter {
	private BaseObjectInStream mBubble;
	private int mCountParticles = 0;
	
	public BaseObjectInStreamEmitter(BaseObjectInStream pBubble) {
		mBubble = pBubble;
	}
	@Override
	public void getPositionOffset(float[] pOffset) {
		// Random point inside a circle around the object's center
		float r = MathUtils.RANDOM.nextFloat() * mBubble.getSize();
		float angle = (float)(MathUtils.RANDOM.nextFloat() * Math.PI * 2);
		pOffset[0] = (float)(mBubble.getCenterX() + (r * Math.sin(angle)));
		pOffset[1] = (float)(mBubble.getCenterY() + (r * Math.cos(angle)));
		
		// Each call counts as one emitted particle, until reset zeroes the count.
		mCountParticles++;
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
