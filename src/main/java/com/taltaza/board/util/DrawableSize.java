/*
 * Returns the pixel width or height of the icon_local_reserve drawable by decoding it into a new
 * bitmap on every call, so the size includes any density scaling that BitmapFactory.decodeResource
 * applies.
 */
package com.taltaza.board.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meltavik.yhlx.R;

public class DrawableSize {

    public static int getIconWidth(Context context) {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_local_reserve);
        return b.getWidth();
    }

    public static int getIconHeight(Context context) {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_local_reserve);
        return b.getHeight();
    }
}
