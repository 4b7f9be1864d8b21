/*
 * Dims the frozen game with a full-camera black rectangle at 30% alpha, with no background of its
 * own, and shows PAUSED centred on the camera; GameScene sets it as the child scene while paused.
 */
package ru.elbevia.games.flyingdemon.scene;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;

import ru.elbevia.games.flyingdemon.entity.TiledText;

public class PauseScene extends CameraScene {
    private GameScene mScene;

    public PauseScene(GameScene pScene) {
        super(1, pScene.getCamera());

        setBackgroundEnabled(false);

        mScene = pScene;

        ILayer layer = getTopLayer();

        Rectangle rect = new Rectangle(mCamera.getMinX(), mCamera.getMinY(), mCamera.getWidth(), mCamera.getHeight());
        rect.setColor(0, 0, 0, 0.3f);
        layer.addEntity(rect);

        TiledText pause = new TiledText(mScene.getTEnv().mBigLettersTextureRegion, "ABCDEFGHIJKLMNOPQRSTUVWXYZ!-", "PAUSED", 0, 0, -7);
        // Subtracts half the text size from the camera centre so the word is centred.
        pause.setPosition(mCamera.getCenterX() - pause.getWidth() / 2, mCamera.getCenterY() - pause.getHeight() / 2);

        layer.addEntity(pause);

        onUpdate(0);
    }
}
