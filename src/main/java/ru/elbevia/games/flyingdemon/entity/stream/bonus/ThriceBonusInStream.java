/*
 * Bonus pickup that, when collected, passes a new ThriceBonus to the scene's bonus holder together
 * with the pickup's centre point.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bonus;

import ru.elbevia.games.flyingdemon.bonus.ThriceBonus;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;

public class ThriceBonusInStream extends BaseBonusInStream {

	protected ThriceBonusInStream(BaseStream pStream, MainBubble pMainBubble) {
		super(pStream, pMainBubble);
	}

	@Override
	protected void onActivateBonus() {
		mStream
				.getScene()
				.getBonus()
				.setBonus(new ThriceBonus(mStream.getScene()), getCenterX(),
						getCenterY());

	}

}
