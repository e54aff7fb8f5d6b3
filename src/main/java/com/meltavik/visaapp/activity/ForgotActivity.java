/*
 * A password-recovery screen in which a radio group switches the form between a phone field and an
 * email field. The confirm button posts both field values to a recovery endpoint from a background
 * AsyncTask. The JSON reply is parsed with Gson into PasswordInfo, and its data text is shown in a
 * toast; a null reply or any exception shows a fixed failure toast instead. onCreate creates the
 * info object and finds the views before setting listeners, because the listeners use those
 * fields. The other button opens LoginActivity and closes this screen.
 */
package com.meltavik.visaapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meltavik.visaapp.info.PasswordInfo;
import com.meltavik.visaapp.utils.HttpUtil;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 *
 */
public class ForgotActivity extends BaseFragmentActivity implements View.OnClickListener{
	
	/**title标题*/
	private TextView titleTv;

	/**得到密码的方法*/
	private RadioGroup groupRg;
	/**手机号*/
	private RadioButton  phoneRb;
	/**邮箱*/
	private RadioButton emailRb;
	
	/**手机号码*/
	EditText editInfo;
	/**邮箱*/
	EditText emailInfo;
	/**确定*/
	private Button confair;
	/**手机号的布局*/
	private TableRow row;
	/**备注*/
	private TextView zhuyi;
	/**返回登录*/
	private Button loginBtn;
	
	PasswordInfo mpdInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_forget_password_visa);
		
		mpdInfo = new PasswordInfo();
		findViews();
		viewShows();
		setListens();
	}

	private void viewShows() {
		titleTv.setText(R.string.login);
	}
	private void setListens() {
		groupRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup rg, int checkedId) {
				// Switching modes hides the other field but keeps its text, and onClick reads both
				// fields, so text typed into a hidden field is still sent.
				switch (checkedId) {
				case R.id.aff_phone:
					row.setVisibility(View.VISIBLE);
					zhuyi.setVisibility(View.GONE);
					emailInfo.setVisibility(View.GONE);
					editInfo.setHint("手机号");
					editInfo.setVisibility(View.VISIBLE);
					break;
				case R.id.aff_email:
					editInfo.setHint("个人邮箱");
					editInfo.setVisibility(View.GONE);
					row.setVisibility(View.GONE);
					zhuyi.setVisibility(View.VISIBLE);
					emailInfo.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		});
		
		confair.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
	}

	private void findViews() {
		titleTv = (TextView)findViewById(R.id.main_title);
		groupRg = (RadioGroup)findViewById(R.id.aff_p_or_e_rg);
		phoneRb = (RadioButton)findViewById(R.id.aff_phone);
		emailRb = (RadioButton)findViewById(R.id.aff_email);
		editInfo = (EditText)findViewById(R.id.aff_editinfo);
		emailInfo = (EditText)findViewById(R.id.aff_emailinfo);
		confair = (Button)findViewById(R.id.aff_confirm);
		row  = (TableRow)findViewById(R.id.aff_shouji_row);
		zhuyi = (TextView)findViewById(R.id.affp_zhuyi);
		loginBtn = (Button)findViewById(R.id.aff_login);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.aff_confirm://确认
			String phone = editInfo.getText().toString();
			String email = emailInfo.getText().toString();
			if((phone!=null&& !"".equals(phone))||(email!=null&&!"".equals(email))){
				//访问网络
				getPassword(phone, email);
			}else {
				Toast.makeText(getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.aff_login://登录
			Intent intent = new Intent(this,LoginActivity.class);
			startActivity(intent);
			// Finishing here removes this screen, so pressing back from the login screen does not
			// return to it.
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 得到后台密码
	 *
	 */
	private void getPassword(final String phone, final String email) {
		AsyncTask<PasswordInfo, Void, PasswordInfo> tast = new AsyncTask<PasswordInfo, Void, PasswordInfo>() {
			@Override
			protected PasswordInfo doInBackground(PasswordInfo... arg0) {
				Map<String, String> map = new HashMap<String, String>();
				// Both keys are always sent, with an empty string for whichever field was left
				// blank.
				map.put("phone", phone);
				map.put("email", email);
				try {
					String resutt = HttpUtil.postRequest(
							"https://www.visa-portal.example/visa/api//mail.php", map);
					// Only a non-null reply is parsed; a Gson parse failure is caught below and
					// leads to a null result.
					if (resutt != null) {
						Gson gson = new Gson();
						// The parsed object replaces the field, and onPostExecute shows the
						// field's data rather than result's; on success both refer to this same
						// object.
						mpdInfo = gson.fromJson(resutt, PasswordInfo.class);
						return mpdInfo;
					}
				} catch (Exception e) {
					LogUtiles.logError(e.toString());
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPostExecute(PasswordInfo result) {
				super.onPostExecute(result);
				if (result != null) {
					ToastUtils.tMustshow(getApplicationContext(),
							mpdInfo.getData());
				} else {
					Toast.makeText(getApplicationContext(), "获取密码失败", Toast.LENGTH_SHORT).show();
				}
			}

		};
		// Called with no arguments, so doInBackground's arg0 is empty and the request uses the
		// captured phone and email instead.
		tast.execute();
	}

}
