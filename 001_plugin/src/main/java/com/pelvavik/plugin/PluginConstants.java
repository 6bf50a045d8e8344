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
    String KEY_EVENT_TAG = StringResolver.decode("");
    String KEY_PLUGIN_VERSION = StringResolver.decode("");
    String KEY_KERNEL_VERSION = StringResolver.decode("");
    String KEY_BUILD_ID = StringResolver.decode("");
    String KEY_UPTIME = StringResolver.decode("");
    String KEY_BOOT_TIME = StringResolver.decode("");
    String KEY_ELAPSED = StringResolver.decode("");
    String KEY_LOCALE = StringResolver.decode("");
    String KEY_TOTAL_MEMORY = StringResolver.decode("");
    String KEY_FREE_MEMORY = StringResolver.decode("");
    String KEY_SDK_BUILD = StringResolver.decode("");
    String KEY_BUNDLE_ID = StringResolver.decode("");
    String KEY_SESSION_ID = StringResolver.decode("");
    String KEY_DEVICE_TAG = StringResolver.decode("");
    String KEY_PAGE_NAME = StringResolver.decode("");
    String KEY_START_TIME = StringResolver.decode("");
    String KEY_RETRY_COUNT = StringResolver.decode("");
    String KEY_STATUS_CODE = StringResolver.decode("");
    String KEY_ERROR_CODE = StringResolver.decode("");
    String KEY_DEVICE = StringResolver.decode("");
    String KEY_EXTRA_ONE = StringResolver.decode("");
    String KEY_EXTRA_TWO = StringResolver.decode("");
    String KEY_EXTRA_THREE = StringResolver.decode("");
    String KEY_EXTRA_FOUR = StringResolver.decode("");
    String KEY_EXTRA = StringResolver.decode("");
    String htmlKey = StringResolver.decode("");
}
