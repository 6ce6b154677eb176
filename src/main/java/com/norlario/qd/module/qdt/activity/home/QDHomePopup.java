/*
 * Bottom sheet popup that lists five fixed menu rows, each an icon and a title, in a vertical
 * RecyclerView. Tapping a row records an event through UMEventUtil, opens the matching screen and
 * then dismisses the popup. The list is built in onCreate, after the base class has inflated the
 * layout from getImplLayoutId. The click handler chooses its destination only from the row
 * position, so the order in which entries are added and the position branches must stay in step.
 * The sheet's height is capped at 85% of the window.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.authorize.QDLaw;
import com.norlario.qd.module.qdt.activity.authorize.QDServiceableActivity;
import com.norlario.qd.module.qdt.activity.order.OrderListActivity;
import com.norlario.qd.module.qdt.activity.order.QDOrderActivity;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QDHomePopup extends BottomPopupView {
    /**
     * Found in onCreate and null before it runs.
     */
    VerticalRecyclerView recyclerView;
    private EasyAdapter<homeDialogBean> commonAdapter;
    /**
     * Context given to the constructor; some event calls use it instead of getContext().
     */
    private Context mContext;

    public QDHomePopup(@NonNull Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.qdt_dialog_qd_home;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The view exists only after super.onCreate() has inflated the implementation layout, so
        // this lookup must follow that call.
        recyclerView = (VerticalRecyclerView) findViewById(R.id.recyclerView_qd_home);
        // Row order matters: 0 recharge records, 1 consumption records, 2 ride-code usage range, 3
        // ride-code user agreement, 4 close the passenger account, which matches the branches in
        // onItemClick.
        final List<homeDialogBean> datas = new ArrayList<>();
        datas.add(new homeDialogBean(R.mipmap.qdt_icon_czjl, "充值记录"));
        datas.add(new homeDialogBean(R.mipmap.qdt_icon_record, "消费记录"));
        datas.add(new homeDialogBean(R.mipmap.qdt_icon_chengchema, "乘车码使用范围"));
        datas.add(new homeDialogBean(R.mipmap.qdt_icon_xieyi, "乘车码用户协议"));
        datas.add(new homeDialogBean(R.mipmap.qdt_icon_zhuxiao, "注销乘客账户"));

        commonAdapter = new EasyAdapter<homeDialogBean>(datas, R.layout.qdt_dialog_qd_home_item) {
            @Override
            protected void bind(@NonNull ViewHolder viewHolder, homeDialogBean homeDialogBean, final int i) {
                viewHolder.setText(R.id.tv_dialog_home_qd, homeDialogBean.getTitle());
                viewHolder.setImageResource(R.id.img_dialog_home_qd, homeDialogBean.getImgRes());
            }
        };

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A position outside 0–4 opens nothing, but the popup is still dismissed below.
                if (position == 0) {
                    //充值记录
                    UMEventUtil.onEventObject(mContext, "1001028", "");
                    getContext().startActivity(new Intent(getContext(), OrderListActivity.class)
                            .putExtra("orderType", "1"));
                } else if (position == 1) {
                    UMEventUtil.onEventObject(getContext(), "1001014", "");
                    getContext().startActivity(new Intent(getContext(), QDOrderActivity.class)
                            .putExtra("queryType", "0"));
                } else if (position == 2) {
                    UMEventUtil.onEventObject(mContext, "1001029", "");
                    getContext().startActivity(new Intent(getContext(), QDServiceableActivity.class));
                } else if (position == 3) {
                    UMEventUtil.onEventObject(mContext, "1001030", "");
                    getContext().startActivity(new Intent(getContext(), QDLaw.class)
                            .putExtra("url", "file:///android_asset/qdt_code_protocol.html"));
                } else if (position == 4) {
                    UMEventUtil.onEventObject(mContext, "1001031", "");
                    // Opens the screen that closes the account after a confirmation dialog.
                    getContext().startActivity(new Intent(getContext(), QDLoginOutActivity.class));
                }
                // Runs after every tap, so the popup is already gone when the user comes back from
                // the opened screen.
                dismiss();

            }
        });
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // Example: with a window height of 2000 px, the sheet is limited to (int)(2000 * 0.85) =
        // 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Holder for one row: a drawable resource id and the title shown beside it.
     */
    public static class homeDialogBean {
        private int imgRes;
        private String title;

        public homeDialogBean(int imgRes, String title) {
            this.imgRes = imgRes;
            this.title = title;
        }

        public int getImgRes() {
            return imgRes;
        }

        public void setImgRes(int imgRes) {
            this.imgRes = imgRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
