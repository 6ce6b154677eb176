/*
 * Minimal view contract that presenters use to show or hide loading progress.
 */
package com.valtabex.qq.zxgylibrary.base;

public interface BaseView {

    /**显示加载框*/
    void showProgress();

    /**隐藏加载框*/
    void hideProgress();

}
