/*
 * Holds app-wide constants: switches, string and int codes, timing values, shared-preference names
 * and keys, and size limits. Fields declared without final can be reassigned at runtime, and
 * readers then see the latest value.
 */
package com.taltaza.board.constant;

public class AppConfig {

    public static final boolean RELEASE_FLAG = true;

    public static final boolean DEBUG_FLAG = false;

    /**
     * Several string codes share values, for example FLAG_C and FLAG_G are both "2" and FLAG_D and
     * FLAG_H are both "3", so a comparison by value cannot tell them apart.
     */
    public static final String FLAG_C = "2";
    public static final String FLAG_D = "3";
    public static final String FLAG_G = "2";
    public static final String FLAG_H = "3";
    public static final String FLAG_I = "4";
    public static final String FLAG_L = "10";
    public static final String FLAG_J = "8";
    public static final String FLAG_K = "9";

    public static final int DELAY_MS = 1000;
    public static final int TIMEOUT_MS = 2000;
    /**
     * Not final, so any code may change it at runtime, and readers get whatever was last assigned.
     */
    public static int RETRY_COUNT = 6;

    public static final int STATE_NONE = 0;
    /**
     * STATE_ZERO and STATE_NONE are both 0, so a check against either one matches the same state.
     */
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public static final int ERROR_CODE_A = 10;
    public static final int ERROR_CODE_B = 11;


    public static final String PREFS_NAME = "settingSharedPreferences";
    public static final String USER_ID_KEY = "meltavik_user_id";
    public static final String PHONE_NUM_KEY = "phone_num";
    public static final String PUSH_SWITCH_KEY = "pushOnOffKey";


    public static final String FLAG_S = "1";
    public static final String FLAG_T = "2";

    public static int CACHE_SIZE = 16;
    /**
     * Evaluates to 75 * 1000 = 75000, a decimal count, unlike SIZE_6_MB, which is 6 * 1024 * 1024.
     */
    public static int MAX_FILE_SIZE = 75 * 1000;

    /** 6 MB. */
    public static final int SIZE_6_MB = 6291456;

    public static final String FLAG_E = "1";

    public static final String FLAG_F = "0";

    public static final String FLAG_M = "0";

    public static final String FLAG_N = "1";
    public static final String FLAG_O = "2";

    public static final String FLAG_A = "1";
    public static final String FLAG_B = "1";

    public static final boolean ENABLE_FLAG = true;
    public static final String VALUE_Q = "1";
    public static final String VALUE_R = "2";

    public static int MAX_ITEMS = 200;


    public static final int MAX_VALUE_99 = 99;


    public static final String VALUE_S = "0";
    public static final String VALUE_T = "1";


    public static final String VALUE_O = "1";
    public static final String VALUE_P = "2";

    public static final String VALUE_W = "0";
    public static final String VALUE_X = "1";
    public static final String VALUE_Y = "2";

    public static final String VALUE_Z = "0";

    public static final String VALUE_U = "5";
    public static final String VALUE_V = "6";

    /**
     * Copied from MAX_ITEMS once, during class initialisation, so it starts at 200; later changes
     * to MAX_ITEMS do not update it.
     */
    public static int DEFAULT_ITEMS = MAX_ITEMS;

    public static String CHANNEL_ID = "1";
    public static String CHANNEL_NAME = "2";
    public static String CHANNEL_TYPE = "3";

    public static final int PAGE_SIZE = 7;
}
