/*
 * Shows the current score as digit tiles at a fixed point at 0.7 scale and refreshes the text from
 * the game info on every update. TiledText rebuilds only when the string actually changes.
 */
package ru.elbevia.games.flyingdemon.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class CurrentScore extends Entity {

    private GameScene mScene;
    private TiledText mText;

    public CurrentScore(GameScene pScene, float pX, float pY) {
        mScene = pScene;
        mText =
            new TiledText(pScene.getTEnv().mNumbersTextureRegion, "x0123456789+", "", pX, pY, 0);
        mText.setSize(0.7f);
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera camera) {
        mText.onManagedDraw(pGL, camera);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        mText.setText(String.valueOf(mScene.getInfoGame().getScore()));
        mText.onManagedUpdate(pSecondsElapsed);
    }
}
