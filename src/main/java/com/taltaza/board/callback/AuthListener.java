/*
 * Receives the stages of a platform authorization, which are start, success with a Bundle of
 * results, failure with a SocializeException, or cancellation, each tagged with the SHARE_MEDIA
 * platform concerned.
 */
package com.taltaza.board.callback;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

public interface AuthListener extends com.umeng.socialize.bean.b {

    void onAuthSuccess(Bundle bundle, SHARE_MEDIA platform);

    void onStart(SHARE_MEDIA platform);

    void onError(SocializeException error, SHARE_MEDIA platform);

    void onCancel(SHARE_MEDIA platform);
}
