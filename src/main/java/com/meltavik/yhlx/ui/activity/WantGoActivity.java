/*
 * Screen that lists the user's wanted goods and opens a product page on tap. onCreate sets the
 * layout, binds views, then calls initViews, initListeners and initData3 in turn. initViews sets
 * the title, starts the spinner and attaches WantGoAdapter. initListeners posts the want-list
 * request with the user id and token, and initData3 attaches the item-click and pull-to-refresh
 * listeners. onResult fills the adapter and keeps the bean for clicks; the spinner and refresh
 * indicator stop on every result.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.baoyz.widget.PullRefreshLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.bean.GoodsInfoBean;
import com.meltavik.yhlx.bean.WantGoBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.LogTool;

import java.util.HashMap;
import java.util.Map;

public class WantGoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "activity.WantGoActivity";
    private static final boolean DEBUG = true;
    /**
     * Shared logger; DEBUG is passed with each call as its enable flag.
     */
    static final Logger LOG = LogTool.getLogger();

    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.listview)
    public BaseListView listview;

    private HolderAdapter<GoodsInfoBean> goodsAdapter;
    /**
     * Holds the last non-empty want-list response. It is null until one arrives, which makes item
     * clicks do nothing.
     */
    private WantGoBean wantGoBean;
    @Bind(R.id.swipeRefreshLayout)
    public PullRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progress_wheel)
    public ProgressWheel progress_wheel;


    @Override
    public void onResult(int what, Object result) {
        super.onResult(what, result);

        // Only result code REQUEST_CODE_A is handled. Any other code still reaches the spinner and
        // progress reset below.
        switch (what) {
            case AppConstants.REQUEST_CODE_A://想去数据
                if (result instanceof WantGoBean) {
                    WantGoBean bean = (WantGoBean) result;

                    // A null bean, missing data or an empty list all count as no data, and root_rl
                    // is handed to the list's no-data prompt.
                    if (null != bean && null != bean.getData() && null != bean.getData().getWant_list()
                            && bean.getData().getWant_list().size() > 0) {

                        // The bean is stored before replaceAll, so item-click positions look up
                        // the same list passed to the adapter.
                        wantGoBean = bean;
                        goodsAdapter.replaceAll(wantGoBean.getData().getWant_list());

                        LOG.verbose(DEBUG, TAG, "getResult() Want_list = " + wantGoBean.getData().getWant_list());

                    } else {

                        listview.setNoDataPrompt(findViewById(R.id.root_rl));

                        LOG.verbose(DEBUG, TAG, "getResult() -> no data ");
                    }
                }
                break;
        }

        swipeRefreshLayout.setRefreshing(false);
        progress_wheel.stopSpinning();
    }

    @Override
    public void initViews() {

        top_bar_rl.setText("想去");

        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
        progress_wheel.spin();

        swipeRefreshLayout.setRefreshStyle(2);
        goodsAdapter = new WantGoAdapter(this, this, R.layout.item_product);//为listview创建一个适配器,这里使用了HolderAdapter优化了一下listview
        listview.setAdapter(goodsAdapter);
    }

    @Override
    public void initData3() {
        listview.setOnItemClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new WantGoRefreshListener(this));
    }

    @Override
    public void initListeners() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", MainApplication.getInstance().getUserIdValue());
        params.put("token", MainApplication.getInstance().getToken());
        // Passes this activity as the receiver and WantGoBean as the expected result class;
        // onResult checks for that class.
        AllDao.getInstance().postRequest(ApiUrls.wantGoUrl, params, this, WantGoBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_go);

        // Binding must come before initViews, which reads top_bar_rl, progress_wheel,
        // swipeRefreshLayout and listview.
        ButterKnife.bind(this);

        initViews();
        initListeners();
        initData3();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks before any non-empty response are ignored. The position is used directly as an
        // index into the want list.
        if (wantGoBean != null) {
            Bundle data = new Bundle();
            // goods_id is turned into a string by concatenating it with an empty string.
            data.putString("goods_id", wantGoBean.getData().getWant_list().get(position).getGoods_id() + "");
            data.putString("model", wantGoBean.getData().getWant_list().get(position).getModel());
            ActivityNavigator.startActivityWithBundle(this, ProductInfoActivity.class, data);
        }
    }

}
