/*
 * initStatic installs a RoundRectFactory bound to this hook as RoundRectDrawable's shared helper.
 */
package com.pelvavik.plugin;

public class PluginInitHook extends RoundRectDelegate {
    @Override
    public void initStatic() {
        RoundRectDrawable.helper = new RoundRectFactory(this);
    }
}
