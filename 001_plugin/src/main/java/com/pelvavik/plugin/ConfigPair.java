/*
 * Holds an express ad holder and a result callback together in final fields.
 */
package com.pelvavik.plugin;

public class ConfigPair {
    public final ExpressAdHolder first;
    public final ResultCallback second;

    public ConfigPair(ExpressAdHolder first, ResultCallback second) {
        this.first = first;
        this.second = second;
    }
}
