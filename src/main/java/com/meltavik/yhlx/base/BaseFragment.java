/*
 * Abstract support-library fragment that builds its view through hooks instead of overriding
 * onCreateView. onCreateView saves the inflater and container, runs initContentView then
 * onCreateContent, and returns whatever root view those hooks set through setLayout or
 * setRootView. When none was set, it falls back to the superclass result. findViewById searches
 * that root, and onDestroyView clears the root, container and inflater. Results arriving through
 * ResultCallback are shown as toasts on the host activity.
 */
package com.meltavik.yhlx.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltaza.board.callback2.ResultCallback;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.image.ImageLoader;
import com.taltaza.board.util.ToastUtil;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        ResultCallback {

    public ImageLoader imageLoader = ImageLoader.getInstance();
    /** 上下文对象 */
    private Context appContext;
    public LayoutInflater layoutInflater;
    private ViewGroup container;
    private View rootView;
    /** 空数据的提示信息 **/
    public String emptyMessage = "\u6570\u636e\u6682\u65e0";

    /** 错误提示信息 **/
    public String errorMessage = "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
    /** The same text under the name TravelFragment uses. **/
    public String errorTip = errorMessage;

    /**
     * 视图的初始化工作
     */
    public abstract void initViews();

    /**
     * 视图数据的初始化工作
     */
    public abstract void initData();

    public abstract void initListeners();

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResult(int resultCode, Object object) {

        switch (resultCode) {
            case AppConstants.REQUEST_CODE_B:
                // 请求失败
                ToastUtil.show(getActivity(), errorMessage);
                break;
            case AppConstants.REQUEST_CODE_C:
                // 显示返回的错误信息
                ToastUtil.show(getActivity(), (String) object);
                break;
        }
    }

    protected void onPrepareView(final Bundle savedInstanceState) {
        initContentView(savedInstanceState);
        onCreateContent(savedInstanceState);
    }

    protected void initContentView(final Bundle savedInstanceState) {
    }

    protected void onCreateContent(final Bundle savedInstanceState) {
    }

    public void setRootView(final View rootView) {
        this.rootView = rootView;
    }

    public void setLayout(final int res) {
        // Usable only while the hooks run inside onCreateView, since layoutInflater is null before
        // that and after onDestroyView. The container supplies layout parameters without the view
        // being attached to it, and the layout's root must be a ViewGroup or the cast throws.
        final ViewGroup rootView = (ViewGroup) layoutInflater.inflate(res, container, false);
        setRootView(rootView);
    }

    public void setContentLayout(final int res) {
        setLayout(res);
    }

    public View getContentView() {
        return getRootView();
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Finds the view within a given root view. This method will search for the
     * view going through all the sub views in all levels.
     * 
     * @param id The view identifier to search for.
     * @return The view instance matching the identifier or null.
     */
    public View findViewById(final int id) {
        // Returns null before a layout is set and after onDestroyView, so lookups belong inside or
        // after the content hooks.
        return rootView != null ? rootView.findViewById(id) : null;
    }

    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept rather than the activity, and it is null until onCreate
        // has run.
        appContext = getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        onPrepareView(savedInstanceState);
        // rootView is cleared in onDestroyView, so each new view creation needs the hooks to set
        // it again, or the superclass result is returned.
        return rootView == null ? super.onCreateView(inflater, container, savedInstanceState)
                : rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        container = null;
        layoutInflater = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection reaches a private field of the support Fragment class and sets it to null
            // after super.onDetach has run. If the library has no field by this name, onDetach
            // throws the wrapped exception.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
