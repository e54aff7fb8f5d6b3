/*
 * The constructor inflates layout_progress as a ProgressWheel and tints its bar with progress_bg;
 * show starts the spin and hide stops it. The wheel must therefore be created before either call.
 */
package com.taltaza.board.util;

import android.content.Context;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;

public class ProgressHelper {
    private Context context;
    private ProgressWheel progressWheel;
    public ProgressHelper(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        progressWheel = (ProgressWheel) ViewUtils.inflate(context, R.layout.layout_progress);
        progressWheel.setBarColor(context.getResources().getColor(R.color.progress_bg));
    }

    public void show() {
        if (progressWheel != null) {
            progressWheel.spin();
        }
    }

    public void hide() {
        if (progressWheel != null) {
            progressWheel.stopSpinning();
        }
    }
}
