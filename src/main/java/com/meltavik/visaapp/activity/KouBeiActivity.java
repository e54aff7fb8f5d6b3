/*
 * Shows the reviews for one item named by the "id" extra. On creation it posts member_id and cid
 * to the list endpoint, and the JSON reply fills in the average score, the reviewer count, the
 * current user's edit permission and the review rows. The title bar's right button shows or hides
 * the review form. The form's submit button posts the score and text only when the permission
 * loaded by the list request is present and not "0". A successful submit reloads the list, so the
 * header and rows refresh. The inner adapter renders each KoubeiInfo as a row with score, indented
 * text, a date built from a seconds timestamp, nickname and avatar.
 */
package com.meltavik.visaapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meltavik.visaapp.info.KoubeiInfo;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 口碑评论页
 * 
 */
public class KouBeiActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private TextView fenshuTv;// *分
	private TextView PlNumTv;// 多少人评论
	private EditText dafenEt;// 打分
	private ListView listView;// 评论列表
	private EditText msgEt;// 评论内容
	private Button conmit;// 提交
	private LinearLayout layout;
	private KouBeiAdapter beiAdapter;// 列表

	private List<KoubeiInfo> readKOuList;
	private String countryId;
	/**
	 * Kept in step with the form's visibility so each right-button tap flips between shown and
	 * hidden; it starts false, matching a form that is hidden at first.
	 */
	boolean isShow = false;// 评论框的状态，true显示，false隐藏
	private String pLunCount;//评论人数
	private String pLunfen;// 平分
	/**
	 * Stays null until a list response carries quanxian.count; onClick treats null, empty and "0"
	 * alike as no permission, so a submit tapped before the first reply arrives is refused with a
	 * toast.
	 */
	private String editQuanxian;//当前登录用户是否有编辑权限
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_koubei_visa);
		Intent intent = getIntent();
		if (intent != null) {
			// countryId stays null when no intent is available; it is sent as cid on both the list
			// and the submit requests.
			countryId = intent.getStringExtra("id");
		}
		findViews();
		readKOuList = new ArrayList<KoubeiInfo>();
		// The reply arrives asynchronously, so the adapter created on the next lines is already
		// set on the list view when the handler updates it.
		getKoubeiInfo();// 加载评论信息
		beiAdapter = new KouBeiAdapter(readKOuList);// 评论列表
		listView.setAdapter(beiAdapter);
		titleInit(1, 0, 0, 0);
		title.setText("口碑");
		back.setOnClickListener(this);
		Drawable drawable = getResources()
				.getDrawable(R.drawable.icon_bianxie);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		rightShow.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
				null);
		// Clearing the text leaves only the pen icon on the right title button.
		rightShow.setText(null);
		rightShow.setOnClickListener(this);
	}

	private void findViews() {
		fenshuTv = (TextView) findViewById(R.id.akb_fenshu);//*分
		PlNumTv = (TextView) findViewById(R.id.akb_plnum);//有多少人评论
		listView = (ListView) findViewById(R.id.akb_koubei_listview);//评论列表
		dafenEt = (EditText) findViewById(R.id.akb_dafen);//打分
		msgEt = (EditText) findViewById(R.id.akb_message);//评论内容
		conmit = (Button) findViewById(R.id.akb_conmit);//提交按钮
		layout = (LinearLayout) findViewById(R.id.akb_content);//评论框
		conmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.akb_conmit:// 提交评论
			if(editQuanxian==null||"0".equals(editQuanxian)||"".equals(editQuanxian)){
				ToastUtils.tMustshow(getApplicationContext(), "您还没有购买该商品！不能进行评论");
			}else{
				Cimmitcomments();
			}
			
			break;
		case R.id.stb_back:// 返回
			onBackPressed();
			break;
		case R.id.stb_right_btn:// 编写评论
			if (isShow) {
				layout.setVisibility(View.GONE);// 隐藏评论框
				isShow = false;
			} else {
				layout.setVisibility(View.VISIBLE);// 显示评论框
				isShow = true;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	// 获取评论信息
	private void getKoubeiInfo() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("member_id", Utils.getMemberId(KouBeiActivity.this));
		params.put("cid", countryId);
		client.post("http://www.visa-service.example/visa/api//koubei_list.php", params,new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int requessStute,
							Header[] headers, byte[] requessContent) {
						// The body is decoded with the platform default charset.
						String result = new String(requessContent);
						Log.e("requessContent", "" + result);
						// Any other success status is ignored, leaving the screen unchanged.
						if (requessStute == 200) {
							JSONObject object;
							JSONArray arry;
							try {
								object = new JSONObject(result);
								if (object.has("number")) {
									JSONObject datetObj = object.getJSONObject("number");
									// Both keys must be present; otherwise the header keeps its
									// previous score and count text.
									if (datetObj.has("count")&&datetObj.has("pingjun")) {// 评分人数和平均分
										pLunCount = datetObj.getString("count");
										pLunfen = datetObj.getString("pingjun");
										fenshuTv.setText(pLunfen);
										PlNumTv.setText(pLunCount);
									}
								}
								if (object.has("quanxian")) {//编辑权限
									JSONObject editObj = object.getJSONObject("quanxian");
									if (editObj.has("count")) {
										editQuanxian = editObj.getString("count");//当前登录用户的编辑权限
									}
								}
								if (object.has("list")) {//评论列表
									arry = object.getJSONArray("list");
									// An empty list leaves the adapter showing its previous rows
									// rather than clearing them.
									if (arry.length() > 0) {
										Gson gson = new Gson();
										Type type = new TypeToken<ArrayList<KoubeiInfo>>(){}.getType();
										// Gson builds a fresh list that replaces readKOuList, so
										// the adapter must be handed the new reference; it still
										// holds the old list.
										readKOuList = gson.fromJson(arry.toString(), type);
										if (beiAdapter != null) {
											beiAdapter.setNotifyChanged(readKOuList);
										}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
								LogUtiles.logE(e.toString());
							}
						}
					}

					@Override
					public void onFailure(int statusCode,Header[] headers, byte[] responseBody,Throwable error) {
						ToastUtils.tMustshow(getApplicationContext(),"读取信息失败");
					}
				});
	}

	// 提交评论信息
	private void Cimmitcomments() {
		String message = msgEt.getText().toString();
		String fen = dafenEt.getText().toString();
		// An empty score field defaults to the full score of 100.
		if ("".equals(fen) || fen == null) {
			fen = "100";
		}
		// Integer.parseInt throws NumberFormatException for text that is not a whole number, such
		// as "8.5".
		int fenNum = Integer.parseInt(fen);
		if (!message.equals("") && message != null) {
			// Scores above 100 are sent as "100", e.g. a typed 150 becomes 100; values up to 100
			// are sent as typed.
			if (fenNum > 100) {
				fen = "100";
			}
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params = new RequestParams();
			params.put("member_id", Utils.getMemberId(KouBeiActivity.this));
			params.put("cid", countryId);
			params.put("point", fen);
			params.put("content", message);
			client.post("http://www.visa-service.example/visa/api//koubei_add.php", params,new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode,
								Header[] headers, byte[] requst) {
							if (statusCode == 200) {
								JSONObject object;
								String json = new String(requst);
								if (json != null) {
									try {
										object = new JSONObject(json);
										// An rsp of "succ" toasts success and reloads; "fail" asks
										// the user to retry; any other rsp value shows nothing; a
										// reply without rsp reports a busy server.
										if (object.has("rsp")) {
											String rsp = object.getString("rsp");
											if ("succ".equals(rsp)) {
												ToastUtils.tMustshow(getApplicationContext(),
																"评论成功");
												// Reloading refreshes the average, the count, the
												// permission and the rows; the form stays open with
												// its text.
												getKoubeiInfo();
											} else if ("fail".equals(rsp)) {
												ToastUtils.tMustshow(getApplicationContext(),
																"评论失败！稍后请重试！");
											}
										} else {
											ToastUtils.tMustshow(getApplicationContext(),"当前服务器繁忙！稍后请重试");
										}
									} catch (JSONException e) {
										e.printStackTrace();
										LogUtiles.logError(e.toString());
									}
								}
							}
						}

						@Override
						public void onFailure(int statusCode,
								Header[] headers, byte[] responseBody, Throwable error) {
							// responseBody can be null when no response was received, so it is
							// decoded only when present.
							String content = responseBody == null ? null : new String(responseBody);
							ToastUtils.tMustshow(getApplicationContext(),"评论失败");
							Log.e("评论失败", "" + content);
						}
					});
		} else {
			ToastUtils.tMustshow(this, "请填写您要评论的内容！！！");
		}
	}

	/**
	 * Renders whatever list it currently holds; setNotifyChanged swaps in a new list and redraws.
	 */
	class KouBeiAdapter extends BaseAdapter {
		List<KoubeiInfo> list;
		private ImageLoader imageLoader;

		public KouBeiAdapter(List<KoubeiInfo> list) {
			super();
			this.list = list;
			imageLoader = ImageLoader.getInstance();
		}

		@Override
		public int getCount() {
			// A null list yields zero rows.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position index rather than the KoubeiInfo at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {
			ViewHolser holser;
			// Views are inflated once and their child views are cached in a holder stored as the
			// tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_activity_koubei_lv_visa, null);
				holser = new ViewHolser();
				holser.fen = (TextView) convertView.findViewById(R.id.iak_fen);//评分
				holser.content = (TextView) convertView.findViewById(R.id.iak_content);//评论内容
				holser.time = (TextView) convertView.findViewById(R.id.iak_time);//评论时间
				holser.touxiang = (ImageView) convertView.findViewById(R.id.iak_touxiang);//评论人头像
				holser.nickName = (TextView) convertView.findViewById(R.id.iak_nickmame);//评论人的昵称
				convertView.setTag(holser);
			} else {
				holser = (ViewHolser) convertView.getTag();
			}
			holser.fen.setText(list.get(position).getPoint());
			// Four leading tabs indent the first line of the review text.
			holser.content.setText("\t\t\t\t" + list.get(position).getContent());
			// addtime is a string of seconds since the epoch and must parse as an int.
			String time = paserTime(Integer.parseInt(list.get(position)
					.getAddtime()) );
			holser.time.setText(time);
			holser.nickName.setText(list.get(position).getNickname());
			if(list!=null){
			imageLoader.displayImage(list.get(position).getAvatar(), holser.touxiang);
			}

			return convertView;
		}

		public void setNotifyChanged(List<KoubeiInfo> readKOuList) {
			this.list = readKOuList;
			notifyDataSetChanged();
		}

		@SuppressLint("SimpleDateFormat")
		private String paserTime(int time) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Multiplying by the long 1000L keeps the milliseconds from overflowing int; e.g.
			// 86400 seconds becomes 86400000 ms, one day after the epoch, formatted in the
			// device's default time zone.
			String times = format.format(new Date(time * 1000L));
			return times;
		}

		class ViewHolser {
			private TextView fen;//评分 
			private TextView content;//评论文字
			private TextView time;
			private TextView nickName;//评论人昵称
			private ImageView touxiang;//评论人头像
		}
	}
}
