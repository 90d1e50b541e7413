package net.mivorio.dev421413.app550963;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * An image and the zoom matrix to show it with, kept until the view can apply them.
 */
final class ZoomState {

	final Bitmap image;
	private final Matrix matrix;

	ZoomState(Bitmap image, Matrix matrix) {
		this.image = image;
		this.matrix = matrix;
	}

	Matrix getMatrix() {
		return matrix;
	}
}
