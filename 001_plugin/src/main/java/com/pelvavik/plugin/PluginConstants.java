package com.pelvavik.plugin;

public interface PluginConstants {
    String STR_a = StringResolver.decode("");
    String STR_b = StringResolver.decode("");
    String STR_c = StringResolver.decode("");
    String STR_d = StringResolver.decode("");
    String STR_e = StringResolver.decode("");
    String STR_f = StringResolver.decode("");
    String STR_g = StringResolver.decode("");
    String STR_h = StringResolver.decode("");
    String STR_i = StringResolver.decode("");
    String STR_j = StringResolver.decode("");
    String STR_k = StringResolver.decode("");
    String STR_l = StringResolver.decode("");
    String STR_m = StringResolver.decode("");
    String STR_n = StringResolver.decode("");
    String STR_o = StringResolver.decode("");
    String STR_p = StringResolver.decode("");
    String STR_q = StringResolver.decode("");
    String STR_r = StringResolver.decode("");
    String STR_s = StringResolver.decode("");
    String STR_t = StringResolver.decode("");
    String STR_u = StringResolver.decode("");
    String STR_v = StringResolver.decode("");
    String STR_w = StringResolver.decode("");
    String STR_x = StringResolver.decode("");
    String STR_y = StringResolver.decode("");
    String STR_z = StringResolver.decode("");
    String STR_A = StringResolver.decode("");
    String STR_B = initStrB();

    // The first decoded value is discarded; only the second is kept.
    static String initStrB() {
        StringResolver.decode("");
        return StringResolver.decode("");
    }

    String STR_C = StringResolver.decode("");
    String STR_D = StringResolver.decode("");
    String STR_E = StringResolver.decode("");
    String STR_F = StringResolver.decode("");
    String STR_G = StringResolver.decode("");
    String STR_H = StringResolver.decode("");
    String STR_I = StringResolver.decode("");
    String STR_J = StringResolver.decode("");
    String STR_K = StringResolver.decode("");
    String STR_L = StringResolver.decode("");
    String STR_M = StringResolver.decode("");
    String STR_N = StringResolver.decode("");
    String STR_O = StringResolver.decode("");
    String STR_P = StringResolver.decode("");
    String STR_Q = StringResolver.decode("");
    String STR_R = StringResolver.decode("");
    String STR_S = StringResolver.decode("");
    String STR_T = StringResolver.decode("");
    String STR_U = StringResolver.decode("");
    String STR_V = StringResolver.decode("");
    String STR_W = StringResolver.decode("");
    String STR_X = StringResolver.decode("");
    String STR_Y = StringResolver.decode("");
    String STR_Z = StringResolver.decode("");
    String STR_a0 = StringResolver.decode("");
    String STR_b0 = StringResolver.decode("");
    String STR_c0 = StringResolver.decode("");
    String STR_d0 = StringResolver.decode("");
    String STR_e0 = StringResolver.decode("");
    String STR_f0 = StringResolver.decode("");
    String STR_g0 = StringResolver.decode("");
    String STR_h0 = StringResolver.decode("");
    String STR_i0 = StringResolver.decode("");
    String STR_j0 = StringResolver.decode("");
    String STR_k0 = StringResolver.decode("");
    String STR_l0 = StringResolver.decode("");
    String STR_m0 = StringResolver.decode("");
    String STR_n0 = StringResolver.decode("");
    String STR_o0 = StringResolver.decode("");
    String STR_p0 = StringResolver.decode("");
    String STR_q0 = StringResolver.decode("");
    String STR_r0 = StringResolver.decode("");
    String STR_s0 = StringResolver.decode("");
    String STR_t0 = StringResolver.decode("");
    String STR_u0 = StringResolver.decode("");
    String STR_v0 = StringResolver.decode("");
    String STR_w0 = StringResolver.decode("");
    String STR_x0 = StringResolver.decode("");
    String STR_y0 = StringResolver.decode("");
    String STR_z0 = StringResolver.decode("");
    String STR_A0 = StringResolver.decode("");
    String STR_B0 = initStrB0();

    // The first decoded value is discarded; only the second is kept.
    static String initStrB0() {
        StringResolver.decode("");
        return StringResolver.decode("");
    }

    String STR_C0 = StringResolver.decode("");
    String STR_D0 = StringResolver.decode("");
    String STR_E0 = StringResolver.decode("");
    String STR_F0 = StringResolver.decode("");
    String STR_G0 = StringResolver.decode("");
    String STR_H0 = StringResolver.decode("");
    String STR_I0 = StringResolver.decode("");
    String STR_J0 = StringResolver.decode("");
    String STR_K0 = initStrK0();

    // Only the last decoded value is kept.
    static String initStrK0() {
        StringResolver.decode("");
        StringResolver.decode("");
        StringResolver.decode("");
        return StringResolver.decode("");
    }

    String STR_L0 = StringResolver.decode("");
    String STR_M0 = StringResolver.decode("");
    // The ADX init body's keys, and the landing page's HTML extra
    String KEY_EVENT_TAG = "eventTag";
    String KEY_PLUGIN_VERSION = "pluginVersion";
    String KEY_KERNEL_VERSION = "kernelVersion";
    String KEY_BUILD_ID = "buildId";
    String KEY_UPTIME = "uptime";
    String KEY_BOOT_TIME = "bootTime";
    String KEY_ELAPSED = "elapsed";
    String KEY_LOCALE = "locale";
    String KEY_TOTAL_MEMORY = "totalMemory";
    String KEY_FREE_MEMORY = "freeMemory";
    String KEY_SDK_BUILD = "sdkBuild";
    String KEY_BUNDLE_ID = "bundleId";
    String KEY_SESSION_ID = "sessionId";
    String KEY_DEVICE_TAG = "deviceTag";
    String KEY_PAGE_NAME = "pageName";
    String KEY_START_TIME = "startTime";
    String KEY_RETRY_COUNT = "retryCount";
    String KEY_STATUS_CODE = "statusCode";
    String KEY_ERROR_CODE = "errorCode";
    String KEY_DEVICE = "device";
    String KEY_EXTRA_ONE = "extraOne";
    String KEY_EXTRA_TWO = "extraTwo";
    String KEY_EXTRA_THREE = "extraThree";
    String KEY_EXTRA_FOUR = "extraFour";
    String KEY_EXTRA = "extra";
    String htmlKey = "html";
}
