package com.taltaza.board.common;

/**
 * 服务器接口地址.
 * <p>
 * The base URL is read once, when this class is loaded, from the system property
 * {@code yhlx.baseUrl} (default {@code http://127.0.0.1:8080/}); every URL below is built from it,
 * so the property must be set before the first use of this class. The key and secret are shared
 * with the backend replacement in stubs/server, which checks the signature SignUtil makes.
 */
public class ApiUrls {

    public static final String BASE_URL_PROPERTY = "yhlx.baseUrl";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final String BASE_URL = readBaseUrl();

    public static final String appKey = "yhlx_android";
    public static final String appSecret = "yhlx_secret_2016";

    /**
     * @return the base URL, always ending in "/"
     */
    public static String getBaseUrl() {
        return BASE_URL;
    }

    private static String readBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).trim();
        return url.endsWith("/") ? url : url + "/";
    }

    // 用户
    public static final String loginUrl = getBaseUrl() + "api/user/login";
    public static final String sendCodeUrl = getBaseUrl() + "api/user/sendCode";
    /** 注册 (code_type 1). */
    public static final String registUrl = getBaseUrl() + "api/user/register";
    /** 短信验证码登录 (code_type 3), registers an unknown mobile. */
    public static final String registerUrl = getBaseUrl() + "api/user/smsLogin";
    public static final String forgetPasswordUrl = getBaseUrl() + "api/user/resetPassword";
    public static final String memberInfoUrl = getBaseUrl() + "api/user/info";
    public static final String changeNicknameUrl = getBaseUrl() + "api/user/nickname";
    public static final String changeSexUrl = getBaseUrl() + "api/user/sex";
    public static final String changeAddressUrl = getBaseUrl() + "api/user/address";
    /** multipart, file part "avatar". */
    public static final String uploadUrl = getBaseUrl() + "api/user/avatar";
    public static final String feedbackUrl = getBaseUrl() + "api/user/feedback";

    // 首页, 目的地, 商品, 搜索
    public static final String indexUrl = getBaseUrl() + "api/index";
    public static final String countryUrl = getBaseUrl() + "api/place/countries";
    public static final String cityUrl = getBaseUrl() + "api/place/cities";
    public static final String localTravelUrl = getBaseUrl() + "api/place/local";
    public static final String goodListUrl = getBaseUrl() + "api/goods/list";
    public static final String goodsDetailUrl = getBaseUrl() + "api/goods/detail";
    public static final String goodsInfoWebviewUrl = getBaseUrl() + "api/goods/trip";
    public static final String calPriceUrl = getBaseUrl() + "api/goods/calendar";
    public static final String operateWantGoUrl = getBaseUrl() + "api/wantgo/toggle";
    public static final String wantGoUrl = getBaseUrl() + "api/wantgo/list";
    public static final String hotKeywordUrl = getBaseUrl() + "api/search/hot";
    public static final String searchListUrl = getBaseUrl() + "api/search/list";
    public static final String SEARCH_LIST_URL = searchListUrl;

    // 旅游订单
    public static final String saveTravelsOrderUrl = getBaseUrl() + "api/order/saveTravel";
    public static final String travelInfoUrl = getBaseUrl() + "api/order/travellers";
    public static final String saveTravelInfoUrl = getBaseUrl() + "api/order/saveTraveller";
    public static final String orderListUrl = getBaseUrl() + "api/order/list";
    public static final String delCarUrl = getBaseUrl() + "api/order/delete";
    public static final String ORDER_DETAIL = getBaseUrl() + "api/order/detail";
    public static final String PAY_ORDER = getBaseUrl() + "api/order/pay";
    public static final String payDisposeUrl = getBaseUrl() + "api/order/payCart";

    // 签证
    public static final String VISA_DISTRICT = getBaseUrl() + "api/visa/districts";
    public static final String visaDetailUrl = getBaseUrl() + "api/visa/detail";
    public static final String VISA_DETAIL = visaDetailUrl;
    public static final String saveVisaOrderUrl = getBaseUrl() + "api/visa/saveOrder";
    public static final String SAVE_VISA_ORDER = saveVisaOrderUrl;
    public static final String visaNeedStuffUrl = getBaseUrl() + "api/visa/materials";
    public static final String visaOrderCrowdUrl = getBaseUrl() + "api/visa/orderCrowds";
    public static final String userInfoUrl = getBaseUrl() + "api/visa/contact";
    public static final String saveUserInfoUrl = getBaseUrl() + "api/visa/saveContact";
    public static final String needInfoUrl = getBaseUrl() + "api/visa/orderMaterials";
    /** multipart, file part "file". */
    public static final String saveUploadMaterialUrl = getBaseUrl() + "api/visa/uploadMaterial";

    // 网页 (WebView)
    /** The caller appends "/user_id/../order_id/../token/&lt;md5&gt;/crowd_id/..". */
    public static final String mustMaterialListUrl = getBaseUrl() + "home/visa/form";
    public static final String contactUrl = getBaseUrl() + "home/page/contact.html";
    public static final String customTravelUrl = getBaseUrl() + "home/page/custom.html";
}
