/*
 * Displays the receive-password layout only; it sets no listeners and reads no intent data.
 */
package com.meltavik.yhlx.activity;

import android.os.Bundle;

import com.meltavik.yhlx.R;

public class ReceiveActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_password);

    }
}
