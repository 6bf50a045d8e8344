/*
 * Hex-encodes MD5 digests, and the HMAC code uses its encoder too. MD5Encode uses the platform
 * charset when none is named and returns "" on any exception.
 */
package org.syvirex.platformsdk;

import java.security.MessageDigest;

public class Md5 {

    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (charsetname == null || "".equals(charsetname)) {
                return byteArrayToHexString(md.digest(origin.getBytes()));
            }
            return byteArrayToHexString(md.digest(origin.getBytes(charsetname)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two lower-case hex digits; masking with 0xff turns byte -1 into
            // 255, so it prints as ff rather than a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
