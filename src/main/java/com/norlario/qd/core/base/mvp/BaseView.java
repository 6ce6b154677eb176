/*
 * Contract a presenter uses to drive progress and error feedback on its screen.
 */
package com.norlario.qd.core.base.mvp;

/**
 * View side of a presenter: progress and error feedback.
 */
public interface BaseView {

    void showProgressDialog();

    void hideProgressDialog();

    void showError(String error);
}
