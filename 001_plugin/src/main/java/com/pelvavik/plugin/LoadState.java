/*
 * Three load outcomes: none, success and error.
 */
package com.pelvavik.plugin;

public enum LoadState {
   NONE,
   SUCCESS,
   ERROR,
}
