package com.weltania.android.utils;

/**
 * Static helpers for loose input: a lenient whole-number parse and a null test.
 */
public class BRUtils {

    /**
     * The whole number in the text, 0 where there is none.
     */
    public static int fmtInt(String value) {
        // Null and decimal text such as "6.00" also give 0, because parseInt throws
        // NumberFormatException for both.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only null counts as empty, so an empty string returns true.
     */
    public static boolean isNotEmpty(Object object) {
        return object != null;
    }
}
