/*
 * Sets the InfoGame multiplier to 0.5 while active. Deactivation sets it back to 1, not to any
 * value it held before activation.
 */
package ru.elbevia.games.flyingdemon.bonus;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class HalfBonus extends BaseBonus {

	public HalfBonus(GameScene pScene) {
		super(pScene);
	}
	
	@Override
	public void onActivate() {
		mScene.getInfoGame().setMultiply(0.5f);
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
		return 1;
	}

}
