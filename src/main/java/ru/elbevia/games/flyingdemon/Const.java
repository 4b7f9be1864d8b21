package ru.elbevia.games.flyingdemon;

public class Const {

	/**
	 * Seconds the bonus stream stays at levels 0 to 5. Level 6 is the last: from there on every
	 * bonus kind is in play.
	 */
	public static final Float[] TIME_LEVEL_BONUS = { 30f, 30f, 30f, 30f, 30f, 30f };

}
