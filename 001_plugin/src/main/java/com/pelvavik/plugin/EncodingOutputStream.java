/*
 * Buffered output stream that can also write strings, encoded in the charset that
 * HttpRequest.resolveCharset picks. writeString returns this, so calls can chain.
 */
package com.pelvavik.plugin;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class EncodingOutputStream extends BufferedOutputStream {
    public final CharsetEncoder encoder;

    public EncodingOutputStream(OutputStream out, String charsetName, int size) {
        super(out, size);
        this.encoder = Charset.forName(HttpRequest.resolveCharset(charsetName)).newEncoder();
    }

    public EncodingOutputStream writeString(String toWrite) throws IOException {
        // The encoded buffer's backing array may be longer than its content, so only the bytes up
        // to limit are written.
        ByteBuffer encoded = this.encoder.encode(CharBuffer.wrap(toWrite));
        this.write(encoded.array(), 0, encoded.limit());
        return this;
    }
}
