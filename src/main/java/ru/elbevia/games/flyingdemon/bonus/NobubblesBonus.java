/*
 * While active, disables the scene's bubble stream and hides it with hide(0.5f). Deactivation only
 * re-enables the stream.
 */
package ru.elbevia.games.flyingdemon.bonus;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class NobubblesBonus extends BaseBonus {

	public NobubblesBonus(GameScene pScene) {
		super(pScene);
	}
	
	@Override
	public void onActivate() {
		mScene.getBubbleStream().setEnabled(false);
		mScene.getBubbleStream().hide(0.5f);
	}

	@Override
	public void onDeactivate() {
		mScene.getBubbleStream().setEnabled(true);
	}

	@Override
	public void onUpdate(float pSeconds) {
	}

	@Override
	public int getIndexIcon() {
		return 3;
	}

}
