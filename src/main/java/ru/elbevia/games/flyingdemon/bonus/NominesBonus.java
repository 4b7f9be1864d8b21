/*
 * While active, disables the scene's mine stream and hides it with hide(0.5f). Deactivation only
 * re-enables the stream.
 */
package ru.elbevia.games.flyingdemon.bonus;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class NominesBonus extends BaseBonus {

	public NominesBonus(GameScene pScene) {
		super(pScene);
	}
	
	@Override
	public void onActivate() {
		mScene.getMineStream().setEnabled(false);
		mScene.getMineStream().hide(0.5f);
	}

	@Override
	public void onDeactivate() {
		mScene.getMineStream().setEnabled(true);
	}

	@Override
	public void onUpdate(float pSeconds) {
	}

	@Override
	public int getIndexIcon() {
		return 4;
	}

}
