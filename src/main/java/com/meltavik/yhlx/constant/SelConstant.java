/*
 * Integer indexes 0 to 8, one per main, home, detail and notice screen, plus string key constants
 * for a fragment index, a title and a checked flag.
 */
package com.meltavik.yhlx.constant;

public class SelConstant {
	/*主页面对应的索引*/
	public static final int MAIN_HOME_INDEX = 0;
	public static final int MAIN_TOUR_AROUND_INDEX = 1;
	public static final int MAIN_WANG_GO_INDEX = 2;
	public static final int MAIN_SHOPPING_CART_INDEX = 3;
	
	/**
	 * The home indexes continue from 4, so every index in this class is distinct.
	 */
	public static final int HOME_SELECT_LOCAL_INDEX = 4;
	public static final int HOME_ENJOY_INDEX = 5;
	public static final int HOME_TRAVE_TOOLS_INDEX = 6;
	
	public static final int MAIN_LOCAL_DETAIL_INDEX = 7;
	
	public static final int HOME_NOTICE = 8;
	/*Fragment 类型*/
	public static final String FRAGMETN_INDEX_KEY = "fragmentid";
	public static final String TITLE = "title";
	public static final String SEND_SHOP_BROAD = "ischecked";
}
