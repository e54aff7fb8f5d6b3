/*
 * Lets the member whose id Utils.getMemberId returns change their password. onCreateView inflates
 * the form once and makes the fragment the submit button's click listener. onClick checks the
 * three fields in order and stops at the first problem with a toast. Only when every check passes
 * does it post the member id with the old and new passwords. Whatever text the server returns in
 * data is then shown.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class EditPassword extends BaseFragment {

	private View view;
	private TextView oldPwdView,newPwdView,newPwdConfirmView;
	
	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view == null) {
			// Inflating with a null root ignores the layout root's own layout params; the
			// annotation above silences the lint warning about that.
			view = inflater.inflate(R.layout.edit_password, null);
			oldPwdView = (TextView) view.findViewById(R.id.old_pwd);
			newPwdView = (TextView) view.findViewById(R.id.new_pwd);
			newPwdConfirmView = (TextView) view.findViewById(R.id.new_pwd_confirm);
			view.findViewById(R.id.edit_password_submit).setOnClickListener(this);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		return view;
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, "修改密码");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_password_submit:
			// Values are trimmed first, so leading or trailing spaces never count toward the
			// length check or the comparison.
			String oldPwd = oldPwdView.getText().toString().trim();
			String newPwd = newPwdView.getText().toString().trim();
			String newPwdConfirm = newPwdConfirmView.getText().toString().trim();
			if(TextUtils.isEmpty(oldPwd)){
				Toast.makeText(getActivity(), "请输入旧密码", Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(newPwd)){
				Toast.makeText(getActivity(), "请输入新密码", Toast.LENGTH_SHORT).show();
			}else if(newPwd.length()<8||newPwd.length()>16){
				Toast.makeText(getActivity(), "请输入8-16字符作为密码", Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(newPwdConfirm)){
				Toast.makeText(getActivity(), "请确认新密码", Toast.LENGTH_SHORT).show();
			}else if(!newPwdConfirm.equals(newPwd)){
				Toast.makeText(getActivity(), "您两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			}else{
				RequestParams rp = new RequestParams();
				rp.put("memberid", Utils.getMemberId(getActivity()));
				rp.put("oldpwd", oldPwd);
				rp.put("newpwd", newPwd);
				HttpManager.post("https://api.travelapp.example/api/pwd_edit.php", rp, new ResponseHandler(getActivity(), true) {
					
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
						Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
						super.onFailure(statusCode, headers, content, error);
					}
					
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] content) {
						String result = new String(content);
						try {
							// The reply's data text is shown whatever rsp says, so both success
							// and a server-side rejection appear here. A body that is not JSON
							// gets the fixed submit-failure toast instead.
							JSONObject jso = new JSONObject(result);
							String data = jso.optString("data");
							Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
						} catch (JSONException e) {
							Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						super.onSuccess(statusCode, headers, content);
					}
				}, 5000);
			}
			break;
		case R.id.st_back_btn:
			super.onClick(v);
			break;
		}
	}
}
