/*
 * Callback contract through which a presenter delivers one record-file query result to the screen.
 */
package com.norlario.qd.module.social.view;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.social.bean.RecordFileQueryBean;

public interface RecordInfoView extends BaseView {
    void recordInfo(RecordFileQueryBean.ResultBean resultBean);
}
