/*
 * Full-width popup that inflates layout_pay, binds its two views through Butter Knife and handles
 * their clicks itself. Tapping anypay_ll calls the ActionCallback's onAction and then dismisses
 * the popup; tapping exit_tv only dismisses it. setPayListener must be called before the popup is
 * shown, because the anypay branch calls the listener without a null check.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.util.ScreenUtils;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;

public class PayPW extends PopupWindow implements View.OnClickListener {

    @Bind(R.id.exit_tv)
    public TextView exit_tv;

    @Bind(R.id.anypay_ll)
    public LinearLayout anypay_ll;

    private Context context;
    private ActionCallback listener;

    public PayPW(Context context) {

        this.context = context;

        initView();
    }

    private void initView() {

        View layout = ViewUtils.inflate(context, R.layout.layout_pay);
        // Must run before the listeners below are set, because it is what fills exit_tv and
        // anypay_ll from the layout.
        ButterKnife.bind(this, layout);

        exit_tv.setOnClickListener(this);
        anypay_ll.setOnClickListener(this);

        setContentView(layout);

        // Width is the full screen width from ScreenUtils; height follows the content.
        this.setWidth(ScreenUtils.getScreenWidth(context));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);

        setAnimationStyle(R.style.pay_anim_style);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }

    public void setPayListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.anypay_ll:

                listener.onAction();
                dismiss();

                break;

            case R.id.exit_tv:

                dismiss();

                break;
        }
    }
}
