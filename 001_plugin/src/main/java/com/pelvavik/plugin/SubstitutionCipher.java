/*
 * Encodes a string by mapping each byte through encodeTable and then Base64-encoding the result,
 * and decodes by Base64-decoding and then mapping through decodeTable. Decode undoes encode only
 * when the two tables are inverses. Strings are converted to and from bytes with the platform
 * default charset.
 */
package com.pelvavik.plugin;

import android.util.Base64;

public class SubstitutionCipher {
    // 替换表（占位）
    public static byte[] encodeTable = new byte[256];
    // 替换表（占位）
    public static byte[] decodeTable = new byte[256];

    public static String encode(String source) {
        byte[] bytes = source.getBytes();
        substitute(encodeTable, bytes);
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
        return new String(Base64.encode(bytes, 2));
    }

    public static String decode(String encrypted) {
        byte[] data = null;
        byte[] bytes = encrypted.getBytes();
        if (bytes != null) {
            data = Base64.decode(bytes, 2);
        }
        substitute(decodeTable, data);
        return new String(data);
    }

    public static void substitute(byte[] table, byte[] data) {
        for (int i = 0, size = data.length; i < size; i++) {
            // Java bytes are signed, so adding 256 to negative values maps -1 to 255 and keeps
            // every index between 0 and 255, inside the 256-entry table.
            int index = data[i];
            if (index < 0) {
                index += 256;
            }
            data[i] = table[index];
        }
    }
}
