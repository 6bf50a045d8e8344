package com.pelvavik.plugin;

// Keys of the extra info a host-facing ad hands the host
public interface ExtraInfoKeys {
    String ID = "id";
    String EXTRA = "extra";
}
