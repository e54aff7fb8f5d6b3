/*
 * Callback for fetching friends: a start hook, then completion with a status code and the UMFriend
 * list.
 */
package com.taltaza.board.callback;

import com.umeng.socialize.bean.UMFriend;

import java.util.List;

public interface FriendCallback {

    void onStart();

    void onComplete(int code, List<UMFriend> friends);
}
