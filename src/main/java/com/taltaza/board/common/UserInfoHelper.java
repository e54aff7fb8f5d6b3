/*
 * Keeps the app's user record in a local database table of UserInfoDataBean rows and notifies a
 * PushManager when a user is updated or removed. The singleton is created eagerly when the class
 * initialises and takes the database and application from MainApplication at that point, so
 * MainApplication must be ready first. Reads treat the first row as the current user and log an
 * error when more than one row exists. Database errors are caught and logged, then turned into a
 * null or false result instead of being thrown.
 */
package com.taltaza.board.common;

import com.taltaza.board.db.DatabaseManager;
import com.taltaza.board.push.PushManager;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.bean.UserInfoDataBean;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.ArrayList;
import java.util.List;

public class UserInfoHelper {

	private static final String TAG = "helper.UserInfoDataHelper";
	private static final boolean LOG_ENABLED = true;
	private static final Logger log = LogTool.getLogger();
	private static UserInfoHelper instance = new UserInfoHelper();
	private PushManager userDataSync;
	private DatabaseManager db;

	private UserInfoHelper() {
		db = MainApplication.getInstance().getDatabase();
		userDataSync = new PushManager(MainApplication.getInstance());
	}

	public static UserInfoHelper getInstance() {
		return instance;
	}

	/**
	 * True only when findAll returns at least one row. An exception gives false.
	 */
	private boolean hasUserData() {
		boolean flag = false;
		List<UserInfoDataBean> data = new ArrayList<UserInfoDataBean>();
		try {
			data = db.findAll(UserInfoDataBean.class);
			if (data.size() > 0) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 根据电话查询用户
	 *
	 * @param phone
	 */
	public UserInfoDataBean getUserByPhone(String phone) {
		UserInfoDataBean userInfoDataBean = null;
		try {
			// Looks up the first row whose phone_num column equals phone. The result stays null if
			// the query throws.
			userInfoDataBean = db.findFirst(com.lidroid.xutils.db.sqlite.Selector.from(UserInfoDataBean.class).where("phone_num", "=", phone));
		} catch (Exception e) {
			log.verbose(LOG_ENABLED, TAG, "getUserData(string phone) exception");
			e.printStackTrace();
		}
		return userInfoDataBean;
	}

	/**
	 * 更新用户信息（新增or修改）
	 *
	 * @param userInfoDataBean:真实更新值
	 */
	public void updateUserData2(UserInfoDataBean userInfoDataBean) {
		log.verbose(LOG_ENABLED, TAG, "enter updateUserData()  userInfoDataBean=" + userInfoDataBean);
		try {
			// With no stored row the bean is saved; otherwise it is updated in place. The choice
			// depends on whether any row exists, not on this bean's phone or id.
			if (getUserData2() == null) {
				log.verbose(LOG_ENABLED, TAG, "getUserData() == null");
				db.save(userInfoDataBean);
			} else {
				log.verbose(LOG_ENABLED, TAG, "getUserData() != null");
				db.update(userInfoDataBean, new String[0]);
			}
		} catch (Exception e) {
			log.verbose(LOG_ENABLED, TAG, "updateUserData() update method exception");
			e.printStackTrace();
		}
		// Runs even if the save or update threw, so the push side is told about the bean's id
		// either way. A null bean fails here.
		userDataSync.onUserUpdated(userInfoDataBean.getId());
	}

	/**
	 * 获取用户信息（取第一条）
	 *
	 * @return UserInfoDataBean
	 */
	public UserInfoDataBean getUserData2() {
		UserInfoDataBean userInfoDataBean = null;
		List<UserInfoDataBean> dataList = new ArrayList<UserInfoDataBean>();
		try {
			dataList = db.findAll(UserInfoDataBean.class);
			// Only one row is expected. Extra rows are logged as an error, but the first row is
			// still returned.
			if (dataList.size() > 1) {
				log.error(LOG_ENABLED, TAG, "getUserData() dataList>1");
			}
			if (dataList.size() > 0) {
				userInfoDataBean = dataList.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfoDataBean;
	}

	/**
	 * 删除指定用户
	 *
	 * @param phone
	 */
	public void deleteUserByPhone(String phone) {
		try {
			// Deletes every row whose phone_num equals phone. Unlike deleteUserData2, it does not
			// notify the push manager.
			db.delete(UserInfoDataBean.class, com.lidroid.xutils.db.sqlite.WhereBuilder.b("phone_num", "=", phone));
		} catch (Exception e) {
			log.error(LOG_ENABLED, TAG, "deleteUserData() exception");
			e.printStackTrace();
		}
	}

	/**
	 * 删除该数据库用户，如果有的话（目前仅1个）
	 */
	public void deleteUserData2() {
		// The user is read before the delete so that its id can still be reported to the push
		// manager. Afterwards the table is empty.
		UserInfoDataBean userInfoDataBean = getUserData2();
		if (null != userInfoDataBean) {
			userDataSync.onUserRemoved(userInfoDataBean.getId());
		}
		try {
			db.deleteAll(UserInfoDataBean.class);
		} catch (Exception e) {
			log.error(LOG_ENABLED, TAG, "deleteUserData() exception");
			e.printStackTrace();
		}
	}

}
