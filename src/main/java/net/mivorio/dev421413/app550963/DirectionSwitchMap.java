/*
 * Gives DOWN, UP and NONE the numbers one, two and three at their ordinals; each is set in its own
 * try, so a constant missing at run time leaves just its own slot at zero.
 */
package net.mivorio.dev421413.app550963;

// Maps AdOptions constants to switch case indexes.
final class DirectionSwitchMap {
	static final int[] adOptionCases = new int[AdOptions.values().length];

	static {
		try {
			adOptionCases[AdOptions.DOWN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			adOptionCases[AdOptions.UP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			adOptionCases[AdOptions.NONE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
