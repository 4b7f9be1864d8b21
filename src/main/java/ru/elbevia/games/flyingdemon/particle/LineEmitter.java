/*
 * A particle emitter that spawns each particle at a uniformly random point on the segment between
 * two given points.
 */
package ru.elbevia.games.flyingdemon.particle;

import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.util.MathUtils;

public class LineEmitter implements IParticleEmitter {
	private float mStartX, mStartY;
	private float mLength;
	private float mBaseX, mBaseY;
	
	public LineEmitter(float pStartX, float pStartY, float pFinishX, float pFinishY) {
		mStartX = pStartX;
		mStartY = pStartY;
		// For example, start (0,0) and finish (30,40) give length 50 and direction (0.6, 0.8).
		mLength = (float)Math.sqrt(Math.pow(pFinishX - pStartX, 2) + Math.pow(pFinishY - pStartY, 2));
		
		// Unit direction vector of the line
		mBaseX = (pFinishX - pStartX) / mLength; 
		mBaseY = (pFinishY - pStartY) / mLength;
	}	
	@Override
	public void getPositionOffset(float[] pOffset) {
		// On that example line, a random 0.5 gives distance 25 and offset (15, 20).
		float currentLen = MathUtils.RANDOM.nextFloat() * mLength;
		pOffset[0] = mStartX + mBaseX * currentLen;
		pOffset[1] = mStartY + mBaseY * currentLen;
	}	
	/**
	 * Nothing changes over time, so update and reset have no work to do.
	 */
	@Override
	public void onUpdate(float pSeconds) {
	}
	@Override
	public void reset() {
	}
	
}
