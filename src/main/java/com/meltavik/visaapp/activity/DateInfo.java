/*
 * A test screen whose single button starts a background thread that calls a fixed sequence of
 * ListUtills request methods with hard-coded parameter maps. The calls run in source order on that
 * one thread, and none of their return values is used, so the screen only triggers the requests
 * and shows nothing back.
 */
package com.meltavik.visaapp.activity;

import android.os.Bundle;
import android.view.View;

import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class DateInfo extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z_test_visa);
		
		// Each tap starts a new thread, so repeated taps send overlapping runs of the same request
		// sequence.
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//访问接口
				getdate();
				
			}
		});
	}

	
	
	private void getdate(){
		// The requests run on a fresh thread rather than the UI thread, and no reference to the
		// thread is kept, so it cannot be stopped from here.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				//提交的内容是这些
				ListUtills.getHomeDate();
				// The map is passed empty, so this request carries no parameters.
				Map<String,String> maps = new HashMap<String, String>();
				//免签首页
				ListUtills.getMianQianHome(maps);
				Map<String,String> maps1 = new HashMap<String, String>();
				// Keys and values are both strings, so numeric ids such as 48 are sent as text.
				maps1.put("id", "48");
				//国家详情
				ListUtills.getCounteyDetail(maps1);
				Map<String,String> maps2 = new HashMap<String, String>();
				maps2.put("member_id", "12");
				//申请进度
				ListUtills.getFlowDate(maps2);
				Map<String,String> maps3 = new HashMap<String, String>();
				maps3.put("order_id", "46");
				//申请材料
				ListUtills.getMaterialDate(maps3);
				Map<String,String> maps4 = new HashMap<String, String>();
				maps4.put("order_id", "46");
				// The save and edit material maps share order_id, member_id and material_url and
				// differ only in material_id (46 here, 6 in the edit map).
				maps4.put("member_id", "12");
				maps4.put("material_id", "46");
				maps4.put("material_url", "46");
				//添加申请材料
				ListUtills.getMaterialSaveDate(maps4);
				Map<String,String> maps5 = new HashMap<String, String>();
				maps5.put("order_id", "46");
				maps5.put("member_id", "12");
				maps5.put("material_id", "6");
				maps5.put("material_url", "46");
				//修改申请材料
				ListUtills.getMaterialEditDate(maps5);
				Map<String,String> maps6 = new HashMap<String, String>();
				maps6.put("order_id", "46");
				maps6.put("member_id", "12");
				// Education dates are passed as raw digit strings, and the add and edit maps carry
				// different start and end values.
				maps6.put("edu_start", "12534");
				maps6.put("edu_end", "6546464");
				//添加教育经历
				ListUtills.getMustEduAdd(maps6);
				Map<String,String> maps7 = new HashMap<String, String>();
				maps7.put("order_id", "46");
				maps7.put("member_id", "12");
				maps7.put("edu_start", "3545646");
				maps7.put("edu_end", "31564");
				//修改教育经历
				ListUtills.getMustEduEdit(maps7);
				
				// Unlike the surrounding maps, this add-material map uses order_id 45, while the
				// matching edit map uses 46.
				Map<String,String> maps8 = new HashMap<String, String>();
				maps8.put("order_id", "45");
				maps8.put("member_id", "12");
				maps8.put("passport", "13245643");
				maps8.put("sex", "男");
				//添加必填材料
				ListUtills.getMustMaterialAadd(maps8);
				Map<String,String> maps9 = new HashMap<String, String>();
				maps9.put("order_id", "46");
				maps9.put("member_id", "1asdf2");
				maps9.put("passport", "sdfasd");
				maps9.put("sex", "男");
				//修改必填材料
				ListUtills.getMustMaterialEdit(maps9);
				Map<String,String> maps10 = new HashMap<String, String>();
				maps10.put("order_id", "46");
				maps10.put("relationship", "sdfasd");
				maps10.put("name", "男");
				maps10.put("borthday", "豆腐");
				//添加亲属
				ListUtills.getMustRelativesAdd(maps10);
				Map<String,String> maps11 = new HashMap<String, String>();
				maps11.put("order_id", "46");
				maps11.put("relationship", "sdfasd");
				maps11.put("name", "男ads");
				maps11.put("borthday", "豆腐");
				//修改亲属
				ListUtills.getMustRelativesEdit(maps11);
				Map<String,String> maps12 = new HashMap<String, String>();
				maps12.put("order_id", "46");
				maps12.put("work_start", "sdfasd");
				maps12.put("work_end", "123456");
				maps12.put("word_name", "豆腐");
				//添加工作经历
				ListUtills.getMustWorkAdd(maps12);
				Map<String,String> maps13 = new HashMap<String, String>();
				maps13.put("order_id", "46");
				maps13.put("work_start", "sdfasd");
				maps13.put("work_end", "123456");
				maps13.put("word_name", "豆腐");
				//修改工作经历
				ListUtills.getMustWorkEdit(maps13);
				Map<String,String> maps14 = new HashMap<String, String>();
				maps14.put("order_id", "46");
				//订单详情
				ListUtills.getOrderInfo(maps14);
				Map<String,String> maps15 = new HashMap<String, String>();
				maps15.put("order_id", "46");
				maps15.put("pay_type", "银联支付" );
				//支付
				ListUtills.getPay(maps15);
				Map<String,String> maps16 = new HashMap<String, String>();
				maps16.put("member_id", "12");
				//计划
				ListUtills.getPlan(maps16);
				Map<String,String> maps17 = new HashMap<String, String>();
				maps17.put("order_id", "46");
				maps17.put("Plan", "0" );
				//计划详情
				ListUtills.getPlanInfo(maps17);
				Map<String,String> maps18 = new HashMap<String, String>();
				maps18.put("order_id", "46");
				ListUtills.getVasa(maps18);
				Map<String,String> maps19 = new HashMap<String, String>();
				maps19.put("order_id", "46");
				ListUtills.getMaterialRead(maps19);
				Map<String,String> maps20 = new HashMap<String, String>();
				maps20.put("order_id", "46");
				ListUtills.getMustMaterialRead(maps20);
				// The last four maps stay empty, so those read calls send no parameters.
				Map<String,String> maps21 = new HashMap<String, String>();
				ListUtills.getMustEduRead(maps21);
				Map<String,String> maps22 = new HashMap<String, String>();
				ListUtills.getMustEduRead(maps22);
				Map<String,String> maps23 = new HashMap<String, String>();
				ListUtills.getMustWorkRead(maps23);
				Map<String,String> maps24 = new HashMap<String, String>();
				ListUtills.getMustRelativesRead(maps24);
				
				
			}
		}).start();
	}
	
}
