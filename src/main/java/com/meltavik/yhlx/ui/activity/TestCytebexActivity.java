/*
 * Test screen that fills a list with four fixed strings and empties it when btn1 is pressed, while
 * a NoDataPromptWidget is shown over the testYwLL view. onCreate binds the views, runs the init
 * hooks, and then sets the adapter. The UI logger used for toasts is created only in
 * initListeners, so btn1OnClick relies on that having run.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.ui.widget.NoDataPromptWidget;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

/**
 * 描述: 测试
 * <p>
 * 类名: TestCytebexActivity
 */

public class TestCytebexActivity extends BaseActivity {

    private final static String TAG = "ui.activity.TestCytebexActivity";
    private static final boolean debugEnabled = true;
    private static final boolean verboseEnabled = true;
    static final Logger logger = LogTool.getLogger();
    /**
     * Set in initListeners. btn1OnClick calls toast on it, so it is null before that point.
     */
    UiMessenger log;
    private String defaultText = null;

    @Bind(R.id.btn1)
    Button btn1;

    @Bind(R.id.testList)
    BaseListView listview;
    String[] items = {"java", "android", "go", "c++"};
    String[] emptyItems = {};

    private void setupAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listview.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        //事件绑定
        ButterKnife.bind(this);

    }

    /**
     * Replaces the adapter with a new one over an empty array, which leaves the list with zero
     * rows.
     */
    @OnClick(R.id.btn1)
    void btn1OnClick(View v) {
        log.toast("点击 btn1");
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, emptyItems);
        listview.setAdapter(adapter);
    }

    @Override
    public void initData3() {
        // This replaces ButterKnife's listener on btn1. initListeners runs next and binds again,
        // so btn1 ends up routed to btn1OnClick.
        btn1.setOnClickListener(this);
    }


    @Override
    public void initListeners() {
        ButterKnife.bind(this);
        log = LogTool.getUiLogger(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_cytebex);
        ButterKnife.bind(this);
        initViews();
        initData3();
        initListeners();
        setupAdapter();
        // The prompt is attached to the testYwLL view and shown right away, whatever the list
        // holds.
        NoDataPromptWidget promptWidget = new NoDataPromptWidget(context, findViewById(R.id.testYwLL));
        promptWidget.show();
        promptWidget.setOnClickListener3(new NoDataPromptClickListener());

    }

    /**
     * Finishes the activity only when the clicked view is return_iv. Any other click is ignored.
     */
    class NoDataPromptClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v != null && v.getId() == R.id.return_iv) {
                finish();
                return;
            }
        }

    }
}
