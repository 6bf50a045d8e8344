/*
 * Implements LoaderContract without adding or overriding any members.
 */
package com.pelvavik.plugin;

public class EmptyLoader implements LoaderContract {
}
