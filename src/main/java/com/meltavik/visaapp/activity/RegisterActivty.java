/*
 * Shows a registration form with phone, email and password fields and checks that at least one
 * contact field is filled and passes EmailAndPhone, and that a password is given. It then sends
 * all three values on a background AsyncTask and reads the JSON reply. A reply with a "succ" key
 * opens LoginActivity and closes this screen. A reply with both "rsp" and "data" shows the data
 * text in a toast, and anything else shows a failure toast. The login link also switches to
 * LoginActivity and finishes this activity.
 */
package com.meltavik.visaapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavik.visaapp.utils.EmailAndPhone;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.yhlx.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivty extends BaseFragmentActivity implements View.OnClickListener {

	TextView titleTv;
	Button register;
	TextView loginTv;
	private EditText phoneNameEt;
	private EditText emailEt;
	private EditText pdEt;
	/**
	 * Message text from the last reply that held both "rsp" and "data"; it is written on the
	 * background thread in fastRegister and is what the handler's case 1 shows.
	 */
	String data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_register_visa);
		// Must follow setContentView, because findViewById searches the inflated layout; before
		// that titleTv would still be null on the next line.
		findViews();
		titleTv.setText("注册");
		setListens();
	}
	private void setListens() {
		loginTv.setOnClickListener(this);
		register.setOnClickListener(this);
		
	}
	private void findViews() {
		titleTv=(TextView) findViewById(R.id.main_title);
		register=(Button) findViewById(R.id.afr_register);
		loginTv=(TextView) findViewById(R.id.afr_login);
		phoneNameEt=(EditText) findViewById(R.id.ar_userNnme);
		emailEt=(EditText) findViewById(R.id.ar_email);
		pdEt=(EditText) findViewById(R.id.ar_pd);
	}


	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		//注册
		case R.id.afr_register:
		
			register();
			break;
			//登录
		case R.id.afr_login:
			intent.setClass(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
			finish();
		 break;
		default:
			break;
		}
		
	}
	private void register() {
		String username=phoneNameEt.getText().toString();
		String email=emailEt.getText().toString();
		String password=pdEt.getText().toString();
		// Only the case where both contact fields are blank is rejected here; one blank field is
		// allowed if the other passes its EmailAndPhone check. For example, username "" with an
		// email that isEmail accepts goes on to the password check.
		if((username==null||"".equals(username))&&(email==null||"".equals(email))){
			Toast.makeText(this, "请输入手机或邮箱", Toast.LENGTH_SHORT).show();
		}else if(EmailAndPhone.isMobileNO(username)||EmailAndPhone.isEmail(email)){
			 if(password==null||"".equals(password)){
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			}else{
				// Both contact values are sent even though only one had to pass its check.
				fastRegister(username,email,password);
			}
		}else{
			 Toast.makeText(this, "请正确填写手机或邮箱", Toast.LENGTH_SHORT).show();
		}
	}
	 /**
	    * 快速注册
	    */
		private void fastRegister(final String username,final String email,final String pwd) {
			// The task's result is the literal "succ", the server's data text, or null, and
			// onPostExecute chooses the toast and navigation from it.
			AsyncTask<String, Void, String> task= new AsyncTask<String, Void, String>() {

	        	@Override
	    		protected String doInBackground(String... params) {
	    			Map<String,  String> map = new HashMap<String,  String>();
	    			map.put("phone", username);
	    			map.put("email", email);
	    			map.put("pwd", pwd);
	          

	    			//发出注册请求，接收返回来的json数据
	    			String json=ListUtills.requestRegister(map);
	    			// A null reply skips parsing and reaches the final return null, which
	    			// onPostExecute reports as "注册失败".
	    			if(json!=null){
						Log.e("json", json);
						JSONObject jsonObject=null;
						try {
							jsonObject=new JSONObject(json);
							// "succ" is checked before "rsp"/"data", so a reply holding both
							// counts as success; only the key's presence matters, and its value is
							// read and dropped.
							if(jsonObject.has("succ")){
								jsonObject.getString("succ");
								return "succ";
							}else if(jsonObject.has("rsp")&&jsonObject.has("data")){
								data=jsonObject.getString("data");
								return data;
							}
						} catch (JSONException e) {
							LogUtiles.logError(e.toString());
							e.printStackTrace();
						}

	    			}
	    			// Reached on a null reply, on JSON that fails to parse, and on JSON with
	    			// neither "succ" nor both "rsp" and "data".
	    			return null;
	    		}
	    		@Override
	    		protected void onPostExecute(String result) {
	    			super.onPostExecute(result);
	    			if(result!=null){
	    				// A data message that is itself the text "succ" is also treated as success
	    				// here.
	    				if("succ".equals(result)){
	    					Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
	    					//然后跳转到登录界面
	    					Intent intent=new Intent(RegisterActivty.this,LoginActivity.class);
	    					startActivity(intent);
	    					finish();
	    				}else{
	    					Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
	    				}
	    				
	    			}else{
	    				Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
	    			}
	    			
	    		}
	    	};
	    	task.execute();
		}
		/**
		 * Handles what 0 by showing a success toast and opening LoginActivity, and what 1 by
		 * showing the stored data text; other codes are ignored.
		 */
		Handler handler=new Handler(){
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 0:
					Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
					 //跳转到登录界面
					Intent intent=new Intent(RegisterActivty.this,LoginActivity.class);
					startActivity(intent);
					finish();
					break;
				case 1:
					Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
				
			};
		};

}
