/*
 * Item provider for the TYPE_PAY block. It shows only the first entry of the link list as an icon
 * plus an entry button, and hides the pay layout when the list is null or empty. The button's text
 * and background depend on the entry's app name, and tapping it routes to that entry through
 * ARouterUtils.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduPayItemBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;

public class EduPayItemView extends BaseItemProvider<SmartEduPayItemBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return SmartEduPayItemBean.TYPE_PAY;
    }

    @Override
    public int layout() {
        return R.layout.item_education_pay_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, final SmartEduPayItemBean data, int position) {
        if (data.getLinkList() == null || data.getLinkList().isEmpty()) {
            helper.setVisible(R.id.pay_layout, false);
        } else {
            // Made visible explicitly because a recycled holder may have been hidden while an
            // earlier empty block was bound.
            helper.setVisible(R.id.pay_layout, true);
            final MenuTab menuTab = (MenuTab) data.getLinkList().get(0);
            ImageView imageView = helper.getView(R.id.iv_icon);
            TextView textView = helper.getView(R.id.tv_name);
            ImageLoader.loadImg(mContext, StringUtil.getString(menuTab.getAppIconUrl()), R.mipmap.iv_square_loading, imageView);
            // The kindergarten check runs first, so a name containing both words gets the
            // kindergarten text. A name containing neither, say X, gets the text "进入X" with the
            // student background.
            if (menuTab.getAppName().contains("幼儿园")) {
                textView.setText("进入幼儿园缴费");
                textView.setBackgroundResource(R.drawable.btn_clild_pay_bg);
            } else if (menuTab.getAppName().contains("学生")) {
                textView.setText("进入学生缴费");
                textView.setBackgroundResource(R.drawable.btn_student_pay_bg);
            } else {
                textView.setText("进入" + menuTab.getAppName());
                textView.setBackgroundResource(R.drawable.btn_student_pay_bg);
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterUtils.navigation(menuTab, mContext);
                }
            });
        }
    }


}
