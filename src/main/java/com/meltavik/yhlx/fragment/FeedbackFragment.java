/*
 * Shows a text box and a submit button. Submitting trims the text and refuses it when empty;
 * otherwise it posts the text as content to feedbackUrl, with this fragment as the callback and a
 * BaseBean expected back. onResult then toasts and closes the page on the success status, or shows
 * the server's message. Any other code or result type goes to the shared error handler.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseBean;
import com.taltaza.board.callback2.ResultCallback;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.constant.Constants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.handler.NetWorkDataStatusHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: the text typed is sent to the app's feedback address (the one the settings screen of
 * the current app uses); on success the page closes.
 */
public class FeedbackFragment extends BaseFragment implements ResultCallback {

	private EditText contentEd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_old_feedback, container, false);
		contentEd = (EditText) view.findViewById(R.id.old_feedback_content);
		// The fragment itself is the listener, so onClick must forward any other id to
		// BaseFragment.
		view.findViewById(R.id.old_feedback_submit).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.old_feedback_submit) {
			String content = contentEd.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(getActivity(), R.string.old_feedback_empty, Toast.LENGTH_SHORT).show();
				return;
			}
			Map<String, String> map = new HashMap<String, String>();
			map.put("content", content);
			// The reply comes back later through onResult, not as a return value.
			AllDao.getInstance().postRequest(ApiUrls.feedbackUrl, map, this, BaseBean.class);
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void onResult(int code, Object result) {
		// The reply may arrive after the fragment has left its activity; with no activity there is
		// nothing to toast into or close.
		if (getActivity() == null) {
			return;
		}
		if (code == AppConstants.REQUEST_CODE_A && result instanceof BaseBean) {
			BaseBean bean = (BaseBean) result;
			// Success means a status equal to Constants.DEFAULT_ITEMS; on any other status the
			// typed text stays in place, so the user can send it again.
			if (bean.getStatus() == Constants.DEFAULT_ITEMS) {
				Toast.makeText(getActivity(), R.string.old_feedback_done, Toast.LENGTH_SHORT).show();
				backtoFragment();
			} else {
				Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
			}
		} else {
			// Only REQUEST_CODE_A with a BaseBean counts as an answer; any other code, or a result
			// of another type, is reported by showRequestError.
			NetWorkDataStatusHandler.showRequestError(getActivity(), code);
		}
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, "意见反馈");
	}
}
