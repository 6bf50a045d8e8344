package com.zentelio.miniworld.wxapi;

import org.syvirex.minishare.BaseWXEntryActivity;

// WeChat calls the app back through <package>.wxapi.WXEntryActivity
public class WXEntryActivity extends BaseWXEntryActivity {
}
