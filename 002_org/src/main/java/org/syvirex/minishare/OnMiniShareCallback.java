/*
 * Receives a share's outcome: the platform name and whether it succeeded.
 */
package org.syvirex.minishare;

public interface OnMiniShareCallback {

    void onShareResult(String miniChannel, boolean isSuccess);
}
