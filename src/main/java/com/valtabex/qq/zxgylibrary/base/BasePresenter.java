/*
 * Lifecycle callbacks a presenter receives, plus attachView to bind its BaseView.
 */
package com.valtabex.qq.zxgylibrary.base;

public interface BasePresenter {

    void onCreate();

    void onStart();

    void pause();
    void onStop();

    void attachView(BaseView view);
}
