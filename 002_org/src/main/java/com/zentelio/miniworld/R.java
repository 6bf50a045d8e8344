package com.zentelio.miniworld;

public final class R {
    public static final class attr {
        /** 按键风格定义
         */
        public static final int metaButtonBarButtonStyle=0x7f010001;
        /** 按键容器风格定义
         */
        public static final int metaButtonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f06000b;
        public static final int contents_text=0x7f060000;
        public static final int encode_view=0x7f060001;
        public static final int possible_result_points=0x7f060002;
        public static final int result_minor_text=0x7f060003;
        public static final int result_points=0x7f060004;
        public static final int result_text=0x7f060005;
        public static final int result_view=0x7f060006;
        public static final int status_text=0x7f060007;
        public static final int transparent=0x7f060008;
        public static final int viewfinder_laser=0x7f060009;
        public static final int viewfinder_mask=0x7f06000a;
    }
    public static final class dimen {
        public static final int half_padding=0x7f070001;
        public static final int standard_padding=0x7f070000;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_push=0x7f020001;
        public static final int backbtn_selector=0x7f020002;
        public static final int barbkg=0x7f020003;
        public static final int forward=0x7f020004;
        public static final int forward_push=0x7f020005;
        public static final int forwardbtn_selector=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int reload=0x7f020008;
        public static final int reload_push=0x7f020009;
        public static final int reloadbtn_selector=0x7f02000a;
        /** 启动图片/决定启动时画面显示的图片
         */
        public static final int splashscreen=0x7f02000b;
        public static final int ssdk_auth_title_back=0x7f02000c;
        public static final int ssdk_back_arr=0x7f02000d;
        public static final int ssdk_logo=0x7f02000e;
        public static final int ssdk_oks_classic_alipay=0x7f02000f;
        public static final int ssdk_oks_classic_alipaymoments=0x7f020010;
        public static final int ssdk_oks_classic_bluetooth=0x7f020011;
        public static final int ssdk_oks_classic_check_checked=0x7f020012;
        public static final int ssdk_oks_classic_check_default=0x7f020013;
        public static final int ssdk_oks_classic_douban=0x7f020014;
        public static final int ssdk_oks_classic_dropbox=0x7f020015;
        public static final int ssdk_oks_classic_email=0x7f020016;
        public static final int ssdk_oks_classic_evernote=0x7f020017;
        public static final int ssdk_oks_classic_facebook=0x7f020018;
        public static final int ssdk_oks_classic_facebookmessenger=0x7f020019;
        public static final int ssdk_oks_classic_flickr=0x7f02001a;
        public static final int ssdk_oks_classic_foursquare=0x7f02001b;
        public static final int ssdk_oks_classic_googleplus=0x7f02001c;
        public static final int ssdk_oks_classic_instagram=0x7f02001d;
        public static final int ssdk_oks_classic_instapaper=0x7f02001e;
        public static final int ssdk_oks_classic_kaixin=0x7f02001f;
        public static final int ssdk_oks_classic_kakaostory=0x7f020020;
        public static final int ssdk_oks_classic_kakaotalk=0x7f020021;
        public static final int ssdk_oks_classic_laiwang=0x7f020022;
        public static final int ssdk_oks_classic_laiwangmoments=0x7f020023;
        public static final int ssdk_oks_classic_line=0x7f020024;
        public static final int ssdk_oks_classic_linkedin=0x7f020025;
        public static final int ssdk_oks_classic_mingdao=0x7f020026;
        public static final int ssdk_oks_classic_pinterest=0x7f020027;
        public static final int ssdk_oks_classic_platform_cell_back=0x7f020028;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor=0x7f020040;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel=0x7f020041;
        public static final int ssdk_oks_classic_pocket=0x7f020029;
        public static final int ssdk_oks_classic_progressbar=0x7f02002a;
        public static final int ssdk_oks_classic_qq=0x7f02002b;
        public static final int ssdk_oks_classic_qzone=0x7f02002c;
        public static final int ssdk_oks_classic_renren=0x7f02002d;
        public static final int ssdk_oks_classic_shortmessage=0x7f02002e;
        public static final int ssdk_oks_classic_sinaweibo=0x7f02002f;
        public static final int ssdk_oks_classic_tencentweibo=0x7f020030;
        public static final int ssdk_oks_classic_tumblr=0x7f020031;
        public static final int ssdk_oks_classic_twitter=0x7f020032;
        public static final int ssdk_oks_classic_vkontakte=0x7f020033;
        public static final int ssdk_oks_classic_wechat=0x7f020034;
        public static final int ssdk_oks_classic_wechatfavorite=0x7f020035;
        public static final int ssdk_oks_classic_wechatmoments=0x7f020036;
        public static final int ssdk_oks_classic_whatsapp=0x7f020037;
        public static final int ssdk_oks_classic_yixin=0x7f020038;
        public static final int ssdk_oks_classic_yixinmoments=0x7f020039;
        public static final int ssdk_oks_classic_youdao=0x7f02003a;
        public static final int ssdk_oks_ptr_ptr=0x7f02003b;
        public static final int ssdk_title_div=0x7f02003c;
        public static final int stop=0x7f02003d;
        public static final int stop_push=0x7f02003e;
        public static final int stopbtn_selector=0x7f02003f;
        public static final int miniwanthumb=0x7f020042;
    }
    public static final class id {
        /** 后退按钮
         */
        public static final int back=0x7f080010;
        /** 二维码识别后的图片显示窗口
         */
        public static final int barcode_image_view=0x7f080014;
        public static final int decode=0x7f080000;
        public static final int decode_failed=0x7f080001;
        public static final int decode_succeeded=0x7f080002;
        public static final int dummy_button=0x7f080009;
        /** 前进按钮
         */
        public static final int forward=0x7f08000f;
        public static final int fullscreen_content=0x7f080007;
        public static final int fullscreen_content_controls=0x7f080008;
        public static final int launch_product_query=0x7f080003;
        public static final int mainLayout=0x7f08000a;
        public static final int preview_view=0x7f080011;
        public static final int quit=0x7f080004;
        public static final int reload=0x7f08000e;
        public static final int restart_preview=0x7f080005;
        public static final int result_view=0x7f080013;
        public static final int return_scan_result=0x7f080006;
        /** 状态显示窗口
         */
        public static final int status_view=0x7f080015;
        /** 停止载入按钮
         */
        public static final int stop=0x7f08000d;
        public static final int textView=0x7f080017;
        public static final int update_progress=0x7f080016;
        public static final int viewfinder_view=0x7f080012;
        /** 显示网页的窗口
         */
        public static final int webview=0x7f08000b;
        /** 导航栏的窗口
         */
        public static final int webviewbar=0x7f08000c;
        public static final int wv_pay_h5=0x7f080018;
    }
    public static final class layout {
        public static final int activity_app_play=0x7f030000;
        public static final int appplayupdateview=0x7f030001;
        public static final int browser=0x7f030002;
        public static final int capture=0x7f030003;
        public static final int softupdate_progress=0x7f030004;
        public static final int weixin_h5_webview=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f050082;
        public static final int dummy_button=0x7f050083;
        public static final int dummy_content=0x7f050084;
        public static final int msg_camera_framework_bug=0x7f050057;
        public static final int msg_camera_title=0x7f050056;
        public static final int msg_default_status=0x7f050058;
        public static final int preferences_actions_title=0x7f050059;
        public static final int preferences_auto_focus_title=0x7f05005a;
        public static final int preferences_auto_open_web_title=0x7f05005b;
        public static final int preferences_bulk_mode_summary=0x7f05005c;
        public static final int preferences_bulk_mode_title=0x7f05005d;
        public static final int preferences_copy_to_clipboard_title=0x7f05005e;
        public static final int preferences_custom_product_search_summary=0x7f05005f;
        public static final int preferences_custom_product_search_title=0x7f050060;
        public static final int preferences_decode_1D_industrial_title=0x7f050061;
        public static final int preferences_decode_1D_product_title=0x7f050062;
        public static final int preferences_decode_Aztec_title=0x7f050063;
        public static final int preferences_decode_Data_Matrix_title=0x7f050064;
        public static final int preferences_decode_PDF417_title=0x7f050065;
        public static final int preferences_decode_QR_title=0x7f050066;
        public static final int preferences_device_bug_workarounds_title=0x7f050067;
        public static final int preferences_disable_barcode_scene_mode_title=0x7f050068;
        public static final int preferences_disable_continuous_focus_summary=0x7f050069;
        public static final int preferences_disable_continuous_focus_title=0x7f05006a;
        public static final int preferences_disable_exposure_title=0x7f05006b;
        public static final int preferences_disable_metering_title=0x7f05006c;
        public static final int preferences_front_light_auto=0x7f05006f;
        public static final int preferences_front_light_off=0x7f050070;
        public static final int preferences_front_light_on=0x7f050071;
        public static final int preferences_front_light_summary=0x7f05006d;
        public static final int preferences_front_light_title=0x7f05006e;
        public static final int preferences_general_title=0x7f050072;
        public static final int preferences_history_summary=0x7f050073;
        public static final int preferences_history_title=0x7f050074;
        public static final int preferences_invert_scan_summary=0x7f050076;
        public static final int preferences_invert_scan_title=0x7f050075;
        public static final int preferences_name=0x7f050077;
        public static final int preferences_orientation_title=0x7f050078;
        public static final int preferences_play_beep_title=0x7f050079;
        public static final int preferences_remember_duplicates_summary=0x7f05007a;
        public static final int preferences_remember_duplicates_title=0x7f05007b;
        public static final int preferences_result_title=0x7f05007c;
        public static final int preferences_scanning_title=0x7f05007d;
        public static final int preferences_search_country=0x7f05007e;
        public static final int preferences_supplemental_summary=0x7f05007f;
        public static final int preferences_supplemental_title=0x7f050080;
        public static final int preferences_vibrate_title=0x7f050081;
        public static final int ssdk_alipay=0x7f05003f;
        public static final int ssdk_alipay_client_inavailable=0x7f05000f;
        public static final int ssdk_alipaymoments=0x7f050040;
        public static final int ssdk_bluetooth=0x7f050033;
        public static final int ssdk_douban=0x7f050020;
        public static final int ssdk_dropbox=0x7f05002a;
        public static final int ssdk_email=0x7f05001b;
        public static final int ssdk_evernote=0x7f050022;
        public static final int ssdk_facebook=0x7f050017;
        public static final int ssdk_facebookmessenger=0x7f05003c;
        public static final int ssdk_facebookmessenger_client_inavailable=0x7f050010;
        public static final int ssdk_flickr=0x7f050028;
        public static final int ssdk_foursquare=0x7f050025;
        public static final int ssdk_google_plus_client_inavailable=0x7f050005;
        public static final int ssdk_googleplus=0x7f050024;
        public static final int ssdk_instagram=0x7f05002c;
        public static final int ssdk_instagram_client_inavailable=0x7f050008;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f05003b;
        public static final int ssdk_instapager_login_html=0x7f050000;
        public static final int ssdk_instapaper=0x7f050036;
        public static final int ssdk_instapaper_email=0x7f050037;
        public static final int ssdk_instapaper_login=0x7f050039;
        public static final int ssdk_instapaper_logining=0x7f05003a;
        public static final int ssdk_instapaper_pwd=0x7f050038;
        public static final int ssdk_kaixin=0x7f05001a;
        public static final int ssdk_kakaostory=0x7f050031;
        public static final int ssdk_kakaostory_client_inavailable=0x7f05000c;
        public static final int ssdk_kakaotalk=0x7f050030;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f05000b;
        public static final int ssdk_laiwang=0x7f05003d;
        public static final int ssdk_laiwang_client_inavailable=0x7f05000e;
        public static final int ssdk_laiwangmoments=0x7f05003e;
        public static final int ssdk_line=0x7f050032;
        public static final int ssdk_line_client_inavailable=0x7f05000a;
        public static final int ssdk_linkedin=0x7f050023;
        public static final int ssdk_mingdao=0x7f05002f;
        public static final int ssdk_mingdao_share_content=0x7f050045;
        public static final int ssdk_neteasemicroblog=0x7f05001f;
        public static final int ssdk_oks_cancel=0x7f05004f;
        public static final int ssdk_oks_confirm=0x7f050051;
        public static final int ssdk_oks_contacts=0x7f050052;
        public static final int ssdk_oks_multi_share=0x7f050050;
        public static final int ssdk_oks_pull_to_refresh=0x7f050053;
        public static final int ssdk_oks_refreshing=0x7f050055;
        public static final int ssdk_oks_release_to_refresh=0x7f050054;
        public static final int ssdk_oks_share=0x7f05004a;
        public static final int ssdk_oks_share_canceled=0x7f05004e;
        public static final int ssdk_oks_share_completed=0x7f05004d;
        public static final int ssdk_oks_share_failed=0x7f05004c;
        public static final int ssdk_oks_sharing=0x7f05004b;
        public static final int ssdk_pinterest=0x7f050027;
        public static final int ssdk_pinterest_client_inavailable=0x7f050007;
        public static final int ssdk_plurk=0x7f050041;
        public static final int ssdk_pocket=0x7f050035;
        public static final int ssdk_qq=0x7f050026;
        public static final int ssdk_qq_client_inavailable=0x7f050006;
        public static final int ssdk_qzone=0x7f050013;
        public static final int ssdk_renren=0x7f050019;
        public static final int ssdk_share_to_facebook=0x7f050044;
        public static final int ssdk_share_to_googleplus=0x7f050047;
        public static final int ssdk_share_to_mingdao=0x7f050046;
        public static final int ssdk_share_to_qq=0x7f050043;
        public static final int ssdk_share_to_qzone=0x7f050042;
        public static final int ssdk_share_to_qzone_default=0x7f050048;
        public static final int ssdk_shortmessage=0x7f05001c;
        public static final int ssdk_sinaweibo=0x7f050011;
        public static final int ssdk_sohumicroblog=0x7f05001d;
        public static final int ssdk_sohusuishenkan=0x7f05001e;
        public static final int ssdk_tencentweibo=0x7f050012;
        public static final int ssdk_tumblr=0x7f050029;
        public static final int ssdk_twitter=0x7f050018;
        public static final int ssdk_use_login_button=0x7f050049;
        public static final int ssdk_vkontakte=0x7f05002b;
        public static final int ssdk_website=0x7f050002;
        public static final int ssdk_wechat=0x7f050014;
        public static final int ssdk_wechat_client_inavailable=0x7f050004;
        public static final int ssdk_wechatfavorite=0x7f050016;
        public static final int ssdk_wechatmoments=0x7f050015;
        public static final int ssdk_weibo_oauth_regiseter=0x7f050001;
        public static final int ssdk_weibo_upload_content=0x7f050003;
        public static final int ssdk_whatsapp=0x7f050034;
        public static final int ssdk_whatsapp_client_inavailable=0x7f05000d;
        public static final int ssdk_yixin=0x7f05002d;
        public static final int ssdk_yixin_client_inavailable=0x7f050009;
        public static final int ssdk_yixinmoments=0x7f05002e;
        public static final int ssdk_youdao=0x7f050021;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090001;
        public static final int AppTheme=0x7f090002;
        public static final int ButtonBar=0x7f090004;
        public static final int ButtonBarButton=0x7f090005;
        /** 二位码扫描窗口风格重定义
         */
        public static final int CaptureTheme=0x7f090000;
        public static final int FullscreenActionBarStyle=0x7f090006;
        public static final int FullscreenTheme=0x7f090003;
    }
    public static final class styleable {
        /**
             Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarButtonStyle com.zentelio.miniworld:metaButtonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarStyle com.zentelio.miniworld:metaButtonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_metaButtonBarButtonStyle
           @see #ButtonBarContainerTheme_metaButtonBarStyle
         */
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.zentelio.miniworld.R.attr#metaButtonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          <p>Must be a reference to another
            resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
            or to a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name com.zentelio.miniworld:metaButtonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle=1;
        /**
          <p>This symbol is the offset where the {@link com.zentelio.miniworld.R.attr#metaButtonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          <p>Must be a reference to another
            resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
            or to a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name com.zentelio.miniworld:metaButtonBarStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle=0;
    };
    public static final class xml {
        public static final int preferences=0x7f040000;
    };
}
