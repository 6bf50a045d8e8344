package com.pelvavik.plugin;

// Values are decoded once, in declaration order, when the interface is initialized
public interface ConstantStrings {
    String constA = StringCodec.decode("");
    String constB = initConstB();

    static String initConstB() {
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constC = StringCodec.decode("");
    String constD = StringCodec.decode("");
    String constE = initConstE();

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

    static String initConstJ() {
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constK = initConstK();

    static String initConstK() {
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constL = StringCodec.decode("");
    String constM = initConstM();

    static String initConstM() {
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constN = initConstN();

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

    static String initConstO() {
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constP = initConstP();

    static String initConstP() {
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constQ = initConstQ();

    static String initConstQ() {
        StringCodec.decode("");
        return StringCodec.decode("");
    }

    String constR = StringCodec.decode("");
    String constS = StringCodec.decode("");
    String constT = StringCodec.decode("");
    String constU = StringCodec.decode("");
    String constV = StringCodec.decode("");
}
