package net.mivorio.dev421413.app550963;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * One gallery page: the zoomable photo from the app's assets, with its title and caption over it.
 */
public final class PhotoViewerFragment extends Fragment implements BitmapCallback {

    private static final String SOURCE = "source";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String VISIBLE = "visible";
    private static final String FULLSCREEN = "fullscreen";

    /** The page's photo, once it has loaded. */
    Bitmap bitmap;

    private ImageViewTouch photoView;
    private TextView titleView;
    private TextView captionView;

    /**
     * @param source Asset path of the photo
     * @param visible Whether the title and caption show
     * @param fullscreen Whether the status bar is hidden
     */
    public static PhotoViewerFragment newInstance(String source, String title, String caption, boolean visible, boolean fullscreen) {
        final Bundle args = new Bundle();
        args.putString(SOURCE, source);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(VISIBLE, visible);
        args.putBoolean(FULLSCREEN, fullscreen);
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final GalleryActivity gallery = (GalleryActivity) getActivity();
        final View view = inflater.inflate(R.layout.photo_viewer, container, false);
        photoView = view.findViewById(R.id.photo_image);
        titleView = view.findViewById(R.id.photo_title);
        captionView = view.findViewById(R.id.photo_caption);
        titleView.setText(args.getString(TITLE));
        captionView.setText(args.getString(CAPTION));
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery.toggleOverlay();
            }
        });
        showOverlay(args.getBoolean(VISIBLE), args.getBoolean(FULLSCREEN));
        // A photo in the gallery's cache shows at once; otherwise it arrives in onBitmapLoaded.
        final BitmapDrawable cached = gallery.imageLoader.load(args.getString(SOURCE), this);
        if (cached != null) {
            onBitmapLoaded(cached);
        }
        return view;
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable bitmapDrawable) {
        bitmap = bitmapDrawable.getBitmap();
        photoView.setImage(bitmap, null, true);
    }

    /**
     * Shows or hides the title and caption, and hides or shows the status bar.
     */
    void showOverlay(boolean visible, boolean fullscreen) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        titleView.setVisibility(visibility);
        captionView.setVisibility(visibility);
        getActivity().getWindow().setFlags(fullscreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
