package com.meltavik.yhlx.ui.activity;

/**
 * 订单：购物车条目点击时打开的订单页面（不带参数打开），即当前用户的订单列表。
 * 列表、分页和跳转订单详情都沿用 OrderListActivity。
 */
public class OrderActivity extends OrderListActivity {
}
