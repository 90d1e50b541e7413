package net.mivorio.dev421413.app550963;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link android.support.v4.app.FragmentStatePagerAdapter} implementation which
 * provides fragments that display images.
 * <p/>
 * The following resources are read for this gallery:
 * <ul>
 *     <li>@array/Gallery77190_photo_captions: Contains caption texts</li>
 *     <li>@array/Gallery77190_photo_titles: Contains title text</li>
 *     <li>@array/Gallery77190_photo_files: Contains the file names of the
 *     images</li>
 * </ul>
 * <p/>
 * Fragments made by this adapter may be destroyed and recreated, so the most
 * recent instance for a position is obtained with
 * {@link #getCachedFragment(int)}, which returns <code>null</code> if no
 * reference is held for that position or the fragment has been collected.
 */
public final class Gallery77190PagerAdapter extends FragmentStatePagerAdapter {

	/** Reference to the owning gallery. */
	final Gallery77190 gallery;

	/** Maps {@link android.view.View} positions to {@link Fragment} instances. */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>(); 

	/**
	 * Constructs the adapter.
	 *
	 * @param gallery Reference to the paging activity
	 * @param fragmentManager FragmentManager of the given activity
	 */
	public Gallery77190PagerAdapter(Gallery77190 gallery, FragmentManager fragmentManager) {
		// The FragmentManager passed here must belong to the gallery, since the fragments it
		// restores are the ones cached below.
		super(fragmentManager);
		this.gallery = gallery;
	}  

	/**
	 * Gets the {@link Fragment} instance for the specified view
	 * position from the cache.
	 *
	 * @param position The adapter or view position whose associate fragment is
	 * desired
	 *
	 * @return A {@link Fragment} instance, or <code>null</code>
	 * if there was no cached reference held for that position
	 */
	public Fragment getCachedFragment(int position) {
		// A position with no entry returns null, and so does one whose fragment was collected or
		// whose reference destroyItem cleared.
		WeakReference<Fragment> ref = fragmentRefs.get(position);
		return ref != null ? ref.get() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void destroyItem(ViewGroup viewGroup, int position, Object object) {
		// The map entry stays after destruction; clearing the reference makes getCachedFragment
		// return null for this position until instantiateItem caches a new fragment.
		super.destroyItem(viewGroup, position, object);
		WeakReference<Fragment> ref = fragmentRefs.get(position);
		if (ref != null) {
			ref.clear();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.support.v4.app.FragmentStatePagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// The page count is the length of the files array, so titles and captions must hold at
		// least as many entries, or getItem fails on the last pages.
		return gallery.getResources().getStringArray(R.array.Gallery77190_photo_files).length;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int pos) {
		Fragment fragment = null;
		Resources res = gallery.getResources();
		if (res != null) {
			String[] files = res.getStringArray(R.array.Gallery77190_photo_files);
			String[] titles = res.getStringArray(R.array.Gallery77190_photo_titles);
			String[] captions = res.getStringArray(R.array.Gallery77190_photo_captions);
			if (files != null && titles != null && captions != null) {
				// A files entry "a.jpg" gives the source path
				// "Gallery77190/gallery_550963_421413_77190/a.jpg".
				String source = "Gallery77190" + "/gallery_550963_421413_77190/" + files[pos];
				// The gallery's visible and fullscreen flags are read only when the page is
				// created, so later changes do not reach this fragment.
				fragment = PhotoViewerFragment.newInstance(source, titles[pos], captions[pos], gallery.visible, gallery.fullscreen);
			}
		}
        // This is null if the resources or any of the three arrays are null.
        return fragment;
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * Caches a weak reference to the instantiated fragment by position.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass can return a fragment the FragmentManager restored instead of calling
		// getItem, so the cache is filled here rather than in getItem.
		Object fragment = super.instantiateItem(container, position); 
		if (fragment != null) {
			// A fragment that is not a PhotoViewerFragment makes this cast throw
			// ClassCastException.
			PhotoViewerFragment fragmentInstance = (PhotoViewerFragment)fragment;
			WeakReference<Fragment> ref = fragmentRefs.get(position);
			if (ref != null) {
				// Clearing the replaced reference means any holder of the old WeakReference sees
				// null instead of a stale fragment.
				ref.clear();
			}
			fragmentRefs.put(position, new WeakReference<Fragment>(fragmentInstance));
		}
		return fragment;
	}
 
}
