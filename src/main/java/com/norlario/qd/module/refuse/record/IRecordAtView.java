/*
 * Defines what the disposal record screen's view must handle beyond the base view callbacks:
 * showing one page of records together with a result code.
 */
package com.norlario.qd.module.refuse.record;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.refuse.bean.RefuseRdsResponse;

import java.util.List;

public interface IRecordAtView extends BaseView {

    /**
     * 显示投放记录列表
     *
     * @param deviceBeansList 记录列表
     * @param code            结果码
     */
    void onShowRecordList(List<RefuseRdsResponse> deviceBeansList, int code);

}
