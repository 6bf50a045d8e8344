/*
 * Creates a StateListener from an int argument, whose meaning is left to each implementation.
 */
package com.pelvavik.plugin;

public interface TaskFactory {
    StateListener create(int i);
}
