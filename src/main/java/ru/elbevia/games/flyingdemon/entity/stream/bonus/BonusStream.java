/*
 * Stream that creates bonus pickups, with the object limit set to 2 both at construction and on
 * reset. createObjectInStream draws a random number from 0 to the current level and maps it to one
 * bonus kind, so each level raises the number of kinds that can appear.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bonus;

import org.anddev.andengine.util.MathUtils;

import ru.elbevia.games.flyingdemon.Const;
import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.scene.GameScene;

public class BonusStream extends BaseStream {

	public BonusStream(GameScene pScene) {
		super(pScene, Const.TIME_LEVEL_BONUS);
		mMaxCountObjects = 2;
	}

	@Override
	public void reset() {
		super.reset();
		// Set again after super.reset() so that a reset stream keeps the same limit it had when
		// new.
		mMaxCountObjects = 2;
	}

	@Override
	protected BaseObjectInStream createObjectInStream() {
		// nextInt(n) returns 0 to n - 1: at level 0 only the doubling bonus can appear, and at
		// level 2 the doubling, halving and extra-life bonuses each have a one-in-three chance.
		int lChanse = MathUtils.RANDOM.nextInt(mCurrentLevel + 1);

		BaseBonusInStream lObject = null;

		switch (lChanse) {
		case 0:
			lObject = new TwiceBonusInStream(this, mScene.getMainBubble());
			break;
		case 1:
			lObject = new HalfBonusInStream(this, mScene.getMainBubble());
			break;
		case 2:
			lObject = new LiveBonusInStream(this, mScene.getMainBubble());
			break;
		case 3:
			lObject = new NobubblesBonusInStream(this, mScene.getMainBubble());
			break;
		case 4:
			lObject = new NominesBonusInStream(this, mScene.getMainBubble());
			break;
		case 5:
			lObject = new ImmortalityBonusInStream(this, mScene.getMainBubble());
			break;
		case 6:
			lObject = new ThriceBonusInStream(this, mScene.getMainBubble());
			break;
		}

		return lObject;
	}

	/**
	 * Left empty, so the bonus stream changes nothing when a new level starts.
	 */
	@Override
	protected void onNextLevel() {
	}
}
