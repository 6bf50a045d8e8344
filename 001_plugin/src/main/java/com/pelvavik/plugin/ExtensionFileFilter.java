/*
 * File filter that accepts names ending in a dot followed by the decimal form of an integer
 * extension, unless the name starts with an excluded prefix.
 */
package com.pelvavik.plugin;

import java.io.File;
import java.io.FileFilter;

public class ExtensionFileFilter implements FileFilter {
    public final int extension;
    public final String excludedPrefix;

    public ExtensionFileFilter(int extension, String excludedPrefix) {
        this.extension = extension;
        this.excludedPrefix = excludedPrefix;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        // For extension 3 and prefix "tmp", "a.3" passes, while "tmp.3" and "a.30" fail.
        return name.endsWith("." + extension) && !name.startsWith(excludedPrefix);
    }
}
