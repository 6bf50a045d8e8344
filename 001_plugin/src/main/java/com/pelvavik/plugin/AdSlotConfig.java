/*
 * Mutable holder for a slot's items, priority, target platform, title and tag, which default to
 * empty, zero or null.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

public class AdSlotConfig {
	public List items = new ArrayList<>();
	public int priority = 0;
	public AdPlatformType target = null;
	public String title = "";
	public String tag = "";
}
