package com.meltavik.dangdiding;

/**哪些功能要取消或者改变都写在这里
 */
public class ControlAndSwitch {
    //取消酒店入口
    public static final boolean CANCAL_COMPARE_HOTEL_JUMP = false;
    //取消机票入口
    public static final boolean CANCEL_COMPARE_FLIGHT_JUMP = false;
}
