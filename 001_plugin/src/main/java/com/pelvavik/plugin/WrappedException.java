/*
 * A checked Exception whose only content is the Throwable it wraps as its cause.
 */
package com.pelvavik.plugin;

public class WrappedException extends Exception {
  public WrappedException(Throwable cause) {
    super(cause);
  }
}
