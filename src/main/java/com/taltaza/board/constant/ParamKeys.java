/*
 * Collects request field names sent to the server, plus a few values that go with them. AllDao
 * signs and posts forms built from these keys, so changing a string changes both the wire format
 * and the signed content.
 */
package com.taltaza.board.constant;

public class ParamKeys {

    /** code_type. */
    public static final String CODE_TYPE_KEY = "code_type";

    /** password. */
    public static final String PASSWORD_KEY = "password";

    /** code. */
    public static final String CODE_KEY = "code";
    /** trends_login_key. */
    public static final String TRENDS_LOGIN_KEY = "trends_login";

    /** apiVersion. */
    public static final String API_VERSION_KEY = "apiVersion";

    /** apiPlatform. */
    public static final String API_PLATFORM_KEY = "apiPlatform";
    /**
     * A value rather than a key: AllDao puts it under PHONE_TYPE_KEY in every request it builds
     * and includes that pair in the signature.
     */
    public static final String PLATFORM_ANDROID = "android";

    public static final String THEME_KEY = "theme";
    public static final String CITY_KEY = "city";

    public static final String THEME_OR_CITY_KEY = "themeOrCity";

    public static final String CATEGORY_ID_KEY = "categoryId";
    public static final String SUBJECT_ID_KEY = "subjectId";

    public static final String CITY_NAME_KEY = "city_name";
    public static final String CITY_ID_KEY = "city_id";

    public static final String COUNTRY_ID_KEY = "country_id";
    public static final String COUNTRY_NAME_KEY = "country_name";

    /**
     * Equal to TYPE_PARAM; both constants name the same field, type.
     */
    public static final String TYPE_KEY = "type";

    public static final String CITY_OR_COUNTRY_KEY = "cityORcountry";

    public static final String PHONE_TYPE_KEY = "phoneType";

    public static final String PAGE_TYPE_KEY = "page_type";

    public static final String PHONE_NUM_PARAM = "phoneNum";


    /**
     * Same string as COUNTRY_ID_KEY, and COUNTRY_NAME_PARAM matches COUNTRY_NAME_KEY, so either
     * constant yields the same field name.
     */
    public static final String COUNTRY_ID_PARAM = "country_id";

    public static final String COUNTRY_NAME_PARAM = "country_name";

    /** visa_id. */
    public static final String VISA_ID_PARAM = "visa_id";

    /** user_id. */
    public static final String USER_ID_PARAM = "user_id";

    /** token. */
    public static final String TOKEN_PARAM = "token";

    /** order_id. */
    public static final String ORDER_ID_PARAM = "order_id";

    /** real_name. */
    public static final String REAL_NAME_PARAM = "real_name";

    /** phone. */
    public static final String PHONE_PARAM = "phone";

    /** email. */
    public static final String EMAIL_PARAM = "email";

    /** address. */
    public static final String ADDRESS_PARAM = "address";

    /** type. */
    public static final String TYPE_PARAM = "type";

    /** order_table_type. */
    public static final String ORDER_TABLE_TYPE_PARAM = "order_table_type";

    public static final String VISA_ORDER_DATA_PARAM = "visa_order_data";
    public static final String MATERIAL_ID_PARAM = "material_id";
    public static final String CROWD_ID_PARAM = "crowd_id";
    public static final String PAY_TYPE_PARAM = "pay_type";

    public static final String UPGRADE_NUM_FLAG_PARAM = "upgrade_num_flag";

    /** postcode. */
    public static final String POSTCODE_PARAM = "postcode";

    /**
     * AllDao adds these three only to the outgoing fields, never to the map handed to
     * SignUtil.sign, so none of them is covered by the signature.
     */
    public static final String API_KEY_PARAM = "apiKey";
    public static final String API_SECRET_PARAM = "apiSecret";
    public static final String SIGN_PARAM = "sign";


    /**
     * uploadMaterialImage both signs and sends this field, together with the order and material
     * ids.
     */
    public static final String ORDER_CROWD_ID_PARAM = "order_crowd_id";

    /** userName. */
    public static final String USER_NAME_PARAM = "userName";

    /** passWord. */
    public static final String PASSWORD_PARAM = "passWord";

    /** mobile. */
    public static final String MOBILE_PARAM = "mobile";
}
