/*
 * Abstract class whose only constructor is private, so nothing outside its own body can
 * instantiate or subclass it.
 */
package com.taltaza.board.callback;

public abstract class Helpers {

    private Helpers() {
    }
}
