/*
 * Manages a list footer that is in one of three states: hidden, showing a spinning progress wheel,
 * or showing a tappable message. attachFooter must run first. It inflates the layout, wires the
 * listeners, adds the footer through reflection to any object that has an addFooterView(View)
 * method, and then hides it. All later state changes go through setFooterState, which returns
 * early if attachFooter never ran. The context must be an Activity, because attachFooter casts it
 * to one.
 */
package com.taltaza.board.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;

import java.lang.reflect.Method;

public class FooterView {
    private Context context;
    View footerLayout;
    View footerText;
    ProgressWheel progressWheel;

    public FooterView(Context context) {
        this.context = context;
    }

    public void showProgress() {
        setFooterState(true, true);
    }

    /**
     * Maps a load result to a footer state. Status 0 with hasMore hides the footer, and status 0
     * without it spins the wheel. Any other status shows the retry message when count is above 0
     * and hides the footer otherwise, so status 1 with count 3 shows the message.
     */
    public void updateState(int status, boolean hasMore, int count) {
        if (status == 0) {
            if (hasMore) {
                hideFooter();
            } else {
                showProgress();
            }
        } else {
            if (count > 0) {
                showMessage();
            } else {
                hideFooter();
            }
        }
    }

    public void attachFooter(Object obj, LayoutInflater inflater, RetryCallback retry) {
        View footer = inflater.inflate(R.layout.listview_foot, null, false);
        footerLayout = footer.findViewById(R.id.layout);
        footerLayout.setOnClickListener(new FooterNoopListener(this));

        footerText = footer.findViewById(R.id.textView);
        footerText.setOnClickListener(new FooterRetryListener(this, retry));

        progressWheel = (ProgressWheel) footer.findViewById(R.id.progress_wheel);
        progressWheel.setBarColor(((Activity)context).getResources().getColor(R.color.progress_bg));
        // Reflection lets the footer attach to any list-like object that exposes
        // addFooterView(View). If there is no such method, or the call fails, the exception is
        // swallowed and the footer is not added.
        try {
            Method method = obj.getClass().getMethod("addFooterView", View.class);
            method.invoke(obj, footer);
        } catch (Exception e) {
            
        }
        // The footer starts out taking no space. The first setFooterState call makes it either
        // VISIBLE or INVISIBLE.
        footerLayout.setVisibility(View.GONE);
    }

    private void setFooterState(boolean show, boolean progress) {
        if (footerLayout == null) {
            return;
        }
        if (show) {
            footerLayout.setVisibility(View.VISIBLE);
            footerLayout.setPadding(0, 0, 0, 0);
            if (progress) {
                footerText.setVisibility(View.INVISIBLE);
                progressWheel.spin();
            } else {
                footerText.setVisibility(View.VISIBLE);
                progressWheel.stopSpinning();
            }
        } else {
            // Hiding combines INVISIBLE with a negative top padding equal to the layout height,
            // which pulls the footer up out of view while it stays in the list. Showing resets the
            // padding to zero.
            footerLayout.setVisibility(View.INVISIBLE);
            footerLayout.setPadding(0, -footerLayout.getHeight(), 0, 0);
        }
    }


    public void showMessage() {
        setFooterState(true, false);
    }

    public void hideFooter() {
        // The progress flag is true here, but setFooterState ignores it when show is false.
        setFooterState(false, true);
    }
}
