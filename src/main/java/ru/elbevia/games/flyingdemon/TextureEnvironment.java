/*
 * Builds every image the game draws as its own Texture, places each image at the texture's
 * top-left corner, and keeps the resulting regions in public fields that scenes read directly. The
 * object is made once with the first caller's context; every texture it creates is collected in
 * mTextures, and each getInstance call that passes an engine hands that whole list to the engine's
 * texture manager, so each activity's engine gets them loaded. Tiled regions cut their image into
 * a grid of equal tiles, for instance numbers.png into one row of 12.
 */
package ru.elbevia.games.flyingdemon;

import java.util.ArrayList;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * All the game's textures, built once and loaded into the texture manager of every engine that
 * asks for them.
 */
public class TextureEnvironment {

	private static TextureEnvironment sInstance = null;

	/**
	 * Filled only by texture(), one entry per created texture in creation order: 5 tiled, 6
	 * pickups, 6 icons, 2 backgrounds, 5 menu buttons and 3 controls, 27 in all.
	 */
	private ArrayList<Texture> mTextures = new ArrayList<Texture>();
	/**
	 * Needed only while the constructor reads assets.
	 */
	private Context mContext;

	/**
	 * big_letters.png is cut into 7 columns by 4 rows, 28 tiles in all.
	 */
	public TiledTextureRegion mNumbersTextureRegion;
	public TiledTextureRegion mBigLettersTextureRegion;
	public TiledTextureRegion mMainBubbleTextureRegion;
	public TiledTextureRegion mBubbleTextureRegion;
	public TiledTextureRegion mBubbleFrightTextureRegion;

	public TextureRegion mMineTextureRegion;
	public TextureRegion mParticleTextureRegion;
	public TextureRegion mParticle2TextureRegion;
	public TextureRegion mBonusBubbleTextureRegion;
	public TextureRegion mBonusLiveTextureRegion;
	public TextureRegion mBonusCloudTextureRegion;
	/**
	 * Indexed by BaseBonus.getIndexIcon(). The extra life is never a current bonus, so its slot
	 * holds its pickup's image.
	 */
	public TextureRegion[] mBonusIconTextureRegion = new TextureRegion[7];

	public TextureRegion mUpBackgroundTextureRegion;
	public TextureRegion mDownBackgroundTextureRegion;

	public TextureRegion mTCMenuTextureRegion;
	public TextureRegion mJCMenuTextureRegion;
	public TextureRegion mLMenuTextureRegion;
	public TextureRegion mCMenuTextureRegion;
	public TextureRegion mEPMenuTextureRegion;

	public TextureRegion mControlPauseTextureRegion;
	public TextureRegion mControlBaseTextureRegion;
	public TextureRegion mControlKnobTextureRegion;

	public static synchronized TextureEnvironment getInstance(Context pContext, Engine pEngine) {
		if (sInstance == null)
			sInstance = new TextureEnvironment(pContext);
		// A null engine skips loading and only returns the regions.
		if (pEngine != null)
			pEngine.getTextureManager().loadTextures(sInstance.mTextures.toArray(new Texture[0]));
		return sInstance;
	}

	/**
	 * Each region or tiled call creates and records a texture, so the order here is the order of
	 * mTextures.
	 */
	private TextureEnvironment(Context pContext) {
		mContext = pContext;

		mNumbersTextureRegion = tiled("numbers.png", 512, 64, 12, 1);
		mBigLettersTextureRegion = tiled("big_letters.png", 512, 256, 7, 4);
		mMainBubbleTextureRegion = tiled("main_bubble.png", 256, 64, 4, 1);
		mBubbleTextureRegion = tiled("bubble.png", 256, 64, 4, 1);
		mBubbleFrightTextureRegion = tiled("bubble_fright.png", 256, 64, 4, 1);

		mMineTextureRegion = region("mine.png", 32, 32);
		mParticleTextureRegion = region("particle.png", 32, 32);
		mParticle2TextureRegion = region("particle2.png", 32, 32);
		mBonusBubbleTextureRegion = region("bonus_bubble.png", 32, 32);
		mBonusLiveTextureRegion = region("bonus_live.png", 32, 32);
		mBonusCloudTextureRegion = region("bonus_cloud.png", 256, 128);

		mBonusIconTextureRegion[0] = region("icon_twice.png", 64, 64);
		mBonusIconTextureRegion[1] = region("icon_half.png", 64, 64);
		// Shares the pickup's region, so no extra texture is created for this slot.
		mBonusIconTextureRegion[2] = mBonusLiveTextureRegion;
		mBonusIconTextureRegion[3] = region("icon_nobubbles.png", 64, 64);
		mBonusIconTextureRegion[4] = region("icon_nomines.png", 64, 64);
		mBonusIconTextureRegion[5] = region("icon_immortality.png", 64, 64);
		mBonusIconTextureRegion[6] = region("icon_thrice.png", 64, 64);

		mUpBackgroundTextureRegion = region("up_background.png", 512, 1024);
		mDownBackgroundTextureRegion = region("down_background.png", 512, 1024);

		mTCMenuTextureRegion = region("menu_touch.png", 256, 64);
		mJCMenuTextureRegion = region("menu_joystick.png", 256, 64);
		mLMenuTextureRegion = region("menu_leaders.png", 256, 64);
		mCMenuTextureRegion = region("menu_challenges.png", 256, 64);
		mEPMenuTextureRegion = region("menu_profile.png", 256, 64);

		mControlPauseTextureRegion = region("control_pause.png", 64, 64);
		mControlBaseTextureRegion = region("control_base.png", 128, 128);
		mControlKnobTextureRegion = region("control_knob.png", 64, 64);
	}

	/**
	 * Every size passed in is a power of two; since the image is placed at 0,0, the texture must
	 * be at least the image's size. Bilinear filtering with premultiplied alpha smooths scaled
	 * sprites.
	 */
	private Texture texture(int pWidth, int pHeight) {
		Texture texture = new Texture(pWidth, pHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextures.add(texture);
		return texture;
	}

	/**
	 * Asset names are relative to the gfx folder.
	 */
	private TextureRegion region(String pName, int pWidth, int pHeight) {
		return TextureRegionFactory.createFromAsset(texture(pWidth, pHeight), mContext, "gfx/" + pName, 0, 0);
	}

	private TiledTextureRegion tiled(String pName, int pWidth, int pHeight, int pColumns, int pRows) {
		return TextureRegionFactory.createTiledFromAsset(texture(pWidth, pHeight), mContext, "gfx/" + pName, 0, 0, pColumns, pRows);
	}
}
