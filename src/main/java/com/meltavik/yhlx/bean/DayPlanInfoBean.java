package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 行程中某一天的安排（ProductInfoBean.day_plan 的元素）。
 * No screen reads any of its fields yet (TimeLineAdapter binds nothing), so it declares none; Gson
 * skips the keys the server sends. It is Serializable because GoodsDetailBean, which holds it, is
 * passed between screens.
 */
public class DayPlanInfoBean implements Serializable {
}
