/*
 * Carries an untyped, mutable map of extra values that starts empty.
 */
package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

public class ExtraParams {
    public Map values=new HashMap();
}
