/*
 * Callback contract through which a presenter hands insurance list entries, and a month result
 * string with its page index, back to the screen.
 */
package com.norlario.qd.module.social.view;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;

import java.util.List;

public interface InsuranceInfoView extends BaseView{
    void insuranceInfo(List<InsuranceInfoBean.ResultBean.ListBean> list);
    void insuranceMonth(String success,int indexPage);
}
