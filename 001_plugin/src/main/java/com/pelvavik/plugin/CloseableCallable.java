/*
 * Runs a subclass's compute, then flushes and closes the held Closeable whether compute returned
 * or threw. Checked exceptions leave call undeclared through sneakyRethrow.
 */
package com.pelvavik.plugin;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * A Callable which, after its {@link #call()} method is called, flushes and closes
 * an object.
 */
public abstract class CloseableCallable implements Callable {
    public final Closeable closeable;
    public final boolean suppressCloseErrors;

    public CloseableCallable(Closeable closeable, boolean z) {
        this.closeable = closeable;
        this.suppressCloseErrors = z;
    }


    public abstract Object compute() throws IOException;


    /**
     * Flushes first when the object is Flushable. Flush errors always propagate, while close
     * errors are swallowed only when suppressCloseErrors is set.
     */
    public void flushAndClose() throws IOException {
        try {
            if (this.closeable instanceof Flushable) {
                ((Flushable) this.closeable).flush();
            }
            if (this.suppressCloseErrors) {
                try {
                    this.closeable.close();
                } catch (IOException e) {
                }
            } else {
                this.closeable.close();
            }
        } catch (Throwable th2) {
            throw sneakyRethrow(th2);
        }
    }


    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public Object call() {
        try {
            Object obj;
            try {
                obj = compute();
            } catch (Throwable th) {
                // I/O failures are reported wrapped; a close failure then never replaces them
                boolean wrapped = false;
                Throwable failure = th;
                if (th instanceof IOWrapperException) {
                    wrapped = true;
                } else if (th instanceof IOException) {
                    failure = new IOWrapperException((IOException) th);
                    wrapped = true;
                }
                try {
                    flushAndClose();
                } catch (IOException e) {
                    // After a failure that is not I/O, such as a RuntimeException, a close
                    // IOException is thrown wrapped instead of that original failure.
                    if (!wrapped) {
                        throw new IOWrapperException(e);
                    }
                }
                throw failure;
            }
            try {
                flushAndClose();
                return obj;
            } catch (IOException e) {
                // Success path: a close failure is thrown wrapped, and the computed result is not
                // returned.
                throw new IOWrapperException(e);
            }
        } catch (Throwable th) {
            // Passes every throwable out unchanged, although call declares no checked exceptions.
            throw sneakyRethrow(th);
        }
    }


}
