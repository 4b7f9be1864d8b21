/*
 * Base for bonuses. Each holds the GameScene, applies its effect in onActivate, undoes it in
 * onDeactivate, and reports an icon index.
 */
package ru.elbevia.games.flyingdemon.bonus;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public abstract class BaseBonus {

	protected GameScene mScene;
	
	protected BaseBonus(GameScene pScene) {
		mScene = pScene;
	}
	
	public abstract void onActivate();
	public abstract void onDeactivate();
	public abstract void onUpdate(float pSeconds);
	public abstract int getIndexIcon();
	
}
