/*
 * Keeps a reference to a ClientIdInitializer in a final field.
 */
package com.pelvavik.plugin;

public class Wrapper {
    public final ClientIdInitializer delegate;

    public Wrapper(ClientIdInitializer delegate2) {
        this.delegate = delegate2;
    }
}
