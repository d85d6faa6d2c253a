/*
 * Static null and length tests with no instances; isEmpty takes any CharSequence, a StringBuilder
 * included.
 */
package com.ff.sdk.ffinstall.business.util;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * True for null or a zero-length sequence; whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
