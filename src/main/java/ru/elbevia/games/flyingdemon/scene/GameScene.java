/*
 * Runs one play session on four layers: background, the player's bubble with streams of bubbles,
 * mines and bonuses, and score, lives and a pause button drawn last. The constructor builds
 * everything once and calls reload, which resets every part and installs the control chosen by
 * mode. A touch control works as scene listener and update handler, while the analog joystick
 * lives as a child scene. So pausing and game over swap child scenes, and pausing also stops the
 * engine until onFinishPause starts it and restores the saved child.
 */
package ru.elbevia.games.flyingdemon.scene;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

import ru.elbevia.games.flyingdemon.InfoGame;
import ru.elbevia.games.flyingdemon.R;
import ru.elbevia.games.flyingdemon.SoundEnvironment;
import ru.elbevia.games.flyingdemon.TextureEnvironment;
import ru.elbevia.games.flyingdemon.activity.GameActivity;
import ru.elbevia.games.flyingdemon.entity.Background;
import ru.elbevia.games.flyingdemon.entity.CurrentBonus;
import ru.elbevia.games.flyingdemon.entity.CurrentLives;
import ru.elbevia.games.flyingdemon.entity.CurrentScore;
import ru.elbevia.games.flyingdemon.entity.bubble.JoystickControl;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.bubble.TouchControl;
import ru.elbevia.games.flyingdemon.entity.stream.bonus.BonusStream;
import ru.elbevia.games.flyingdemon.entity.stream.bubble.BubbleStream;
import ru.elbevia.games.flyingdemon.entity.stream.mine.MineStream;
import ru.elbevia.utils.dialog.GiveFiveDialog;

public class GameScene extends BaseScene {
    /**
     * Layer indices into the four layers made by the superclass; layers draw in index order, so
     * background sits under bubbles and info on top.
     */
    private static final int LAYER_OF_BACKGROUND = 1;
    private static final int LAYER_OF_BUBBLES = 2;
    private static final int LAYER_OF_INFO = 3;

    // 0 - touch control, otherwise analog joystick
    private int mMode = 0;

    private Context mContext;

    private InfoGame mInfoGame;

    private Scene mPauseScene;
    private Scene mEndScene;

    private MainBubble mMainBubble;
    private BubbleStream mBubbleStream;
    private MineStream mMineStream;
    private BonusStream mBonusStream;

    private CurrentBonus mBonus;
    private CurrentScore mScore;
    private CurrentLives mLives;

    private Sprite mPause;

    /**
     * Counts game overs for this scene object; reload does not reset it.
     */
    private int mCountGameOver = 0;

    /**
     * Holds the child scene that was active when pause began, so the joystick comes back after
     * pause; in touch mode it stays null because reload clears the child.
     */
    private Scene mOldChildScene = null;

    public GameScene(Context pContext, TextureEnvironment pEnv, SoundEnvironment pSEnv, Camera pCamera,
    InfoGame pInfoGame, int pMode) {
        super(4, pCamera, pEnv, pSEnv);

        mContext = pContext;

        mInfoGame = pInfoGame;
        mMode = pMode;

        // Built once and reused for every round and every pause.
        mPauseScene = new PauseScene(this);
        mEndScene = new EndScene(this);

        getBackgroundLayer().addEntity(new Background(this, 0.3f));

        mMainBubble = new MainBubble(this);
        getBubbleLayer().addEntity(mMainBubble);

        mBubbleStream = new BubbleStream(this);
        getBubbleLayer().addEntity(mBubbleStream);

        mMineStream = new MineStream(this);
        getBubbleLayer().addEntity(mMineStream);

        mBonusStream = new BonusStream(this);
        getBubbleLayer().addEntity(mBonusStream);

        mBonus = new CurrentBonus(this);
        getBubbleLayer().addEntity(mBonus);

        mScore = new CurrentScore(this, 10, 7);
        getInfoLayer().addEntity(mScore);

        // Lives are anchored 10 pixels in from the camera's right edge, on the same row as the
        // score.
        mLives = new CurrentLives(this, mCamera.getMaxX() - 10, 7);
        getInfoLayer().addEntity(mLives);

        // The right edge of the pause button meets the camera's right edge, for example maxX 480
        // and a 64-wide texture give x 416.
        mPause = new Sprite(mCamera.getMaxX() - mTEnv.mControlPauseTextureRegion.getWidth(), 42,
        mTEnv.mControlPauseTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Unlike the menu buttons, this does not check the touch action, and returning
                // true consumes the event.
                onStartPause();
                mSEnv.mClickSound.play(); 

                return true;
            }
        };
        getInfoLayer().addEntity(mPause);
        getInfoLayer().registerTouchArea(mPause);

        // Must run last, because it resets the bubble, streams and bonus created above.
        reload();
    }

    /**
     * Starts a new round. The previous round's control is removed first (touch listener nulled,
     * update handlers and child scene cleared), so a new control never stacks on an old one.
     */
    public void reload() {
        mSEnv.playFireSound(false);

        setOnSceneTouchListener(null);
        clearUpdateHandlers();

        clearChildScene();

        // Resets the bubble, game info, streams and bonus before a control is attached to the
        // bubble.
        mMainBubble.reset();

        mInfoGame.reset();

        mBubbleStream.reset();
        mMineStream.reset();
        mBonusStream.reset();
        mBonus.reset();

        if (mMode == 0) {
            initTouchControl();
        } else {
            initAnalogControl();
        }
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera pCamera) {
        	super.onManagedDraw(pGL, pCamera);
    }

    public ILayer getBubbleLayer() {
        return getLayer(LAYER_OF_BUBBLES);
    }

    public ILayer getBackgroundLayer() {
        return getLayer(LAYER_OF_BACKGROUND);
    }

    public ILayer getInfoLayer() {
        return getLayer(LAYER_OF_INFO);
    }

    /**
     * The base is placed 1.5 texture sizes in from the bottom-right corner, for example maxX 480
     * with a 128-wide base gives x 288. The 0.1 is the time between control updates sent to
     * JoystickControl, which drives the main bubble.
     */
    public void initAnalogControl() {
        float size = 1.5f;
        AnalogOnScreenControl analogOnScreenControl = new AnalogOnScreenControl(
            (int)(mCamera.getMaxX() - mTEnv.mControlBaseTextureRegion.getWidth() * size),
            (int)(mCamera.getMaxY() - mTEnv.mControlBaseTextureRegion.getHeight() * size),
            mCamera, mTEnv.mControlBaseTextureRegion, mTEnv.mControlKnobTextureRegion, 0.1f,
            new JoystickControl(mMainBubble));

        analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	analogOnScreenControl.getControlBase().setAlpha(0.5f);
	// Scaling to 0.75 happens around local point (0, 128), so the base shrinks toward that point
	// rather than its centre.
	analogOnScreenControl.getControlBase().setScaleCenter(0, 128);
	analogOnScreenControl.getControlBase().setScale(0.75f);
	analogOnScreenControl.getControlKnob().setScale(0.75f);
	// Needed after scaling so the knob is placed against the scaled base.
	analogOnScreenControl.refreshControlKnobPosition();

	// The joystick is a child scene, which is why reload clears the child and pause saves it.
	setChildScene(analogOnScreenControl);
    }

    public void initTouchControl() {
	TouchControl control = new TouchControl(mMainBubble);

	// One object gets both touches and per-frame updates; reload undoes both registrations before
	// the next round.
	setOnSceneTouchListener(control);
	registerUpdateHandler(control);
    }

    public MainBubble getMainBubble() {
	return mMainBubble;
    }

    public CurrentBonus getBonus() {
        return mBonus;
    }

    public InfoGame getInfoGame() {
        return mInfoGame;
    }

    public BubbleStream getBubbleStream() {
        return mBubbleStream;
    }

    public MineStream getMineStream() {
        return mMineStream;
    }

    /**
     * Lives are spent before the game ends: with 1 life left the count drops to 0 and the bubble
     * restarts, and the next loss calls onGameOver.
     */
    public void onLiveFinish() {
        if (mInfoGame.getLives() <= 0) {
            onGameOver();
        } else {
            mInfoGame.addLive(-1);
            mMainBubble.reset();
        }
    }

    public void onGameOver() {
        mInfoGame.sendScores(mMode);
	// The end scene replaces any joystick; the flags keep the game drawn underneath but stop its
	// updates and touches.
	setChildScene(mEndScene, false, true, true);
        mSEnv.mLaughSound.play();

        mCountGameOver++;

        // Equality means the dialog appears only on the third game over, never after.
        if (mCountGameOver == 3) {
	    GiveFiveDialog.showGiveFiveDialog(mContext, "ru.elbevia.games.flyingdemon", R.drawable.angel);
        }
    }

    /**
     * The context must be a GameActivity or this cast fails; stopping the engine freezes updates
     * while the pause scene is shown.
     */
    public void onStartPause() {
        ((GameActivity)mContext).getEngine().stop();

	mOldChildScene = getChildScene();

	setChildScene(mPauseScene);
    }

    public void onFinishPause() {
    	((GameActivity)mContext).getEngine().start();

    	// Restores the state from before pause: no child in touch mode, the joystick otherwise.
    	if (mOldChildScene == null) {
            clearChildScene();
        } else
            setChildScene(mOldChildScene);
    }

    /**
     * Takes effect only at the next reload, which picks the control.
     */
    public void setMode(int pMode) {
    	mMode = pMode;
    }
}
