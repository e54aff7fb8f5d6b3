package com.taltaza.board.callback;

import com.taltaza.board.callback2.IntCallback;

/**
 * Receives a single integer code when an operation finishes; the same callback as IntCallback
 * (onCode(int)), so an implementer can be handed to anything that takes an IntCallback.
 */
public interface CodeCallBack extends IntCallback {
}
