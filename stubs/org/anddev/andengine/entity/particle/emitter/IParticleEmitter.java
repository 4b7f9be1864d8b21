// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	void getPositionOffset(float[] pOffset);
	void onUpdate(float pSeconds);
	void reset();
}
