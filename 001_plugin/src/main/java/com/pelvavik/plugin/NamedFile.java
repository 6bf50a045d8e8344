/*
 * Pairs a File with a separate name string in two mutable public fields, with no checks.
 */
package com.pelvavik.plugin;

import java.io.File;

public class NamedFile {

    public String name;
    public File file;

    public NamedFile(String name, File file) {
        this.name = name;
        this.file = file;
    }
}
