package org.syvirex.platformsdk;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA256 {

    // upper-case hex HMAC-SHA256 of message under secret, as the pay server expects its sign
    public static String sha256_HMAC(String message, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            return Md5.byteArrayToHexString(mac.doFinal(message.getBytes("UTF-8"))).toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }
}
