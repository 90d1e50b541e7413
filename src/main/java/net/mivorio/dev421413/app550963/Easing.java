package net.mivorio.dev421413.app550963;

public final class Easing {
	/**
	 * Cubic ease-out starting from 0.
	 * @input: _currentTime (current time in the animation)
	 * @input: _changeInValue (the numeric value of the destination value in the transition)
	 * @input: _totalDuration (the total animation time)
	 */
	public static float easeOutCubic (final float _currentTime, final float _changeInValue, final float _totalDuration) {
	    // Example with change 10 and duration 2: time 0 gives 0, time 1 gives 8.75, time 2 gives
	    // 10. A zero duration yields NaN or infinity.
	    final float t = _currentTime / _totalDuration - 1;
	    return _changeInValue * (t * t * t + 1);
	}
}
