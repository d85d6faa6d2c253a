/*
 * Produces a 16-character hex digest by taking the middle of a full MD5 hex string.
 */
package com.ff.sdk.ffinstall.business.util;

import java.security.MessageDigest;

public final class Md5Util {

    /**
     * Builds the 32-character lower-case hex MD5 of str's platform-default bytes. A byte value
     * below 16 gets a leading 0, so 0x0A becomes "0a". Returns null on any exception, including a
     * null str.
     */
    private static String md5Hex(String str) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(str.getBytes());
            StringBuffer buffer = new StringBuffer();
            int value = 0;
            for (byte b : result) {
                value = b & 0xff;
                if (value < 16) {
                    buffer.append(0);
                }
                buffer.append(Integer.toHexString(value));
            }
            return buffer.toString();
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return null;
        }
    }

    public static String shortMd5(String str) {
        String md5 = null;
        try {
            md5 = md5Hex(str);
            if (md5 != null) {
                // Takes characters 8 through 23 of the 32-character hex, which is 16 characters. A
                // null str yields null here.
                return md5.substring(8, 24);
            }
            return md5;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return md5;
        }
    }
}
