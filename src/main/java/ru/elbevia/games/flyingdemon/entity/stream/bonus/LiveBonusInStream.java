/*
 * Bonus pickup that adds one life through the game info as soon as it is collected, instead of
 * handing an effect to the scene's bonus holder.
 */
package ru.elbevia.games.flyingdemon.entity.stream.bonus;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;

public class LiveBonusInStream extends BaseBonusInStream {

	protected LiveBonusInStream(BaseStream pStream, MainBubble pMainBubble) {
		super(pStream, pMainBubble);
	}

	@Override
	protected void onActivateBonus() {
		mStream.getScene().getInfoGame().addLive(1);
	}

	@Override
	protected TextureRegion getTextureRegion() {
		return mStream.getScene().getTEnv().mBonusLiveTextureRegion;
	}
}
