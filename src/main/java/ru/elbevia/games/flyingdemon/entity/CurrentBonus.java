/*
 * Displays the single active timed bonus as a cloud sprite carrying the bonus icon and a seconds
 * countdown. setBonus accepts a bonus only while none is active; it activates the bonus, starts a
 * 15-second timer and plays an intro where the cloud pops up at the given point and slides to the
 * top center. Each update ticks the bonus and the countdown, starts a fade in the last 1.5
 * seconds, and deactivates and clears the bonus when time runs out. Nothing is drawn or updated
 * while no bonus is set.
 */
package ru.elbevia.games.flyingdemon.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;

import ru.elbevia.games.flyingdemon.bonus.BaseBonus;
import ru.elbevia.games.flyingdemon.entity.modifier.LinkToShape;
import ru.elbevia.games.flyingdemon.scene.GameScene;

public class CurrentBonus extends Entity {

    private Sprite mCloud;
    private Sprite mIcon;
    private TiledText mTime;

    private BaseBonus mCurrentBonus = null;
    private float mTimeLife = 0;
    private boolean mHiding = false;

    private LinkToShape mLinkTime;
    private GameScene mScene;

    public CurrentBonus(GameScene pScene) {
        mScene = pScene;

        mCloud = new Sprite(0, 0, mScene.getTEnv().mBonusCloudTextureRegion);
        mTime = new TiledText(mScene.getTEnv().mNumbersTextureRegion, "x0123456789+", "", 0, 0,
            -10);
        // The countdown is linked to the cloud 80 px from its left edge and vertically centered; a
        // margin of -10 packs the digits closer together.
        mLinkTime = new LinkToShape(mCloud, 80, (mCloud.getHeight() - mTime.getHeight()) / 2);
        mTime.addShapeModifier(mLinkTime);
    }

    /**
     * Clears the bonus without calling onDeactivate on it.
     */
    @Override
    public void reset() {
        mCurrentBonus = null;
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera camera) {
        if (mCurrentBonus != null) {
            mCloud.onDraw(pGL, camera);
            mIcon.onDraw(pGL, camera);
            mTime.onDraw(pGL, camera);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        if (mCurrentBonus != null) {

            mCurrentBonus.onUpdate(pSecondsElapsed);

            mCloud.onUpdate(pSecondsElapsed);
            mIcon.onUpdate(pSecondsElapsed);

            mTimeLife -= pSecondsElapsed;
            // Rounding up shows 14.2 s as "15" and 0.3 s as "1".
            String time = String.valueOf((int) Math.ceil(mTimeLife));
            // Shifts shorter strings right by 14 px per missing digit, so "9" sits at 94 and "15"
            // at 80.
            mLinkTime.setDeltaX(80 + (2 - time.length()) * 14);
            mTime.setText(time);
            mTime.onUpdate(pSecondsElapsed);

            // mHiding lets the fade be added only once per bonus; its duration equals the
            // remaining time, so alpha reaches 0.1 as the timer ends.
            if (mTimeLife < 1.5f && !mHiding) {
                mHiding = true;
                mCloud.addShapeModifier(new AlphaModifier(mTimeLife, 1f, 0.1f));
            }

            // Clearing the bonus stops drawing and lets the next setBonus call take effect.
            if (mTimeLife < 0) {
                mTimeLife = 0;
                mCurrentBonus.onDeactivate();
                mCurrentBonus = null;
            }
        }
    }

    private void show(float pCenterX, float pCenterY) {

        mCloud.setPosition(pCenterX - mCloud.getWidth() / 2, pCenterY - mCloud.getHeight() / 2);
        mCloud.setAlpha(0.8f);
        // Drops leftover modifiers, including the fade from the previous bonus.
        mCloud.clearShapeModifiers();
        // The cloud grows from 0 to full size in 0.5 s, then shrinks to 0.7 in the next 0.5 s.
        mCloud.addShapeModifier(new SequenceShapeModifier(
            new ScaleModifier(0.5f, 0, 1),
            new ScaleModifier(0.5f, 1, 0.7f)));
        // Over 1 s the cloud slides to the horizontal center of the camera at y = -7.
        mCloud.addShapeModifier(new SequenceShapeModifier(
            new MoveModifier(1f,
                mCloud.getX(), mScene.getCamera().getCenterX() - mCloud.getWidth() / 2,
                mCloud.getY(),
                -7)));

        // A new icon sprite is built on each show, from the bonus's icon index, and linked 33 px
        // into the cloud.
        mIcon = new Sprite(0, 0, mScene.getTEnv().mBonusIconTextureRegion[mCurrentBonus
            .getIndexIcon()]);
        mIcon.addShapeModifier(new LinkToShape(mCloud, 33, (mCloud.getHeight() - mIcon.getHeight())
            / 2));

        mHiding = false;
    }

    public void setBonus(BaseBonus pBonus, float pCenterX, float pCenterY) {
        // Calls made while a bonus is active are ignored, and a null bonus leaves the display
        // empty.
        if (mCurrentBonus == null) {
            mCurrentBonus = pBonus;
            if (mCurrentBonus != null) {
                mCurrentBonus.onActivate();
                mTimeLife = 15;
                show(pCenterX, pCenterY);
            }
        }
    }

    public BaseBonus getCurrentBonus() {
        return mCurrentBonus;
    }
}
