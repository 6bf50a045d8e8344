/*
 * Each constant is the literal JSON field name, so changing a value changes which field is read,
 * not just the constant.
 */
package com.pelvavik.plugin;

// Keys of the waterfall items and the material fields.
public interface JsonKeys {
    String AD_TYPE = "adType";
    String BID_MODE = "bidMode";
    String CODE_ID = "codeId";
    String ECPM_CODES = "ecpmCodes";
    String EXTRA_ID = "extraId";
    String EXTRA_INFO = "extraInfo";
    String EXTRA_NAME = "extraName";
    String KEY_HEIGHT = "height";
    String KEY_ID = "id";
    String KEY_SUBTITLE = "subtitle";
    String KEY_TITLE = "title";
    String KEY_URL = "url";
    String KEY_VALUE = "value";
    String KEY_WIDTH = "width";
    String LEVEL = "level";
    String NAME = "name";
    String POSITION_ID = "positionId";
    String PRICE = "price";
    /**
     * PRIORITY, WEIGHT and LEVEL are only key names; how their values order items is up to the
     * code that reads them.
     */
    String PRIORITY = "priority";
    String RENDER_TYPE = "renderType";
    String SCENE_TYPE = "sceneType";
    String STYLE = "style";
    String TAG_NAME = "tagName";
    String TEMPLATE_ID = "templateId";
    String WEIGHT = "weight";
}
