/*
 * Reversibly encodes strings as text, and decode reverses each step. encode turns each UTF-16 char
 * into one to three UTF-8-style bytes, XORs every byte with XOR_KEY_IP, and packs the result with
 * a Base64 scheme over ALPHABET. ALPHABET has 65 characters; index 64, '=', marks padding, and
 * both directions rely on that index.
 */
package com.ff.sdk.ffinstall.business.util;

import java.util.ArrayList;
import java.util.List;

public class XorBase64Codec {
    private static String ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_=";
    private static int XOR_KEY_IP = 0x96;

    /**
     * Consumes three bytes per outer iteration by advancing i inside the body. A missing second
     * byte pads bits 2 and 3; a missing third byte pads only bit 3. For the single byte 255, the
     * bits are 63, 48, 64 and 64, giving "_w==". Inputs must lie in 0..255, which the XORed bytes
     * from encode do.
     */
    private static String base64Encode(Integer[] in) {
        int in_len = in.length;

        StringBuilder out = new StringBuilder();
        int[] bits = new int[4];
        for (int i = 0; i < in_len; ++i) {
            bits[0] = in[i] >> 2;

            int nextByte = 0;
            if (++i >= in_len) {
                nextByte = 0;
            } else {
                nextByte = in[i];
            }
            bits[1] = (in[i-1] & 0x03) << 4 | (nextByte >> 4);

            if (i >= in_len) {
                bits[2] = 64;
                bits[3] = 64;
            } else {
                if (++i >= in_len) {
                    nextByte = 0;
                } else {
                    nextByte = in[i];
                }

                bits[2] = (nextByte >> 6) | ((in[i-1] & 0x0F) << 2);

                if (i >= in_len) {
                    bits[3] = 64;
                } else {
                    bits[3] = nextByte & 0x3F;
                }
            }

            for (int j = 0; j < bits.length; ++j) {
                out.append(ALPHABET.charAt(bits[j]));
            }
        }
        return out.toString();
    }

    public static String encode(String s) {
        int len = s.length();
        char[] chars = s.toCharArray();
        List<Integer> bytes = new ArrayList<Integer>();

        for (int i = 0; i < len; ++i) {
            // Each char is handled alone, so a surrogate pair becomes two separate three-byte
            // sequences rather than one four-byte sequence.
            if (chars[i] >= 0 && chars[i] <= 127) {
                bytes.add(chars[i] ^ XOR_KEY_IP);
            } else {
                if (0x800 > chars[i]) {
                    bytes.add(((chars[i] >> 6) | 0xC0) ^ XOR_KEY_IP);
                    bytes.add(((chars[i] & 0x3F) | 0x80) ^ XOR_KEY_IP);
                } else {
                    bytes.add((chars[i] >> 12 | 0xE0) ^ XOR_KEY_IP);
                    bytes.add(((chars[i] >> 6) & 0x3F | 0x80) ^ XOR_KEY_IP);
                    bytes.add((chars[i] & 0x3F | 0x80) ^ XOR_KEY_IP);
                }
            }
        }

        Integer[] in = bytes.toArray(new Integer[bytes.size()]);
        return base64Encode(in);
    }

    /**
     * Input length must be a multiple of 4, or chars[i++] throws ArrayIndexOutOfBoundsException.
     */
    public static String decode(String s){
        char[] chars = s.toCharArray();

        int[] pos = new int[4];

        List<Integer> bytes = new ArrayList<Integer>();

        // Each pass reads four characters, and '=' has index 64, so a padded group contributes
        // fewer bytes. Reversing the example above, "_w==" gives positions 63, 48, 64 and 64, so
        // ch1 = 252 | 3 = 255 before the XOR.
        for(int i=0; i < chars.length;){
            pos[0] = ALPHABET.indexOf(chars[i++]);
            pos[1] = ALPHABET.indexOf(chars[i++]);
            pos[2] = ALPHABET.indexOf(chars[i++]);
            pos[3] = ALPHABET.indexOf(chars[i++]);

            int ch1 = (pos[0] << 2) | (pos[1] >> 4);
            int ch2 = ((pos[1] & 0xf) << 4) | (pos[2] >> 2);
            int ch3 = ((pos[2] & 0x3) << 6) | pos[3];

            bytes.add(ch1 ^ XOR_KEY_IP);

            if (64 != pos[2]){
                bytes.add(ch2 ^ XOR_KEY_IP);
            }
            if(64 != pos[3]){
                bytes.add(ch3 ^ XOR_KEY_IP);
            }
        }

        return bytesToUtf8(bytes.toArray(new Integer[bytes.size()]));
    }

    /**
     * Rebuilds chars from lead bytes: a value below 128 is one byte, 192 to 223 starts two bytes,
     * and any other value starts three. A lead byte at the end of data without its continuation
     * bytes makes data[++i] throw.
     */
    private static String bytesToUtf8(Integer[] data){
        StringBuilder sb =new StringBuilder();

        int i = 0;
        int c = 0;

        while (i < data.length){
            c = data[i];
            if(c < 128){
                sb.append((char)c);
            }else if((c > 191) && (c < 224)){
                int c2 = data[++i];
                sb.append((char)(((c & 31) << 6) | (c2 & 63)));
            }else{
                int c2 = data[++i];
                int c3 = data[++i];
                sb.append((char)(((c & 15) << 12) | ((c2 & 63) << 6) | (c3 & 63)));
            }
            i++;
        }

        return sb.toString();
    }
}
