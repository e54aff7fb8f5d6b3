/*
 * Lists fund records in two tabs backed by separate lists: infos, fetched in onCreate with
 * act=xianjin, and infos2, fetched with act=xiaofei when the second tab is chosen and nothing is
 * cached. Both replies are read from the jijin key and parsed by Gson into FundInfo lists, which
 * are handed to the shared FundAdapter through resetInfos. The selected state of fundOut decides
 * which list a swipe-delete acts on, so tab clicks keep that flag in step with the list they
 * display. The root view is cached and reused across onCreateView calls.
 */
package com.meltavik.yhlx.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.FundAdapter;
import com.meltavik.yhlx.info.FundInfo;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.weight.Configure;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class FundFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private SwipeMenuListView mListView;
    private FundAdapter mFundAdapter;
    private TextView fund;
    private TextView fundIn;
    private TextView fundOut;

    /**
     * Replaced wholesale when the first reply is parsed; an absent jijin key gives an empty
     * string, which Gson parses to null, so this field can become null.
     */
    private List<FundInfo> infos = new ArrayList<FundInfo>();
    /**
     * Filled on the first selection of the fundOut tab and reused afterwards as a cache; while it
     * is null or empty, each selection fetches again.
     */
    private List<FundInfo> infos2 = new ArrayList<FundInfo>();
    private String memberid;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the request is sent, so the callback has an adapter to refresh even if
        // the reply arrives before onCreateView runs.
        mFundAdapter = new FundAdapter(getActivity(), infos, 0);

        memberid = Utils.getMemberId(getActivity());

        RequestParams p = new RequestParams("memberid", memberid);
        p.put("act", "xianjin");
        // The callback reads mFundAdapter when it runs, so if onCreateView has already replaced
        // the adapter, the one bound to the list is refreshed.
        HttpManager.get("http://api.travel.example/api/user_xianjin.php", p, new ResponseHandler(getActivity(), true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String data = new String(responseBody);
                    String rs = new JSONObject(data).optString("jijin");
                    System.out.println("jijin " + rs);
                    Gson gson = new Gson();
                    infos = gson.fromJson(rs, new TypeToken<List<FundInfo>>() {
                    }.getType());

                    mFundAdapter.resetInfos(infos);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }

        }, 10 * 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


            if(view == null){
                view = inflater.inflate(R.layout.siding_fund, container, false);
                findViews(view);
                // This adapter replaces the one made in onCreate and wraps whatever infos holds at
                // this moment; it is attached to the list only on first inflation.
                mFundAdapter = new FundAdapter(getActivity(), infos, 0);
                mListView.setAdapter(mFundAdapter);
                mListView.setOnItemClickListener(this);
            }

            // A cached view may still sit in an earlier container, and Android throws when a view
            // with a parent is added again, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }


        return view;
    }

    private void findViews(View view) {
        mListView = (SwipeMenuListView) view.findViewById(R.id.so_fund_lv);
        mListView.setMenuCreator(new OrderSwipeMenuCreator());
        mListView.setOnMenuItemClickListener(new OrderOnMenuItemClickListener());

        fund = (TextView) view.findViewById(R.id.sot_fund);
        fundIn = (TextView) view.findViewById(R.id.sot_fundIn);
        fundOut = (TextView) view.findViewById(R.id.sot_fundOut);

        // fundIn starts selected, matching the infos list the adapter is first given.
        fundIn.setSelected(true);

        fund.setOnClickListener(this);
        fundIn.setOnClickListener(this);
        fundOut.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears both tab highlights before handing off to backtoFragment.
            case R.id.sot_fund:
                fundIn.setSelected(false);
                fundOut.setSelected(false);
                backtoFragment();
                break;
            case R.id.sot_fundIn:
                fundIn.setSelected(true);
                fundOut.setSelected(false);
                mFundAdapter.resetInfos(infos);
                break;
            case R.id.sot_fundOut:
                // Cached results are reused: e.g. once 3 records have loaded, the tab shows them
                // without a request, but after all 3 are swiped away the list is empty and the
                // next selection fetches again.
                if (infos2 != null && !infos2.isEmpty()) {
                    mFundAdapter.resetInfos(infos2);
                } else {
                    RequestParams p = new RequestParams("memberid", memberid);
                    p.put("act", "xiaofei");
                    HttpManager.get("http://api.travel.example/api/user_xianjin.php", p,
                            new ResponseHandler(getActivity(), true) {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    try {
                                        String data = new String(responseBody);
                                        JSONObject json = new JSONObject(data);
                                        System.out.println("jijin2 " + data);
                                        String rs = json.optString("jijin");
                                        System.out.println("jijin 2" + rs);
                                        Gson gson = new Gson();
                                        infos2 = gson.fromJson(rs, new TypeToken<List<FundInfo>>() {
                                        }.getType());
                                        mFundAdapter.resetInfos(infos2);
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "解析失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            }, 5 * 1000);
                }

                // The highlight switches at once, before any fetched reply has arrived.
                fundIn.setSelected(false);
                fundOut.setSelected(true);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Builds one delete item for each swipe row: a blue background, a width from Configure.dip2px
     * with 90, and an 18-size opaque white title.
     */
    class OrderSwipeMenuCreator implements SwipeMenuCreator {
        @Override
        public void create(SwipeMenu menu) {
            // 创建删除项
            SwipeMenuItem openItem = new SwipeMenuItem(
                    FundFragment.this.getActivity().getApplicationContext());
            // 设置背景
            openItem.setBackground(new ColorDrawable(Color.rgb(0x06, 0xA5, 0xFF)));
            // 设置宽度
            openItem.setWidth(Configure.dip2px(FundFragment.this.getActivity(), 90));
            // 设置标题
            openItem.setTitle("删除");
            openItem.setTitleSize(18);
            openItem.setTitleColor(0xffffffff);
            menu.addMenuItem(openItem);
        }
    }

    class OrderOnMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            // The list is chosen from fundOut's selected state, and the row is removed only from
            // that in-memory list; no request is sent here.
            List<FundInfo> list = fundOut.isSelected() ? infos2 : infos;
            list.remove(position);
            mFundAdapter.resetInfos(list);
            return false;
        }

    }

    @Override
    public void displayTab() {
        setTabShow(false, false);
        switchTitle(0, "");
    }
}
