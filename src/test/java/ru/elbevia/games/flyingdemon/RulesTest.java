/*
 * Checks the rules the game rests on by calling streams, bonus, TiledText and SLinkedList directly
 * on a loaded game whose engine is stopped, so only the test's own onUpdate calls advance time:
 * list removal during a walk, stream levels and their caps, which bonus kinds each level offers,
 * how TiledText lays out characters, that hidden or dying objects never collide, and that one
 * bonus blocks another.
 */
package ru.elbevia.games.flyingdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.elbevia.games.flyingdemon.activity.GameActivity;
import ru.elbevia.games.flyingdemon.bonus.ThriceBonus;
import ru.elbevia.games.flyingdemon.bonus.TwiceBonus;
import ru.elbevia.games.flyingdemon.entity.TiledText;
import ru.elbevia.games.flyingdemon.entity.stream.BaseObjectInStream;
import ru.elbevia.games.flyingdemon.entity.stream.BaseStream;
import ru.elbevia.games.flyingdemon.entity.stream.bonus.TwiceBonusInStream;
import ru.elbevia.games.flyingdemon.scene.GameScene;
import ru.elbevia.utils.struct.SLinkedList;

/** The rules the jobs rest on, on a loaded game whose engine is stopped: the test steps it. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private GameScene mScene;

	@Before
	public void loadGame() {
		GameActivity game = Device.game(0);
		game.getEngine().stop();
		mScene = Device.scene(game);
	}

	/**
	 * Walks first to last by next(), as the game's loops do.
	 */
	private static List<String> walk(SLinkedList<String> pList) {
		List<String> values = new ArrayList<String>();
		for (SLinkedList<String>.ElementLinkedList e = pList.getFirst(); e != null; e = e.next())
			values.add(e.get());
		return values;
	}

	@Test
	public void listElementsCanBeRemovedWhileWalking() {
		SLinkedList<String> list = new SLinkedList<String>();
		list.add("a");
		list.add("b");
		list.add("c");
		SLinkedList<String>.ElementLinkedList b = list.getFirst().next();
		list.remove(b);
		assertTrue(b.isRemoved());
		// A removed element still points at its old successor, so a walk standing on it goes on to
		// c.
		assertEquals("c", b.next().get());
		// Removing twice is a no-op because the removed flag is checked first.
		list.remove(b);
		assertEquals(List.of("a", "c"), walk(list));

		// Removing the last and then the first element empties the list, leaving both ends null so
		// the next add becomes the first.
		list.remove(list.getFirst().next());
		list.remove(list.getFirst());
		assertNull(list.getFirst());
		list.add("d");
		assertEquals(List.of("d"), walk(list));
	}

	@Test
	public void streamsRiseLevelsUpToTheirLastAndKeepTheirLimits() {
		BaseStream mines = mScene.getMineStream();
		// Twenty steps of a millisecond stay at level 0 yet spawn 5 mines.
		for (int i = 0; i < 20; i++)
			mines.onUpdate(0.001f);
		assertEquals(0, mines.getCurrentLevel());
		assertEquals(5, Device.objects(mines).size());
		// 30 steps of 61 seconds is 1830 seconds; the mine stream stops at level 20.
		for (int i = 0; i < 30; i++)
			mines.onUpdate(61);
		assertEquals(20, mines.getCurrentLevel());

		// A reset and disabled stream spawns nothing on its next update.
		mines.reset();
		mines.setEnabled(false);
		mines.onUpdate(0.001f);
		assertEquals(0, Device.objects(mines).size());

		BaseStream bubbles = mScene.getBubbleStream();
		// 30 steps of 400 seconds; the bubble stream stops at level 10.
		for (int i = 0; i < 30; i++)
			bubbles.onUpdate(400);
		assertEquals(10, bubbles.getCurrentLevel());
		bubbles.addObjectInStream();
		List<Object> fresh = Device.objects(bubbles);
		Shape bubble = Device.field(fresh.get(fresh.size() - 1), "mBubble");
		float y = bubble.getY();
		bubble.onUpdate(1);
		// The test expects a new bubble at level 10 to fall at least 20 plus 3 per level, 50
		// pixels in one second.
		assertTrue(bubble.getY() - y >= 20 + 3 * 10);
	}

	@Test
	public void bonusKindsComeWithLevels() {
		BaseStream bonuses = Device.field(mScene, "mBonusStream");
		bonuses.onUpdate(0.001f);
		for (int i = 0; i < 20; i++)
			bonuses.addObjectInStream();
		for (Object bonus : Device.objects(bonuses))
			assertTrue(bonus instanceof TwiceBonusInStream);

		// Const gives 30 seconds to each of levels 0 to 5, so 31-second steps reach level 6, the
		// last.
		for (int i = 0; i < 20; i++)
			bonuses.onUpdate(31);
		assertEquals(6, bonuses.getCurrentLevel());
		for (int i = 0; i < 300; i++)
			bonuses.addObjectInStream();
		Set<Class<?>> kinds = new HashSet<Class<?>>();
		for (Object bonus : Device.objects(bonuses))
			kinds.add(bonus.getClass());
		// At level 6 all seven bonus kinds appear among 300 spawns.
		assertEquals(7, kinds.size());
	}

	@Test
	public void tiledTextKeepsASlotForUnknownCharacters() {
		TiledTextureRegion letters = mScene.getTEnv().mBigLettersTextureRegion;
		// The 28 characters match the 28 tiles of big_letters; spacing -7 narrows each slot.
		TiledText text = new TiledText(letters, "ABCDEFGHIJKLMNOPQRSTUVWXYZ!-", "A?B", 0, 0, -7);
		// An unknown character still takes a slot: three characters give 3 times (tile width - 7).
		assertEquals(3 * (letters.getTileWidth() - 7), text.getWidth(), 0);
		List<Object> sprites = Device.field(text, "mSprites");
		// The slot for '?' is hidden.
		assertFalse(((TiledSprite) Device.field(sprites.get(1), "mSprite")).isVisible());
		TiledSprite b = Device.field(sprites.get(2), "mSprite");
		assertTrue(b.isVisible());
		// B is the second character of the alphabet, so tile 1.
		assertEquals(1, ((TiledTextureRegion) Device.field(b, "mTiledTextureRegion")).getCurrentTileIndex());

		text.setText("AB");
		// Shortening the text hides the sprite left over from the longer text.
		assertFalse(((TiledSprite) Device.field(sprites.get(2), "mSprite")).isVisible());
	}

	@Test
	public void hiddenAndDyingObjectsNeverCollide() {
		mScene.onUpdate(0.001f);
		BaseObjectInStream mine = (BaseObjectInStream) Device.onDemon(mScene, Device.objects(mScene.getMineStream()).get(0), "mMine");
		// A hidden mine on the demon must not kill it.
		mine.hide(0);
		mScene.onUpdate(0.001f);
		assertFalse(mScene.getMainBubble().isKilling());
		mine.show(0);
		Device.onDemon(mScene, mine, "mMine");
		mScene.onUpdate(0.001f);
		assertTrue(mScene.getMainBubble().isKilling());

		mScene.getMainBubble().reset();
		Object bubble = Device.onDemon(mScene, Device.objects(mScene.getBubbleStream()).get(0), "mBubble");
		mScene.onUpdate(0.001f);
		int score = mScene.getInfoGame().getScore();
		assertTrue(score > 0);
		// The eaten bubble is put back on the demon but must not score again.
		Device.onDemon(mScene, bubble, "mBubble");
		mScene.onUpdate(0.001f);
		assertEquals(score, mScene.getInfoGame().getScore());
	}

	@Test
	public void aSecondBonusIsIgnoredWhileOneActs() {
		mScene.getBonus().setBonus(new TwiceBonus(mScene), 100, 100);
		// A second setBonus while one acts is ignored, so the multiplier stays at 2.
		mScene.getBonus().setBonus(new ThriceBonus(mScene), 100, 100);
		assertTrue(mScene.getBonus().getCurrentBonus() instanceof TwiceBonus);
		assertEquals(2f, mScene.getInfoGame().getMultiply(), 0);
	}
}
