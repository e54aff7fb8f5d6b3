package com.taltaza.board.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PagerAdapter that hands previously destroyed page views back to getView as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    static final int NO_TYPE = -1;

    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        // This is called from the constructor, so an override of getViewTypeCount must not depend
        // on subclass fields, which are not yet initialized.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Must return a value in 0..getViewTypeCount()-1, or NO_TYPE to keep the page out of
     * recycling.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file.
     * <p/>
     * If you do the latter, be aware that {@link android.view.LayoutInflater} allows you to specify a parent view from
     * which you can extract an appropriate {@link android.view.ViewGroup.LayoutParams} instance. Simply pass the parent
     * into the inflate method:
     * <p/>
     * <pre>
     * inflater.inflate(R.layout.my_layout, parent, false);
     * </pre>
     *
     * @param position    The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view is
     *                    non-null and of an appropriate type before using. IF it is not possible to convert this
     *                    view to display the correct data, this method can create a new view. Heterogeneous
     *                    lists can specify their number of view types, so that this View is always of the
     *                    right type (see {@link #getViewTypeCount()} and {@link #getItemViewType(int)}).
     * @param parent      The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object query) {
        View view = (View) query;
        container.removeView(view);
        // Keep the view for reuse unless it has no view type
        int viewType = getItemViewType(position);
        // Pages of NO_TYPE are discarded after removal.
        if (viewType != NO_TYPE)
            recycler.addScrapView(view, position, viewType);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view;
        if (viewType != NO_TYPE) {
            // The scrap view may be null when nothing is stored, and getView must then create a
            // new view.
            view = getView(position, recycler.getScrapView(position, viewType), container);
        } else {
            view = getView(position, null, container);
        }
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object query) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == query;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to scrap before notifying, so pages rebuilt after the change can
        // reuse them.
        recycler.moveActiveToScrap();
        super.notifyDataSetChanged();
    }
}
