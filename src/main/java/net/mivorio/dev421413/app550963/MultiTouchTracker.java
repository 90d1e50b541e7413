/*
 * Follows a two-finger gesture and reports each move to a MultiTouchListener, exposing the
 * distance between the two pointers now and at the last accepted step. onTouchEvent starts
 * tracking when a second pointer goes down. On each move it recomputes spans, focus, pressure sums
 * and time delta, and it ends on any pointer up, final up or cancel. prevEvent and currentEvent
 * are copies from MotionEvent.obtain, recycled by reset or on replacement. The span getters
 * compute lazily and cache until the next update.
 */
package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchTracker {
	Context context;
	MultiTouchListener listener;
	boolean handled;
	MotionEvent prevEvent;

	private MotionEvent currentEvent;
	boolean inProgress;
	float focusX;
	float focusY;
	float pressureSum;
	float prevPressureSum;
	private float prevSpanX;
	private float prevSpanY;
	private float spanX;
	private float spanY;
	private float currentSpan;
	private float prevSpan;
	float focusShift;
	float prevFocusShift;
	float edgeSlop;
	float focusChange;
	long timeDelta;

	public MultiTouchTracker(final Context context, final MultiTouchListener listener) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		this.edgeSlop = configuration.getScaledEdgeSlop();
	}

	public final boolean isInProgress() {
		return this.inProgress;
	}

	/**
	 * A second pointer starts a gesture, each move during it updates the spans and focus and calls
	 * the listener, and lifting a pointer ends it.
	 */
	public final boolean onTouchEvent(final MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				// Only the step from one to two pointers starts a gesture; a third pointer going
				// down leaves the current gesture running.
				if (event.getPointerCount() == 2) {
					reset();
					this.prevEvent = MotionEvent.obtain(event);
					updateFromEvent(event);
					this.inProgress = true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.inProgress) {
					updateFromEvent(event);
					this.handled = this.listener.onScale(this);
					// A handled step is the base of the next one; otherwise the change adds up.
					if (this.handled) {
						this.prevEvent.recycle();
						this.prevEvent = MotionEvent.obtain(event);
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Lifting any pointer ends the gesture even if two others stay down; tracking
				// resumes only when a pointer down brings the count to exactly two.
				reset();
				break;
			default:
				break;
		}
		return this.inProgress;
	}

	final void reset() {
		if (this.prevEvent != null) {
			this.prevEvent.recycle();
			this.prevEvent = null;
		}
		if (this.currentEvent != null) {
			this.currentEvent.recycle();
			this.currentEvent = null;
		}
		this.handled = false;
		this.inProgress = false;
	}

	static float getSpanX(final MotionEvent event) {
		return event.getX() - event.getRawX() + event.getX(1);
	}

	static float getSpanY(final MotionEvent event) {
		return event.getY() - event.getRawY() + event.getY(1);
	}

	public final float getCurrentSpan() {
		// -1 marks the span as not computed since the last update; example: pointers at (100, 200)
		// and (400, 600) give spans 300 and 400, so the span is 500.
		if (this.currentSpan == -1.0f) {
			this.currentSpan = (float)Math.sqrt(this.spanX * this.spanX + this.spanY * this.spanY);
		}
		return this.currentSpan;
	}

	public final float getPrevSpan() {
		if (this.prevSpan == -1.0f) {
			this.prevSpan = (float)Math.sqrt(this.prevSpanX * this.prevSpanX + this.prevSpanY * this.prevSpanY);
		}
		return this.prevSpan;
	}

	final void updateFromEvent(final MotionEvent motionEvent) {
		if (this.currentEvent != null) {
			this.currentEvent.recycle();
		}
		this.currentEvent = MotionEvent.obtain(motionEvent);
		this.currentSpan = -1.0f;
		this.prevSpan = -1.0f;
		this.focusChange = -1.0f;
		// Needs prevEvent set and both events carrying at least two pointers, which the gesture
		// start and reset in onTouchEvent ensure.
		final MotionEvent prevEvent = this.prevEvent;
		final float prevX0 = prevEvent.getX(0);
		final float prevY0 = prevEvent.getY(0);
		final float prevX1 = prevEvent.getX(1);
		final float prevY1 = prevEvent.getY(1);
		final float x0 = motionEvent.getX(0);
		final float y0 = motionEvent.getY(0);
		final float x1 = motionEvent.getX(1);
		final float y1 = motionEvent.getY(1);
		final float spanX = x1 - x0;
		final float spanY = y1 - y0;
		this.prevSpanX = prevX1 - prevX0;
		this.prevSpanY = prevY1 - prevY0;
		this.spanX = spanX;
		this.spanY = spanY;
		// The focus is the midpoint of the two pointers, e.g. pointers at x 100 and 400 give
		// focusX 250.
		this.focusX = 0.5f * spanX + x0;
		this.focusY = 0.5f * spanY + y0;
		this.timeDelta = motionEvent.getEventTime() - prevEvent.getEventTime();
		this.pressureSum = motionEvent.getPressure(0) + motionEvent.getPressure(1);
		this.prevPressureSum = prevEvent.getPressure(0) + prevEvent.getPressure(1);
	}
}
