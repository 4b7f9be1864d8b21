/*
 * Stream that creates a bubble aimed at the scene's main bubble for each new object, and lengthens
 * each level until level 10.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bubble;

import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.scene.GameScene;

public class BubbleStream extends BaseStream {

	public BubbleStream(GameScene pScene) {
		super(pScene, null);
	}

	@Override
	protected BaseObjectInStream createObjectInStream() {
		return new BubbleInStream(this, mScene.getMainBubble());
	}

	@Override
	protected void onNextLevel() {
		// Level 0 lasts 60 seconds and level 3 lasts 150; from level 10 on, mTimeToNextLevel is
		// not set here.
		if (mCurrentLevel < 10)
			mTimeToNextLevel = 60f + 30f * mCurrentLevel;
	}

}
