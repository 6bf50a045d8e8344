/*
 * Base64-encodes byte arrays with the standard alphabet and '=' padding. The static block fills
 * the 64-entry encode table and a 128-entry reverse table in which every non-alphabet character
 * maps to -1. encode turns each 3-byte group into 4 characters.
 */
package com.pelvavik.plugin;

import java.util.Arrays;

public class Base64Codec {
    public static char[] encodeTable;
    public static byte[] decodeTable;

    static {
        encodeTable = new char[64];
        decodeTable = new byte[128];
        int idx = 0;
        for (char c = 'A'; c <= 'Z'; ++c) {
            encodeTable[idx++] = c;
        }
        for (char c = 'a'; c <= 'z'; ++c) {
            encodeTable[idx++] = c;
        }
        for (char c = '0'; c <= '9'; ++c) {
            encodeTable[idx++] = c;
        }
        encodeTable[idx++] = '+';
        encodeTable[idx++] = '/';
        Arrays.fill(decodeTable, (byte) -1);
        for (int i = 0; i < 64; ++i) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    public static char[] encode(byte[] data) {
        int len = data.length;
        // totalChars counts the significant output characters. For 4 input bytes it is (16+2)/3 =
        // 6, while out has (4+2)/3*4 = 8 slots, so the last two become '='. For 5 bytes it is 7,
        // giving one '='.
        int totalChars = (len * 4 + 2) / 3;
        char[] out = new char[(len + 2) / 3 * 4];
        int i = 0;
        int charIdx = 0;
        while (i < len) {
            // Masking with 255 treats each byte as unsigned before the bit shifts.
            int c0 = data[i++] & 255;
            int c1 = 0;
            int c2 = 0;
            // Bytes missing from the final short group count as zero; the padding check then
            // replaces the characters they produce.
            if (i < len) {
                c1 = data[i++] & 255;
            }
            if (i < len) {
                c2 = data[i++] & 255;
            }
            int b0 = c0 >>> 2;
            int b1 = ((c0 & 3) << 4) | (c1 >>> 4);
            int b2 = ((c1 & 15) << 2) | (c2 >>> 6);
            int b3 = c2 & 63;
            out[charIdx++] = encodeTable[b0];
            out[charIdx++] = encodeTable[b1];
            // positions past the significant characters are padded with '='
            out[charIdx] = (charIdx < totalChars) ? encodeTable[b2] : '=';
            charIdx++;
            out[charIdx] = (charIdx < totalChars) ? encodeTable[b3] : '=';
            charIdx++;
        }
        return out;
    }
}
