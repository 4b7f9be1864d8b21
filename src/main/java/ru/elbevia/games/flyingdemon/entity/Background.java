/*
 * Scrolls an endless backdrop downward by stacking two sprites of the same texture and giving both
 * a velocity that rises with the level. Each update moves both sprites, then any sprite that has
 * passed below the camera is placed directly above the other one, so the pair keeps covering the
 * view.
 */
package ru.elbevia.games.flyingdemon.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;

import ru.elbevia.games.flyingdemon.scene.GameScene;

public class Background extends Entity {

    private Sprite[] mBackground = new Sprite[2];
    private GameScene mScene;

    public Background(GameScene pScene, float pLevel) {
        mScene = pScene;
        Camera camera = mScene.getCamera();
        mBackground[0] = new Sprite(camera.getMinX(), camera.getMinY(), mScene.getTEnv()
            .mUpBackgroundTextureRegion);
        // The second copy starts one texture height above the first.
        mBackground[1] = new Sprite(camera.getMinX(), camera.getMinY() - mBackground[0]
            .getHeight(), mScene.getTEnv().mUpBackgroundTextureRegion);

        for (Sprite current : mBackground) {
            // Speed in pixels per second, for example level 2 gives 33 + 8 = 41.
            current.setVelocityY(33 + 4 * pLevel);
        }
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera camera) {
        for (Sprite current : mBackground) {
            current.onDraw(pGL, camera);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        for (int iSprite = 0; iSprite < mBackground.length; iSprite++) {
            mBackground[iSprite].onUpdate(pSecondsElapsed);
        }

        // a sprite that scrolled below the camera is moved above the other one
        for (int iSprite = 0; iSprite < mBackground.length; iSprite++) {
            Sprite current = mBackground[iSprite];
            // getY is the top edge, so this holds only once the sprite is fully below the camera.
            if (current.getY() > mScene.getCamera().getMaxY()) {
                // With two sprites, (i + 1) % 2 picks the other one.
                int niSprite = (iSprite + 1) % 2;
                mBackground[iSprite].setPosition(mBackground[iSprite].getX(), mBackground[niSprite]
                    .getY() - mBackground[niSprite].getHeight());
            }
        }
    }

}
