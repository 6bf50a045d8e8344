/*
 * Writes bytes to a content URI through a buffered stream over a read-write file descriptor opened
 * from the ContentResolver. Writes fill the buffer, and flush pushes the buffer out and syncs the
 * descriptor to storage. preallocate reserves file space, and close releases the buffer, the
 * stream and the descriptor in that order.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ParcelFileWriter implements ByteSink {
    public final ParcelFileDescriptor descriptor;
    public final FileOutputStream outputStream;
    public final FileChannel channel;
    public final BufferedOutputStream bufferedStream;

    /**
     * @param context      Context.
     * @param uri          The desired URI to open.
     * @param bufferSize   Size of the output buffer.
     * @throws FileNotFoundException If the URI cannot be opened.
     */
    public ParcelFileWriter(Context context, Uri uri, int bufferSize) throws FileNotFoundException {
        // Mode rw opens the target for reading and writing without truncating it; a null
        // descriptor becomes a FileNotFoundException.
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "rw");
        if (parcelFileDescriptor == null) {
            throw new FileNotFoundException("result of " + uri + " is null!");
        } else {
            this.descriptor = parcelFileDescriptor;
            this.outputStream = new FileOutputStream(this.descriptor.getFileDescriptor());
            this.channel = this.outputStream.getChannel();
            // Bytes reach the file only when this buffer fills, or when flush or close runs.
            this.bufferedStream = new BufferedOutputStream(this.outputStream, bufferSize);
        }
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int len) throws IOException {
        this.bufferedStream.write(buffer, offset, len);
    }

    @Override
    public void close() {
        try {
            try {
                // Nested finally blocks close the stream and descriptor even if an earlier close
                // throws. If several closes throw, the exception from the latest one propagates
                // unchecked.
                this.bufferedStream.close();
            } finally {
                try {
                    this.outputStream.close();
                } finally {
                    this.descriptor.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    @Override
    public void flush() throws IOException {
        this.bufferedStream.flush();
        // Forces the written bytes to the storage device, so each flush costs a disk sync.
        this.descriptor.getFileDescriptor().sync();
    }

    public void preallocate(long length) {
        // Runs only on API 21 and above; on older versions the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Reserves length bytes starting at offset 0.
                Os.posix_fallocate(this.descriptor.getFileDescriptor(), 0L, length);
            } catch (Throwable e) {
                if (e instanceof ErrnoException) {
                    int errno = ((ErrnoException) e).errno;
                    // When the file system does not support fallocate, ftruncate sets the file
                    // length instead. Any other error, or a failing ftruncate, is ignored.
                    if (errno == OsConstants.ENOSYS || errno == OsConstants.ENOTSUP) {
                        try {
                            Os.ftruncate(this.descriptor.getFileDescriptor(), length);
                        } catch (Throwable ignored) {

                        }
                    }
                }
            }
        }
    }


    /**
     * Rethrows a throwable without the compiler requiring it to be declared.
     *
     * @param tArg The throwable to be rethrown.
     * @param <T>  A fake type.
     * @return Never returns.
     * @throws T When called.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable tArg) throws T {
        throw (T) tArg;
    }
}
