package com.taltaza.board.callback;

import com.taltaza.board.callback2.CompleteCallback;

/**
 * 没有数据时点击刷新的回调 (onComplete()); the same callback as CompleteCallback, which the list
 * views' setNoDataCallBack takes.
 */
public interface NoDataCallBack extends CompleteCallback {
}
