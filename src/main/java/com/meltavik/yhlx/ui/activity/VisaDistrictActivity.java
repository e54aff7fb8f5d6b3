/*
 * Shows one country's visa types, grouped by district, in an expandable list, and opens a visa's
 * detail screen when one is tapped. onCreate reads country_id and country_name from the launching
 * intent and binds the views. It then runs initViews, initData3 and initListeners in that order,
 * and the last of these creates the tracker and posts the district request. The response arrives
 * in onResult, which converts it into districtItemList and builds the adapter with every group
 * expanded. onChildClick reads that same list to find the tapped visa, so it relies on onResult
 * having filled it.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.callback.NoDataCallBack;
import com.taltaza.board.adapter2.VisaDistrictAdapter;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.visa.DistrictDetailConverter;
import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseExpandableListView;
import com.meltavik.yhlx.bean.DistrictDetailItemBean;
import com.meltavik.yhlx.bean.VisaDistrictBean;
import com.meltavik.yhlx.bean.VisaDistrictDetailBean;
import com.meltavik.yhlx.bean.VisaDistrictListBean;
import com.meltavik.yhlx.ui.widget.NoDataPromptWidget;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisaDistrictActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, NoDataCallBack {

	private static final String TAG = "ui.activity.VisaDistrictActivity";
	private final static boolean LOG_ENABLED = true;
	private final static boolean TRACE_ENABLED = true;
	private final static Logger log = LogTool.getLogger();
	/**
	 * Set in initListeners. postToServer2 uses it when country_id is missing, and onChildClick and
	 * onComplete use it too.
	 */
	Tracker tracker;

	@Bind(R.id.visaExpandableLv) BaseExpandableListView visaExpandableLv;
    @Bind(R.id.visaDistrictTopBar) TopBarLayout visaDistrictTopBar;
	private VisaDistrictBean districtBean;
	private VisaDistrictListBean districtListBean;
	private VisaDistrictDetailBean districtDetailBean;
	/**
	 * One entry per district, each holding its visa names. It is filled in onResult and indexed by
	 * group and child position in onChildClick.
	 */
	private List<DistrictDetailItemBean> districtItemList;
	private VisaDistrictAdapter adapter;
	private String countryId = null;
	private String countryName = null;

	/**
	 * Posts the country id to the district endpoint with this activity as the callback. When the
	 * id is missing it only traces and logs, and the request still goes out with no country_id
	 * entry.
	 */
	private void postToServer2() {
		Map<String, String> map = new HashMap<>();
		if (countryId != null) {
			map.put("country_id", countryId);
		} else {
			tracker.trace(true, "country_id 出错");
			log.error(TAG, "postToServer()-> country_id == null");
		}
		AllDao.getInstance().postRequest(ApiUrls.VISA_DISTRICT, map, this, VisaDistrictBean.class);
	}

	// 初始化二级列表
	private void initExpandableList() {
		adapter = new VisaDistrictAdapter(this, districtItemList);
		visaExpandableLv.setAdapter(adapter);
		// The count is read once, before any group is expanded, so rows added by expandGroup do
		// not make the loop longer.
		int count = visaExpandableLv.getCount();
		for (int i = 0; i < count; i++) {
			visaExpandableLv.expandGroup(i);
		}
		bindGroupClickListener();
	}

	private void bindGroupClickListener() {
		visaExpandableLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			// Returning true consumes the group click, so tapping a district header never
			// collapses the groups expanded in initExpandableList.
			@Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
			    long id) {
				return true;
			}
		});
	}

	private void showDetailPanel() {
		NoDataPromptWidget noDataPrompt = new NoDataPromptWidget(this, findViewById(R.id.visaDetailLL));
		noDataPrompt.show();
		noDataPrompt.setRefreshListener(new NoDataPromptWidget.NoDataRefreshListener() {
			@Override public void onRefresh() {
				// The countdown runs from 10 to 1 and only case 1 posts, so each refresh sends
				// exactly one request.
				int i = 10;
				while (i > 0) {
					switch (i) {
					case 1:
						postToServer2();
						break;
					case 2:
						break;
					default:
						break;
					}
					i--;
				}
			}
		});
	}

	@Override public void onResult(int code, Object result) {
		super.onResult(code, result);

		if (result instanceof VisaDistrictBean) {
			districtBean = (VisaDistrictBean) result;
			// Any exception thrown while converting the data or building the list is printed and
			// logged, not passed out of the callback.
			try {
				districtListBean = districtBean.getData();
				log.debug(true, TAG, "mDistrictListBean=" + districtListBean);
				districtItemList = DistrictDetailConverter.buildDetailItems(districtListBean);
				log.debug(true, TAG, "districtItemList = " + districtItemList);
				initExpandableList();
			} catch (Exception e) {
				e.printStackTrace();
				log.debug(true, TAG, "execption error");
			}
		}
	}

	@Override public void initViews() {
		visaDistrictTopBar.setText(countryName);
		visaExpandableLv.setNoDataPrompt(findViewById(R.id.visaDetailLL));
	}

	@Override public void initData3() {
		visaExpandableLv.setOnChildClickListener(this);// 二级列表被点击
		visaExpandableLv.setNoDataCallBack(this);// 没有数据的刷新用调用的方法
	}

	@Override public void initListeners() {
		tracker = LogTool.getTracker(this);
		postToServer2();// 检测是否有详细内容
	}
	@Override public void onComplete() {
		tracker.record("VisaDistrict 点击次数 ");
	}

	@Override public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
	    int childPosition, long id) {
		// Both positions index districtItemList directly, so the list must match what the adapter
		// displays.
		tracker.trace(
		    true,
		    "groupPosition = " + groupPosition + "\t childPosition=" + childPosition + "\t groupName="
		        + districtItemList.get(groupPosition).getDistrict_name() + "\t childName="
		        + districtItemList.get(groupPosition).getVisa_nameList().get(childPosition).getVisa_name());
		Bundle bundle = new Bundle();
		bundle.putString("visa_id", districtItemList.get(groupPosition).getVisa_nameList()
		    .get(childPosition).getVisa_id() + "");
		ActivityNavigator.startWithBundle(context, VisaInfoActivity.class, bundle);
		return true;
	}
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visa_district);
		ButterKnife.bind(this);
		// getExtras() must not be null here; a launch without extras throws before any view is set
		// up.
		countryId = getIntent().getExtras().getString("country_id");
		countryName = getIntent().getExtras().getString("country_name");
		initViews();
		initData3();
		initListeners();
	}
	@Override protected void onResume() {
		super.onResume();
	}

}
