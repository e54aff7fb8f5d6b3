/*
 * Shows what a visa order still needs confirmed. onCreate reads the order id from the launching
 * intent, sets the titles and the contacts click handler, and then posts a request for the order's
 * crowd list. The activity passes itself to AllDao, and onResult handles the reply bean by filling
 * the list view with a VisaPerfectInfoAdapter, but only when the status equals
 * AppConfig.DEFAULT_ITEMS. orderId is the shared state: it is sent in the request, handed to the
 * adapter and put into the bundle of every screen this class opens.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.VisaPerfectInfoAdapter;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.VisaOrderCrownBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.VisaInfoItemBaseView;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.HashMap;
import java.util.Map;

/**
 * 签证订单 - 需确认的信息
 * requst: 获得信息列表
 * 上传添写资料、上传已准备的资料、上传标准邮寄件
 */
public class VisaPerfectInfoActivity extends BaseActivity {
    private static final boolean debugEnabled=true;
    private static final boolean traceEnabled=true;
    private static final String logTag="activity.VisaPerfectInfoActivity";
    private final static Logger logger= LogTool.getLogger();

    @Bind(R.id.perfectInfoTopBar)
    TopBarLayout perfectInfoTopBar;

    @Bind(R.id.perfectInfoContacts)
    VisaInfoItemBaseView perfectInfoContacts;

    @Bind(R.id.perfectInfoListView)
    ListView perfectInfoListView;

    private VisaOrderCrownBean orderCrownData=null;
    private VisaPerfectInfoAdapter crownAdapter;

    private String orderId=null;

    private UiMessenger activityLogger;

    /**
     * This must run before requestOrderData and the open methods, because all of them read
     * orderId.
     */
    private void readOrderId(){
        Bundle args=getIntent().getExtras();
        orderId=args.getString("order_id");
    }

    /**
     * Sends the user id, token and orderId as form fields. The expected reply type is
     * VisaOrderCrownBean, which onResult checks by exact class.
     */
    private void requestOrderData(){
        Map<String,String> map=new HashMap<>();
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        map.put("token",MainApplication.getInstance().getToken());
        map.put("order_id",orderId);
        logger.verbose(debugEnabled,logTag,"postServerForData () -> map = "+map);
        AllDao.getInstance().postRequest(ApiUrls.visaOrderCrowdUrl, map, this, VisaOrderCrownBean.class);
    }

    /**
     * Opens the contacts screen for the same order, passing orderId under the same "order_id" key
     * that readOrderId reads.
     */
    private void openContacts(){
        Bundle args=new Bundle();
        args.putString("order_id",orderId);
        ActivityNavigator.startWithBundle(this, VisaContactsActivity.class,args);
    }

    /**
     * All three of these launchers build the same one-key bundle and differ only in the target
     * activity.
     */
    @Deprecated
    private void openWriteMaterial(){
        Bundle args=new Bundle();
        args.putString("order_id",orderId);
        ActivityNavigator.startWithBundle(this,VisaWriteMaterialActivity.class,args);
    }

    @Deprecated
    final void openUploadingMaterial(){
        Bundle args=new Bundle();
        args.putString("order_id",orderId);
        ActivityNavigator.startWithBundle(this,VisaUplodingMaterialActivity.class,args);
    }

    @Deprecated
    final void openExpressMaterial(){
        Bundle args=new Bundle();
        args.putString("order_id",orderId);
        ActivityNavigator.startWithBundle(this,VisaExpressMaterailActivity.class,args);
    }

    /**
     * Only a reply with reqId REQUEST_CODE_A and a non-null bean is handled. Anything else is just
     * logged as an error.
     */
    @Override
    public void onResult(int reqId, Object bean) {
        super.onResult(reqId, bean);
        if(reqId== AppConstants.REQUEST_CODE_A && bean!=null){
            // The exact-class check rejects subclasses and other bean types. Such replies are
            // dropped without the error log, because that log belongs to the outer if.
            if (VisaOrderCrownBean.class.equals(bean.getClass())) {
                orderCrownData = (VisaOrderCrownBean) bean;
                logger.verbose(debugEnabled,logTag,"getResult() -> mOrderCrownBean = "+orderCrownData);
                // A status other than DEFAULT_ITEMS leaves the list as it was. On success, a new
                // adapter replaces any earlier one and is built from the data list, orderId and a
                // click listener that holds this activity.
                if(orderCrownData.getStatus()==AppConfig.DEFAULT_ITEMS){
                    crownAdapter=new VisaPerfectInfoAdapter(this,orderCrownData.getData().getList(),
                            new VisaPerfectInfoClickListener(this),orderId);
                    perfectInfoListView.setAdapter(crownAdapter);
                }
            }
        }else {
            logger.error(debugEnabled,logTag,"getResult() not succ or null");
        }
    }

    @Override
    public void initViews() {
        perfectInfoTopBar.setText(context.getString(R.string.visa_perfect_info));
        perfectInfoContacts.setText(context.getString(R.string.visa_contacts_data));
        perfectInfoContacts.hideUnderline();
    }

    @Override
    public void initData3() {
        // The activity itself receives the click, and onClick dispatches it by view id.
        perfectInfoContacts.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // The request is sent last in onCreate, so orderId is already read and the list view is
        // bound when the reply fills it.
        activityLogger=LogTool.getUiLogger(this);
        requestOrderData();
    }

    @Override
    public void onClick(View view) {
        // Here only the contacts row is registered with this listener, and any other id falls
        // through the switch without effect.
        switch (view.getId()){
            case R.id.perfectInfoContacts:
                openContacts();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_perfect_info);
        // Order matters: bind must come before initViews touches the views, and readOrderId must
        // come before initListeners sends the request.
        ButterKnife.bind(this);
        readOrderId();
        initViews();
        initData3();
        initListeners();
    }
}
