/*
 * Holder whose equality and hash depend only on its volatile string value, so keys with the same
 * text match.
 */
package com.pelvavik.plugin;

public class ValueKey  {
    public volatile String value;

    public ValueKey() {
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is always equal. Two ValueKeys with null values are equal, and a null
        // value never equals a non-null one.
        boolean isEquals = true;
        if (!super.equals(obj)) {
            if (obj instanceof ValueKey) {
                if (value == null) {
                    if (((ValueKey) obj).value != null) {
                        isEquals = false;
                    }
                } else {
                    isEquals = value.equals(((ValueKey) obj).value);
                }
            } else {
                isEquals = false;
            }
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which stays consistent with equals treating two null values as
        // equal.
        return value == null ? 0 : value.hashCode();
    }

    public ValueKey(String value) {
        this.value = value;
    }
}
