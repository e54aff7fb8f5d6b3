/*
 * Provides a shared form screen with a top bar, a progress wheel and two labelled text inputs,
 * which subclasses turn into specific edit screens. onCreate binds the views and then calls
 * initViews, initData3 and initListeners in that order. Subclass overrides that call super first
 * therefore see bound views and bound strings. Subclasses read input with getFirstInputText or
 * getSecondInputText, extend onSaveClick to submit, and rely on onResult here to stop the spinner.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

public class MineCommonActivity extends BaseActivity {
    private static final String TAG = "activity.MineCommonActivity";
    private static final boolean D = true;
    private static final boolean V = true;
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger activityLogger;
    @Bind(R.id.mineCommonTopBar)
    TopBarLayout mineCommonTopBar;
    @Bind(R.id.progress_wheel)
    ProgressWheel progress_wheel;
    //分割线1 第一段
    @Bind(R.id.mineCommonTv1)
    TextView mineCommonTv1;
    //输入框1
    @Bind(R.id.mineCommonEt2)
    EditText mineCommonEt2;
    //分割线2 第二段
    @Bind(R.id.mineCommonTv3)
    TextView mineCommonTv3;
    //输入框2
    @Bind(R.id.mineCommonEt4)
    EditText mineCommonEt4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_common);
        ButterKnife.bind(this);
        initViews();
        initData3();
        initListeners();
    }

    @Override
    public void initViews() {
        //设置保存按钮的点击事件
        mineCommonTopBar.saveButton.setOnClickListener(new MineCommonClickListener(this));
        //获得焦点
        mineCommonEt2.requestFocus();
        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
    }

    @Override
    public void initData3() {

    }

    @Override
    public void initListeners() {
        activityLogger = LogTool.getUiLogger(this);
        mineCommonTopBar.showSaveButton();

    }


    /**
     * 将edittext的文本返回，并且处理进行相应的返回
     */
    public String getFirstInputText() {
        // Trimming first means input of only spaces counts as empty. For example, "  " becomes ""
        // and null is returned, while " ab " returns "ab".
        String nickName = mineCommonEt2.getText().toString().trim();
        if (nickName == null || nickName.equals("") || nickName.length() == 0) {
            return null;
        }
        return nickName;
    }

    public String getSecondInputText() {
        // Same rule as getFirstInputText, applied to the second input.
        String nickName = mineCommonEt4.getText().toString().trim();
        if (nickName == null || nickName.equals("") || nickName.length() == 0) {
            return null;
        }
        return nickName;
    }

    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The first input's window token is used. Both inputs sit in the same window, so this
        // hides the keyboard whichever one has focus.
        inputMethodManager.hideSoftInputFromWindow(mineCommonEt2.getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘，这个方法可以被其子类覆盖
     */
    public void onSaveClick() {
        hideSoftInput();
    }

    /**
     * 请求的结果的回调的方法
     */
    @Override
    public void onResult(int resultCode, Object result) {
        super.onResult(resultCode, result);
        // Runs for every result code, so the spinner started by a subclass stops even when the
        // request failed. Subclasses call super first, before their own handling.
        progress_wheel.stopSpinning();
    }
}
