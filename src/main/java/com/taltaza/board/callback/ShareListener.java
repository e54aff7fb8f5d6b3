/*
 * Share listener keyed by SHARE_MEDIA; ShareTask2 calls onStart before sending and onShareComplete
 * with the platform, code and owner's share info afterwards.
 */
package com.taltaza.board.callback;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareListener extends com.umeng.socialize.bean.b {

    void onStart();

    void onShareComplete(SHARE_MEDIA platform, int code, com.umeng.socialize.bean.j entity);
}
