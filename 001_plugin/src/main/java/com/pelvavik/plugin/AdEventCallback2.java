/*
 * Declares an empty interface; implementers take on no methods from it.
 */
package com.pelvavik.plugin;

public interface AdEventCallback2 {

}
