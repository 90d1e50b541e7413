/*
 * Pages through the gallery's photos, making one PhotoViewerFragment per entry of the file, title
 * and caption arrays. FragmentStatePagerAdapter creates and destroys the fragments. This class
 * also keeps a weak reference to each live fragment by position, so a caller can reach a page
 * without keeping destroyed pages in memory. instantiateItem records the reference and destroyItem
 * clears it, so getCachedFragment returns null for a page that was destroyed or never created.
 */
package net.mivorio.dev421413.app550963;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery77179 gallery;
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

    public GalleryPagerAdapter(Gallery77179 gallery, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.gallery = gallery;
    }

    public final Fragment getCachedFragment(int position) {
        WeakReference<Fragment> reference = this.fragmentRefs.get(position);
        if (reference != null){
            return reference.get();
        }
        return null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> reference = this.fragmentRefs.get(position);
        if (reference != null){
            reference.clear();
        }
    }

    @Override
    public final int getCount()
    {
        // Read from resources on each call; the titles and captions arrays used in getItem must be
        // at least this long.
        return this.gallery.getResources().getStringArray(R.array.Gallery77179_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;
        Resources resources = this.gallery.getResources();
        if (resources != null)
        {
            String[] files = resources.getStringArray(R.array.Gallery77179_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery77179_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery77179_photo_captions);
            if ((files != null) && (titles != null) && (captions != null)) {
                // Example: a file entry a.jpg is joined onto the fixed gallery folder path, and
                // the gallery's current visible and fullscreen flags are passed to the page.
                fragment = PhotoViewerFragment.newInstance("Gallery77179/gallery_550963_421413_77179/" + files[position], titles[position], captions[position], this.gallery.visible, this.gallery.fullscreen);
            }
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        Object item = super.instantiateItem(container, position);
        if (item != null)
        {
            // The cast holds because getItem returns only a PhotoViewerFragment or null.
            PhotoViewerFragment fragment = (PhotoViewerFragment)item;
            WeakReference<Fragment> reference = this.fragmentRefs.get(position);
            if (reference != null){
                reference.clear();
            }
            this.fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
        }
        return item;
    }
}
