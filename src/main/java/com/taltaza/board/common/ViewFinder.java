/*
 * Finds child views of a parent and caches them in a SparseArray stored as the parent's tag under
 * R.id.tag, so repeated lookups of the same id skip findViewById. Any exception inside the lookup
 * is swallowed, and the caller then gets null.
 */
package com.taltaza.board.common;

import android.util.SparseArray;
import android.view.View;

import com.meltavik.yhlx.R;

public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        T view = null;
        try {
            // If the tag holds something other than a SparseArray, this cast fails, and the method
            // returns null without searching.
            SparseArray<View> cached = (SparseArray<View>) parent.getTag(R.id.tag);
            if (cached == null) {
                cached = new SparseArray<>();
                parent.setTag(R.id.tag, cached);
            }
            // A cached null counts as missing, so an id that was not found is searched again on
            // every call.
            view = (T) cached.get(id);
            if (view == null) {
                view = (T) parent.findViewById(id);
                cached.put(id, view);
            }
        } catch (Exception ignored) {
            
        }
        return view;
    }
}
