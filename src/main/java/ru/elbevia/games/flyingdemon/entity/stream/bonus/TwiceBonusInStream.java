/*
 * Bonus pickup that, when collected, passes a new TwiceBonus to the scene's bonus holder together
 * with the pickup's centre point.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bonus;

import ru.elbevia.games.flyingdemon.bonus.TwiceBonus;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;

public class TwiceBonusInStream extends BaseBonusInStream {

	protected TwiceBonusInStream(BaseStream pStream, MainBubble pMainBubble) {
		super(pStream, pMainBubble);
	}

	@Override
	protected void onActivateBonus() {
		mStream
				.getScene()
				.getBonus()
				.setBonus(new TwiceBonus(mStream.getScene()), getCenterX(),
						getCenterY());
	}
}
