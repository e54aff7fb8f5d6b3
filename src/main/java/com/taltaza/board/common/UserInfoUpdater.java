package com.taltaza.board.common;

import com.meltavik.yhlx.bean.ChangeAvaterBean;
import com.meltavik.yhlx.bean.UserInfoDataBean;

/**
 * 把服务器返回的用户信息写回本地缓存（UserInfoHelper 里的那一条用户记录）。
 * The server's member info carries no local row key and may leave out the session fields, so
 * those are taken over from the stored user before it is saved.
 */
public class UserInfoUpdater {

    private static final UserInfoUpdater instance = new UserInfoUpdater();

    private UserInfoUpdater() {
    }

    public static UserInfoUpdater getInstance() {
        return instance;
    }

    /**
     * Stores remoteData as the current user. Does nothing for null.
     */
    public void updateUserInfo(UserInfoDataBean remoteData) {
        if (remoteData == null) {
            return;
        }
        UserInfoDataBean localData = UserInfoHelper.getInstance().getUserData2();
        if (localData != null) {
            remoteData._id = localData._id;
            if (remoteData.getId() == null) {
                remoteData.setId(localData.getId());
            }
            if (remoteData.getToken() == null) {
                remoteData.setToken(localData.getToken());
            }
        }
        UserInfoHelper.getInstance().updateUserData2(remoteData);
    }

    /**
     * Stores the new avatar address on the current user. A failed upload (no avatar in the reply)
     * or no stored user changes nothing.
     */
    public void updateAvatar(ChangeAvaterBean changeAvaterBean) {
        if (changeAvaterBean == null || changeAvaterBean.getData() == null
                || changeAvaterBean.getData().getAvatar() == null) {
            return;
        }
        UserInfoDataBean localData = UserInfoHelper.getInstance().getUserData2();
        if (localData == null) {
            return;
        }
        localData.setAvatar(changeAvaterBean.getData().getAvatar());
        UserInfoHelper.getInstance().updateUserData2(localData);
    }
}
