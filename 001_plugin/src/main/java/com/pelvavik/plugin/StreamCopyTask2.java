/*
 * Callable that copies an input stream to an output stream in 8192-byte chunks, adds each chunk's
 * size to the request's bytesWritten, and returns the request at end of stream. The closeable and
 * the flag go to the base class.
 */
package com.pelvavik.plugin;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopyTask2 extends CloseableCallable {
    public final HttpRequest source;
    public final InputStream input;
    public final OutputStream output;

    public StreamCopyTask2(HttpRequest downloadResult, Closeable closeable, boolean z, InputStream inputStream, OutputStream outputStream) {
        super(closeable, z);
        this.source = downloadResult;
        this.input = inputStream;
        this.output = outputStream;
    }

    @Override
    public Object compute() {
        try {
            byte[] bArr = new byte[8192];
            while (true) {
                int read = this.input.read(bArr);
                if (read == -1) {
                    return this.source;
                }
                this.output.write(bArr, 0, read);
                // Counted after each successful write, so after a failure it shows the bytes
                // already written.
                this.source.bytesWritten += read;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as the same object rather than wrapped.
            throw StreamCopyTask2.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
