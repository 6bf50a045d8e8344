package com.pelvavik.plugin;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopyTask extends ClosingTask<HttpCall> {

    public final InputStream input;
    public final OutputStream output;
    public final HttpCall result;

    public StreamCopyTask(HttpCall result, Closeable closeable, boolean isParent, InputStream input, OutputStream output) {
        super(closeable, isParent);
        this.result = result;
        this.input = input;
        this.output = output;
    }

    public HttpCall perform() throws Exception {
        // Copies in 8 KB chunks until end of stream. transferred grows per chunk, so a partial
        // count remains if a read or write throws. Streams are not closed here.
        byte[] byteArr = new byte[8192];
        int readCount;
        while ((readCount = this.input.read(byteArr)) != -1) {
            this.output.write(byteArr, 0, readCount);
            this.result.transferred += readCount;
        }
        return this.result;
    }
}
