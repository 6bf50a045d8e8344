package com.pelvavik.plugin;

// Same holder as StringDecoder under the name ConstantStrings uses.
public class StringCodec extends StringDecoder {
}
