/*
 * Class with no members, so its instances hold no state.
 */
package com.pelvavik.plugin;

public class EmptyHolder {
}
