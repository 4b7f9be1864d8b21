package ru.elbevia.games.flyingdemon;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.elbevia.games.flyingdemon.activity.GameActivity;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.scene.GameScene;
import ru.elbevia.utils.struct.SLinkedList;

/**
 * Does the device's part for the tests: shows activities, runs the main looper, touches the
 * screen, and reads what the game keeps to itself.
 */
public final class Device {

	public static <T extends Activity> ActivityController<T> show(Class<T> pClass, Intent pIntent) {
		ActivityController<T> controller = Robolectric.buildActivity(pClass, pIntent).setup();
		// The window manager shows the window and gives it focus; Robolectric leaves that to us.
		controller.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		controller.windowFocusChanged(true);
		return controller;
	}

	/** A game as the menu opens it; a fresh InfoGame takes Scoreloop's answers, as the menu's does. */
	public static GameActivity game(int pMode) {
		GameActivity game = show(GameActivity.class, new Intent().putExtra("mode", pMode)).get();
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(new InfoGame(game));
		return game;
	}

	public static GameScene scene(BaseGameActivity pActivity) {
		return (GameScene) pActivity.getEngine().getScene();
	}

	public static void run(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** Touches the game's view at a point of the 480x640 camera. */
	public static void touch(Activity pActivity, int pAction, float pX, float pY) {
		View view = pActivity.findViewById(R.id.gameRenderSurfaceView);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		pActivity.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction,
				at[0] + pX * view.getWidth() / 480, at[1] + pY * view.getHeight() / 640, 0));
	}

	/** A finger's tap on a shape: down, a move on the spot, up. */
	public static void tap(Activity pActivity, Shape pShape) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
			touch(pActivity, action, pShape.getX() + pShape.getWidth() / 2, pShape.getY() + pShape.getHeight() / 2);
	}

	public static String started(Activity pActivity) {
		Intent intent = shadowOf(pActivity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object pObject, String pName) {
		for (Class<?> type = pObject.getClass(); type != null; type = type.getSuperclass())
			try {
				Field field = type.getDeclaredField(pName);
				field.setAccessible(true);
				return (T) field.get(pObject);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		throw new AssertionError(pName);
	}

	/** The objects of a stream, first to last. */
	public static List<Object> objects(BaseStream pStream) {
		List<Object> objects = new ArrayList<Object>();
		SLinkedList<?> list = field(pStream, "mObjects");
		for (SLinkedList<?>.ElementLinkedList element = list.getFirst(); element != null; element = element.next())
			objects.add(element.get());
		return objects;
	}

	/** Puts the sprite of a stream's object on the demon and stops it there. */
	public static <T> T onDemon(GameScene pScene, T pObject, String pSprite) {
		Shape sprite = field(pObject, pSprite);
		sprite.setVelocityY(0);
		sprite.setPosition(pScene.getMainBubble().getCenterX() - sprite.getWidthScaled() / 2,
				pScene.getMainBubble().getCenterY() - sprite.getHeightScaled() / 2);
		return pObject;
	}

	/** What a TiledText held by pOwner's field says. */
	public static String text(Object pOwner, String pField) {
		return field(field(pOwner, pField), "mText");
	}

	/** The lines Scoreloop's leaderboard shows for a mode. */
	public static List<String> leaderboard(int pMode) {
		Activity board = Robolectric.buildActivity(LeaderboardsScreenActivity.class,
				new Intent().putExtra("mode", pMode).putExtra("leaderboard", 0)).setup().get();
		ViewGroup list = (ViewGroup) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0);
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			lines.add(((android.widget.TextView) list.getChildAt(i)).getText().toString().replaceFirst("^\\d+\\. ", ""));
		return lines;
	}
}
