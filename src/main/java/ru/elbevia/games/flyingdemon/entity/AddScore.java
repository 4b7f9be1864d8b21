/*
 * Shows a floating "+N" score label that scales in, fades and drifts upward from a given center
 * point, then takes itself off its layer. The static factory builds the text from the score, the
 * constructor attaches the entity to the layer, and each update runs the text animation while
 * counting elapsed time until removal is posted through the scene.
 */
package ru.elbevia.games.flyingdemon.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class AddScore extends Entity {

    private TiledText mText;
    private float mTime = 0;
    private GameScene mScene;
    private ILayer mLayer;

    protected AddScore(GameScene pScene, ILayer pLayer, String pText, float pCenterX, float
        pCenterY) {
        mScene = pScene;
        mLayer = pLayer;
        // Each character's tile is its index in this alphabet, so "+5" uses tiles 11 and 6.
        mText = new TiledText(pScene.getTEnv().mNumbersTextureRegion, "x0123456789+", pText,
            pCenterX, pCenterY, 0);
        mText.addShapeModifier(new ScaleModifier(0.7f, 0, 1));
        mText.addShapeModifier(new AlphaModifier(1.2f, 1f, 0.2f));
        // The width and height are read before the 0.7 resize below, so the offsets use full tile
        // size. X stays fixed while Y rises from half a height above center to two heights above
        // it.
        mText.addShapeModifier(new MoveModifier(1.5f, pCenterX - mText.getWidth() / 2,
            pCenterX - mText.getWidth() / 2,
            pCenterY - mText.getHeight() / 2, pCenterY - mText.getHeight() * 2));
        mText.setSize(0.7f);

        // The entity registers itself on the layer, so callers keep no reference to it.
        pLayer.addEntity(this);
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera camera) {
        mText.onManagedDraw(pGL, camera);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        mText.onManagedUpdate(pSecondsElapsed);
        mTime += pSecondsElapsed;

        // remove itself from the layer once the animation is over
        if (mTime > 1.2f) {
            mScene.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mLayer.removeEntity(AddScore.this);
                }
            });
        }
    }

    public static void createAddScore(GameScene pScene, ILayer pLayer, int pScore, float
        pCenterX, float pCenterY) {

        new AddScore(pScene, pLayer, "+" + pScore, pCenterX, pCenterY);
    }
}
