/*
 * Holds two int constants, 0x7f0e0000 and 0x7f0e0001, one apart.
 */
package com.taltaza.board.resources;

/**
 * Menu resource ids.
 */
public final class MenuIds {
    public static final int menu_main = 0x7f0e0000;
    public static final int menu_main2 = 0x7f0e0001;
}
