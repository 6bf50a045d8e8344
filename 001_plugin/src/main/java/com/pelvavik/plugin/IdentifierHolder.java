/*
 * Holds one process-wide IdentifierInfo that the id code reads and updates.
 */
package com.pelvavik.plugin;

public class IdentifierHolder {
    public static IdentifierInfo info = new IdentifierInfo();
}
