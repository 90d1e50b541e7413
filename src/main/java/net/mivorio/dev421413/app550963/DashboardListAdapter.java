/*
 * Shows one list row per entry of a title string array, filling each row's title, subtitle and
 * thumbnail from parallel resource arrays. The constructor loads the titles and subtitles, builds
 * an IconLoader over a PicassoDrawableCache and picks an accent colour. getView reuses rows
 * through a RowHolder kept as the view tag. It shows a cached icon at once, or else queues an
 * IconRequest and makes sure the loader's thread is running. recycle and reloadResources pass
 * through to the loader, for the owner to call when its resources are released or reloaded.
 */
package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter that shows the dashboard items as a list.
 */
public class DashboardListAdapter extends BaseAdapter {

    protected final LayoutInflater inflater;
    private final boolean showSubtitles;
    private final Context context;
    private TypedArray typedArray;
    private int accentColor;
    private String[] titles;
    private String[] subtitles;

    // Row layout and the ids of its views.
    protected int layoutRes;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;

    private IconLoader imageLoader = null;
    private Bitmap placeholder = null;

    public DashboardListAdapter(Context context) {
        this.context = context;
        // Cache the LayoutInflate to avoid asking for a new one each time.
        inflater = LayoutInflater.from(context);
        layoutRes = R.layout.mivorio_dashboard_list_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        showSubtitles = true; // This varible is true by default, but may be changed to false to hide subtitles.
        final Resources res = context.getResources();
        if (res != null) {
            titles = res.getStringArray(R.array.activity_000_titles);
            subtitles = res.getStringArray(R.array.activity_000_subtitles);
            PicassoDrawableCache cache = new PicassoDrawableCache(context);
            imageLoader = new IconLoader(cache, context);
            try {
                accentColor = res.getColor(R.color.secondary_color);
                return;
            } catch (Resources.NotFoundException ex) {
            }
        }
        // Reached when there are no Resources or the colour resource is missing; the return inside
        // the try skips this on success.
        accentColor = 0xFF0084C1;
    }

    public final void recycle() {
        // Releases the typed array if one was assigned and asks the loader to recycle its own
        // array; call it once the adapter is no longer used.
        if (typedArray != null)
            typedArray.recycle();
        if (imageLoader != null) {
            imageLoader.recycleArray();
        }
    }

    public final void reloadResources(Context context) {
        // Does nothing without a context or a loader; otherwise hands the context's Resources to
        // the loader's reloadArray.
        if (context != null &&
                imageLoader != null) {
                final Resources res = context.getResources();
                if (res != null) {
                    imageLoader.reloadArray(res);
                }
        }
    }

    @Override
    public int getCount() {
        // The count follows the titles array; getView indexes subtitles by the same position, so
        // it must have at least as many entries.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which hasStableIds can claim because the arrays are only set in the
        // constructor.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        RowHolder holder;
        if (convertView == null) {
            // The parent is passed for layout params only, not attached, because the list adds the
            // row itself.
            convertView = inflater.inflate(layoutRes, parent, false);
            // If view will be null, we won't fill fields.
            if (convertView != null) {
                holder = new RowHolder();
                holder.titleView = convertView.findViewById(titleId);
                holder.subtitleView = convertView.findViewById(subtitleId);
                holder.thumbnailView = convertView.findViewById(thumbnailId);
                convertView.setTag(holder);
            }
        }

        // Bind the data efficiently with the holder.
        if (convertView != null) {
            holder = (RowHolder) convertView.getTag();
            if (holder != null) {
                if (holder.thumbnailView != null) {
                    ImageViewTarget callback = new ImageViewTarget(holder.thumbnailView, position);
                    // Tags the thumbnail with the position it is bound to; the tag is cleared
                    // below when the icon is set straight from the cache.
                    holder.thumbnailView.setTag(position);
                    IconLoader loader = imageLoader;
                    // Use the cached icon if there is one, else queue it for the loader thread.
                    Drawable drawable = loader.cache.hasDrawable(position) ? loader.cache.getDrawable(position) : null;
                    if (drawable == null) {
                        IconRequest request = new IconRequest(loader, (byte) 0);
                        request.index = position;
                        request.callback = callback;
                        loader.queue.add(request);
                        // A Thread can be started only once, so a finished loader thread is
                        // replaced by a new one on the same worker; a running thread is left
                        // alone.
                        if (loader.thread.getState() == Thread.State.NEW) {
                            loader.thread.start();
                        } else if (loader.thread.getState() == Thread.State.TERMINATED) {
                            loader.thread = new Thread(loader.worker);
                            loader.thread.start();
                        }
                    }
                    if (drawable != null) {
                        holder.thumbnailView.setImageDrawable(drawable);
                        holder.thumbnailView.setTag(null);
                    } else {
                        // Clears any icon left over from the row's earlier position, so a recycled
                        // row shows no wrong thumbnail.
                        holder.thumbnailView.setImageBitmap(null);
                    }
                }
                if (holder.subtitleView != null) {
                    String txt = subtitles[position];
                    holder.subtitleView.setText(txt);
                    // Example: with showSubtitles true and subtitles[2] equal to "", row 2 sets
                    // its subtitle view to GONE.
                    if (showSubtitles && !txt.equals(""))
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    else
                        holder.subtitleView.setVisibility(View.GONE);
                }
                if (holder.titleView != null) {
                    holder.titleView.setText(titles[position]);
                }
            }
        }

        return convertView;
    }
}
