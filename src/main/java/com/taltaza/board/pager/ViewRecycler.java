/*
 * Keeps detached pager views for reuse, grouped by view type and keyed by position.
 * setViewTypeCount must be called first to create one sparse array per type. addScrapView stores a
 * view and getScrapView hands one back. moveActiveToScrap shifts views held in the active arrays
 * into scrap and then trims it.
 */
package com.taltaza.board.pager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

    /**
     * Parallel with positions: slot i holds a view, and positions[i] holds its view type, set to
     * -1 once the slot is cleared.
     */
    private View[] activeViews = new View[0];
    private int[] positions = new int[0];
    private SparseArray<View> currentScrap;
    private int viewTypeCount;
    private SparseArray<View>[] scrapViews;

    /**
     * A view saved for exactly this position is preferred; otherwise the entry with the highest
     * key is taken. Either way it is removed, so one view is never handed out twice. Empty scrap
     * gives null.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }

    /**
     * Each type keeps at most activeViews.length entries, and extras are removed from the highest
     * key down. With 5 scrap views and 3 active slots, the top 2 keys go.
     */
    private void trimScrap() {
        final int activeCount = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < typeCount; i++) {
            final SparseArray<View> scrap = scrapViews[i];
            final int scrapCount = scrap.size();
            final int extras = scrapCount - activeCount;
            int lastIndex = scrapCount - 1;
            for (int j = 0; j < extras; j++) {
                final int index = lastIndex--;
                scrap.remove(scrap.keyAt(index));
            }
        }
    }

    View getScrapView(int position, int type) {
        // With a single type, the type argument is ignored. With several types, an out-of-range
        // type yields null rather than an exception.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrap, position);
        } else if (type >= 0 && type < scrapViews.length) {
            return retrieveFromScrap(scrapViews[type], position);
        }
        return null;
    }

    @SuppressLint("NewApi")
    void moveActiveToScrap() {
        final View[] activeViews = this.activeViews;
        final int[] typeIds = this.positions;
        final int activeLength = activeViews.length;
        final boolean multiple = viewTypeCount > 1;
        SparseArray<View> scrap = currentScrap;
        for (int i = activeLength - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = typeIds[i];
                activeViews[i] = null;
                typeIds[i] = -1;
                // Negative types, including the -1 marker, are dropped rather than scrapped.
                if (!isValidType(whichScrap)) {
                    continue;
                }
                if (multiple) {
                    scrap = scrapViews[whichScrap];
                }
                // Moved views are keyed by their slot index i, not by an adapter position.
                scrap.put(i, victim);
                if (Build.VERSION.SDK_INT >= 14) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrap();
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        // noinspection unchecked
        @SuppressWarnings("unchecked")
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        // Fresh arrays replace the old ones, so every view scrapped before this call is discarded.
        this.viewTypeCount = viewTypeCount;
        currentScrap = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    protected boolean isValidType(int viewType) {
        return viewType >= 0;
    }

    @SuppressLint("NewApi")
    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            currentScrap.put(position, scrap);
        } else {
            // viewType must be below the type count here. A view already stored for the same
            // position is replaced.
            scrapViews[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate(null);
        }
    }

}
