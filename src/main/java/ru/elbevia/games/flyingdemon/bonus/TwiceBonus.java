/*
 * Sets the InfoGame multiplier to 2 while active. Deactivation sets it back to 1, not to any value
 * it held before activation.
 */
package ru.elbevia.games.flyingdemon.bonus;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class TwiceBonus extends BaseBonus {

	public TwiceBonus(GameScene pScene) {
		super(pScene);
	}
	
	@Override
	public void onActivate() {
		mScene.getInfoGame().setMultiply(2f);
	}

	@Override
	public void onDeactivate() {
		mScene.getInfoGame().setMultiply(1f);
	}

	@Override
	public void onUpdate(float pSeconds) {
	}

	@Override
	public int getIndexIcon() {
		return 0;
	}

}
