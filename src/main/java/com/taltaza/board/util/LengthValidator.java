/*
 * Classifies a string's length against AppConfig.RETRY_COUNT as the minimum and
 * AppConfig.CACHE_SIZE as the maximum. It returns 536 when the string is shorter, 537 when longer
 * and 544 otherwise; a null string throws NullPointerException.
 */
package com.taltaza.board.util;

import com.taltaza.board.constant.AppConfig;

public class LengthValidator {

    public int validateLength(String password) {
        if (isTooShort(password)) {
            return 536;
        } else if (isTooLong(password)) {
            return 537;
        } else {
            return 544;
        }
    }

    private boolean isTooShort(String string) {
        return string.length() < AppConfig.RETRY_COUNT;
    }

    private boolean isTooLong(String string) {
        return string.length() > AppConfig.CACHE_SIZE;
    }
}
