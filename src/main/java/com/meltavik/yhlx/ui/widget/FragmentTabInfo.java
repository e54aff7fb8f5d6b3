/*
 * Value holder for one tab: its tag, fragment class and arguments.
 */
package com.meltavik.yhlx.ui.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentTabInfo {

    final String tag;
    final Class<?> clazz;
    final Bundle args;

    /**
     * The only mutable field, starting out null.
     */
    Fragment fragment;

    FragmentTabInfo(String tag, Class<?> clz, Bundle args) {
        this.tag = tag;
        this.clazz = clz;
        this.args = args;
    }
}
