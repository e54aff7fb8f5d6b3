/*
 * Shows a grid of hot countries and, in the host activity's R.id.shopNum view, the number of flow
 * entries for the member. onCreate reads the member id; onCreateView builds the grid and, while
 * countryList is empty, queues getHomeDates and shows a loading dialog. A pool thread fetches and
 * parses both lists, and it posts message 0 to refresh the grid and dismiss the dialog and message
 * 1 to show the flow count. Tapping a country opens CountrylFragment with its id and title.
 */
package com.meltavik.visaapp.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.adapter.HotCountriesAdapter;
import com.meltavik.visaapp.info.CourtyInfo;
import com.meltavik.visaapp.info.FlowInfo;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ThreadPoolManager;
import com.meltavik.yhlx.weight.DefinedScrollView;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainHomeFragment extends BaseFragment2 implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final boolean DEBUG = true;//调试开关
    private static final String TAG = "com.meltavik.visaapp.fragment,MainHomeFragment";
    private LogInterface mLog = LogTool.getLogType();//打印日志

    private DefinedScrollView mScrollView;
    private LinearLayout mLinearLayout;
    private LinearLayout.LayoutParams param;
    private List<View> viewList;
    private List<List<CourtyInfo>> list;
    private TextView title;

    private GridView hotGView;// 底部热门国家
    /**
     * Starts empty and is then replaced on the worker thread; the handler passes the new list to
     * the adapter.
     */
    private List<CourtyInfo> countryList, sindleList;
    ListUtills listUtills;
    ProgressDialog mDialog;
    private int pageCount;
    HotCountriesAdapter countriesAdapter;
    //////////////////添加登陆标识//////////////////////////
    private String member_id = null;
    /**
     * Replaced on the worker thread before message 1, which reads its size.
     */
    List<FlowInfo> flowList;
    int page = 0;
    int position = 0;

    /**
     * Message 0 refreshes the grid and dismisses the dialog; message 1 writes the flow count.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    countriesAdapter.setChangeDateFity(countryList);
                    mDialog.dismiss();
                    break;
                case 1:
                    // The fragment may be detached by the time the message arrives; the update is
                    // then skipped.
                    if (getActivity() == null) {
                        break;
                    }
                    // Looked up in the activity's view tree, not the fragment's; three flow
                    // entries show as "3".
                    TextView textView = (TextView) getActivity().findViewById(R.id.shopNum);
                    textView.setText("" + flowList.size());
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBelowTabs(true);
        mDialog = new ProgressDialog(getActivity());
        viewList = new ArrayList<View>();
        list = new ArrayList<List<CourtyInfo>>();
        countryList = new ArrayList<CourtyInfo>();
        flowList = new ArrayList<FlowInfo>();

        // Read once here and sent as member_id with the flow request.
        member_id = Utils.getMemberId(getActivity());

        mLog.v(TAG, "onCreate() over");
        if (flowList.size() == 0) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_fragment_visa, container, false);
        // findViews must run first: it creates countriesAdapter, which the handler uses.
        findViews(view);
        titleInit(view, 1, 0, 0, 1);
        hideBelowTabs(true);
        title = (TextView) view.findViewById(R.id.stb_title_bar);
        mLog.v(TAG, "onCreateView() , before adapterInit()");
        adapterInit();

        showViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent mIntent = new Intent();
        mIntent.setAction("istabshow");
        // Passes 0, where the free-visa fragment passes 1.
        sendBroadCastToMian(0);
    }

    private void showViews() {
        title.setText("热门国家/地区");
    }

    /**
     * 初始化获取热门国家数据
     */
    private void adapterInit() {
        // The list lives on the fragment, so a recreated view with data already loaded does not
        // fetch again.
        if (countryList.size() == 0) {
            getHomeDates();
            // The worker's message is handled on the main thread after this returns, so the
            // dismiss always follows the show.
            mDialog.setMessage("正在加载中");
            mDialog.show();
        }

    }

    private void findViews(View view) {
        countriesAdapter = new HotCountriesAdapter(countryList, getActivity());
        hotGView = (GridView) view.findViewById(R.id.mhf_hot_gd);
        hotGView.setAdapter(countriesAdapter);
        hotGView.setOnItemClickListener(this);

        // Back is wired here directly as well as through titleInit.
        view.findViewById(R.id.stb_back).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {

        // The position indexes countryList, the list last passed to the adapter.
        String id = countryList.get(position).getId();
        String title = countryList.get(position).getCname();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        CountrylFragment countrylFragment = new CountrylFragment();
        countrylFragment.setArguments(bundle);
        StartToFragment(this, countrylFragment);
    }


    /**
     * Message 0 is sent before the flow request, so the grid does not wait for it. The flow list
     * is requested only when the home response is not null. A null home response or any exception,
     * parse errors included, still sends message 0 so the loading dialog is dismissed.
     */
    private void getHomeDates() {
        // Runs on a ThreadPoolManager thread; both requests block there, never on the UI thread.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = ListUtills.getHomeDate();
                    LogUtiles.logE(json + "");

                    mLog.v(TAG, "getHomeDates(), json=" + json);

                    if (json != null) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<CourtyInfo>>() {
                        }.getType();
                        // Assigned before message 0, so the handler passes the new list to the
                        // adapter.
                        countryList = gson.fromJson(json, listType);

                        mLog.d(TAG, "getHomeDates(), countryList=" + countryList);

                        handler.sendEmptyMessage(0);

                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put("member_id", member_id);

                        mLog.d(DEBUG, TAG, "getHomeDates(), maps=" + member_id + "=" + maps.get(member_id));

                        String jsons = ListUtills.getFlowDate(maps);

                        if (jsons != null) {
                            Gson gsons = new Gson();
                            Type listTypes = new TypeToken<ArrayList<FlowInfo>>() {
                            }.getType();

                            mLog.d(DEBUG, TAG, "getHomeDates(), jsons=" + jsons + "\nlistTypes=" + listTypes);

                            // Assigned before message 1 so the handler reads the new size.
                            flowList = gsons.fromJson(jsons, listTypes);
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        handler.sendEmptyMessage(0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Makes sure the dialog is dismissed even when a request or parse throws.
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stb_back:
                backtoFragment();
                break;

            default:
                break;
        }
    }
}
