/*
 * Bonus pickup that, when collected, passes a new NominesBonus to the scene's bonus holder
 * together with the pickup's centre point.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bonus;

import ru.elbevia.games.flyingdemon.bonus.NominesBonus;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;

public class NominesBonusInStream extends BaseBonusInStream {

	protected NominesBonusInStream(BaseStream pStream, MainBubble pMainBubble) {
		super(pStream, pMainBubble);
	}

	@Override
	protected void onActivateBonus() {
		mStream
				.getScene()
				.getBonus()
				.setBonus(new NominesBonus(mStream.getScene()), getCenterX(),
						getCenterY());
	}
}
