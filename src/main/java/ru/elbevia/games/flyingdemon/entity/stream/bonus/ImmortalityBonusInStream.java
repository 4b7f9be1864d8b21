/*
 * Bonus pickup that, when collected, passes a new ImmortalityBonus to the scene's bonus holder at
 * its centre point.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bonus;

import ru.elbevia.games.flyingdemon.bonus.ImmortalityBonus;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.modifier.PulsationAlphaModifier;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;

public class ImmortalityBonusInStream extends BaseBonusInStream {

	protected ImmortalityBonusInStream(BaseStream pStream,
			MainBubble pMainBubble) {
		super(pStream, pMainBubble);
		
		// Alpha pulsation runs alongside the scale pulse added by the base constructor, so this
		// pickup also flickers in transparency.
		mBonus.addShapeModifier(new PulsationAlphaModifier(0.5f, 0.5f, 0.9f));
	}

	@Override
	protected void onActivateBonus() {
		mStream
				.getScene()
				.getBonus()
				.setBonus(new ImmortalityBonus(mStream.getScene()), getCenterX(),
						getCenterY());
	}

}
