/*
 * Two-choice popup shared through getInstance, which keeps one window for the most recent Context.
 * display2 relabels the first two buttons as photo or gallery choices for type "1", or as male or
 * female for type "2". A tap on the first button goes to the PullRefreshListener's onRefresh, a
 * tap on the second goes to onLoadMore, and cancel dismisses the popup. The first two buttons
 * leave the popup open, so the listener decides when to dismiss it. setListener must be called
 * before either of those buttons is tapped.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.util.LogUtil;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;

/**
 * 个人资料popwindow
 */
public class PersonDataPopWinow extends PopupWindow implements android.view.View.OnClickListener {

    @Bind(R.id.changeSexMan)
    public Button changeSexMan;

    @Bind(R.id.changeSexWoman)
    public Button changeSexWoman;

    @Bind(R.id.changeSexCancel)
    public Button changeSexCancel;

    @BindString(R.string.setting_photograph)
    String photograph;//拍照
    @BindString(R.string.setting_select_from_phone_gallery)
    String selectFromGallery;//从相册选入
    @BindString(R.string.mine_male)
    String mine_male;//男
    @BindString(R.string.mine_woman)
    String mine_woman;//女

    private static final String TAG = " ui.widget.PersonDataPopWinow ";
    private Context context;
    private PullRefreshListener listener;

    /**
     * Holds the window created for the most recent Context passed to getInstance.
     */
    private static PersonDataPopWinow instance = null;

    /**
     * Private, so windows are created only through getInstance.
     */
    private PersonDataPopWinow(Context context) {
        this.context = context;

        initView();
    }

    /**
     * 创建单例对象，返回对象给外部调用
     *
     * @param context
     * @return
     */
    public static PersonDataPopWinow getInstance(Context context) {
        // A call with another Context gets a new window bound to that Context.
        if (null == instance || instance.context != context) {
            // Example: calling getInstance(a) twice returns one window; getInstance(b) then
            // replaces it, and a later getInstance(a) builds yet another window.
            instance = new PersonDataPopWinow(context);
        }
        return instance;
    }

    private void initView() {
        View layout = ViewUtils.inflate(context, R.layout.view_change_sex_dialog);
        // Fills the three buttons and the four label strings that display2 later reads.
        ButterKnife.bind(this, layout);
        this.setContentView(layout);

        changeSexCancel.setOnClickListener(this);
        changeSexMan.setOnClickListener(this);
        changeSexWoman.setOnClickListener(this);

        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        setAnimationStyle(R.style.pay_anim_style);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // 设置弹出窗体可触摸
        this.setTouchable(true);

    }

    /**
     * 设置按钮点击回调
     *
     * @param listener
     */
    public void setListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 根据类型设置按钮文字,类型"1"：变更头像；类型"2"：变更性别
     *
     * @param type
     */
    public void display2(String type) {

        if (isShowing()) {
        }

        // type must be non-null. Any value other than "1" or "2" only logs and leaves the current
        // labels.
        if (type.equals("1")) {

            changeSexMan.setText(photograph);//拍照
            changeSexWoman.setText(selectFromGallery);//从相册选入

        } else if (type.equals("2")) {//变更性别

            changeSexMan.setText(mine_male);//男
            changeSexWoman.setText(mine_woman);//女

        } else {
            LogUtil.logWithTag(TAG, "display() should not exist the other type ");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.changeSexMan://第一项

                // onRefresh and onLoadMore stand for the first and second choice, whatever
                // display2 labelled them.
                listener.onRefresh();
                break;

            case R.id.changeSexWoman://第二项

                listener.onLoadMore();
                break;

            case R.id.changeSexCancel://第三项

                this.dismiss();
                break;

        }
    }

}
