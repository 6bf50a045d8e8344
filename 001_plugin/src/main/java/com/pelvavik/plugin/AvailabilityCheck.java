/*
 * Reports, through two separate boolean queries, whether something is available and whether it is
 * enabled.
 */
package com.pelvavik.plugin;

public interface AvailabilityCheck {
    boolean isAvailable();

    boolean isEnabled();
}
