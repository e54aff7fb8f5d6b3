/*
 * Collects the app's shared constants: server base addresses, endpoint paths, query parameter
 * fragments, keys for intents and broadcasts, and index numbers for screens. A request address is
 * built by joining a base, an endpoint path and a chain of fragments, each fragment followed by
 * its value. Every member is public static final with a literal value, so each is a compile-time
 * constant that Java copies into the classes that use it; changing one means recompiling those
 * classes.
 */
package com.meltavik.visaapp.utils;

public class Constants {
	/**
	 * 当前的URL;
	 */
	public static final String CURRENT_URL = "http://www.visaportal.example/visa/api/";
	/**
	 * Points at the same host as CURRENT_URL but a different path, so the two bases do not reach
	 * the same endpoints.
	 */
	public static final String CURRENT = "http://www.visaportal.example/api_mobile/";
	/**
	 * Holds the same text as CURRENT_URL, so either name gives the same request base.
	 */
	public static final String URLS = "http://www.visaportal.example/visa/api/";
	/**
	 * 主页
	 */
	public static final String HOME_URL = "/index.php";
	/**
	 * 免签证
	 */
	public static final String MIAN_QIAN_URL = "/country.php";
	/**
	 * 用户登录
	 */
	public static final String LOGIN = "/login.php";
	/**
	 * 用户注册
	 */
	public static final String REGISTER = "/register.php";
	/**
	 * 订单填写(提交)
	 */
	public static final String ORDER_ADD = "/order_add.php";
	/**
	 * 订单修改(提交)
	 */
	public static final String ORDER_EDIT = "/order_edit.php";
	/**
	 * 订单信息
	 */
	public static final String ORDER_INFO = "/order_info.php";
	/*
	 * 国家介绍
	 */
	public static final String COUNTRY_INFO = "/country_info.php";
	/*
	 * 签证简章
	 */
	public static final String VISA = "/visa.php";
	/**
	 * 付款概述
	 */
	public static final String PAYMENT = "/pay.php";
	/**
	 * Unlike the nearby paths, it has no leading slash, so it joins a base that ends in a slash
	 * without adding another one.
	 */
	public static final String PAY = "fukuan.php";
	/**
	 * 资料提交状态
	 */
	public static final String MATERIAL = "/material.php";
	/**
	 * 资料提交之编辑
	 */
	public static final String MATERIAL_EDIT = "/material_edit.php";
	/**
	 * 资料提交之读取
	 */
	public static final String MATERIAL_READ = "/material_read.php";
	/**
	 * 资料提交之保存
	 */
	public static final String MATERIAL_SAVE = "/material_save.php";
	/**
	 * 走签行程制定(读取)
	 */
	public static final String PLAN = "/plan.php";
	/**
	 * 走签编辑
	 */
	public static final String PLAN_INFO = "/plan_info.php";
	/**
	 * 积分清单查询
	 */
	public static final String JI_JIN = "/jijin.php";
	/*
	 *订单提交之资料提交
	 */
	public static final String MATERIAL_VISA = "/material_visa.php";
	/**
	 * 购物车首页
	 */
	public static final String FLOW = "/flow.php";
	/**
	 * 现金账户查询
	 */
	public static final String XIAN_JIN = "/xianjin.php";
	/**
	 * 口碑列表
	 */
	public static final String KOUBEI_LIST = "/koubei_list.php";
	/**
	 * 添加口碑
	 */
	public static final String KOBEI = "/koubei_add.php";
	
	/**
	 * 删除商品
	 */
	public static final String FLOW_DEL="/flow_del.php";
	// HR六项的读取与传送
	/**
	 * 亲属编辑
	 */
	public static final String MUST_RELATIVES_EDIT = "/must_relatives_edit.php";
	/**
	 * 亲属读取
	 */
	public static final String MUST_RELATIVES_READ = "/must_relatives_read.php";
	/**
	 * 工作编辑
	 */
	public static final String MUST_WORK_EDIT = "/must_work_edit.php";
	/**
	 * 工作读取
	 */
	public static final String MUST_WROK_READ = "/must_work_read.php";
	/**
	 * 学历编辑
	 */
	public static final String MUST_EDU_EDIT = "/must_edu_edit.php";
	/**
	 * 学历读取
	 */
	public static final String MUST_EDU_READ = "/must_edu_read.php";
	/**
	 * 证件编辑
	 */
	public static final String MUST_MATERIAL_EDIT = "/must_material_edit.php";
	/**
	 * 证件读取
	 */
	public static final String MUST_MATERIAL_READ = "/must_material_read.php";
	
	/**
	 * 保存学历
	 */
	public static final String MUST_EDU_ADD = "/must_edu_add.php";
	/**
	 * 保存工作经历
	 */
	public static final String MUST_WORK_ADD = "/must_work_add.php";
	/**
	 * 保存亲戚
	 */
	public static final String MUST_RELATIVES_ADD = "/must_relatives_add.php";
	/**
	 * 保存证件
	 */
	public static final String MUST_MATERIAL_ADD="/must_material_add.php";
	
	/**
	 * TITLE holds the same text, so a value stored under one key can be read back with the other.
	 */
	public static final String PUT_TITLE = "title";
	/*
	 * 向WWEBPAGE传值
	 */
	public static final String PUT_VID = "vid";
	/**
	 * Key names for values passed between screens; sender and receiver must use the same constant
	 * for the lookup to find the value.
	 */
	public static final String PUT_ORDER_SN = "ordersn";
	public static final String PUT_ID= "id";
	public static final String PUT_PAYMENT = "pay";
	public static final String TITLE = "title";
	/**
	 * Same text as PUT_VID, so the two names can be used interchangeably.
	 */
	public static final String VID = "vid";
	/*
	 * 获取订单的ID
	 */
	public static final String ORDER_ID = "order_id";
	/**
	 * 发送余额广播
	 */
	public static final String SEND_MONEY = "money";
	/**
	 * 发送判断隐藏和显示的广播
	 */
	public static final String SEND_TAB_BROAD = "istabshow";
	/**
	 * 更新购物车数目广播
	 */
	public static final String SEND_SHOP_NUM_BROAD = "showNum";
	/**
	 * TAB显示状态
	 */
	public static final String TAB_SHOW_STATE = "tabshow";
	/**
	 * TAB隐藏状态
	 */
	public static final String TAB_GONE = "tabgone";
	/*
	 *  *注册信息的 左边要传送过去的参数,  右边需要结合SETURL()设置使用
	 */
	/** 性别,整数，1为男性，0为女性 */
	public static final String SEX = "&sex=";
	/** 用户会员ID */
	public static final String MEMBER_ID = "&member_id=";
	/**
	 * Identical to MEMBER_ID and sends the same member_id parameter.
	 */
	public static final String HUI_YUAN_ID = "&member_id=";
	/** 出生日期 */
	public static final String BIRTHDAY = "&birthday=";
	/**
	 * Sends a different parameter name from BIRTHDAY, so the two cannot be swapped for each other.
	 */
	public static final String BORTHDAY = "&borthday=";
	/** 证件类型，整数, 1, P：因公护照 */
	public static final String PASSPORT = "&passport=";
	/** 护照号码 */
	public static final String PASSPORTNUM = "&passportnum=";
	/** 护照签发日期 */
	public static final String P_START_TIME = "&p_start_time=";
	/** 护照签发地点 */
	public static final String PASSPORT_ADD = "&passport_add=";
	/** 护照有效日期，用到期年月日表示，如：2012年5月5日，则表示为：20120505 */
	public static final String VALIDITY = "&validity=";
	/** 现在地址 */
	public static final String NOW_ADD = "&now_add=";
	/** 出生地址 */
	public static final String BOR_ADD = "&bor_add=";
	/** 拟前往中国日期，用拟前往年月日表示，如：2012年5月5日，应表示为：20120505 */
	public static final String GO_TIME = "&go_time=";
	/** 返回日期，用到期年月日表示 ，如：2012年5月5日，应表示为：20120505 */
	public static final String BACK_TIME = "&back_time=";
	/** 预计停留天数 */
	public static final String STOP_PAY = "&stop_pay=";
	/** 目前居住国家 */
	public static final String CURRENT_ADD = "&current_add=";
	/**
	 * Like the other fragments, it begins with an ampersand and ends with an equals sign, so the
	 * value is appended right after it: WORK_IN_TIME + "3" gives "&work_in_time=3".
	 */
	public static final String WORK_IN_TIME="&work_in_time=";
	/** 职业种类 */
	public static final String CURRENT_TYPE = "&current_type=";
	/** 住宅电话 */
	public static final String HOMW_PHONE = "&home_phone=";
	/** 电子邮件 */
	public static final String EMAIL = "&email=";
	/** 通晓语言,如：中文、日语、韩语、英语、印尼、马来、泰语、印度、阿拉伯、土耳其、晓保加、匈牙利等，提交汉字即可 */
	public static final String LANG = "&lang=";
	/** 毕业学校 */
	public static final String WORK_SCHOOL = "&work_school=";
	/** 工作单位名称 */
	public static final String WORK_UNIT = "&work_unit=";
	/** 工作单位地址 */
	public static final String WORK_ADD = "&work_add=";
	/** 工作单位电话 */
	public static final String WORK_PHONE = "&work_phone=";
	/** 工作单位传真 */
	public static final String WORK_FAX = "&work_fax=";
	/** 职务 */
	public static final String OFFICE = "&office=";
	/** 单位联系人电话 */
	public static final String PERSINNEL_PHONE = "&personnel_phone=";
	/** 单位联系人姓名 */
	public static final String PERSONNEL_NAME = "&personnel_name=";
	/** 教育文凭 */
	public static final String EDUCATION = "&education=";
	/** 工作成就 */
	public static final String WORK_EXP = "&work_exp=";
	/** 专家姓名 */
	public static final String NAME = "&name=";
	/** 赴华人数 */
	public static final String COUNT = "&count=";
    /**
     * Fragment for the payment type parameter; the value is appended directly after the equals
     * sign.
     */
    public static final String PAY_TYPE="&pay_type=";
	/*
	 * 护照添加的数据上传
	 */
	/** 电话 */
	public static final String PHNOE = "&phone=";
	/** 出生地点 */
	public static final String PLACE_BIRTH = "&place_birth=";
	/** 紧急电话 */
	public static final String SNUMBER = "&snumber=";
	/** 签证数量 */
	public static final String YNUMBER = "&ynumber=";
	/**
	 * A fragment used alongside YNUMBER; its value is appended after it in the same way.
	 */
	public static final String YFEIYONG = "&yfeiyong=";
	/* 配额名 */
	public static final String PREMIUN = "&premiun_name=";
	/**
	 * Generic number fragment; the value follows the equals sign directly.
	 */
	public static final String NUMBER = "&number=";

	/**
	 * The only fragment in this group that starts with a question mark, so it opens the query
	 * string and must come straight after the path. For example, MUST_RELATIVES_ADD + RELATIONsHIP
	 * + "1" + R_JOB + "x" gives "/must_relatives_add.php?relationship=1&r_job=x".
	 */
	public static final String RELATIONsHIP = "?relationship=";
	public static final String R_PASSPORT = "&r_passport=";
	public static final String R_VALIDITY = "&r_validity=";
	public static final String R_JOB = "&r_job=";
	/**
	 * The six work fragments each carry one part of a single work history entry, and each needs
	 * its value appended before the next fragment is joined on.
	 */
	public static final String WORK_START = "&work_start=";
	public static final String WORK_END = "&work_end=";
	public static final String WORK_NAME = "&word_name=";
	public static final String WORK_ADDRESS = "&work_address=";
	public static final String WORK_JOB = "&work_job=";
	public static final String WORK_CONTEMT = "&work_content=";
	/**
	 * These six fragments match the UpMyEduInfo fields edu_start through edu_content one for one,
	 * so each getter's value can follow its fragment.
	 */
	public static final String EDU_START="&edu_start=";
	public static final String EDU_END="&edu_end=";
	public static final String EDU_NAME="&edu_name=";
	public static final String EDU_ADDRESS="&edu_address=";
	public static final String EDU_XL="&edu_xl=";
	public static final String EDU_CONTENT="&edu_content=";
	/**
	 * Unlike its neighbours, this is an endpoint path, not a parameter fragment, so it goes after
	 * a base address.
	 */
	public static final String MA_MEMEBER_LIST="/ma_memeberlist.php";
	/**
	 * Material fragments, joined after a path in the same way as the other fragments.
	 */
	public static final String MATERIAL_ID="&material_id=";
	public static final String MATERIAL_URL="&material_url=";

	/**
	 * Base for image addresses; it points at the site root without the api path, so relative image
	 * paths are appended to it.
	 */
	public static final String IMG_URLS ="http://www.visaportal.example/";
	/*收到的邮件*/
	public static final String RECEIVE_PD ="/mail";
	/*购物车以及其他*/
	/**
	 * 购物车状态标签
	 */
	public static final String STATE="state";
	/**
	 * 购物车差数量标签
	 */
	public static final String D_MONEY="dMoney";
	/**
	 * 购物车数量标签
	 */
	public static final String S_MONEY="sMoney";
	/****
	 * MainActivity
	 */
	public static final int MAIN_HOME_INDEX=0;
	//toVisaMain
	public static final int MAIN_FREE_VISA_INDEX=1;
	//to_progress
	public static final int MAIN_PROGRESS_INDEX=2;
	//to_shoppingcart
	public static final int MAIN_SHOPPING_CART_INDEX=3;
    //主页的展示的
	public static final int COUNTER_INDEX=4;
	//OrdersActivity
	public static final int DETAIL_ORDER_INDEX=5;
	/**
	 * Shares the value 6 with DETAIL_METERIA_BILL_INDEX. Java rejects two equal constants as case
	 * labels in one switch, so code can tell the two apart only by the context they are used in.
	 */
	public static final int STATE_METERIA_BILL=6;
	//DetailforOrderActivity
	public static final int DETAIL_METERIA_BILL_INDEX=6;
	//HandlerCenter
	public static final int HANDLER_CENTER_INDEX=7;
	/**
	 * HANDLER_CENTER_INDEX, STATE_HANDLER_CENTER and STATE_CHOOSE_ACTIVITY all equal 7, so a
	 * comparison against any one of them also matches the others.
	 */
	public static final int STATE_HANDLER_CENTER=7;
	public static final int STATE_CHOOSE_ACTIVITY=7;
	//FillVisaInfoActivity
	public static final int FILE_VISA_INFO_INDEX=8;
	//sendVisaInfoActivity
	public static final int VISA_INFO_LIST_INDEX=9;
	//ProgressOfOrderActivity
	public static final int ORDER_MATERY_INDEX=10;
	//PaymentsForOrdersActivity
	public static final int BAO_MI_INDEX=11;

}
