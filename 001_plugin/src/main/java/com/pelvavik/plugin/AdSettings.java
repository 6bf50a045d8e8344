package com.pelvavik.plugin;

<<<<<<< HEAD
// The settings object the ADX start-up installs in AdSettingsHolder (also AdHelper.config's type);
// nothing reads members of it.
=======
// The instance AdSdkHelper.initSdk hands to AdSettingsHolder.settings; nothing calls a member of it.
>>>>>>> p-core
public class AdSettings {
}
