/*
 * Turns AdCallback outcomes into dispatcher calls keyed by the presenter's id. A result of any
 * value sends code 2, and an error sends code 3 with its error code and message.
 */
package com.pelvavik.plugin;

public class PresenterCallback implements AdCallback {

    public final AdPresenter presenter;

    public PresenterCallback(AdPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onResult(Object result) {
        this.presenter.dispatcher.dispatch(this.presenter.getId(), 2);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AdPresenter p = this.presenter;
        p.dispatcher.dispatch(p.getId(), 3, Integer.valueOf(errorCode), errorMsg);
    }
}
