package com.meltavik.yhlx.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.FrameLayout;

import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * 加载中对话框：a spinning wheel on a transparent window, shown while a share or other slow job
 * runs. The context is public so listeners finishing the job can show their toast with it.
 */
public class LoadingDialog extends Dialog {

    public Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        ProgressWheel wheel = new ProgressWheel(context);
        wheel.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        FrameLayout root = new FrameLayout(context);
        root.addView(wheel);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        wheel.spin();
    }
}
