/*
 * Callback that delivers either a completion code with a string-keyed result map or a
 * cancellation.
 */
package com.taltaza.board.callback;

import java.util.Map;

public interface MapCallback {

    void onComplete(int code, Map<String, Object> result);

    void onCancel();
}
