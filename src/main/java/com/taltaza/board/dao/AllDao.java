/*
 * Builds signed multipart uploads and form posts. Each method collects the fields to sign in a map
 * and passes it to SignUtil.sign. It then adds the signature plus unsigned fields such as apiKey,
 * device id and version code. Finally it hands the request to OkHttpManager with a callback that
 * turns the response into an AppConstants code and a parsed object for the caller's
 * ResultCallback. User id and token are read from MainApplication on each call.
 */
package com.taltaza.board.dao;

import com.taltaza.board.callback2.ResultCallback;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.NameValuePair;
import com.taltaza.board.common.OkHttpManager;
import com.taltaza.board.constant.ParamKeys;
import com.taltaza.board.util.AppInfo;
import com.taltaza.board.util.SignUtil;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AllDao {

    private static final String TAG = "AllDao";

    static final Logger LOGGER = LogTool.getLogger();

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance is the way
     * to reach it.
     */
    private static AllDao INSTANCE = new AllDao();

    public static AllDao getInstance() {
        return INSTANCE;
    }

    private AllDao() {

    }

    /**
     * 上传文件.
     *
     * @param fileKey 文件字段名
     * @param file 文件路径
     * @param callback 回调
     * @param resultClass 结果类
     */
    public void uploadFile(String fileKey, String file, final ResultCallback callback
            , final Class resultClass) {
        Map<String, String> map = new HashMap<>();
        map.put(ParamKeys.USER_ID_PARAM, MainApplication.getInstance().getUserIdValue());
        map.put(ParamKeys.TOKEN_PARAM, MainApplication.getInstance().getToken());
        map.put(ParamKeys.PHONE_TYPE_KEY, ParamKeys.PLATFORM_ANDROID);
        // Only user id, token and phone type are signed; the key, secret, device id and version
        // code are sent but not signed.
        String sign = SignUtil.sign(map);

        // The form repeats the signed fields and adds unsigned ones; apiPlatform carries the
        // device id from AppInfo.getDeviceId2, not the platform name.
        NameValuePair[] values = new NameValuePair[]{
                new NameValuePair(ParamKeys.API_KEY_PARAM, ApiUrls.appKey),
                new NameValuePair(ParamKeys.SIGN_PARAM, sign),
                new NameValuePair(ParamKeys.USER_ID_PARAM, MainApplication.getInstance().getUserIdValue()),
                new NameValuePair(ParamKeys.TOKEN_PARAM, MainApplication.getInstance().getToken()),

                new NameValuePair(ParamKeys.API_SECRET_PARAM, ApiUrls.appSecret),
                new NameValuePair(ParamKeys.API_PLATFORM_KEY, AppInfo.getDeviceId2(MainApplication.getInstance().getApplicationContext())),
                new NameValuePair(ParamKeys.API_VERSION_KEY, AppInfo.getVersionCode(MainApplication.getInstance().getApplicationContext()) + ""),
                new NameValuePair(ParamKeys.PHONE_TYPE_KEY, ParamKeys.PLATFORM_ANDROID)
        };

        File file1 = new File(file);
        // SimpleResultCallback reports REQUEST_CODE_A with the parsed resultClass object on
        // success and REQUEST_CODE_B with null on failure, without checking the server status.
        OkHttpManager.getJsonApi().postFile(ApiUrls.uploadUrl, fileKey, file1, values, new SimpleResultCallback(this, callback, resultClass));
    }


    /**
     * 处理文件上传.
     *
     * @param url_key 请求KEY
     * @param material_id 材料ID
     * @param order_id 订单ID
     * @param order_crowd_id ORDER CROWD ID
     * @param file 文件
     * @param callback Callback
     * @param url URL
     * @param resultClass 目标类
     */
    public void uploadMaterialImage(String url_key, String material_id, String order_id, String order_crowd_id
            , String file, ResultCallback callback, String url, final Class resultClass) {

        Map<String, String> map = new HashMap<>();
        map.put(ParamKeys.ORDER_ID_PARAM, order_id);
        map.put(ParamKeys.ORDER_CROWD_ID_PARAM, order_crowd_id);
        map.put(ParamKeys.MATERIAL_ID_PARAM, material_id);
        map.put(ParamKeys.PHONE_TYPE_KEY, ParamKeys.PLATFORM_ANDROID);
        map.put(ParamKeys.TOKEN_PARAM, MainApplication.getInstance().getToken());
        map.put(ParamKeys.USER_ID_PARAM, MainApplication.getInstance().getUserIdValue());
        // Six fields are signed here: order id, order crowd id, material id, phone type, token and
        // user id.
        String sign = SignUtil.sign(map);
        LOGGER.verbose(TAG, resultClass.getSimpleName() + " image 222 map = " + map.keySet());

        NameValuePair[] values = new NameValuePair[]{
                new NameValuePair(ParamKeys.SIGN_PARAM, sign),
                new NameValuePair(ParamKeys.API_KEY_PARAM, ApiUrls.appKey),

                new NameValuePair(ParamKeys.USER_ID_PARAM, MainApplication.getInstance().getUserIdValue()),
                new NameValuePair(ParamKeys.TOKEN_PARAM, MainApplication.getInstance().getToken()),

                new NameValuePair(ParamKeys.MATERIAL_ID_PARAM, material_id),
                new NameValuePair(ParamKeys.ORDER_ID_PARAM, order_id),
                new NameValuePair(ParamKeys.ORDER_CROWD_ID_PARAM, order_crowd_id),
                new NameValuePair(ParamKeys.API_SECRET_PARAM, ApiUrls.appSecret),
                new NameValuePair(ParamKeys.PHONE_TYPE_KEY, ParamKeys.PLATFORM_ANDROID),
                new NameValuePair(ParamKeys.API_PLATFORM_KEY, AppInfo.getDeviceId2(MainApplication.getInstance().getApplicationContext())),
                new NameValuePair(ParamKeys.API_VERSION_KEY, AppInfo.getVersionCode(MainApplication.getInstance().getApplicationContext()) + "")
        };

        File file1 = new File(file);
        // url_key becomes the multipart field name of the file, and the caller supplies the target
        // url instead of the fixed upload url.
        OkHttpManager.getJsonApi().postFile(url, url_key, file1, values, new ErrorLoggingCallback(this, callback, resultClass));
    }


    /**
     * @param url 相关URL
     * @param params 相关参数
     * @param callback 回调
     * @param resultClass 结果类
     */
    public void postRequest(String url, Map<String, String> params, final ResultCallback callback, final Class resultClass) {
        // Writes straight into the caller's map, so params must be non-null and modifiable, and it
        // still holds every added field after the call.
        params.put(ParamKeys.PHONE_TYPE_KEY, ParamKeys.PLATFORM_ANDROID);
        // Signing happens after phoneType is added and before apiKey, sign, apiPlatform and
        // apiVersion, so only the caller's fields plus phoneType are signed. A caller key with one
        // of those later names is signed with its old value and then overwritten.
        String sign = SignUtil.sign(params);
        params.put(ParamKeys.API_KEY_PARAM, ApiUrls.appKey);

        params.put(ParamKeys.SIGN_PARAM, sign);
        params.put(ParamKeys.API_PLATFORM_KEY, AppInfo.getDeviceId2(MainApplication.getInstance().getApplicationContext()));
        params.put(ParamKeys.API_VERSION_KEY, AppInfo.getVersionCode(MainApplication.getInstance().getApplicationContext()) + "");

        LOGGER.verbose(TAG, resultClass.getSimpleName() + "\t url = " + url + " map = " + params.keySet());
        // BeanResultCallback keeps the url so a non-200 status can be logged with it.
        OkHttpManager.postForm(url, params, new BeanResultCallback(this, callback, resultClass, url));
    }
}
