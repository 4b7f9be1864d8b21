/*
 * Lays out the main menu on two layers: the labels PLAY and SCORES, four icon buttons arranged
 * around them, and particle lines on the bottom layer linking each icon to its label. Each
 * position is computed from entities placed earlier, so construction order matters. The buttons
 * start the game in touch or joystick mode, open the rating with 0, or open challenges or the
 * profile through ActivityController, playing a click when the finger lifts.
 */
package ru.elbevia.games.flyingdemon.scene;

import android.content.Context;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

import ru.elbevia.games.flyingdemon.InfoGame;
import ru.elbevia.games.flyingdemon.SoundEnvironment;
import ru.elbevia.games.flyingdemon.TextureEnvironment;
import ru.elbevia.games.flyingdemon.activity.ActivityController;
import ru.elbevia.games.flyingdemon.entity.TiledText;
import ru.elbevia.games.flyingdemon.entity.modifier.AlwaysRotationParticleModifier;
import ru.elbevia.games.flyingdemon.particle.LineEmitter;

public class MenuScene extends BaseScene {

	private Context mContext;

        private TiledText mPlay;
        private Sprite mTouchControl;

        private Sprite mAnalogControl;

        private TiledText mScores;
        private Sprite mLeaderboard;

    	private Sprite mChallenges;
        private Sprite mEditProfile;

	public MenuScene(Context pContext, TextureEnvironment pEnv, SoundEnvironment pSEnv, Camera pCamera, InfoGame pInfoGame)
	{
		super(2, pCamera, pEnv, pSEnv);

		mContext = pContext; 
                
		ILayer layerMenu = getTopLayer();

        // The label is built from big-letter tiles using the given character set.
        mPlay = new TiledText(mTEnv.mBigLettersTextureRegion, "ABCDEFGHIJKLMNOPQRSTUVWXYZ!-", "PLAY", 0, 0, -7);
        // PLAY sits 20 pixels in from the left, three label heights down from the top.
        mPlay.setPosition(mCamera.getMinX() + 20, mCamera.getMinY() + mPlay.getHeight() * 3);

        layerMenu.addEntity(mPlay);

		mTouchControl = new Sprite(0, 0, mTEnv.mTCMenuTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Returning false below leaves the touch unconsumed, so it can still reach other
				// areas.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);

				// A tap opens the game once, on lifting the finger.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// mode 0: touch control
					ActivityController.openGame(mContext, 0);
					mSEnv.mClickSound.play();
				}

				return false;
			}
		};

		// Right-aligned 30 pixels from the edge, with its bottom at PLAY's top, while the joystick
		// icon below starts at PLAY's bottom, so the two icons frame the label.
		mTouchControl.setPosition(mCamera.getMaxX() - mTouchControl.getWidth() - 30, mPlay.getY() - mTouchControl.getHeight());

		layerMenu.registerTouchArea(mTouchControl);
		layerMenu.addEntity(mTouchControl);

		// Runs from PLAY's top-right corner to the left middle of the touch icon.
		createParticleSystem(mPlay.getX() + mPlay.getWidth(), mPlay.getY(),
		mTouchControl.getX(), mTouchControl.getY() + mTouchControl.getHeight() / 2, 100);


        mAnalogControl = new Sprite(0, 0, mTEnv.mJCMenuTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                pTouchAreaLocalY);

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // mode 1: analog joystick
                    ActivityController.openGame(mContext, 1);
                    mSEnv.mClickSound.play();
                }

                return false;
            }
        };

        mAnalogControl.setPosition(mCamera.getMaxX() - mAnalogControl.getWidth() - 30, mPlay.getY() + mPlay.getHeight());

        layerMenu.registerTouchArea(mAnalogControl);
        layerMenu.addEntity(mAnalogControl);

        // Runs from PLAY's bottom-right corner to the left middle of the joystick icon.
        createParticleSystem(mPlay.getX() + mPlay.getWidth(), mPlay.getY() + mPlay.getHeight(),
        mAnalogControl.getX(), mAnalogControl.getY() + mAnalogControl.getHeight() / 2, 100);


        mScores = new TiledText(mTEnv.mBigLettersTextureRegion, "ABCDEFGHIJKLMNOPQRSTUVWXYZ!-", "SCORES", 0, 0, -9);
        // SCORES is right-aligned 20 pixels from the edge, with a gap of three label heights below
        // the joystick icon.
        mScores.setPosition(mCamera.getMaxX() - 20 - mScores.getWidth(), mAnalogControl.getY() + mAnalogControl.getHeight() + mScores.getHeight() * 3);

        layerMenu.addEntity(mScores);

		mLeaderboard = new Sprite(0, 0, mTEnv.mLMenuTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ActivityController.openRating(mContext, 0);
					mSEnv.mClickSound.play();
				}

				return false;
			}
		};

        // Placed above SCORES by 1.5 icon heights plus half a label height.
        mLeaderboard.setPosition(mCamera.getMinX() + 50, mScores.getY() - mLeaderboard.getHeight() * 1.5f - mScores.getHeight() / 2);
		layerMenu.registerTouchArea(mLeaderboard);
        layerMenu.addEntity(mLeaderboard);

        // The right-hand buttons link from the left side of SCORES, at a lower rate of 80.
        createParticleSystem(mScores.getX(), mScores.getY(),
        mLeaderboard.getX() + mLeaderboard.getWidth(), mLeaderboard.getY() + mLeaderboard.getHeight() / 2, 80);


    	mChallenges = new Sprite(0, 0, mTEnv.mCMenuTextureRegion) {
	    @Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		float pTouchAreaLocalX, float pTouchAreaLocalY) {
			super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
			pTouchAreaLocalY);

			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				ActivityController.openChallenges(mContext);
				mSEnv.mClickSound.play();
			}

			return false;
		}
	    };

        // Vertically centred on SCORES: a 40-high label and a 60-high icon give a y offset of -10.
        mChallenges.setPosition(mCamera.getMinX() + 30, mScores.getY() + (mScores.getHeight() - mChallenges.getHeight()) / 2 );

	layerMenu.registerTouchArea(mChallenges);
	layerMenu.addEntity(mChallenges);

        createParticleSystem(mScores.getX(), mScores.getY() + mScores.getHeight() / 2,
        mChallenges.getX() + mChallenges.getWidth(), mChallenges.getY() + mChallenges.getHeight() / 2, 80);


    	mEditProfile = new Sprite(0, 0, mTEnv.mEPMenuTextureRegion) {
	    @Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		float pTouchAreaLocalX, float pTouchAreaLocalY) {
			super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
			pTouchAreaLocalY);

			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				ActivityController.openProfile(mContext);
				mSEnv.mClickSound.play();
			}

			return false;
		}
	    };

        // Mirrors the leaderboard below SCORES, so the three icons stack top, middle and bottom
        // beside the label.
        mEditProfile.setPosition(mCamera.getMinX() + 50, mScores.getY() + mScores.getHeight() * 1.5f + mChallenges.getHeight() / 2);

	layerMenu.registerTouchArea(mEditProfile);
	layerMenu.addEntity(mEditProfile);

        createParticleSystem(mScores.getX(), mScores.getY() + mScores.getHeight(),
        mEditProfile.getX() + mEditProfile.getWidth(), mEditProfile.getY() + mEditProfile.getHeight() / 2, 80);

       // Runs one update with zero elapsed time before the scene is first shown.
       onUpdate(0);
	}

    /**
     * Builds a particle stream along the segment between two points, emitting at a rate between 0
     * and pIntensive per second with at most pIntensive particles alive.
     */
    private void createParticleSystem(float pStartX, float pStartY, float pFinishX, float pFinishY, int pIntensive) {
        // Half the particle texture size is subtracted from both ends, because a particle's
        // position is its top-left corner; this centres each particle on the line.
        float sizeX = getTEnv().mParticleTextureRegion.getWidth() / 2;
        float sizeY = getTEnv().mParticleTextureRegion.getHeight() / 2;

        ParticleSystem particleSystem = new ParticleSystem(new LineEmitter(pStartX - sizeX, pStartY - sizeY,
        pFinishX - sizeX, pFinishY - sizeY),
        0f, pIntensive, pIntensive, getTEnv().mParticleTextureRegion);

        // Gives each particle a random drift of up to 22 pixels per second on both axes, and
        // colours with high red, some green and almost no blue.
        particleSystem.addParticleInitializer(new VelocityInitializer(-22f, 22f, -22f, 22f));
        particleSystem.addParticleInitializer(new ColorInitializer(0.8f, 1f, 0.0f, 0.5f, 0.0f, 0.1f));

        // Each particle lives 0.5 to 2 seconds and keeps spinning.
        particleSystem.addParticleModifier(new ExpireModifier(0.5f, 2f));
        particleSystem.addParticleModifier(new AlwaysRotationParticleModifier(1.0f));

        // The bottom layer draws the particles behind the labels and icons.
        getBottomLayer().addEntity(particleSystem);
    }
}
