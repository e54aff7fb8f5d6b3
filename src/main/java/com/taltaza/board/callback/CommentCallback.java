/*
 * Callback for fetching comments: a start hook, then completion with a status code, the UMComment
 * list and the entity.
 */
package com.taltaza.board.callback;

import com.umeng.socialize.bean.UMComment;

import java.util.List;

public interface CommentCallback {

    void onStart();

    void onComplete(int code, List<UMComment> comments, com.umeng.socialize.bean.j entity);
}
