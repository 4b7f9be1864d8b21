/*
 * Draws a string as a row of tiles from a tiled texture, choosing each character's tile by its
 * index in an alphabet string. The object is a rectangle sized to cover the row, and each letter
 * is a TiledSprite whose LinkToShape modifier holds it at a fixed offset from this shape, so
 * moving, scaling or fading this rectangle carries the letters along. onUpdateData recomputes the
 * size, grows the sprite pool and assigns tiles and offsets. setText and setSize trigger it, and
 * drawing and updating walk the pool.
 */
package ru.elbevia.games.flyingdemon.entity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import ru.elbevia.games.flyingdemon.entity.modifier.LinkToShape;

public class TiledText extends BaseRectangle {

    private TiledTextureRegion mTiledTextureRegion;
    private String mAlphabet;
    private String mText = "";
    private int mLength;
    private float mWidthLetter;
    private float mHeightLetter;
    /**
     * This gap follows every letter; a negative value makes letters overlap.
     */
    private float mMargin;
    /**
     * The pool only grows; sprites beyond the current text are hidden rather than removed.
     */
    private ArrayList<TiledSpriteWithModifier> mSprites =
        new ArrayList<TiledSpriteWithModifier>();

    private static class TiledSpriteWithModifier {
        public TiledSpriteWithModifier(TiledSprite pSprite, LinkToShape pModifier) {
            super();
            mModifier = pModifier;
            mSprite = pSprite;
        }

        public LinkToShape mModifier;
        public TiledSprite mSprite;
    }

    public TiledText(TiledTextureRegion pTiledTextureRegion, String pAlphabet,
        String pText, float pX, float pY, float pMargin) {
        // The 1x1 size is replaced at once by onUpdateData.
        super(pX, pY, 1, 1);
        mTiledTextureRegion = pTiledTextureRegion;
        mAlphabet = pAlphabet;
        mText = pText;
        mWidthLetter = mTiledTextureRegion.getTileWidth();
        mHeightLetter = mTiledTextureRegion.getTileHeight();
        mMargin = pMargin;
        onUpdateData();
    }

    private void onUpdateData() {

        mLength = mText.length();
        // For example, 3 letters with 20 px tiles and no margin give a width of 60, or 42 after
        // setSize(0.7f).
        setSize((mWidthLetter + mMargin) * mLength, mHeightLetter);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);

        while (mLength > mSprites.size()) {
            // Each sprite gets its own cloned region so it can hold its own tile index.
            TiledSprite sprite = new TiledSprite(0, 0, mTiledTextureRegion.clone());
            LinkToShape modifier = new LinkToShape(this);
            sprite.addShapeModifier(modifier);
            mSprites.add(new TiledSpriteWithModifier(sprite, modifier));
        }

        float currentX = 0, currentY = 0;
        int iLetter, position;
        TiledSpriteWithModifier cSM;
        for (iLetter = 0; iLetter < mLength; iLetter++) {
            cSM = mSprites.get(iLetter);

            // characters missing from the alphabet are hidden
            position = mAlphabet.indexOf(mText.charAt(iLetter));
            if (position == -1) {
                cSM.mSprite.setVisible(false);
            }
            else {
                cSM.mSprite.setVisible(true);
                cSM.mSprite.setCurrentTileIndex(position);
            }

            // Offsets are relative to this shape's position.
            cSM.mModifier.setDelta(currentX, currentY);
            cSM.mSprite.setSize(mWidthLetter, mHeightLetter);

            currentX += mWidthLetter + mMargin;
        }

        for (iLetter = mLength; iLetter < mSprites.size(); iLetter++) {
            mSprites.get(iLetter).mSprite.setVisible(false);
        }
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera camera) {

        int count = 0;
        for (TiledSpriteWithModifier cSM : mSprites) {
            cSM.mSprite.onDraw(pGL, camera);

            // The check runs after drawing, so at most mLength + 1 sprites are walked; those past
            // the text were hidden by onUpdateData.
            if (++count > mLength)
                break;
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The parent update applies this shape's own modifiers first, so the letters' links follow
        // the updated position.
        super.onManagedUpdate(pSecondsElapsed);

        int count = 0;
        for (TiledSpriteWithModifier cSM : mSprites) {
            cSM.mSprite.onUpdate(pSecondsElapsed);

            if (++count > mLength)
                break;
        }
    }

    public void setText(String pText) {
        // Callers set the text every frame, so the rebuild is skipped when the string is
        // unchanged.
        if (!mText.equals(pText)) {
            mText = pText;
            onUpdateData();
        }
    }

    /**
     * The scale applies to the raw tile size, so repeated calls do not compound: calling
     * setSize(0.7f) twice still gives 0.7.
     */
    public void setSize(float pSize) {
        mWidthLetter = mTiledTextureRegion.getTileWidth() * pSize;
        mHeightLetter = mTiledTextureRegion.getTileHeight() * pSize;
        onUpdateData();
    }
}
