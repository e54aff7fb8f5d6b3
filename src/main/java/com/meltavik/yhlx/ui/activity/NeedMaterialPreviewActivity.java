/*
 * Shows the materials needed for a visa, identified by the launching intent's "visa_id" extra.
 * onCreate binds views, reads that id, titles the top bar and wires click handlers, then posts a
 * request. onResult turns the returned stuff list into adapter rows and sets them on the list
 * view. Each row holds a selectable flag, a label made of the name plus a delivery-method text, a
 * red-label flag and a swatch image. Clicking the image view hides it and shows the relative
 * layout.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.MaterialPreviewAdapter;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.TwoTuple;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.MaterialPreviewAdapterInfoBean;
import com.meltavik.yhlx.bean.MaterialPreviewDataBean;
import com.meltavik.yhlx.bean.MaterialPreviewInfoBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeedMaterialPreviewActivity extends BaseActivity {

    @Bind(R.id.materPrevRL)
    RelativeLayout materPrevRL;
    @Bind(R.id.materPrevTopBar)
    TopBarLayout materPrevTopBar;
    @Bind(R.id.materPrevListView)
    ListView materPrevListView;
    @Bind(R.id.materPrevImageView)
    ImageView materPrevImageView;
    @BindString(R.string.need_material_preview)
    String need_material_preview;
    @BindString(R.string.online_write)
    String online_write;
    @BindString(R.string.mail)
    String mail;
    @BindString(R.string.uploading_scanning_copy)
    String uploading_scanning_copy;


    private static final String LOG_TAG = "ui.activity.NeedMaterialPreviewActivity";

    private static final boolean ENABLE_LOG = true;
    static final Logger logger = LogTool.getLogger();
    private static final boolean ENABLE_TRACE = true;
    private UiMessenger debugHelper;



    private String visaId;

    /**
     * buildAdapterInfos appends to this list without clearing it, so every successful response
     * adds its rows after any rows already present.
     */
    List<MaterialPreviewAdapterInfoBean> adapterInfoList = new ArrayList<>();

    /**
     * onCreate()方法中所有方法调用顺序如下
     * </br>1.setContentView()
     * </br>2.ButterKnife.bind(this);
     * </br>3.readVisaId();
     * </br>4.initViews();
     * </br>5.initData3();
     * </br>6.initListeners();
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_material_preview);
        // Must follow setContentView, because binding looks up ids in the layout just set. Every
        // later step uses the bound fields and strings.
        ButterKnife.bind(this);
        // Runs before initListeners, which sends the request that uses visaId.
        readVisaId();
        initViews();
        initData3();
        initListeners();
    }

    private void loadAdapter(List<MaterialPreviewInfoBean> resultList){
        buildAdapterInfos(resultList);
        logger.verbose(ENABLE_LOG, LOG_TAG, "adapterInfoList=" + adapterInfoList);
        MaterialPreviewAdapter adapter = new MaterialPreviewAdapter(this, adapterInfoList);
        materPrevListView.setAdapter(adapter);
    }

    /**
     * Example: a zid of "8" or "9" gives true, and "10" or any other value gives false. A null zid
     * throws, because a switch on a String calls hashCode.
     */
    private boolean isSelectable(MaterialPreviewInfoBean resultBean){
        boolean selectable;
        String zid = resultBean.getZid();
        // only zid 8 and 9 are selectable
        switch (zid) {
            case "8": selectable = true;
                break;
            case "9": selectable = true;
                break;
            case "10": selectable = false;
                break;
            default: selectable = false;
                break;
        }
        return selectable;
    }

    private TwoTuple<String, Boolean> buildLabel(MaterialPreviewInfoBean resultBean){
        String label;
        boolean isLabelRed;
        String swatchImg = resultBean.getSwatch_img();
        // The label is red only when the swatch image is non-null and non-empty.
        if(swatchImg != null && !swatchImg.equals("") && swatchImg.length() != 0){
            isLabelRed = true;
        } else {
            isLabelRed = false;
        }

        //0=线上填写 1=邮寄 2=上传扫描件
        String mType = resultBean.getM_type();
        // An m_type of "0" forces isLabelRed to false even when there is a swatch image. "1" and
        // "2" keep the swatch-based flag, and any other value adds an empty suffix. Example: name
        // "Passport", m_type "1" and a swatch set give the label "Passport" followed by the mail
        // text, shown red.
        switch (mType) {
            case "0": label = online_write;
                isLabelRed = false;
                break;
            case "1": label = mail;
                break;
            case "2": label = uploading_scanning_copy;
                break;
            default: label = "";
                break;
        }

        // The method text is appended directly to the name, with no separator.
        label = resultBean.getMname() + label;
        return new TwoTuple<String, Boolean>(label, isLabelRed);
    }

    private void buildAdapterInfos(List<MaterialPreviewInfoBean> resultList){
        for (MaterialPreviewInfoBean resultBean : resultList) {
            TwoTuple<String, Boolean> labelTuple = buildLabel(resultBean);
            // The label goes in first and the red flag second, matching the order of the tuple.
            MaterialPreviewAdapterInfoBean adapterInfoBean = new MaterialPreviewAdapterInfoBean(isSelectable(resultBean),
                    labelTuple.first, labelTuple.second, resultBean.getSwatch_img());
            adapterInfoList.add(adapterInfoBean);
        }
    }

    private void readVisaId(){
        Bundle bundle = getIntent().getExtras();
        // Requires the intent to carry extras. Without a "visa_id" key, visaId stays null and is
        // sent as null in the request.
        visaId = bundle.getString("visa_id");
    }

    private void requestPreviewData() {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("visa_id", visaId);
        // The response comes back through this activity's onResult, which handles it only when it
        // is reported under REQUEST_CODE_A.
        AllDao.getInstance().postRequest(ApiUrls.visaNeedStuffUrl, pMap, this, MaterialPreviewDataBean.class);
    }

    private void showPreview(){
        materPrevImageView.setVisibility(View.GONE);
        materPrevRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(int requestCode, Object baseBean) {
        super.onResult(requestCode, baseBean);
        // A response is used only when its code, type and status all match. Any other outcome
        // leaves the list empty.
        if (requestCode == AppConstants.REQUEST_CODE_A) {
            if (baseBean instanceof MaterialPreviewDataBean) {
                MaterialPreviewDataBean dataBean = (MaterialPreviewDataBean) baseBean;
                if (dataBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                    List<MaterialPreviewInfoBean> resultList = dataBean.getData().getStuff_list();
                    loadAdapter(resultList);
                }
            }
        }
    }

    @Override
    public void initViews() {
        materPrevTopBar.setText(need_material_preview);
    }

    @Override
    public void initData3() {
        // The activity itself handles image clicks, through onClick.
        materPrevListView.setOnItemClickListener(new MaterialPreviewItemClickListener(this));
        materPrevImageView.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        debugHelper = LogTool.getUiLogger(this);

        // The request is sent last in onCreate, after the views and click handlers are ready.
        requestPreviewData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the image and shows the list layout; the change is not reversed anywhere in
            // this class.
            case R.id.materPrevImageView: showPreview();
                break;
            default:
                break;
        }
    }
}
