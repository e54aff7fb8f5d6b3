/*
 * Hosts the main tab screen. onCreate reads a "json" extra, wires seven header and bottom buttons,
 * and shows the fragment at the current index with that json as its argument. Clicks map each
 * button to an index into fragments, swap the content through replaceFragment and move the
 * selected state between buttons. Logged-out users are sent to LoginActivity for the wanggo and
 * shop tabs. On the first resume while logged in, a user request fills profile fields and two
 * badge counts, xcount on the wanggo tab and fcount on the shop tab, which callers can later raise
 * or lower through the public add/minus methods. The person icon opens a popup built from those
 * same fields, whose entries start further fragments or activities.
 */
package com.meltavik.yhlx.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.fragment.MainShoppingCartFragment;
import com.meltavik.yhlx.fragment.MainWantGoFragment;
import com.meltavik.yhlx.fragment.NoticeFragment;
import com.meltavik.yhlx.fragment.OrderFragment;
import com.meltavik.yhlx.fragment.SaleFragment;
import com.meltavik.yhlx.fragment.SettingFragment;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.view.BadgeView;
import com.meltavik.yhlx.weight.Configure;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	private ImageView personIv;
	/**
	 * index is the tab chosen by the latest click and currentIndex the one selected before it;
	 * both start at 0, so the first screen shown is fragments[0].
	 */
	private int index, currentIndex;
	
	// 个人中心popwindow
	PopupWindow mPopupWindow;
	
	/**
	 * Raw string from the launching intent's "json" extra; it is null when the extra is absent,
	 * and is passed unchanged as the "json" argument of the first fragment.
	 */
	private String json;
	
	private TextView shopNumber, wangNumber;
	/**
	 * Counts kept as the strings the server sent; the add/minus methods parse them, change them by
	 * one and write them back, and the popup shows them as text.
	 */
	private String xcount;
	private String fcount;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Intent intent = getIntent();
		if (intent != null) {
			json = intent.getStringExtra("json");
		}
		findViews();
		showFragmen();
	}
	
	/**
	 * Makes onResume load user data at most once per activity instance: on the first resume where
	 * Utils.isLogin is true, which may be the return from LoginActivity.
	 */
	private boolean isFirstLogin = true;
	
	@Override
	protected void onResume() {
		super.onResume();
		boolean login = Utils.isLogin(this);
		if(login && isFirstLogin){
			getUserData();
			isFirstLogin = false;
		}
	}
	
	/**
	 * Requests the profile with memberid. A "fail" rsp toasts its "data" message; any other reply
	 * fills the popup fields and photoPath and shows each badge whose count is not "0". Parse
	 * errors are only printed, and the base handler's onSuccess runs in every case.
	 */
	private void getUserData() {
		if(Utils.isLogin(this)){
			RequestParams params = new RequestParams();
			String memberid = Utils.getMemberId(this);
			params.put("memberid", memberid);
			HttpManager.get("http://www.travel.example/api/user.php", params, new ResponseHandler(this, false) {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String str = new String(responseBody);
					try {
						JSONObject obj = new JSONObject(str);
						String rsp = obj.optString("rsp");
						if ("fail".equals(rsp)) {
							Toast.makeText(getApplicationContext(), obj.optString("data"), Toast.LENGTH_SHORT).show();
						} else {
							nickname =obj.optString("nickname");
							city = obj.optString("city");
							avatar = obj.optString("avatar");
							fcount = obj.optString("fcount");
							xcount = obj.optString("xcount");
							ocount = obj.optString("ocount");
							integration = obj.optString("integration");
							accounts = obj.optString("accounts");
							// photoPath prefixes the site root to avatar, so even an empty avatar
							// yields a non-empty path ending in "/".
							photoPath = "http://www.travel.example/" + obj.optString("avatar");

								// Both badges start INVISIBLE in findViews, so a count of "0" just
								// leaves its badge hidden.
								if(!xcount.equals("0")){
									wangNumber.setVisibility(View.VISIBLE);
									wangNumber.setText(xcount);
								}
								
								if(!fcount.equals("0")){
									shopNumber.setVisibility(View.VISIBLE);
									shopNumber.setText(fcount);
								}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					super.onSuccess(statusCode, headers, responseBody);
				}
			}, 3000);
		}
	}

	/**
	 * Runs from onCreate with index 0. It marks that tab, hands the json extra to
	 * fragments[index], and adds the fragment only when main_content holds nothing, so a fragment
	 * already restored into the container is not stacked under a second one.
	 */
	private void showFragmen() {
		mTab[index].setSelected(true);
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment fragment = fragments[index];
		Bundle args = new Bundle();
		args.putString("json", json);
		fragment.setArguments(args);
		if (fragmentManager.findFragmentById(R.id.main_content) == null) {
			fragmentManager.beginTransaction().add(R.id.main_content, fragment).commit();
		}
		// sbt_home and sht_select_local both lead to index 0, so mTab[4] is highlighted along with
		// mTab[0] whenever index is 0; onClick repeats this rule.
		if (index == 0) {
			mTab[4].setSelected(true);
		} else {
			mTab[4].setSelected(false);
		}
	}

	private void setListens() {
		personIv.setOnClickListener(this);
		mTab[0].setOnClickListener(this);
		mTab[1].setOnClickListener(this);
		mTab[2].setOnClickListener(this);
		mTab[3].setOnClickListener(this);
		mTab[4].setOnClickListener(this);
		mTab[5].setOnClickListener(this);
		mTab[6].setOnClickListener(this);
	}

	/**
	 * Slots 0 to 3 are the bottom tabs and 4 to 6 the header buttons; a slot's position equals the
	 * index its click selects for every slot except 4, which selects 0.
	 */
	private Button[] mTab;

	private void findViews() {

		findViewById(R.id.sht_back).setOnClickListener(this); // 返回图标

		personIv = (ImageView) findViewById(R.id.sht_center);

		mTab = new Button[7];
		mTab[0] = (Button) findViewById(R.id.sbt_home);
		mTab[1] = (Button) findViewById(R.id.sbt_tour);
		
		// The wanggo and shop buttons each get a BadgeView, kept in wangNumber or shopNumber, that
		// starts INVISIBLE until a nonzero count is known.
		Button wangNumber2 = (Button) findViewById(R.id.sbt_wanggo);
		BadgeView badge = new BadgeView(this, wangNumber2);
		badge.setText("1");
		badge.setBackgroundResource(R.drawable.num_bg);
		badge.setBadgePosition(2);
		badge.setTextSize(10);
		badge.show();
		badge.setGravity(Gravity.CENTER);
		wangNumber = badge;
		wangNumber.setVisibility(View.INVISIBLE);
		mTab[2] = wangNumber2;
		
		
		Button shopnumber = (Button) findViewById(R.id.sbt_shop);
		BadgeView shopBadge = new BadgeView(this, shopnumber);
		shopBadge.setText("1");
		shopBadge.setBackgroundResource(R.drawable.icon_shop_yuan);
		shopBadge.setBadgePosition(2);
		shopBadge.setTextSize(10);
		shopBadge.show();
		shopBadge.setGravity(Gravity.CENTER);
		shopNumber = shopBadge;
		shopNumber.setVisibility(View.INVISIBLE);
		mTab[3] = shopnumber;
		
		mTab[4] = (Button) findViewById(R.id.sht_select_local);
		mTab[5] = (Button) findViewById(R.id.sht_tour);
		mTab[6] = (Button) findViewById(R.id.sht_select_tools);

		setListens();
	}

	

	
	/**
	 * Each case sets index. sht_center, and a logged-out click on the wanggo or shop tab, return
	 * before any fragment change, leaving the selection as it was.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sht_center: // 个人按钮
			if (Utils.isLogin(this)) {
				popWindowsShows();
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			return; // 直接返回, 不切换Fragment
		case R.id.sht_select_local:
			index = 0;
			break;
		case R.id.sht_tour:
			index = 5;
			break;
		case R.id.sht_select_tools:
			index = 6;
			break;
		case R.id.sbt_home:
			index = 0;
			break;
		case R.id.sbt_tour:
			index = 1;
			break;
		case R.id.sbt_wanggo:
			if(!Utils.isLogin(this)){
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			index = 2;
			break;
		case R.id.sbt_shop:
			if(!Utils.isLogin(this)){
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			index = 3;
			break;
		case R.id.sht_back:
			finish(); // 退出当前界面
			break;
		}

		replaceFragment(fragments[index]);
		if (index == 0) {
			mTab[4].setSelected(true);
		} else {
			mTab[4].setSelected(false);
		}

		// index is never 4, so currentIndex never points at mTab[4], and that button's highlight
		// is driven only by the index == 0 check above. Example: clicking sht_tour from home sets
		// index 5, clears mTab[4] and mTab[0], and selects mTab[5].
		mTab[currentIndex].setSelected(false);
		mTab[index].setSelected(true);
		currentIndex = index;
	}

	/**
	 * 个人中心按钮
	 */
	private void popWindowsShows() {
		// A new popup is built on every click, so it always shows the current field values. Its
		// height is the visible frame minus 44dp and 60dp converted by Configure.dip2px; for
		// example, an 1800px frame with conversions of 132 and 180 gives 1488px.
		View view = LayoutInflater.from(this).inflate(R.layout.siding_home, null);
		popViewInit(view);
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int heighth = frame.height();
		int topPX = Configure.dip2px(this, 44);
		int bottomPX = Configure.dip2px(this, 60);
				
		mPopupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, heighth - topPX - bottomPX, true);
		mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
		mPopupWindow.setContentView(view);
		// The focusable flag together with a background drawable lets a touch outside the popup or
		// the back key dismiss it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		mPopupWindow.showAsDropDown(personIv, 5, 2);
	}

	private String nickname;
	
	private String city;
	private String avatar;
	
	private String ocount;
	private String integration;
	private String accounts;
	private ImageView sh_touxiang;


	/**
	 * Fills the popup with the values getUserData stored, which are still null before that request
	 * succeeds. Every click target shares listtens, which closes this popup after acting.
	 */
	private void popViewInit(View view) {
		TextView nickname2 = (TextView) view.findViewById(R.id.nickname);
		nickname2.setText(nickname);
		
		TextView city2 = (TextView) view.findViewById(R.id.city);
		city2.setText(city);
		
		TextView shop_car_count = (TextView) view.findViewById(R.id.shop_car_count);
		shop_car_count.setText(fcount);
		
		TextView xcount2 = (TextView) view.findViewById(R.id.xcount);
		xcount2.setText(xcount);
		
		TextView order_count = (TextView) view.findViewById(R.id.order_count);
		order_count.setText(ocount);
		
		TextView cash_count = (TextView) view.findViewById(R.id.cash_count);
		cash_count.setText(accounts);
		
		TextView txt_jijin = (TextView) view.findViewById(R.id.txt_jijin);
		txt_jijin.setText(integration);
		
		settingBtn = (Button) view.findViewById(R.id.sh_setting); // 设置按钮
		orderTv = view.findViewById(R.id.sh_order); // 个人订单

		homesale = (RelativeLayout) view.findViewById(R.id.homesale);
		personnotice=(RelativeLayout) view.findViewById(R.id.personnotice);
		homeshop=(RelativeLayout) view.findViewById(R.id.homeshop);
		homewantgo=(RelativeLayout) view.findViewById(R.id.homewantgo);

		sh_touxiang=(ImageView) view.findViewById(R.id.sh_touxiang);
		// The avatar is loaded only when photoPath is set and does not end in "_";
		// TextUtils.isEmpty also covers null, the state before user data arrives. The bitmap
		// reaches sh_touxiang through the callback, and a failure only toasts.
		if(!TextUtils.isEmpty(photoPath) && !photoPath.endsWith("_")){
			ImageLoader.getInstance().loadImage(photoPath, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String arg0, View arg1) {
				}
				
				@Override
				public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
					//加载失败
					Toast.makeText(getApplicationContext(), "加载头像失败", Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onLoadingComplete(String arg0, View arg1, Bitmap bitmap) {
					if(bitmap != null){
						sh_touxiang.setImageBitmap(bitmap);
					}
				}
				
				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
				}
			});
		}

		
		sh_touxiang.setOnClickListener(listtens);
		homewantgo.setOnClickListener(listtens);
		homeshop.setOnClickListener(listtens);
		personnotice.setOnClickListener(listtens);
		settingBtn.setOnClickListener(listtens);
		orderTv.setOnClickListener(listtens);
		homesale.setOnClickListener(listtens);
		
		view.findViewById(R.id.sh_cash).setOnClickListener(listtens);
		view.findViewById(R.id.sh_fund).setOnClickListener(listtens);
	}
	
	/**
	 * The login-redirect branches return before mPopupWindow.dismiss(), so the popup stays open
	 * behind LoginActivity. Every other id, including sh_fund and ids with no case, closes it.
	 */
	View.OnClickListener listtens = new View.OnClickListener() {
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.sh_touxiang:
				intent =new Intent(MainActivity.this, PersonSaveActivity.class);
				startActivity(intent);
				break;
			case R.id.sh_setting: // 设置
				startFragment(new SettingFragment());
				break;
			case R.id.homeshop: // shop_card
				Fragment mainShoppingCartFragment = new MainShoppingCartFragment();
				Bundle data = new Bundle();
				// The same "from" value 1 is set in the homewantgo case and by UserHandler.
				data.putInt("from", 1);
				mainShoppingCartFragment.setArguments(data);
				startFragment(mainShoppingCartFragment);
				break;
				
			case R.id.homewantgo: // want_go
				boolean login = Utils.isLogin(MainActivity.this);
				if(!login){
					intent =new Intent(MainActivity.this, LoginActivity.class);
					startActivity(intent);
					return;
				}else{
					MainWantGoFragment fragment = new MainWantGoFragment();
					Bundle data2 = new Bundle();
					data2.putInt("from", 1);
					fragment.setArguments(data2);
					startFragment(fragment);
				}
				
				break;
			case R.id.personnotice:
				NoticeFragment fragment = new NoticeFragment();
				startFragment(fragment);
				break;
			case R.id.sh_order: // order
				boolean isLogin = Utils.isLogin(MainActivity.this);
				if(!isLogin){
					intent =new Intent(MainActivity.this, LoginActivity.class);
					startActivity(intent);
					return;
				}else{
					OrderFragment orderFragment = new OrderFragment();
					startFragment(orderFragment);
				}
				break;
			case R.id.sh_cash: // cash
				Toast.makeText(getApplicationContext(), "暂不支持,敬请期待", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.homesale: // 折扣区
				startFragment(new SaleFragment());
				break;
			default:
				break;

			}
			mPopupWindow.dismiss(); // 退出
		}
		
		
		// Fetches url with memberid and hands the reply to a UserHandler bound to f, which decides
		// whether f is started.
		private void httpRequest(String url, final Fragment f) {
			String memberid = Utils.getMemberId(MainActivity.this);
			HttpManager.get(url, new RequestParams("memberid", memberid), new UserHandler(MainActivity.this, true, f) {
			},10000);
		}

	};

	/**
	 * Callback type for passing a Bundle; setOnDataChangeListener keeps a single instance, and a
	 * later call replaces the earlier one.
	 */
	public interface OnDataChangeListener {
		public void onDataChanged(Bundle data);
	}

	public OnDataChangeListener listener;
	private RelativeLayout homesale, personnotice, homeshop,homewantgo;
	private Button settingBtn;
	private View orderTv;
	private String photoPath;
	
	public void setOnDataChangeListener(OnDataChangeListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates, so results still reach fragments through the default FragmentActivity
		// dispatch.
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 减少想去数量
	 */
	public void minusWantNumber(){
		if(wangNumber != null && !TextUtils.isEmpty(xcount)){
			// Nothing changes while xcount is still null or empty (user data not yet loaded); a
			// non-numeric value makes Integer.valueOf throw. The count may go below
			// zero, and the badge hides at zero or less.
			int number = Integer.valueOf(xcount);
			number -= 1;
			xcount = number + "";
			wangNumber.setText(xcount);
			if(number <= 0){
				wangNumber.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * 增加想去数量
	 */
	public void addWantNumber(){
		// Uses the same guard as minusWantNumber. After the increment, the badge is shown for any
		// count above zero: "0" becomes "1" and the hidden badge appears, while "-1" rises to 0
		// and stays hidden.
		if(wangNumber != null && !TextUtils.isEmpty(xcount)){
			int number = Integer.valueOf(xcount);
			number += 1;
			xcount = number + "";
			wangNumber.setText(xcount);
			if(number <= 0){
				wangNumber.setVisibility(View.INVISIBLE);
			}else{
				wangNumber.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 减少购物车数量
	 */
	public void minusShopNumber(){
		// Mirrors minusWantNumber for fcount and the shop badge: "1" becomes "0" and hides the
		// badge, nothing happens while fcount is null or empty, and a non-numeric value makes
		// Integer.valueOf throw.
		if(shopNumber != null && !TextUtils.isEmpty(fcount)){
			int number = Integer.valueOf(fcount);
			number -= 1;
			fcount = number + "";
			shopNumber.setText(fcount);
			if(number <= 0){
				shopNumber.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * 增加购物车数量
	 */
	public void addShopNumber(){
		// Applies the increment rule of addWantNumber to fcount and the shop badge.
		if(shopNumber != null && !TextUtils.isEmpty(fcount)){
			int number = Integer.valueOf(fcount);
			number += 1;
			fcount = number + "";
			shopNumber.setText(fcount);
			if(number <= 0){
				shopNumber.setVisibility(View.INVISIBLE);
			}else{
				shopNumber.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 用户信息
	 *
	 */
	private class UserHandler extends ResponseHandler{
		/**
		 * Fragment to start when the reply is not a JSON object; it receives the body in its
		 * arguments.
		 */
		private Fragment targetFragment;
		public UserHandler(Context context, boolean showDialog, Fragment targetFragment) {
			super(context, showDialog);
			this.targetFragment = targetFragment;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// A body beginning with "{" is treated as a message object and its "data" value is
			// toasted, and a failed parse also toasts. Any other body is set as the "json"
			// argument, with "from" 1, on targetFragment, which is then started. The base
			// onSuccess is not called here.
			String str = new String(responseBody);
			if(str.startsWith("{")){
				try {
					JSONObject obj = new JSONObject(str);
					Toast.makeText(getApplicationContext(), obj.optString("data"), Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}else{
				Bundle data = new Bundle();
				data.putString("json", str);
				data.putInt("from", 1);
				targetFragment.setArguments(data);
				startFragment(targetFragment);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Every failure shows the same toast, with no retry.
			Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
		}
	}
}
