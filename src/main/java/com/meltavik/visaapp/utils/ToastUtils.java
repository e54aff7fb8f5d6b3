/*
 * Creates short-duration Android toasts from a context and text; tMustshow builds the toast and
 * calls show() on it, while testshow only builds it.
 */
package com.meltavik.visaapp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void testshow( Context context,String info){
           Toast.makeText(context,info,Toast.LENGTH_SHORT);
    }
    public static void tMustshow( Context context,String info){
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }
}
