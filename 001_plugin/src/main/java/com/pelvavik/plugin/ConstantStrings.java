/*
 * Interface of string constants, each set from StringCodec.decode when the interface is
 * initialized. Some constants come from static helper methods that call decode several times and
 * keep only the result of the last call. The KEY_ fields at the end are aliases of constA through
 * constV, in the same order. Callers must use these fields rather than literal strings.
 */
package com.pelvavik.plugin;

// Values are decoded once, in declaration order, when the interface is initialized
public interface ConstantStrings {
    String constA = StringCodec.decode("");
    String constB = initConstB();

    /**
     * Calls decode twice and returns only the second result; the first result is discarded.
     */
    static String initConstB() {
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constC = StringCodec.decode("");
    String constD = StringCodec.decode("");
    String constE = initConstE();

    /**
     * Only the fourth of its four decode results is returned.
     */
    static String initConstE() {
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constF = StringCodec.decode("");
    String constG = StringCodec.decode("");
    String constH = StringCodec.decode("");
    String constI = StringCodec.decode("");
    String constJ = initConstJ();

    /**
     * Returns the second of its two decode results.
     */
    static String initConstJ() {
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constK = initConstK();

    /**
     * Returns the third of its three decode results.
     */
    static String initConstK() {
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constL = StringCodec.decode("");
    String constM = initConstM();

    /**
     * Returns the third of its three decode results.
     */
    static String initConstM() {
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constN = initConstN();

    /**
     * Makes eleven decode calls and returns only the last result.
     */
    static String initConstN() {
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constO = initConstO();

    /**
     * Returns the third of its three decode results.
     */
    static String initConstO() {
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constP = initConstP();

    /**
     * Returns the sixth of its six decode results.
     */
    static String initConstP() {
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constQ = initConstQ();

    /**
     * Returns the second of its two decode results.
     */
    static String initConstQ() {
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constR = StringCodec.decode("");
    String constS = StringCodec.decode("");
    String constT = StringCodec.decode("");
    String constU = StringCodec.decode("");
    String constV = StringCodec.decode("");

    // The 22 values in the order AdxAdLoader writes its device keys
    String KEY_SDK_VERSION = constA;
    /**
     * Each KEY_ field refers to the same String object as the const field it is assigned from, so
     * both names compare equal even with ==.
     */
    String KEY_CHANNEL_ID = constB;
    String KEY_PACKAGE_NAME = constC;
    String KEY_APP_NAME = constD;
    String KEY_IMEI = constE;
    String KEY_OAID = constF;
    String KEY_ANDROID_ID = constG;
    String KEY_MAC_ADDRESS = constH;
    String KEY_IP_ADDRESS = constI;
    String KEY_USER_AGENT = constJ;
    String KEY_SCREEN_DENSITY = constK;
    String KEY_OS = constL;
    String KEY_CARRIER = constM;
    String KEY_COUNTRY_CODE = constN;
    String KEY_LANGUAGE = constO;
    String KEY_TIME_ZONE = constP;
    String KEY_APP_KEY = constQ;
    String KEY_ORIENTATION = constR;
    String KEY_RAM_SIZE = constS;
    String KEY_BATTERY_LEVEL = constT;
    String KEY_CPU_COUNT = constU;
    String KEY_ROM_SIZE = constV;
}
