/*
 * Reads lines from a byte stream through a fixed-size buffer in a single charset. pos and end mark
 * the unread part of buf, which is refilled when empty. All reads and close synchronize on the
 * stream.
 */
package com.pelvavik.plugin;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public int pos;
    public int end;
    public final InputStream in;
    public final Charset charset;
    public byte[] buf;

    /**
     * A capacity of zero passes the check. Only charsets equal to CharsetConstants.LINE_CHARSET
     * are accepted.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        } else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (!charset.equals(CharsetConstants.LINE_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.in = inputStream;
            this.charset = charset;
            this.buf = new byte[capacity];
        }
    }

    /**
     * Replaces the whole buffer and resets pos to 0. End of stream raises EOFException rather than
     * returning a count.
     */
    public final void fillBuffer() throws IOException {
        InputStream inputStream = this.in;
        byte[] buffer = this.buf;
        int read = inputStream.read(buffer, 0, buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }

    /**
     * Returns text up to '\n' and leaves pos just past it. For example, a buffer holding
     * "ab\r\ncd" from pos 0 finds '\n' at 3, sees '\r' at 2, returns "ab", and sets pos to 4. A
     * last line with no '\n' ends in EOFException instead of being returned.
     */
    public String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            for (int index = this.pos; index != this.end; index++) {
                if (this.buf[index] == 10) {
                    int lineEnd;
                    // Drop a trailing '\r' of a "\r\n" line ending
                    if (index != this.pos && this.buf[index - 1] == 13) {
                        lineEnd = index - 1;
                    } else {
                        lineEnd = index;
                    }
                    String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // The slow path for a line that spans buffer refills. Each chunk is appended to the
            // builder, and the initial size is what remains plus 80 bytes.
            LineBuilder builder = new LineBuilder(this, (this.end - this.pos) + 80);
            while (true) {
                builder.write(this.buf, this.pos, this.end - this.pos);
                // Setting end to -1 before refilling means that, if fillBuffer throws, the next
                // call sees pos >= end and refills instead of rereading stale bytes.
                this.end = -1;
                fillBuffer();
                for (int index = this.pos; index != this.end; index++) {
                    if (this.buf[index] == 10) {
                        if (index != this.pos) {
                            builder.write(this.buf, this.pos, index - this.pos);
                        }
                        this.pos = index + 1;
                        return builder.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }
}
