/*
 * Converts byte counts to KB or MB with 1024 as the base, rounding to two decimals half up, and
 * formats floats as text with exactly two decimals. For 1000 bytes, bytesToKb computes 0.9765625
 * and rounds it to 0.98.
 */
package com.taltaza.board.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SizeFormatter {

    private static int UNIT_BASE = 1024;

    public static float roundToTwoDecimals(float size) {
        BigDecimal bd = new BigDecimal(size);
        // Rounding mode 4 is BigDecimal's ROUND_HALF_UP. The float's exact binary value is what
        // gets rounded, so a value stored just below a half, such as 1.005f, rounds down.
        float resultSize = bd.setScale(2, 4).floatValue();
        return resultSize;
    }

    /**
     * convert bytes to KB
     *
     * @param bytes
     * @return
     */
    public static float bytesToKb(int bytes) {
        float sizeKb = (float) bytes / UNIT_BASE;
        sizeKb = roundToTwoDecimals(sizeKb);
        return sizeKb;
    }

    /**
     * convert bytes to MB
     *
     * @param bytes
     * @return
     */
    public static float bytesToMb(int bytes) {
        float sizeMb = (float) bytes / (UNIT_BASE * UNIT_BASE);
        sizeMb = roundToTwoDecimals(sizeMb);
        return sizeMb;
    }

    /**
     * 格式化为0.00的形式
     *
     * @param value
     * @return
     */
    public static String formatTwoDecimals(float value) {
        // The pattern always shows two fraction digits, e.g. 1.5 gives "1.50", and uses the
        // default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }
}
