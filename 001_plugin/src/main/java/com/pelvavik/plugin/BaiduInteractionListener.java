/*
 * Bridges Baidu native-ad callbacks to the owning NativeResponseAd: exposure, click and exposure
 * failure go to its listenerHolder, and download status changes update the owner's progress and
 * state.
 */
package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.NativeResponse;

public class BaiduInteractionListener implements NativeResponse.AdInteractionListener {
	public final NativeResponseAd owner;

	public BaiduInteractionListener(NativeResponseAd owner) {
		this.owner = owner;
	}

	@Override
	public void onADExposed() {
		owner.listenerHolder.notifyExposed();
	}

	@Override
	public void onADExposureFailed(int code) {
		// The SDK's failure code is passed through unchanged, paired with the adapter's generic
		// show-error message.
		owner.listenerHolder.notifyError(code, AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.message);
	}

	@Override
	public void onAdClick() {
		owner.listenerHolder.notifyClicked();
	}

	@Override
	public void onADStatusChanged() {
		int state = owner.nativeResponse.getDownloadStatus();
		// The action flag is computed from the SDK's download status. For flag 4, a non-negative
		// status is kept as progress.
		int actionType = NativeResponseAd.toActionFlag(owner, state);
		if (actionType == 4) {
			if (state >= 0) {
				owner.progress = state;
			}
		}
		// setState runs for every flag and comes after progress is stored, so a flag-4 change
		// already sees the new progress.
		owner.setState(actionType);
	}

	@Override
	public void onAdUnionClick() {

	}
}
