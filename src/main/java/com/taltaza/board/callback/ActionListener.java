/*
 * Callback contract with a start hook and a completion hook that receives an integer code and the
 * entity involved.
 */
package com.taltaza.board.callback;

public interface ActionListener extends com.umeng.socialize.bean.b {

    void onStart();

    void onComplete(int code, com.umeng.socialize.bean.j entity);
}
