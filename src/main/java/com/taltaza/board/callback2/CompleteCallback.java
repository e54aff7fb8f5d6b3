/*
 * Single no-argument hook that is called once some work has finished.
 */
package com.taltaza.board.callback2;

public interface CompleteCallback {
    /**
     * 执行完成之后的回调.
     */
    void onComplete();
}
