package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An {@link ImageView} that shows its image fitted to the view at scale 1, and zooms and moves it
 * with a matrix of its own on top of that fit.
 */
public class ImageViewTouchBase extends ImageView {

	private static final float MAX_ZOOM = 4f;

	/** Runs the zoom and fling animation steps on the UI thread. */
	final Handler handler = new Handler();

	/** Fits the image into the view, centred. */
	private final Matrix baseMatrix = new Matrix();

	/** The zoom and movement on top of the fit. */
	private final Matrix suppMatrix = new Matrix();

	private final Matrix displayMatrix = new Matrix();
	private final float[] values = new float[9];

	/** The image set before the view had a size, posted at its first layout. */
	private Runnable pendingImage;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Shows the image fitted to the view, with matrix, when not null, as the zoom on top of the
	 * fit. smooth filters the image when it is scaled.
	 */
	public void setImage(Bitmap image, Matrix matrix, boolean smooth) {
		if (getWidth() <= 0 || getHeight() <= 0) {
			pendingImage = new ImageViewTouchRunnable(this, new ZoomState(image, matrix), smooth);
			return;
		}
		final BitmapDrawable drawable = new BitmapDrawable(getResources(), image);
		drawable.setFilterBitmap(smooth);
		setImageDrawable(drawable);
		final float width = drawable.getIntrinsicWidth();
		final float height = drawable.getIntrinsicHeight();
		final float fit = Math.min(getWidth() / width, getHeight() / height);
		baseMatrix.setScale(fit, fit);
		baseMatrix.postTranslate((getWidth() - width * fit) / 2f, (getHeight() - height * fit) / 2f);
		if (matrix != null) {
			suppMatrix.set(matrix);
		} else {
			suppMatrix.reset();
		}
		applyMatrix();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (pendingImage != null && getWidth() > 0 && getHeight() > 0) {
			handler.post(pendingImage);
			pendingImage = null;
		}
	}

	/** The zoom on top of the fit: 1 for a fitted image. */
	public float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return MAX_ZOOM;
	}

	/** Zooms to the scale about the focus, then keeps the image centred or at the view's edges. */
	public void zoomTo(float scale, float focusX, float focusY) {
		final float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, focusX, focusY);
		center();
	}

	/** Zooms from the current scale to the given one, linearly over the duration. */
	public void zoomToAnimated(float scale, float focusX, float focusY, float durationMs) {
		final float startScale = getScale();
		handler.post(new ImageViewTouchZoomRunner(this, durationMs, System.currentTimeMillis(), startScale,
				(scale - startScale) / durationMs, focusX, focusY));
	}

	/** Moves the image by vx and vy in all, easing out over the fling's duration. */
	public void startFling(float vx, float vy) {
		handler.post(new ImageViewTouchFlingRunner(this, System.currentTimeMillis(), vx, vy));
	}

	/** Moves the image, even past the view's edges. */
	public void translateBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		applyMatrix();
	}

	/** Moves the image, then brings it back to the centre or to the view's edges. */
	public void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		center();
	}

	/**
	 * The shift, in left and top, that centres an image smaller than the view on that axis, or
	 * closes a gap between a larger image and the view's edge.
	 */
	public RectF getCenterOffset() {
		final Drawable drawable = getDrawable();
		if (drawable == null) {
			return new RectF();
		}
		final RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		displayMatrix.mapRect(rect);
		return new RectF(axisOffset(rect.left, rect.right, getWidth()), axisOffset(rect.top, rect.bottom, getHeight()), 0, 0);
	}

	private static float axisOffset(float start, float end, float size) {
		if (end - start < size) {
			return (size - (end - start)) / 2f - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}

	private void center() {
		final RectF offset = getCenterOffset();
		suppMatrix.postTranslate(offset.left, offset.top);
		applyMatrix();
	}

	private void applyMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		setImageMatrix(displayMatrix);
	}
}
