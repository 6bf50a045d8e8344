package com.pelvavik.plugin;

public interface StringConstants {
    String textA = StringDecoder.decode("");
    String textB = StringDecoder.decode("");
    String textC = StringDecoder.decode("");
    String textD = StringDecoder.decode("");
    String textE = StringDecoder.decode("");
    String textF = buildTextF();

    static String buildTextF() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    String textG = StringDecoder.decode("");
    String textH = StringDecoder.decode("");
    String textI = StringDecoder.decode("");
    String textJ = StringDecoder.decode("");
    String textK = StringDecoder.decode("");
    String textL = StringDecoder.decode("");
    String textM = StringDecoder.decode("");
    String textN = StringDecoder.decode("");
    String textO = StringDecoder.decode("");
    String textP = StringDecoder.decode("");
    String textQ = StringDecoder.decode("");
    String textR = StringDecoder.decode("");
}
