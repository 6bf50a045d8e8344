/*
 * Abstract base type that declares no members of its own.
 */
package com.pelvavik.plugin;

public abstract class BaseAd3 {
}
