/*
 * A quantity stepper that inflates layout_add_and_sub into itself, binds its buttons and labels
 * with ButterKnife, and keeps a count between 0 and maxCount. Clicks on the minus and plus images
 * change the count, write it to count_tv and report the new value to the registered
 * OnViewItemClickListener. Without a listener, clicks do nothing. Callers set the limit, the price
 * text and the age label, and read the result with getCount.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.utils.TextMeasureUtil;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;

/**
 * <p/>
 * sub_btn          减按钮
 * count_tv         商品数量
 * add_btn          加按钮
 * age_text_tv      适用人群文字
 * price_tv         价格
 */
@SuppressWarnings("ResourceAsColor")
public class AddAndSubLayout extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.sub_btn)
    public ImageView sub_btn;
    @Bind(R.id.count_tv)
    public TextView count_tv;
    @Bind(R.id.add_btn)
    public ImageView add_btn;
    @Bind(R.id.age_text_tv)
    public TextView age_text_tv;
    @Bind(R.id.price_tv)
    public TextView price_tv;

    public OnViewItemClickListener listener;

    private View rootView;
    private Context context;

    /**
     * Starts at 0 and is changed only by clicks. count_tv is not written until the first click, so
     * until then it shows whatever text the layout gives it.
     */
    private int count = 0;
    /**
     * Upper bound for plus clicks. Lowering it below the current count does not reduce count; it
     * only blocks further increments.
     */
    private int maxCount = 99;

    public AddAndSubLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public AddAndSubLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AddAndSubLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_add_and_sub, this, true);

        // Binding must come after inflation, because the fields are looked up in rootView. It must
        // also come before the listeners below, which use those fields.
        ButterKnife.bind(this, rootView);

        sub_btn.setOnClickListener(this);
        add_btn.setOnClickListener(this);
    }

    public int getCount(){
        return count;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_btn:
                // At count 1, a minus click gives 0 and notifies the listener. At 0, further minus
                // clicks are ignored with no feedback.
                if (listener != null && count > 0) {
                    count--;
                    count_tv.setText(count + "");
                    listener.onItemClick(rootView, count);
                }
                break;
            case R.id.add_btn:
                if (listener != null) {
                    // With the default limit, a click at count 98 gives 99. At 99 the count stays
                    // the same and a toast is shown instead.
                    if (count < maxCount) {
                        count++;
                        count_tv.setText(count + "");
                        listener.onItemClick(rootView, count);
                    } else {
                        ToastUtil.show(context, "购买数量已到上限");
                    }
                }
                break;
        }
    }

    public void setAddAndSubListener(OnViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setAgeText(String age) {
        age_text_tv.setText(age);
        // The width is measured from the adult_text string, not from age, so the label gets the
        // same fixed width whatever text is set.
        float dx = TextMeasureUtil.getTextWidth(age_text_tv, context.getString(R.string.adult_text));
        //当设置子元素相对于父元素的摆放位置的时候，需要把该子元素的parent设置为RelativeLayout的实例。
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) dx, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //垂直居中
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        age_text_tv.setLayoutParams(lp);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPrice(String price) {
        price_tv.setText(price);
    }

}
