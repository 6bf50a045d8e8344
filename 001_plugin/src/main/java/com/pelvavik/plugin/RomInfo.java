/*
 * Plain holder for a ROM name and version, whose toString prints the name first, as in
 * RomInfo{name=x, version=y}, and prints null for unset fields.
 */
package com.pelvavik.plugin;

public class RomInfo {
    public String version;
    public String name;

    @Override
    public String toString() {
        return "RomInfo{" +
                "name=" + name +
                ", version=" + version +
                '}';
    }
}
