/*
 * Shows and edits the signed-in user's profile: an avatar image plus a four-row list of phone,
 * nickname, gender and city. onCreate binds the views, creates the list adapter and the cached
 * user, and fills the list once from that cached user. Each onResume posts a member-info request,
 * and onResult handles the UserInfoBean, SexBean and ChangeAvaterBean replies by their class.
 * Tapping the avatar or the gender row opens one shared bottom popup. Its two options call back
 * into onRefresh and onLoadMore, and dialogSelectType decides whether they mean camera/gallery or
 * male/female. An avatar change runs camera or gallery, then a square crop, then save and upload,
 * and request codes route each step through onActivityResult.
 */
package com.meltavik.yhlx.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.MineItemAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.ImageValidator;
import com.taltaza.board.common.UserInfoUpdater;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.FileUtil;
import com.taltaza.board.util.ImageOptions;
import com.taltaza.board.util.LogUtil;
import com.taltaza.board.util.PhotoUtil;
import com.taltaza.board.util.ToastUtil;
import com.soundcloud.android.crop.Crop;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.ChangeAvaterBean;
import com.meltavik.yhlx.bean.MineItemInfoBean;
import com.meltavik.yhlx.bean.SexBean;
import com.meltavik.yhlx.bean.UserInfoBean;
import com.meltavik.yhlx.bean.UserInfoDataBean;
import com.meltavik.yhlx.ui.widget.CircleImageView;
import com.meltavik.yhlx.ui.widget.PersonDataPopWinow;
import com.meltavik.yhlx.ui.widget.PullRefreshListener;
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
 * <p/>
 * 个人资料，主要包括获取相机，选择照片，昵称，电话号等内容
 */
public class PersonDataActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullRefreshListener {

    /**
     * The tag and both flags are passed into each logger.debug and logger.verbose call in this
     * class.
     */
    private static final String tag = "ui.activity.PersonDataActivity";
    private static final boolean debugFlag = true;
    private static final boolean verboseFlag = true;
    private static final Logger logger = LogTool.getLogger();
    /**
     * Set by ButterKnife.bind in onCreate, so these are null until then; the binder's unbind sets
     * them back to null.
     */
    @Bind(R.id.pDataPortralRL) RelativeLayout pDataPortralRL;
    @Bind(R.id.pDataTopBar) TopBarLayout personDataTopBar;
    @Bind(R.id.pDataListView) ListView pDataListView;
    @Bind(R.id.pDataHeadPortral) CircleImageView pDataHeadPortral;
    private Bitmap bitmap;
    private File tempPhotoFile;
    private String genderText = null;
    private String cityText = null;
    private MineItemAdapter listAdapter;
    /**
     * Backing list shared with listAdapter. Rows are rebuilt in this same list object, so the
     * adapter never needs a new one. Row order is 0 phone, 1 nickname, 2 gender, 3 city, and both
     * onItemClick and the SexBean branch of onResult rely on it.
     */
    private List<MineItemInfoBean> mineItems = new ArrayList<MineItemInfoBean>();
    private UserInfoBean userInfoResponse = new UserInfoBean();
    private UserInfoDataBean userInfoData;
    private UserInfoDataBean currentUser;
    private PopupWindow popupWindow = null;
    /**
     * Label for the sex just requested. It is held until the SexBean reply arrives and is then
     * written into the gender row.
     */
    private String pendingSexText = null;
    private Button changeSexManButton;
    private Button changeSexWomanButton;
    private Button changeSexCancelButton;
    private AlertDialog sexDialog;
    private View sexDialogView;
    /**
     * "1" while the popup offers avatar options and "2" while it offers male/female. onRefresh and
     * onLoadMore read it to decide what the tapped option means.
     */
    private String dialogSelectType = null;
    private PersonDataPopWinow personDataPopWindow = null;
    private UiMessenger dialogHelper;
    /**
     * Filled from resources by ButterKnife and used as row titles, gender labels and toast
     * messages.
     */
    @BindString(R.string.mine_phone_num) String mine_phone_num;
    @BindString(R.string.mine_nickname) String mine_nickname;
    @BindString(R.string.mine_gender) String mine_gender;
    @BindString(R.string.mine_addr) String mine_addr;
    @BindString(R.string.mine_male) String mine_male;
    @BindString(R.string.mine_woman) String mine_woman;
    @BindString(R.string.setting_photograph) String photograph;
    @BindString(R.string.setting_select_from_phone_gallery) String selectFromGallery;
    @BindString(R.string.mine_modify_sex_succ) String modify_sex_succ;
    @BindString(R.string.mine_modify_avater_succ) String modify_avater_succ;
    @BindString(R.string.mine_modify_avater_fail) String modify_avater_fail;

    // 修改性别
    private void requestSexChange(int sex) {
        // Form fields for the change-sex request. sex is sent as its decimal string, so 2 becomes
        // "2", and the reply returns to onResult as a SexBean.
        Map<String, String> map = new HashMap<String, String>();
        // The label is stored before sending so onResult can show it once the server confirms. The
        // popup callbacks pass only 1 or 2.
        if (sex == 1) {  // m.
            pendingSexText = mine_male;  // 男
        } else if (sex == 2) {
            pendingSexText = mine_woman;   // 女
        }
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        map.put("sex", String.valueOf(sex));
        map.put("token", MainApplication.getInstance().getToken());
        AllDao.getInstance().postRequest(ApiUrls.changeSexUrl, map, this, SexBean.class);
    }

    /**
     * 处理裁剪返回的图片，保存后上传头像
     */
    private void handleCrop2(int resultCode, Intent result) {
        // On success, reads the cropped image from the Crop output Uri, saves it as a JPEG and
        // uploads it only if ImageValidator accepts its size. If the bitmap cannot be read, the
        // failure toast is shown and the method stops.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Crop.getOutput(result));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(context, modify_avater_fail);
                return;
            }
            // Naming the file by the current millisecond time gives each saved crop a distinct
            // name.
            String saveName = System.currentTimeMillis() + ".jpg";
            FileUtil.saveBitmap(bitmap, saveName);
            logger.debug(debugFlag, tag, " handleCrop() ->  FilePath = " + FileUtil.getFilePath(saveName) + "\t size=" + FileUtil.getFileSizeByName(saveName));
            boolean isSizeValid = ImageValidator.getInstance(context).isPathSizeValid(saveName);   // 判断文件是否太大
            // The file is uploaded under the name "avatar", and the reply arrives in onResult as a
            // ChangeAvaterBean.
            if (isSizeValid)
                AllDao.getInstance().uploadFile("avatar", FileUtil.getFilePath(saveName), this, ChangeAvaterBean.class);
        } else if (resultCode == Crop.RESULT_ERROR) {
            // Any other result code, such as a cancelled crop, falls through with no message.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every crop writes to the same "cropped" file in the app cache directory, so each new crop
     * replaces the previous output. asSquare fixes a 1:1 aspect, and the result comes back to
     * onActivityResult with Crop.REQUEST_CROP.
     */
    private void startCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * Called from onCreate with the cached user and from onResult with server data. Clearing
     * mineItems first keeps the list at exactly four rows instead of growing with each refresh.
     */
    private synchronized void refreshUiView2(UserInfoDataBean userInfo) {
        logger.verbose(verboseFlag, tag, "refreshUiView() -> data=" + userInfo);
        manager.displayImage(userInfo.getAvatar(), pDataHeadPortral, ImageOptions.cachedOptions());  // 头像
        mineItems.clear();
        MineItemInfoBean phoneInfo = new MineItemInfoBean(R.drawable.ic_person_data_phone, mine_phone_num, userInfo.getPhone_num(), false);  // 手机号不可修改
        mineItems.add(phoneInfo);
        MineItemInfoBean nikeName = new MineItemInfoBean(R.drawable.ic_person_data_nickname, mine_nickname, userInfo.getNickname());
        mineItems.add(nikeName);
        // Sex 1 maps to the male label and 2 to the female label, the same coding requestSexChange
        // sends.
        if (userInfo.getSex() == 1) {
            genderText = mine_male;   // 男
        } else if (userInfo.getSex() == 2) {
            genderText = mine_woman;   // 女
        }
        MineItemInfoBean gender = new MineItemInfoBean(R.drawable.ic_person_data_gender, mine_gender, genderText);
        mineItems.add(gender);
        cityText = userInfo.getCity();
        MineItemInfoBean address = new MineItemInfoBean(R.drawable.ic_person_data_city, mine_addr, cityText);
        mineItems.add(address);
        // Setting the adapter again redraws the list from the rebuilt rows. listAdapter must
        // already exist, and initListeners creates it before onCreate's first call here.
        pDataListView.setAdapter(listAdapter);
    }

    @Override
    public void onResult(int type, Object data) {
        super.onResult(type, data);

        // All three replies arrive under AppConstants.REQUEST_CODE_A and are told apart by their
        // class, so only the branch for the reply's class does any work.
        if (type == AppConstants.REQUEST_CODE_A) {
            // 获取用户个人资料的返回
            if (data instanceof UserInfoBean) {
                userInfoResponse = (UserInfoBean) data;
                logger.verbose(verboseFlag, tag, "getResult() userInfoBean=" + userInfoResponse);
                // Success is a status equal to AppConfig.DEFAULT_ITEMS. The new data is then
                // pushed to the shared user cache before the list is rebuilt.
                if (userInfoResponse.getStatus() == AppConfig.DEFAULT_ITEMS) {
                    userInfoData = userInfoResponse.getData();
                    UserInfoUpdater.getInstance().updateUserInfo(userInfoData);
                    refreshUiView2(userInfoData);
                }
            }
            if (data instanceof SexBean) {
                SexBean sexBean = (SexBean) data;
                logger.verbose(verboseFlag, tag, "sexBean = " + sexBean + "\t sexStr=" + pendingSexText);
                if (sexBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                    // Index 2 is the gender row in the order refreshUiView2 builds. Only that row
                    // is updated, so the whole profile does not have to be requested again.
                    if ((pendingSexText != null)) {
                        mineItems.get(2).setContent(pendingSexText);
                        listAdapter.notifyDataSetChanged();
                        ToastUtil.show(this, modify_sex_succ);  // 性别修改成功
                    }
                } else {
                    ToastUtil.show(this, sexBean.getMessage());   // 异常提示
                }
            }
            // 头像修改回传结果
            if (data instanceof ChangeAvaterBean) {
                ChangeAvaterBean changeAvaterBean = (ChangeAvaterBean) data;
                logger.verbose(verboseFlag, tag, "头像回传->ChangeAvaterBean=" + changeAvaterBean);
                // A reply without data counts as a failed upload and returns before the cache
                // update below.
                if (changeAvaterBean.getData() == null) {
                    ToastUtil.show(context, modify_avater_fail);    //上传异常提示
                    return;
                }
                try {
                    if (changeAvaterBean.getData().getAvatar() != null) {   //修改成功
                        manager.loadImage(changeAvaterBean.getData().getAvatar(), pDataHeadPortral);
                        ToastUtil.show(context, modify_avater_succ);   //头像修改成功
                    } else
                        ToastUtil.show(context, modify_avater_fail);    //上传异常提示
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //更新缓存
                UserInfoUpdater.getInstance().updateAvatar(changeAvaterBean);
            }
        }
    }

    @Override
    public void initViews() {
        // Needs ButterKnife.bind to have run first, because personDataTopBar is a bound view.
        personDataTopBar.setText(context.getString(R.string.mine_person_data));   //个人资料
        //用来修改性别的dialog
        sexDialog = new AlertDialog.Builder(PersonDataActivity.this).create();
        sexDialogView = getLayoutInflater().inflate(R.layout.view_change_sex_dialog, null);
        changeSexManButton = (Button) sexDialogView.findViewById(R.id.changeSexMan);
        changeSexWomanButton = (Button) sexDialogView.findViewById(R.id.changeSexWoman);
        changeSexCancelButton = (Button) sexDialogView.findViewById(R.id.changeSexCancel);
    }

    @Override
    public void initData3() {
        // The activity handles both kinds of click: onClick for the avatar area and onItemClick
        // for the list rows.
        pDataPortralRL.setOnClickListener(this);   //头像点击
        pDataListView.setOnItemClickListener(this);   //列表点击
    }

    @Override
    public void initListeners() {
        // Must run before the first refreshUiView2 in onCreate, because it supplies currentUser
        // and listAdapter. requestUserInfo in onResume also reads currentUser's id and token.
        dialogHelper = LogTool.getUiLogger(this);
        currentUser = MainApplication.getInstance().getUserInfo();
        listAdapter = new MineItemAdapter(this, mineItems);
    }

    /**
     * 处理系统Intent的返回信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Request code 2 is a gallery pick and 1 is a camera capture; both lead into startCrop.
        // Codes 3 and Crop.REQUEST_CROP are crop results and both go to handleCrop2.
        if (requestCode == 2) {  // 选择相册相册->返回
            // The picked image's Uri goes straight to cropping. A null result intent does nothing.
            if (result != null) {
                Uri sourceUri = result.getData();
                startCrop(sourceUri);
            }
        } else if (requestCode == 1) { // 系统相机返回
            if (resultCode != RESULT_OK) {
                return;
            }
            if (FileUtil.isSdCardMounted()) {
                // This name must match the one onRefresh passes to PhotoUtil.takePhoto, because
                // the photo is located by this path and not through the result intent.
                tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
                Uri sourceUri1 = Uri.fromFile(tempPhotoFile);
                startCrop(sourceUri1);
            } else {
                Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3) {
            try {
                handleCrop2(resultCode, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop2(resultCode, result);

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The popup is shown before dialogSelectType is set. The option callbacks run only on
            // a later tap, by which time the type is already set.
            case R.id.pDataPortralRL:   //出发了popupwindow
                showPopupWindow("1");   // 选择相册或者拍照
                dialogSelectType = "1";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first fill uses the cached user, so the screen shows data before onResume's server
        // request returns.
        setContentView(R.layout.activity_pserson_data);
        ButterKnife.bind(this);   // 初始化 ButterKnife
        initViews();
        initData3();
        initListeners();
        refreshUiView2(currentUser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 个人信息列表点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the row order built in refreshUiView2. Position 0, the phone row, has
        // no action.
        switch (position) {
            case 1:
                ActivityNavigator.start(this, ModifyNickNameActivity.class);
                break;
            case 2:
                showSexPopup();  // 修改性别
                break;
            case 3:
                ActivityNavigator.start(this, ModifyAddrActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is requested on every resume, so it reloads each time the activity returns
        // to the foreground, including after the nickname and address screens close.
        requestUserInfo();
    }

    private void requestUserInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // Uses the user captured in initListeners. The reply arrives in onResult as a
        // UserInfoBean.
        map.put("user_id", currentUser.getId());
        map.put("token", currentUser.getToken());
        AllDao.getInstance().postRequest(ApiUrls.memberInfoUrl, map, this, UserInfoBean.class);
    }

    private void showSexPopup() {
        showPopupWindow("2");

        dialogSelectType = "2";
    }

    @Override
    public void onRefresh() {  // 第一个选项：拍照，或修改性别为男
        logger.verbose(verboseFlag, tag, "FirstOnClick() -> DialogSelectType = " + dialogSelectType);
        if (dialogSelectType.equals("1")) { // 头像
            // 调用系统相机
            PhotoUtil.takePhoto(this, 1, "temp_photo.jpg");
        } else if (dialogSelectType.equals("2")) {   // 性别
            requestSexChange(1); //m.  //修改性别
        } else {
            LogUtil.logWithTag(tag, "FirstOnClick() should not exist the other type ");
        }
        // The popup is dismissed after any choice, including the unexpected-type branch.
        personDataPopWindow.dismiss();
    }

    @Override
    public void onLoadMore() {  // 第二个选项：打开相册，或修改性别为女
        logger.verbose(verboseFlag, tag, "SecondOnClick() -> DialogSelectType = " + dialogSelectType);
        if (dialogSelectType.equals("1")) { // 打开相册
            PhotoUtil.pickPhoto(this, 2); // 请求码 2
        } else if (dialogSelectType.equals("2")) {   // 性别
            requestSexChange(2); //fmale  //修改性别女
        } else {
            LogUtil.logWithTag(tag, "SecondOnClick() should not exist the other type ");
        }
        personDataPopWindow.dismiss();   //选项消失
    }

    // 显示选项
    private void showPopupWindow(String type) {
        // One popup instance is reused for both the avatar and sex menus. display2 switches its
        // options to the given type before the popup is shown.
        if (personDataPopWindow == null) {
            personDataPopWindow = PersonDataPopWinow.getInstance(context);
        }
        personDataPopWindow.display2(type);  // 性别，修改2，头像为1
        // An already showing popup is dismissed first, so showAtLocation starts from a hidden
        // window on repeated taps.
        if (personDataPopWindow.isShowing()) {
            personDataPopWindow.dismiss();
        }
        personDataPopWindow.showAtLocation((View) this.findViewById(R.id.pDataListView), Gravity.BOTTOM, 0, 0);   // 显示在窗口底部
        // Sends the two option taps back to this activity's onRefresh and onLoadMore.
        personDataPopWindow.setListener(this);   // 设置选项点击回调
    }
}
