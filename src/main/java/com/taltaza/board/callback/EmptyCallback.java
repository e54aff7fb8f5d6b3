/*
 * Abstract base whose start, completion and auth-completion hooks all have empty bodies, so a
 * subclass overrides only the hooks it uses.
 */
package com.taltaza.board.callback;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class EmptyCallback {

    public void onStart() {

    }

    public void onComplete(int stCode) {

    }

    public void onAuthComplete(SHARE_MEDIA platform, boolean success) {

    }
}
