/*
 * Shows the signed-in user's header and a menu of account entries. On every resume it reads the
 * cached user from MainApplication. With no user it shows the login button and the default face.
 * With a user it draws the cached avatar and nickname, then posts a member-info request; onResult
 * saves the reply through UserInfoUpdater and redraws the header. Menu taps open other screens,
 * and the orders, cart and want-go entries send users without a user id to login first.
 */
package com.meltavik.yhlx.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.common.UserInfoUpdater;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.ImageOptions;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseFragment;
import com.meltavik.yhlx.bean.UserInfoBean;
import com.meltavik.yhlx.bean.UserInfoDataBean;
import com.meltavik.yhlx.ui.activity.ContactsUsActivity;
import com.meltavik.yhlx.ui.activity.LoginActivity;
import com.meltavik.yhlx.ui.activity.OrderListActivity;
import com.meltavik.yhlx.ui.activity.PersonDataActivity;
import com.meltavik.yhlx.ui.activity.SettingActivity;
import com.meltavik.yhlx.ui.activity.ShoppingCartActivity;
import com.meltavik.yhlx.ui.activity.WantGoActivity;
import com.meltavik.yhlx.ui.widget.CircleImageView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.HashMap;
import java.util.Map;

public class UserFragment extends BaseFragment {
    /**
     * 日志开关
     */
    private final static boolean LOG_ENABLED = true;
    /**
     * 内部测试开关
     */
    private final static boolean DEBUG_ENABLED = true;
    /**
     * 日志标签
     */
    private final static String TAG = "fragment.UserFragment";
    /**
     * 日志辅助工具
     */
    private final static Logger logger = LogTool.getLogger();
    private UiMessenger contextHelper;

    @Bind(R.id.setting_rl)
    public RelativeLayout setting_rl;
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.order_rl)
    public RelativeLayout order_rl;
    @Bind(R.id.user_logo_rl)
    public RelativeLayout user_logo_rl;
    @Bind(R.id.user_face)
    public CircleImageView user_face;
    @Bind(R.id.login_btn)
    public Button login_btn;
    @Bind(R.id.username_tv)
    public TextView username_tv;
    @Bind(R.id.shopping_cart_rl)
    public RelativeLayout shopping_cart_rl;
    @Bind(R.id.want_go_rl)
    public RelativeLayout want_go_rl;
    @Bind(R.id.contact_us_rl)
    RelativeLayout contact_us_rl;

    /**
     * Refreshed from MainApplication on each loadNativeUserData call; its id and token feed
     * requestUserInfo.
     */
    private UserInfoDataBean nativeUserData = null;
    /**
     * Last user data accepted from the server in onResult; null until a reply with the matching
     * status arrives.
     */
    private UserInfoDataBean remoteUserData = null;

    /**
     * Opens the profile screen only when a cached user exists; otherwise the tap does nothing.
     */
    private void openPersonData() {
        if (loadNativeUserData()) {
            ActivityNavigator.startActivity(getActivity(), PersonDataActivity.class);
        }
    }

    /**
     * A null argument changes nothing, so the caller must set the logged-out look itself. A null
     * or empty nickname falls back to a fixed placeholder name.
     */
    private synchronized void updateUserInfoWidget(UserInfoDataBean userData) {
        if (userData != null) {
            login_btn.setVisibility(View.INVISIBLE);
            username_tv.setVisibility(View.VISIBLE);
            /**
             * 显示用户头像
             */
            imageLoader.displayImage(userData.getAvatar(), user_face, ImageOptions.userFaceOptions());
            /**
             * 显示用户名
             */
            String nickname = userData.getNickname();
            if (nickname != null && nickname.length() >= 1) {
                username_tv.setText(nickname);
            } else {
                username_tv.setText("匿名用户");
            }
        }
    }

    /**
     * Local data is drawn first so the header fills at once, and the network refresh comes last.
     * The request relies on the nativeUserData just loaded by the check above.
     */
    private synchronized void updateUserInfoWidgetIfLogin2() {
        /**
         * 未登录用户的显示逻辑
         */
        if (!loadNativeUserData()) {
            showLoggedOutWidget();
        }
        /**
         * 登录用户的显示逻辑
         */
        else {
            /**
             * 显示 UI 组件
             */
            updateUserInfoWidget(nativeUserData);
            logger.verbose(LOG_ENABLED, TAG, "updateUserInfoWidgetIfLogin() -> nativeUserData = " + nativeUserData);
            /**
             * 远端更新作为初始化流程的最后一步
             */
            requestUserInfo();
        }
    }

    /**
     * Reverses the logged-in look: the login button is shown, the name is hidden and the default
     * face drawable is set.
     */
    private synchronized void showLoggedOutWidget() {
        login_btn.setVisibility(View.VISIBLE);
        username_tv.setVisibility(View.INVISIBLE);
        user_face.setImageResource(R.drawable.default_user_face);
    }

    /**
     * Precondition: nativeUserData is non-null, which holds because its one caller checks
     * loadNativeUserData first. The fragment passes itself as the callback, so the reply comes
     * back through onResult.
     */
    private void requestUserInfo() {
        Map<String, String> datas = new HashMap<>();
        datas.put("user_id", nativeUserData.getId());
        datas.put("token", nativeUserData.getToken());
        AllDao.getInstance().postRequest(ApiUrls.memberInfoUrl, datas, this, UserInfoBean.class);
    }

    /**
     * Reloads the cached user on every call instead of trusting the field, so a login or logout
     * done elsewhere is seen on the next check.
     */
    private synchronized boolean loadNativeUserData() {
        nativeUserData = MainApplication.getInstance().getUserInfo();
        return nativeUserData != null;
    }

    private void openLogin() {
        /**
         * 跳转到登录界面
         */
        Bundle bundle = new Bundle();
        // The trends_login flag is sent as false for logins started from this screen.
        bundle.putBoolean("trends_login", false);
        ActivityNavigator.startActivity(getActivity(), LoginActivity.class, bundle);
    }

    @Override
    public void onResult(int reqType, Object bean) {
        super.onResult(reqType, bean);
        // Only request type REQUEST_CODE_A with a UserInfoBean is handled. Any other status from
        // the server keeps the cached display unchanged.
        if (reqType == AppConstants.REQUEST_CODE_A) {
            if (bean instanceof UserInfoBean) {
                UserInfoBean userInfoBean = (UserInfoBean) bean;
                logger.verbose(LOG_ENABLED, TAG, "getResult() -> " + "userInfoBean=" + userInfoBean.toString());
                // Stores the server data through UserInfoUpdater, then redraws the header from
                // that same object.
                if (userInfoBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                    remoteUserData = userInfoBean.getData();
                    UserInfoUpdater.getInstance().updateUserInfo(remoteUserData);
                    updateUserInfoWidget(remoteUserData);
                }
            }
        }
    }

    /**
     * Order matters: the layout must exist before initViews binds views from it, and the bound
     * fields must be set before initListeners uses them.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        setContentLayout(R.layout.fragment_user);
        initData();
        initViews();
        initListeners();
    }

    @Override
    public void initData() {
        contextHelper = LogTool.getUiLogger(getActivity());
    }

    @Override
    public void initViews() {
        // Until this runs every @Bind field is null; getContentView must already hold the layout
        // set in initContentView.
        ButterKnife.bind(this, getContentView());
        top_bar_rl.setText("我的");
        top_bar_rl.hideBackButton();
    }

    @Override
    public void initListeners() {
        // The fragment itself listens to every entry, and onClick dispatches on the view id.
        setting_rl.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        user_logo_rl.setOnClickListener(this);
        order_rl.setOnClickListener(this);
        shopping_cart_rl.setOnClickListener(this);
        want_go_rl.setOnClickListener(this);
        contact_us_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            /**
             * 跳转到个人信息资料界面
             */
            case R.id.user_logo_rl:
                openPersonData();
                break;
            case R.id.login_btn:
                openLogin();
                break;
            case R.id.order_rl:
                // A null user id counts as logged out. The same check gates the cart and want-go
                // entries, while contact and settings open for anyone.
                if (MainApplication.getInstance().getUserIdValue() == null) {
                    openLogin();
                } else {
                    ActivityNavigator.startActivity(getActivity(), OrderListActivity.class);
                }
                break;
            case R.id.shopping_cart_rl:
                if (MainApplication.getInstance().getUserIdValue() == null) {
                    openLogin();
                } else {
                    ActivityNavigator.startActivity(getActivity(), ShoppingCartActivity.class);
                }
                break;
            case R.id.want_go_rl:
                if (MainApplication.getInstance().getUserIdValue() == null) {
                    openLogin();
                } else {
                    ActivityNavigator.startActivity(getActivity(), WantGoActivity.class);
                }
                break;
            case R.id.contact_us_rl:
                ActivityNavigator.startActivity(getActivity(), ContactsUsActivity.class);
                break;
            case R.id.setting_rl:
                ActivityNavigator.startActivity(getActivity(), SettingActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the fragment, so the header shows a login or logout done in
        // another screen, and a fresh server request goes out while logged in.
        updateUserInfoWidgetIfLogin2();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
