/*
 * Shows the 旅约 screen, with a back button and a title set in code.
 */
package com.meltavik.yhlx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meltavik.yhlx.R;

/**
 * 约主界面
 */
public class YueActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue);
        // The back button only finishes, returning to the previous screen without setting a
        // result.
        findViewById(R.id.st_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.st_title)).setText("旅约");
    }
}
