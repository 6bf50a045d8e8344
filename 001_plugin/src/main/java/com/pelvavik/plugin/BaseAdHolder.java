/*
 * Empty abstract base type with no members of its own.
 */
package com.pelvavik.plugin;

public abstract class BaseAdHolder {
}
