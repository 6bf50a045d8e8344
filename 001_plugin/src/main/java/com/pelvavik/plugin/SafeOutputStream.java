package com.pelvavik.plugin;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SafeOutputStream extends FilterOutputStream {
    public final WriteStateHolder owner;

    public SafeOutputStream(WriteStateHolder owner, OutputStream out) {
        super(out);
        this.owner = owner;
    }

    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        }
        catch (IOException e) {
            WriteStateHolder.setFailed(owner, true);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        }
        catch (IOException e) {
            WriteStateHolder.setFailed(owner, true);
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        }
        catch (IOException e) {
            WriteStateHolder.setFailed(owner, true);
        }
    }

    @Override
    public void close() {
        try {
            out.close();
        }
        catch (IOException e) {
            WriteStateHolder.setFailed(owner, true);
        }
    }
}
