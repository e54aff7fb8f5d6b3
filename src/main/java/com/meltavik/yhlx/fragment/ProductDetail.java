/*
 * Shows a tour product's itinerary one day at a time. onCreate takes goods_id and model from the
 * arguments and requests day 1. Each successful reply sets day_th from the server and updates the
 * title bar, the day heading, the numbered page strip and the plan rows behind
 * ProductDetailAdapter. The previous and next buttons and the page numbers all go through loadData
 * with a new day. Tapping a row that has a place id requests that place and opens PlaceDetail with
 * the raw reply. day_th, totalDays and list are shared between reply callbacks and click handlers,
 * so every navigation step is computed from the last successful reply.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.ProductDetailAdapter;
import com.meltavik.yhlx.info.Plan;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.weight.Configure;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * it is fragment used for showing product's detail
 *
 */
public class ProductDetail extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "com.meltavik.sellingapp.fragment,ProductDetail";
    private static final boolean DEBUG = true;
    private LogInterface mLog = LogTool.getLogType();

    private ProductDetailAdapter adapter;
    private View view;
    private String goods_id;
    /**
     * Holds the same rows the adapter shows; onItemClick indexes it by list position, so it must
     * stay in step with the adapter.
     */
    private List<Plan> list = new ArrayList<Plan>();
    /**
     * Holds the day the server last returned, not the day last requested; it changes only inside
     * the success callback.
     */
    private String day_th = "1";
    private String model;
    /**
     * Set from day_num by initPages; it stays 0 until the first reply is parsed.
     */
    private int totalDays;

    private TextView title_view;
    private LinearLayout pages_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before any request and before onCreateView, so the ListView and the
        // reply callback share one instance.
        adapter = new ProductDetailAdapter(getActivity());
        Bundle data = getArguments();
        if (data != null) {
            goods_id = data.getString("goods_id");
            model = data.getString("model");
            // The reply writes to title_view and pages_view, which onCreateView assigns, so this
            // relies on the view existing by the time the reply arrives.
            loadData(day_th);

            mLog.v(DEBUG,TAG,"onCreate()-> goods_id="+goods_id+"\t model="+model);
        }
    }

    private void loadData(String day) {
        RequestParams params = new RequestParams();
        params.put("model", model);
        params.put("act", "get_detail");
        params.put("goods_id", goods_id);
        params.put("day_th", day);

        mLog.v(DEBUG,TAG,"loadData()-> onSuccess()-> model ="+model+"\t goods_id="+goods_id+"\t day_th="+day_th);
        HttpManager.get("http://www.tour-app.example/api_ddd/goods.php", params,
                new ResponseHandler(getActivity(), true) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // The fragment may have been detached before the reply came back, so the
                        // toast is shown only while an activity is attached.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Log.e("datail", goods_id + "," + result);
                        mLog.v(DEBUG,TAG,"loadData()-> onSuccess()-> result ="+result);
                        try {
                            JSONObject object = new JSONObject(result);
                            if ("fail".equals(object.optString("rsp"))) {
                                Toast.makeText(getActivity(), object.optString("data"), Toast.LENGTH_SHORT).show();
                            } else if ("succ".equals(object.optString("rsp"))) {
                                JSONObject itemObj = object.optJSONObject("data");
                                if (itemObj != null) {
                                    JSONArray jsonArray = itemObj.optJSONArray("tourline_detail");
                                    if (jsonArray != null) {
                                        // Only the first entry of tourline_detail is read, which
                                        // is the single day this request asked for.
                                        JSONObject tObj = jsonArray.getJSONObject(0);
                                        // For example, a request for "3" whose reply carries
                                        // day_th "3" sets the field to "3" and the title to day 3;
                                        // the buttons then step from that value.
                                        day_th = tObj.optString("day_th");
                                        switchTitle(1, "第" + day_th + "天");
                                        String title = tObj.optString("day_title");
                                        title_view.setText(title);
                                        String day_num = tObj.optString("day_num");
                                        // Also refreshes totalDays, which the next button compares
                                        // against.
                                        initPages(day_num);
                                        JSONArray planArray = tObj.optJSONArray("day_plan");
                                        if (planArray != null) {
                                            // The old rows are cleared only when day_plan is
                                            // present, so a reply without it leaves the previous
                                            // day's plans on screen.
                                            list.clear();
                                            for (int i = 0; i < planArray.length(); i++) {
                                                JSONObject planObj = planArray.optJSONObject(i);
                                                if (planObj != null) {
                                                    String time = planObj.optString("time");
                                                    String icon = planObj.optString("icon");
                                                    String content = planObj.optString("content");
                                                    String place_id = planObj.optString("place_id");
                                                    list.add(new Plan(time, icon, content, place_id));
                                                }
                                            }
                                            // The list is passed in on each update, so the adapter
                                            // is handed the refilled list every time.
                                            adapter.notifyDataSetChanged(list);
                                        }
                                    }
                                }

                            } else {
                                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        super.onSuccess(statusCode, headers, responseBody);
                    }

                }, 5000);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused. The list's item clicks and the two buttons are all routed back to
        // this fragment.
        if (view == null) {
            view = inflater.inflate(R.layout.product_detail, null);
            title_view = (TextView) view.findViewById(R.id.product_detail_title);
            ListView listview = (ListView) view.findViewById(R.id.product_detail_list);
            listview.setOnItemClickListener(this);
            listview.setAdapter(adapter);
            view.findViewById(R.id.product_detail_previous).setOnClickListener(this);
            view.findViewById(R.id.product_detail_next).setOnClickListener(this);
            pages_view = (LinearLayout) view.findViewById(R.id.product_detail_pages);

        }

        // The cached view may still be attached to an earlier container, and Android will not add
        // a view that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Sets totalDays from day_num and builds one tappable number per day. The strip is built only
     * while it is empty, so later replies update totalDays but never rebuild or renumber it. For
     * example, day_num "4" yields labels 1, 2, 3 and 4.
     */
    private void initPages(String day_num) {
        int pages = Integer.parseInt(day_num);
        totalDays = pages;
        if (pages_view.getChildCount() == 0) {
            for (int i = 1; i <= pages; i++) {
                TextView page_item = new TextView(getActivity());
                // 15dp of horizontal padding, converted to pixels, spaces the numbers apart.
                page_item.setPadding(Configure.dip2px(getActivity(), 15), 0, Configure.dip2px(getActivity(), 15), 0);
                page_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                page_item.setText("" + i);
                // Each listener keeps its own 1-based day number, matching the label text.
                page_item.setOnClickListener(new PageOnClickListener(i));
                pages_view.addView(page_item);
            }
        }

    }

    @Override
    public void displayTab() {

        // Hides the tabs and resets the title to day 1 whatever day is showing.
        setTabShow(false, false);
        switchTitle(1, "第1天");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_detail_previous:
                // Compared as strings, which works because day_th holds the server's plain day
                // number.
                if (day_th.equals("1")) {
                    Toast.makeText(getActivity(), "已经是第一天了", Toast.LENGTH_SHORT).show();
                } else {

                    int day = Integer.parseInt(day_th);
                    // For example, day_th "3" requests "2". day_th itself changes only when the
                    // reply arrives, so repeated quick taps all compute from the same value.
                    loadData("" + (--day));
                }
                break;
            case R.id.product_detail_next:
                // totalDays is turned into a string for the comparison; with totalDays 5 and
                // day_th "5" the last-day toast is shown and no request is made.
                if (day_th.equals("" + totalDays)) {
                    Toast.makeText(getActivity(), "已经是最后一天了", Toast.LENGTH_SHORT).show();
                } else {

                    int day = Integer.parseInt(day_th);
                    loadData("" + (++day));
                }
                break;
            // Hands the back button to the base class's click handling.
            case R.id.st_back_btn:
                super.onClick(v);
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is used directly as an index into list, the same list the adapter displays.
        Plan plan = list.get(position);
        // Rows with no place id ignore taps.
        if (!TextUtils.isEmpty(plan.getPlace_id())) {
            String place_id = plan.getPlace_id();
            getPlaceDetail(place_id);
        }
    }

    private void getPlaceDetail(String place_id) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        params.put("place_id", place_id);
        params.put("model", model);
        params.put("act", "get_place_info");
        HttpManager.get("http://www.tour-app.example/api_ddd/goods.php", params, new ResponseHandler(getActivity(), true) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                // An empty body gives neither a toast nor navigation.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("succ".equals(object.optString("rsp"))) {
                            Fragment detail = new PlaceDetail();
                            Bundle data = new Bundle();
                            // The whole reply is passed as a JSON string under "json" for
                            // PlaceDetail to read.
                            data.putString("json", object.toString());
                            detail.setArguments(data);
                            startFragment(detail);
                        } else {
                            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), "数据解析错误", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                super.onFailure(statusCode, headers, responseBody, error);
            }
        }, 3000);
    }

    /**
     * Click handler for one number in the page strip, bound to the day it was created for.
     */
    private class PageOnClickListener implements View.OnClickListener {

        private int page;

        public PageOnClickListener(int pageNumber) {
            page = pageNumber;
        }

        @Override
        public void onClick(View v) {
            int currentDay = Integer.parseInt(day_th);
            // Tapping the day already shown sends no request.
            if (currentDay != page) {
                loadData("" + page);
            }
        }
    }
}
