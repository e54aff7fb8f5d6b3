package com.taltaza.board.constant;

public class Constants {

    /**
     * The status a server answer carries on success (the envelope's "status":200); the same
     * value as AppConfig.DEFAULT_ITEMS.
     */
    public static final int DEFAULT_ITEMS = 200;
}
