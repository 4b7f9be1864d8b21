/*
 * Plays a real GameActivity through Device's touches and looper steps and checks what the player
 * sees: touch steering in mode 0 and joystick steering in mode 1, bubbles scoring and growing the
 * demon, mines costing lives unless immortal, game over sending the score and replaying, the
 * five-star prompt on the third game over, a bonus lasting fifteen seconds, pause and resume, and
 * replays and score labels.
 */
package ru.elbevia.games.flyingdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;

import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.elbevia.games.flyingdemon.activity.GameActivity;
import ru.elbevia.games.flyingdemon.bonus.ImmortalityBonus;
import ru.elbevia.games.flyingdemon.bonus.TwiceBonus;
import ru.elbevia.games.flyingdemon.entity.AddScore;
import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.scene.EndScene;
import ru.elbevia.games.flyingdemon.scene.GameScene;
import ru.elbevia.games.flyingdemon.scene.PauseScene;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void touchSteersTheDemonTowardsTheFinger() {
		GameActivity game = Device.game(0);
		MainBubble demon = Device.scene(game).getMainBubble();
		float x = demon.getCenterX(), y = demon.getCenterY();
		// A finger 200 camera pixels right of the demon and level with it.
		Device.touch(game, MotionEvent.ACTION_DOWN, x + 200, y);
		// A dragging finger reports moves more often than the demon steps.
		for (int i = 0; i < 25; i++) {
			Device.run(20);
			Device.touch(game, MotionEvent.ACTION_MOVE, x + 200, y);
		}
		// 25 steps of 20 ms give half a second, enough to move more than 30 pixels right while
		// staying within 5 of the height.
		assertTrue(demon.getCenterX() > x + 30);
		assertEquals(y, demon.getCenterY(), 5);
	}

	@Test
	public void joystickMovesTheDemon() {
		GameActivity game = Device.game(1);
		GameScene scene = Device.scene(game);
		MainBubble demon = scene.getMainBubble();
		float x = demon.getCenterX();
		// In mode 1 the scene's child scene is the analog control.
		Shape base = ((AnalogOnScreenControl) scene.getChildScene()).getControlBase();
		// The base is scaled about its scale centre, so its visible left edge is its position plus
		// scaleCenter times (1 - scale); with scale 0.5 and centre 64 the edge sits 32 pixels in.
		float left = base.getX() + base.getScaleCenterX() * (1 - base.getScaleX());
		float top = base.getY() + base.getScaleCenterY() * (1 - base.getScaleY());
		// Two pixels inside the base's right edge at mid-height pushes the knob fully right.
		Device.touch(game, MotionEvent.ACTION_DOWN, left + base.getWidthScaled() - 2, top + base.getHeightScaled() / 2);
		Device.run(1000);
		assertTrue(demon.getCenterX() > x + 30);
	}

	@Test
	public void eatingABubbleScoresSizeTimesMultiplierAndGrowsTheDemon() {
		GameActivity game = Device.game(0);
		GameScene scene = Device.scene(game);
		// One short step lets the streams spawn their first objects.
		Device.run(20);
		scene.getInfoGame().setMultiply(2);
		Object bubble = Device.onDemon(scene, Device.objects(scene.getBubbleStream()).get(0), "mBubble");
		float size = ((Shape) Device.field(bubble, "mBubble")).getWidth();
		Device.run(20);
		// Score is the eaten bubble's width times the multiplier, cut to an int: a width of 30 at
		// x2 scores 60.
		assertEquals((int) (size * 2), scene.getInfoGame().getScore());
		// The demon grows by a twentieth of the bubble's width from 48: width 30 gives 49.5.
		assertEquals(48 + size / 20, scene.getMainBubble().getSize(), 0.01);
		assertEquals(String.valueOf(scene.getInfoGame().getScore()), Device.text(Device.field(scene, "mScore"), "mText"));
	}

	@Test
	public void aMineCostsALifeUnlessImmortal() {
		GameActivity game = Device.game(0);
		GameScene scene = Device.scene(game);
		Device.run(20);
		scene.getBonus().setBonus(new ImmortalityBonus(scene), 0, 0);
		Device.onDemon(scene, Device.objects(scene.getMineStream()).get(0), "mMine");
		Device.run(20);
		assertFalse(scene.getMainBubble().isKilling());

		// Sixteen seconds runs past the immortality bonus, so the next mine hit kills.
		scene.getBonus().onUpdate(16);
		Device.run(20);
		assertTrue(scene.getMainBubble().isKilling());
		// The life is taken only when the dying animation ends, about two seconds later.
		assertEquals(3, scene.getInfoGame().getLives());
		Device.run(2100);
		assertFalse(scene.getMainBubble().isKilling());
		assertEquals(2, scene.getInfoGame().getLives());
		assertEquals("x2", Device.text(Device.field(scene, "mLives"), "mText"));
	}

	@Test
	public void gameOverSendsTheScoreAndReplaysInTheChosenMode() {
		GameActivity game = Device.game(0);
		GameScene scene = Device.scene(game);
		Device.run(20);
		// No lives left, so this mine ends the game.
		scene.getInfoGame().addLive(-3);
		scene.getInfoGame().addScore(4242);
		Device.onDemon(scene, Device.objects(scene.getMineStream()).get(0), "mMine");
		Device.run(2100);
		assertTrue(scene.getChildScene() instanceof EndScene);
		// The score submitted at game over must reach mode 0's leaderboard.
		assertTrue(Device.leaderboard(0).contains("4242"));

		// Tapping the end scene's joystick button replays with the analog control and a reset
		// InfoGame.
		Device.tap(game, Device.field(scene.getChildScene(), "mAnalogControl"));
		assertTrue(scene.getChildScene() instanceof AnalogOnScreenControl);
		assertEquals(0, scene.getInfoGame().getScore());
		assertEquals(3, scene.getInfoGame().getLives());
	}

	@Test
	public void theThirdGameOverAsksForFiveStars() {
		GameActivity game = Device.game(0);
		GameScene scene = Device.scene(game);
		// Two game overs, each followed by a reload, must not prompt yet.
		for (int i = 0; i < 2; i++) {
			scene.onGameOver();
			scene.reload();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		scene.onGameOver();
		// The dialog is posted to the UI thread, so the looper has to run before it exists.
		Device.run(20);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Device.run(20);
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Rate opens the store page for the game's own package.
		assertEquals("market://details?id=ru.elbevia.games.flyingdemon", store.getDataString());
	}

	@Test
	public void aPickedBonusActsForFifteenSeconds() {
		GameActivity game = Device.game(0);
		GameScene scene = Device.scene(game);
		Device.run(20);
		Device.onDemon(scene, Device.objects((BaseStream) Device.field(scene, "mBonusStream")).get(0), "mBonus");
		Device.run(20);
		// With the engine stopped only the test's onUpdate calls advance the bonus clock.
		game.getEngine().stop();
		// At level 0 the bonus stream offers only the twice bonus.
		assertTrue(scene.getBonus().getCurrentBonus() instanceof TwiceBonus);
		assertEquals(2f, scene.getInfoGame().getMultiply(), 0);
		assertEquals("15", Device.text(scene.getBonus(), "mTime"));
		// 14.9 seconds keeps the bonus; adding 0.2 makes 15.1 and ends it, putting the multiplier
		// back to 1.
		scene.getBonus().onUpdate(14.9f);
		assertEquals(2f, scene.getInfoGame().getMultiply(), 0);
		scene.getBonus().onUpdate(0.2f);
		assertNull(scene.getBonus().getCurrentBonus());
		assertEquals(1f, scene.getInfoGame().getMultiply(), 0);
	}

	@Test
	public void pauseStopsTheGameAndATapResumesIt() {
		// Mode 0 and mode 1 each restore their own control after the pause.
		for (int mode = 0; mode < 2; mode++) {
			GameActivity game = Device.game(mode);
			GameScene scene = Device.scene(game);
			// The control child scene the pause must give back.
			Object control = scene.getChildScene();
			Device.tap(game, (Sprite) Device.field(scene, "mPause"));
			assertFalse(game.getEngine().isRunning());
			assertTrue(scene.getChildScene() instanceof PauseScene);
			// Any touch on the pause scene resumes the engine.
			Device.touch(game, MotionEvent.ACTION_DOWN, 100, 300);
			assertTrue(game.getEngine().isRunning());
			assertEquals(control, scene.getChildScene());
		}
	}

	@Test
	public void aReplayLeavesNoOldTouchControlRunning() {
		GameActivity game = Device.game(0);
		GameScene scene = Device.scene(game);
		MainBubble demon = scene.getMainBubble();
		// A held finger to the right starts steering before the game ends.
		Device.touch(game, MotionEvent.ACTION_DOWN, demon.getCenterX() + 200, demon.getCenterY());
		scene.getInfoGame().addLive(-3);
		// With no lives, ending this life opens the end scene.
		scene.onLiveFinish();
		Sprite touchReplay = Device.field(scene.getChildScene(), "mTouchControl");
		Device.tap(game, touchReplay);
		float x = demon.getCenterX();
		Device.run(1000);
		// Over one second the demon must stay within a pixel, so the old finger no longer steers
		// it after the replay.
		assertEquals(x, demon.getCenterX(), 1);
	}

	@Test
	public void aScoreLabelJoinsItsLayerOnce() {
		GameScene scene = Device.scene(Device.game(0));
		final int[] added = new int[1];
		// A layer that only counts the entities added to it.
		AddScore.createAddScore(scene, new ILayer() {
			public void addEntity(Entity pEntity) { added[0]++; }
			public boolean removeEntity(Entity pEntity) { return true; }
			public void clear() {}
			public void registerTouchArea(Shape pTouchArea) {}
		}, 10, 100, 100);
		assertEquals(1, added[0]);
	}
}
