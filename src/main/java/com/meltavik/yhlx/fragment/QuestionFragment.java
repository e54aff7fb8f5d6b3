/*
 * Shows a product's question-and-answer list and lets the member post a new question. onCreate
 * reads goods_id and model from the arguments and requests the list with act=get_QA. The success
 * handler rebuilds the shared list of QA items and hands it to the adapter that onCreateView
 * attached to the ListView. The submit button sends act=add_QA with the trimmed text and the
 * member id, then shows the server's "data" string as a toast; the list is not reloaded after a
 * submit.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.QAdapter;
import com.meltavik.yhlx.info.QA;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class QuestionFragment extends BaseFragment {

	private String goods_id;
	private String model;
	private View view;
	private EditText contentView;
	/**
	 * Backing list for the adapter; it is cleared and refilled on each successful load, so entries
	 * never pile up across loads.
	 */
	private List<QA> list = new ArrayList<QA>();
	private QAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No arguments means no request, and the list stays empty.
		Bundle bundle = getArguments();
		if (bundle != null) {
			goods_id = bundle.getString("goods_id");
			model = bundle.getString("model");
			loadData();
		}
	}

	private void loadData() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("model", model);
		requestParams.put("act", "get_QA");
		requestParams.put("goods_id", goods_id);
		HttpManager.get("http://api.example/api/goods.php", requestParams,
				new ResponseHandler(getActivity(), true) {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// The toast is shown before delegating to the base handler.
						Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
								.show();
						super.onFailure(statusCode, headers, responseBody,
								error);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						String result = new String(responseBody);
						System.out.println(result);
						try {
							JSONObject jsonObject = new JSONObject(result);
							// On "fail" the server's "data" field is the message; any other rsp
							// besides "succ", including a missing one, gives the generic failure
							// toast.
							if ("fail".equals(jsonObject
									.optString("rsp"))) {
								Toast.makeText(
										getActivity(),
										jsonObject.optString("data"),
										Toast.LENGTH_SHORT).show();
							} else if ("succ".equals(jsonObject
									.optString("rsp"))) {
								JSONObject object = jsonObject
										.optJSONObject("data");
								if (null != object) {
									JSONArray jsonArray = object
											.optJSONArray("goods_QA");
									if (null != jsonArray) {
										// Only reached when goods_QA is present; a succ response
										// without it leaves the old entries in place.
										list.clear();
										for (int i = 0; i < jsonArray.length(); i++) {
											JSONObject itemObject = jsonArray
													.optJSONObject(i);
											// Missing keys become "" through optString, so each QA
											// gets non-null strings.
											String Q_content = itemObject
													.optString("Q_content");
											String Q_type = itemObject
													.optString("Q_type");
											String Q_pic = itemObject
													.optString("Q_pic");
											String A_content = itemObject
													.optString("A_content");
											list.add(new QA(Q_content, Q_type,
													Q_pic, A_content));
										}
										// The rebuilt list is passed to the adapter once per
										// response, after the loop.
										adapter.notifyDataSetChanged(list);
									}
								}
							} else {
								Toast.makeText(getActivity(),
										"请求失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							Toast.makeText(getActivity(),
									"请求失败", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						// JSON errors are caught above, so the base handler's onSuccess runs for
						// every response that reaches here.
						super.onSuccess(statusCode, headers, responseBody);
					}

				}, 5000);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == view) {
			view = inflater.inflate(R.layout.qa, null);
			// The fragment itself is the click listener; onClick below dispatches on the view id.
			view.findViewById(R.id.qa_submit).setOnClickListener(this);
			contentView = (EditText) view.findViewById(R.id.qa_content);
			ListView listview = (ListView) view.findViewById(R.id.qa_list);
			adapter = new QAdapter(getActivity());
			listview.setAdapter(adapter);
		}
		ViewGroup viewgroup = (ViewGroup) view.getParent();
		if (viewgroup != null) {
			// Detached from its previous parent so the new container can add it without
			// IllegalStateException.
			viewgroup.removeView(view);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qa_submit:
			// Leading and trailing whitespace is dropped, so input of only spaces counts as empty.
			final String content = contentView.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(getActivity(), "请输入要提问的内容",
						Toast.LENGTH_SHORT).show();
			} else {
				// The field is cleared before the request, so on failure the text is gone and must
				// be typed again.
				contentView.setText(null);
				RequestParams requestParams = new RequestParams();
				requestParams.put("act", "add_QA");
				requestParams.put("model", model);
				requestParams.put("goods_id", goods_id);
				requestParams.put("member_id", Utils.getMemberId(getActivity()));
				requestParams.put("QA_content", content);
				HttpManager.get("http://api.example/api/goods.php", requestParams,
						new ResponseHandler(getActivity(), true) {

							@Override
							public void onFailure(int statusCode,
									Header[] headers, byte[] responseBody,
									Throwable error) {
								Toast.makeText(getActivity(), "提交失败",
										Toast.LENGTH_SHORT).show();
								super.onFailure(statusCode, headers,
										responseBody, error);
							}

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, byte[] responseBody) {
								String result = new String(responseBody);
								System.out.println(result);
								try {
									JSONObject jsonObject = new JSONObject(
											result);
									// The toast shows "data" whatever rsp holds, so both accepted
									// and rejected submissions are reported here.
									Toast.makeText(getActivity(),
											jsonObject.optString("data"),
											Toast.LENGTH_SHORT).show();
								} catch (JSONException e) {
									Toast.makeText(getActivity(), "提交失败",
											Toast.LENGTH_SHORT).show();
									e.printStackTrace();
								}
								super.onSuccess(statusCode, headers,
										responseBody);
							}

						}, 5000);
			}

			break;
		case R.id.st_back_btn:
			// The back button is handled by the base class.
			super.onClick(v);
			break;
		default:
			break;
		}
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, "Q&A");
	}

}
