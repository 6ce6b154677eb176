/*
 * View contract that extends BaseView with one success callback receiving a URL string.
 */
package com.norlario.qd.module.social.elecard;

import com.norlario.qd.core.base.mvp.BaseView;

public interface IEleCardAtView extends BaseView {
    void showSuccess(String url);
}
