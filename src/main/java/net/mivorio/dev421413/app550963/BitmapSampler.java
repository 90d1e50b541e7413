package net.mivorio.dev421413.app550963;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Simple utility class for decoding images into a {@link Bitmap} instance 
 * sampled to a maximum size of <code>1024 x 1024</code>, further limited by
 * the known maximum texture size.
 */
public final class BitmapSampler {

    /** Maximum texture size of the device; 1024 is used when not above 0. */
    static int maxTextureWidth, maxTextureHeight;

    /**
     * Computes the bitmap sample size based on the source image size and the
     * maximum desired width and height.
     * 
     * @param options Options supplied from the image decoder.
     * @param reqWidth Requested sample width
     * @param reqHeight Requested sample height
     * @return The appropriate sample size for use with
     *      {@link BitmapFactory.Options#inSampleSize} to attain a {@link Bitmap}
     *      no larger than the requested size.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A texture size of zero or less on either axis falls back to 1024 for that axis.
        int maxSupportedWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        int maxSupportedHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;
        // The requested size is clamped to the texture limit, so a smaller device limit wins over
        // the 1024 asked for.
        reqWidth = reqWidth > maxSupportedWidth ? maxSupportedWidth : reqWidth;
        reqHeight = reqHeight > maxSupportedHeight ? maxSupportedHeight : reqHeight;
        // The sample size doubles until both axes fit, so it is always a power of two; 3000 x 2000
        // against 1024 x 1024 gives 4, for 750 x 500.
        while (height / inSampleSize > reqHeight
            || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Creates an instance of {@link Bitmap} from the given input stream with 
     * maximum dimensions set to 1024 x 1024.
     * 
     * @param in {@link InputStream} instance of the image to decode
     * @return A {@link Bitmap} instance, or <code>null</code> if the input
     *      stream could not be decoded.
     */
    public static Bitmap decodeSampled(InputStream in) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and builds no
        // bitmap.
        BitmapFactory.decodeStream(in, null, options);
        options.inSampleSize = computeSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try {
            // The stream must support mark and reset and be marked before this call; if reset
            // fails, the failure is only logged and the second decode reads from the current
            // position.
            in.reset();
        }
        catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }
        return BitmapFactory.decodeStream(in, null, options);
    }

}
