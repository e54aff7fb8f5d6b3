/*
 * Holds four int constants, 0x7f030000 through 0x7f030003, each one above the last in name order.
 */
package com.taltaza.board.resources;

/**
 * Image resource ids.
 */
public final class DrawableIds {
    public static final int ic_launcher = 0x7f030000;
    public static final int qq_refresh_success = 0x7f030001;
    public static final int twitter_pull_arrow = 0x7f030002;
    public static final int twitter_pull_arrow_white = 0x7f030003;
}
