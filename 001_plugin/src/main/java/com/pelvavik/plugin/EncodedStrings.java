/*
 * Holds string constants, each produced by StringDecoder.decode from its own literal when the
 * interface is first initialized. Interface fields are implicitly public static final and are
 * initialized in textual order. A field that refers to another one, such as headerKey, therefore
 * gets the value already decoded above it.
 */
package com.pelvavik.plugin;

public interface EncodedStrings {
    String encodedValueA = StringDecoder.decode("");

    String encodedValueB = StringDecoder.decode("");

    String encodedValueC = StringDecoder.decode("");

    String encodedValueD = StringDecoder.decode("");

    String encodedValueE = decodeValueE();

    // Runs the decoder once before decoding the value that is kept.
    static String decodeValueE() {
        StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    String encodedValueF = StringDecoder.decode("");

    String encodedValueG = StringDecoder.decode("");

    String encodedValueH = StringDecoder.decode("");

    String encodedValueI = StringDecoder.decode("");

    String encodedValueJ = StringDecoder.decode("");

    String encodedValueK = StringDecoder.decode("");

    String encodedValueL = StringDecoder.decode("");

    String encodedValueM = StringDecoder.decode("");

    String encodedValueN = StringDecoder.decode("");

    String encodedValueO = StringDecoder.decode("");

    String encodedValueP = StringDecoder.decode("");

    String encodedValueQ = StringDecoder.decode("");

    String encodedValueR = StringDecoder.decode("");

    String encodedValueS = StringDecoder.decode("");

    String encodedValueT = StringDecoder.decode("");

    String encodedValueU = StringDecoder.decode("");

    String encodedValueV = StringDecoder.decode("");

    String encodedValueW = StringDecoder.decode("");

    String encodedValueX = StringDecoder.decode("");

    String encodedValueY = StringDecoder.decode("");

    String encodedValueZ = StringDecoder.decode("");

    String encodedValueUpperA = StringDecoder.decode("");

    String encodedValueUpperB = StringDecoder.decode("");

    String encodedValueUpperC = StringDecoder.decode("");

    String encodedValueUpperD = StringDecoder.decode("");

    String encodedValueUpperE = StringDecoder.decode("");

    String encodedValueUpperF = StringDecoder.decode("");

    String encodedValueUpperG = StringDecoder.decode("");

    String encodedValueUpperH = StringDecoder.decode("");

    String encodedValueUpperI = StringDecoder.decode("");

    String encodedValueUpperJ = StringDecoder.decode("");

    /**
     * Refers to the same string as encodedValueK; it does not decode anything again.
     */
    String headerKey = encodedValueK;

    String layoutTypeKey = "layoutType";

    /**
     * Same constant as layoutTypeKey, so both names always hold "layoutType".
     */
    String TEMPLATE_TYPE = layoutTypeKey;
}
