/*
 * A stream of MineInStream objects aimed at the scene's main bubble, whose mine count rises with
 * the level.
 */
package ru.elbevia.games.flyingdemon.entity.stream.mine;

import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.scene.GameScene;

public class MineStream extends BaseStream {
	public MineStream(GameScene pScene) {
		super(pScene, null);
	}
	@Override
	protected BaseObjectInStream createObjectInStream() {
		return new MineInStream(this, mScene.getMainBubble());
	}
	@Override
	protected void onNextLevel() {
		// mTimeToNextLevel is set to 60 only below level 20. The cap grows by one per level; for
		// example, level 3 allows 8 mines.
		if (mCurrentLevel < 20)
			mTimeToNextLevel = 60f;
		mMaxCountObjects = mCurrentLevel + 5;
	}
}
