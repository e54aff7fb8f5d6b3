/*
 * Lists the visa materials an order still needs and lets the user attach an image to one of them.
 * onCreate sets the type and title, binds the views and row clicks, reads order_id and
 * order_crowd_id, and posts the material-list request; onResult turns a successful reply into list
 * rows. Tapping a row stores that row's material id and shows a CameraAndAlbumPW popup, and the
 * image result comes back to onActivityResult, which uploads it under the stored id. A successful
 * upload reply shows a toast and requests the list again, so the row statuses refresh. Subclasses
 * can change uploadType and title through initTypeAndTitle, and can see loaded data through
 * onMaterialDataLoaded.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.MineItemAdapter;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.ImageValidator;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.FileUtil;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.MineItemInfoBean;
import com.meltavik.yhlx.bean.UploadingMaterialBean;
import com.meltavik.yhlx.bean.VisaMaterialCellBean;
import com.meltavik.yhlx.bean.VisaMaterialDataBean;
import com.meltavik.yhlx.bean.VisaMaterialListBean;
import com.meltavik.yhlx.ui.widget.CameraAndAlbumPW;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传材料列表页  –  request MaterialList for each cell: mid, name
 * --> uploadingMaterialListView
 */
public class VisaUplodingMaterialActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private static final String logTag="ui.activity.VisaUplodingMaterialActivity";
    protected static final boolean debugEnabled=true;
    protected static final boolean traceEnabled=true;
    protected static final Logger logger=LogTool.getLogger();

    @Bind(R.id.uploadingImageRL)
    RelativeLayout uploadingImageRL;
    @Bind(R.id.uploadingImageView)
    ImageView uploadingImageView;
    @Bind(R.id.uploadingNormalFullLL)
    LinearLayout uploadingNormalFullLL;

    @Bind(R.id.uploadingMaterialTopBar)
    TopBarLayout uploadingMaterialTopBar;
    @Bind(R.id.uploadingAddrHotlineRL)
    RelativeLayout uploadingAddrHotlineRL;

    @Bind(R.id.uploadingAddr)
    TextView uploadingAddr;
    @Bind(R.id.uploadingHotline)
    TextView uploadingHotline;
    @Bind(R.id.uploadingMaterialListView)
    ListView uploadingMaterialListView;

    /**
     * This value is sent as the "type" field of the list request. It is "2" unless a subclass
     * overrides initTypeAndTitle.
     */
    protected String uploadType;
    protected String orderId;
    protected String orderCrowdId;
    /**
     * Holds the last successful list reply. onItemClick indexes its stuff_list by row position,
     * which matches the adapter rows because both are built from the same list in the same order.
     */
    protected VisaMaterialListBean materialListData; //< uplodingData
    protected String title;

    protected MineItemAdapter materialAdapter;
    /**
     * Rebuilt on every successful list reply and then handed to a new MineItemAdapter.
     */
    protected List<MineItemInfoBean> materialItems = null;

    protected UiMessenger activityLogger;

    @BindString(R.string.uploading) String uploading;
    @BindString(R.string.again_uploading) String again_uploading;
    @BindString(R.string.uploading_fail) String uploading_fail;
    @BindString(R.string.uploading_succ) String uploading_succ;

    @BindString(R.string.dial) String dial;
    @BindString(R.string.cancle) String cancel;

    /**
     * Set by the latest row tap and sent with the next upload from either the gallery or the
     * camera branch.
     */
    private String selectedMaterialId=null;

    /**
     * on photo launched
     */
    private File photoFile ;
    private Bitmap photoBitmap;

    /**
     * 设置材料类型和页面标题
     */
    protected void initTypeAndTitle() {
        // The value is sent unchanged as "type". A subclass that overrides this must also set
        // title, because initViews reads it next.
        uploadType = "2";
        title = getString(R.string.visa_uploading_material);
    }

    /**
     * A hook that is called with the list data after materialListData is updated and before the
     * rows are shown. It does nothing here.
     */
    protected void onMaterialDataLoaded(VisaMaterialListBean bean) {
        return;
    }

    /***
     * 将bean中每个对象的关键属性赋值给MineItem中
     */
    protected void updateMaterialItems(List<VisaMaterialCellBean> infoBeans) {
        materialItems = buildMaterialItems(infoBeans);
    }

    /***
     * 将bean中每个对象的关键属性赋值给MineItem中
     */
    List<MineItemInfoBean> buildMaterialItems(List<VisaMaterialCellBean> infoBeans) {
        // The output keeps the input's size and order, which keeps row positions aligned with
        // stuff_list. The status depends only on whether is_upload is null: for example, two cells
        // with is_upload null and non-null give rows labelled uploading and again_uploading, in
        // that order.
        List<MineItemInfoBean> itemInfos = new ArrayList<>();
        for (VisaMaterialCellBean bean : infoBeans) {
            String status = bean.getIs_upload() == null ? uploading : again_uploading;
            MineItemInfoBean item = new MineItemInfoBean(R.drawable.ic_mine_item_translate, bean.getMname(), status);
            itemInfos.add(item);
        }
        return itemInfos;
    }

    /**
     * request take place here
     */
    private void requestMaterialData(){
        // Reads orderId and orderCrowdId, so it must run after initListeners has read the extras.
        // It is sent again after each successful upload.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        map.put("token", MainApplication.getInstance().getToken());
        map.put("order_id", orderId);
        map.put("type", uploadType);
        map.put("order_crowd_id",orderCrowdId);
        logger.verbose(debugEnabled, logTag, "post info, map=" + map);
        AllDao.getInstance().postRequest(ApiUrls.needInfoUrl, map, this, VisaMaterialDataBean.class);
    }

    /**
     * uploading one pic at a time
     */
    private void showPhotoPicker() {
        CameraAndAlbumPW w = new CameraAndAlbumPW(this);
        // The popup is anchored to the list view's window and placed at the bottom with no offset.
        w.showAtLocation((View) findViewById(R.id.uploadingMaterialListView), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onResult(int reqId, Object bean) {
        super.onResult(reqId, bean);
        // The list reply and the upload reply share reqId REQUEST_CODE_A and are told apart by
        // class. The second check is a separate if, not an else-if.
        if(reqId==AppConstants.REQUEST_CODE_A){
            if (bean instanceof VisaMaterialDataBean) {
                VisaMaterialDataBean uploadingBean = (VisaMaterialDataBean) bean;
                // materialListData is replaced only when status is DEFAULT_ITEMS, and row taps
                // index into it.
                logger.verbose(debugEnabled, logTag, "getResult()->uploadingData=" + uploadingBean);
                if(uploadingBean.getStatus()==AppConfig.DEFAULT_ITEMS){
                    materialListData = uploadingBean.getData();
                    onMaterialDataLoaded(uploadingBean.getData());
                    showMaterialList(uploadingBean.getData().getStuff_list());
                }
            } if(bean instanceof UploadingMaterialBean){
                UploadingMaterialBean uplodingBean=(UploadingMaterialBean)bean;
                logger.verbose(debugEnabled,logTag,"uploading pic -> uploadingBean="+uplodingBean);
                // A failed upload formats the server message into uploading_fail and skips the
                // refresh, so the list keeps its old statuses.
                if(uplodingBean.getStatus()==AppConfig.DEFAULT_ITEMS){
                    ToastUtil.show(context,uploading_succ);
                    requestMaterialData();
                }else {
                    ToastUtil.show(context,context.getResources().getString(R.string.uploading_fail,uplodingBean.getMessage()));
                }
            }
        }
    }

    /**
     * 放置页面控件、初始化控件布局
     */
    @Override
    public void initViews() {
        // title must already be set, which onCreate ensures by calling initTypeAndTitle first.
        uploadingMaterialTopBar.setText(title);
    }

    /**
     * Each call replaces the adapter instead of updating it, so the list is redrawn from the new
     * beans.
     */
    void showMaterialList(List<VisaMaterialCellBean> beans){
        updateMaterialItems(beans);
        materialAdapter = new com.taltaza.board.adapter2.MineItemAdapter(context, materialItems);
        uploadingMaterialListView.setAdapter(materialAdapter);
    }

    /**
     * list item click
     */
    @Override
    public void initData3() {
        uploadingMaterialListView.setOnItemClickListener(this);
    }

    /**
     * callbacks and base initail data
     */
    @Override
    public void initListeners() {
        // The extras are read here rather than in onCreate, and the first list request follows at
        // once, so it carries whatever ids the intent supplied.
        activityLogger=LogTool.getUiLogger(this);
        Bundle args = getIntent().getExtras();
        orderId = args.getString("order_id");
        orderCrowdId = args.getString("order_crowd_id");
        logger.verbose(debugEnabled,logTag,"order_id="+orderId+"\t order_crowd_id="+orderCrowdId);
        requestMaterialData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is handled as a gallery pick. The picked URI is decoded to a bitmap,
        // saved as FileUtil's temp photo, and uploaded only if ImageValidator accepts the default
        // size.
        if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A decode failure is only printed and leaves bitmap null, so this return ends the
                // flow without any message to the user.
                if (bitmap == null) {
                    return;
                }
                FileUtil.saveTempPhoto(bitmap);
                logger.verbose(debugEnabled, logTag, "Gallery fileSize = " + FileUtil.getTempPhotoSize()
                        + "\tpath" + FileUtil.getTempPhotoPath());
                if (ImageValidator.getInstance(context).isDefaultSizeValid()) {
                    AllDao.getInstance().uploadMaterialImage("file",
                            selectedMaterialId,orderId,orderCrowdId,
                            FileUtil.getTempPhotoPath(),
                            this,ApiUrls.saveUploadMaterialUrl,UploadingMaterialBean.class);
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (FileUtil.isSdCardMounted()) {
                photoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
                logger.verbose(debugEnabled, logTag, "camera fileSize = " + FileUtil.getFileSize2(photoFile)
                        + "\tpath" + photoFile.getPath());
                if (ImageValidator.getInstance(context).isFileSizeValid(photoFile)) {
                    AllDao.getInstance().uploadMaterialImage("file",
                            selectedMaterialId,orderId,orderCrowdId,
                            photoFile.getPath(),
                            this,ApiUrls.saveUploadMaterialUrl,UploadingMaterialBean.class);
                }
            } else {
                // Without mounted external storage the camera file cannot be reached, so the code
                // shows only a toast.
                Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_uploding_material);
        ButterKnife.bind(this);
        // initTypeAndTitle must come before initViews, which shows title, and before
        // initListeners, which sends the type.
        initTypeAndTitle();
        initViews();
        initData3();
        initListeners();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes stuff_list directly because the rows were built from that list in the
        // same order. The id is kept for the upload that follows the picker.
        selectedMaterialId=materialListData.getStuff_list().get(position).getMid();
        showPhotoPicker();
    }
}
