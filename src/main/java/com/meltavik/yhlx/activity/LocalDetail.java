/*
 * Hosts a LocalFoodFragment for one item and passes it the title, goods_id and model intent extras
 * as the fragment's arguments.
 */
package com.meltavik.yhlx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.fragment.LocalFoodFragment;

public class LocalDetail extends BaseFragmentActivity {
	private static final boolean DEBUG = true;
	private static final String TAG = "com.meltavik.sellingapp.activity.LocalDetail";
	private LogInterface mLog = LogTool.getLogType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_detail);
        String title = getIntent().getStringExtra("title");
        String goods_id = getIntent().getStringExtra("goods_id");
        String model = getIntent().getStringExtra("model");
        
        Bundle data = new Bundle();
		data.putString("goods_id", goods_id);
		// The intent's "title" extra is passed on under the key "goods_name".
		data.putString("goods_name", title);
		data.putString("model", model);
		mLog.v(DEBUG, TAG,"onCreate() goods_id="
				+ goods_id + "\t goods_name=" + title
				+ "\t model=" + model);
		Fragment fragment = new LocalFoodFragment();
		fragment.setArguments(data);
		startFragment(fragment);
    }

	@Override
	public void startFragment(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();	
		fragmentTransaction.replace(R.id.main_content, fragment);
		mLog.v(DEBUG, TAG,"startFragment()");
		fragmentTransaction.commit();
	}
}
