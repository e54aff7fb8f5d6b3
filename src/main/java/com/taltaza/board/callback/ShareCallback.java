/*
 * Share callback: a start hook, then completion with the platform object, a status code and the
 * entity.
 */
package com.taltaza.board.callback;

public interface ShareCallback extends com.umeng.socialize.bean.b {

    void onStart();

    void onShareComplete(com.umeng.socialize.bean.e platform, int code, com.umeng.socialize.bean.j entity);
}
