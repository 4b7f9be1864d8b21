/*
 * Shows the lives count as "xN" right-aligned at a fixed x. Each update rebuilds the text from the
 * game info and moves it so that its right edge stays at mRightX.
 */
package ru.elbevia.games.flyingdemon.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class CurrentLives extends Entity {

    private GameScene mScene;
    private TiledText mText;
    
   private float mRightX, mTopY;
   
    public CurrentLives(GameScene pScene, float pRightX, float pY) {
        mScene = pScene;
        mText = new TiledText(pScene.getTEnv().mNumbersTextureRegion, "x0123456789+", "", pRightX, pY, 0);
        mText.setSize(0.7f);
        mRightX = pRightX; mTopY = pY;
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera camera) {
        mText.onManagedDraw(pGL, camera);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        mText.setText("x"+String.valueOf(mScene.getInfoGame().getLives()));
        // When lives go from 9 to 10 the text gets wider, so its left edge moves left.
        mText.setPosition(mRightX - mText.getWidth(), mTopY);
        mText.onManagedUpdate(pSecondsElapsed);
    }
}
