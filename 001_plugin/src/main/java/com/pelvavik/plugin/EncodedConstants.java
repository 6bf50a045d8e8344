/*
 * Holds string constants, each produced by passing a literal through StringDecoder.decode. As
 * interface fields they are implicitly public, static and final, and they are computed once when
 * the interface is first initialized. Their values depend entirely on what the decoder returns.
 */
package com.pelvavik.plugin;

public interface EncodedConstants {
    String valueA = StringDecoder.decode("");
    String valueB = StringDecoder.decode("");
    String valueC = StringDecoder.decode("");
    String valueD = StringDecoder.decode("");
    String valueE = StringDecoder.decode("");
    String valueF = StringDecoder.decode("");
    String valueG = StringDecoder.decode("");
    String valueH = StringDecoder.decode("");
    String valueI = StringDecoder.decode("");
    String valueJ = StringDecoder.decode("");
    String valueK = StringDecoder.decode("");
    String valueL = StringDecoder.decode("");
    String valueM = StringDecoder.decode("");
    String valueN = StringDecoder.decode("");
    String valueO = StringDecoder.decode("");
    String valueP = StringDecoder.decode("");
    String valueQ = StringDecoder.decode("");
    String valueR = StringDecoder.decode("");
}
