/*
 * Makes the scene's main bubble pulse in alpha while active, by attaching a PulsationAlphaModifier
 * and detaching it on deactivation.
 */
package ru.elbevia.games.flyingdemon.bonus;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.IModifier;

import ru.elbevia.games.flyingdemon.entity.modifier.PulsationAlphaModifier;
import ru.elbevia.games.flyingdemon.scene.GameScene;

public class ImmortalityBonus extends BaseBonus {

	private IModifier<IShape> mModifier;
	
	public ImmortalityBonus(GameScene pScene) {
		super(pScene);
	}

	@Override
	public void onActivate() {
		// The modifier is kept in mModifier so that onDeactivate can remove this exact instance.
		mScene.getMainBubble().addShapeModifier(mModifier = new PulsationAlphaModifier(0.5f, 0.5f, 0.9f));
	}

	@Override
	public void onDeactivate() {
		mScene.getMainBubble().removeShapeModifier(mModifier);
		// Alpha is forced back to 1 because removing the modifier can leave it partway through a
		// pulse.
		mScene.getMainBubble().setAlpha(1.0f);
	}

	@Override
	public void onUpdate(float pSeconds) {
	}

	@Override
	public int getIndexIcon() {
		return 5;
	}

}
