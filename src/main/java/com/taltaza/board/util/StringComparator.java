/*
 * Orders keys by String.compareTo, which is natural lexicographic order; any argument that is not
 * a String throws ClassCastException.
 */
package com.taltaza.board.util;

import java.util.Comparator;

final class StringComparator implements Comparator {
    public int compareStrings(String str1, String str2) {
        return str1.compareTo(str2);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareStrings((String) obj1, (String) obj2);
    }
}
