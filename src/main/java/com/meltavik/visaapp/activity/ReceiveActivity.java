/*
 * Runs only the base activity's onCreate, with no content view or behavior of its own.
 */
package com.meltavik.visaapp.activity;

import android.os.Bundle;

public class ReceiveActivity extends BaseFragmentActivity{
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	    }

}
