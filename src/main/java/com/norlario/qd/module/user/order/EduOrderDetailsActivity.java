/*
 * Shows one order's details as a non-scrolling list filled by a single network request. init reads
 * the trade id from the launching intent, and initData calls getOrderDetails, which shows a
 * loading dialog, requests the order and passes the result to setInitView. setInitView turns the
 * order into ListBean rows in listData: one head row, label/value rows and divider rows. The
 * anonymous adapter maps each row's type to one of three holders. The head row's repay button
 * opens a confirmation dialog that routes to the payment screen with the same trade id.
 */
package com.norlario.qd.module.user.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.SelfDialog;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.order.bean.EduOrderDetails;

import java.util.ArrayList;

/**
 * Registered under this router path, so other modules open it by path and pass the order key as
 * the "TradeId" string extra.
 */
@Route(path = "/edu/EduOrderDetailsActivity")
public class EduOrderDetailsActivity extends BaseUserActivity {

    @BindView(R2.id.title)
    TextView titleText;
    @BindView(R2.id.edu_rv)
    RecyclerView edu_rv;
    /**
     * Read from the "TradeId" extra in init and null if the intent lacks it. It is both the key
     * for the details request and the value forwarded by repay.
     */
    private String tradeId;
    /**
     * Null until initView runs. getOrderDetails passes it to the loading dialog.
     */
    private Context context;
    /**
     * Rows in display order; the adapter reads this list directly, so a row's index is its adapter
     * position, and adding rows needs a notify call before the view shows them.
     */
    private ArrayList<ListBean> listData = new ArrayList<>();
    /**
     * Created when the field is initialised but attached to edu_rv only in setInitView.
     */
    private RecyclerView.Adapter myAdapter = new RecyclerView.Adapter() {
        @Override
        public int getItemViewType(int position) {
            // Any position past the end of the list falls back to the divider type, which binds no
            // content.
            if (position < listData.size()) {
                return listData.get(position).type;
            }
            return ListBean.TYPE_DIVIDER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each type constant picks a layout and a holder; views are inflated with the
            // application context rather than the activity.
            switch (viewType) {
                case ListBean.TYPE_HEAD:
                    View headView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_edu_head, parent, false);
                    return new EduHeadHolder(headView);
                case ListBean.TYPE_NORMAL:
                    View normalView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_edu_normal, parent, false);
                    return new EduNormalHolder(normalView);
                case ListBean.TYPE_DIVIDER:
                    View divView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_edu_did, parent, false);
                    return new EduDidHolder(divView);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions with no row are skipped. Divider holders also pass through both branches
            // below because they have nothing to bind.
            if (listData.size() <= position) {
                return;
            }
            // Only the head holder gets a click listener; it calls repay, which checks first
            // whether the activity is finishing.
            if (holder instanceof EduHeadHolder) {
                ((EduHeadHolder) holder).bindData(listData.get(position), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        repay();
                    }
                });
            } else if (holder instanceof EduNormalHolder) {
                ((EduNormalHolder) holder).bindData(listData.get(position), null);
            }
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.edu_order_activity_details;
    }

    @Override
    public void init() {
        super.init();
        if (getIntent() != null) {
            tradeId = getIntent().getStringExtra("TradeId");
        }
    }

    @Override
    public void initView() {
        ActivityCollector.addOneActivity(EduOrderDetailsActivity.this);
        titleText.setText("订单详情");
        context = this;
    }

    @Override
    public void initData() {
        super.initData();
        getOrderDetails();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // The dialog is dismissed in both callbacks. Their early return when the activity is
        // finishing or destroyed skips the dismissal as well as any view update.
        LoadingDiaLogUtils.showLoadingDialog(context);
        UserNewModule.getInstance().getEduOrderDetails(tradeId, new UserBaseHttpObserver<BaseResBean<EduOrderDetails>>() {
            @Override
            public void onSuccess(BaseResBean<EduOrderDetails> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // The result may be null; setInitView still installs the layout manager and
                // adapter, then adds no rows.
                setInitView(response.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    private void setInitView(EduOrderDetails details) {
        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls its own
        // rows.
        edu_rv.setLayoutManager(new LinearLayoutManager(EduOrderDetailsActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is attached before the null check, so a null result still leaves a
        // configured, empty list.
        edu_rv.setAdapter(myAdapter);

        if (details == null) {
            return;
        }

        //head
        ListBean head = new ListBean();
        head.type = ListBean.TYPE_HEAD;
        // Only the head holder reads show; it makes the repay button visible when the order is in
        // the paying state.
        head.show = details.isPaying();
        head.name = details.getKindName();
        // The head amount has a currency string prefixed, while the final money row below appends
        // a unit string instead.
        head.content = Utils.getApp().getString(R.string.order_rmb) + details.getTotalAmountStr();
        listData.add(head);

        //订单状态
        ListBean state = new ListBean();
        state.type = ListBean.TYPE_NORMAL;
        state.name = Utils.getApp().getString(R.string.order_status);
        state.content = details.getStateStr();
        listData.add(state);
        //订单日期
        ListBean Order_Time = new ListBean();
        Order_Time.type = ListBean.TYPE_NORMAL;
        Order_Time.name = Utils.getApp().getString(R.string.order_time_start);
        Order_Time.content = details.getOrderTimeStr();
        listData.add(Order_Time);

        //订单取消时间
        if (details.isCancel()) {
            ListBean cancelTime = new ListBean();
            cancelTime.type = ListBean.TYPE_NORMAL;
            cancelTime.name = Utils.getApp().getString(R.string.order_time_cancel);
            cancelTime.content = details.getCancelTimeStr();
            listData.add(cancelTime);
        }
        //订单完成时间
        else if (details.isFinished()) {
            ListBean finishTime = new ListBean();
            finishTime.type = ListBean.TYPE_NORMAL;
            finishTime.name = Utils.getApp().getString(R.string.order_time_payed);
            finishTime.content = details.getPaymentTimeStr();
            listData.add(finishTime);
        }

        //订单Id
        ListBean orderId = new ListBean();
        orderId.type = ListBean.TYPE_NORMAL;
        orderId.name = Utils.getApp().getString(R.string.order_id);
        orderId.content = details.getTradeId();
        listData.add(orderId);

        // School, grade, class and student rows, with their own leading divider, appear only for
        // orders that are not cancelled.
        if (!details.isCancel()) {
            //==分隔
            ListBean div1 = new ListBean();
            div1.type = ListBean.TYPE_DIVIDER;
            listData.add(div1);
            //学校名
            ListBean schoolName = new ListBean();
            schoolName.type = ListBean.TYPE_NORMAL;
            schoolName.name = Utils.getApp().getString(R.string.order_school);
            schoolName.content = details.getSchoolName();
            listData.add(schoolName);
            //年级名
            ListBean gradeName = new ListBean();
            gradeName.type = ListBean.TYPE_NORMAL;
            gradeName.name = Utils.getApp().getString(R.string.order_grade);
            gradeName.content = details.getGradeName();
            listData.add(gradeName);
            //班级名
            ListBean className = new ListBean();
            className.type = ListBean.TYPE_NORMAL;
            className.name = Utils.getApp().getString(R.string.order_class);
            className.content = details.getClassName();
            listData.add(className);
            //学生名
            ListBean studentName = new ListBean();
            studentName.type = ListBean.TYPE_NORMAL;
            studentName.name = Utils.getApp().getString(R.string.order_student);
            studentName.content = details.getStudentName();
            listData.add(studentName);
        }
        //==分隔
        ListBean div2 = new ListBean();
        div2.type = ListBean.TYPE_DIVIDER;
        listData.add(div2);
        //费用名字
        ListBean billName = new ListBean();
        billName.type = ListBean.TYPE_NORMAL;
        billName.name = Utils.getApp().getString(R.string.order_ordername);
        billName.content = details.getBillName();
        listData.add(billName);
        //费用列表，含明细
        ListBean billList = new ListBean();
        billList.type = ListBean.TYPE_NORMAL;
        billList.name = Utils.getApp().getString(R.string.order_orderlist);
        billList.content = details.getBillDetailListStr();
        listData.add(billList);
        //==分隔
        ListBean div3 = new ListBean();
        div3.type = ListBean.TYPE_DIVIDER;
        listData.add(div3);
        //实付款
        ListBean money = new ListBean();
        money.type = ListBean.TYPE_NORMAL;
        money.name = Utils.getApp().getString(R.string.order_money);
        money.content = details.getTotalAmountStr() + Utils.getApp().getString(R.string.order_yuan);
        listData.add(money);

        // One full refresh after all rows are in. Row counts: a cancelled order gives 10 rows
        // (head, status, time, cancel time, id, divider, bill name, bill list, divider, money); a
        // finished order gives 15; an order that is neither gives 14.
        myAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.back})
    public void onViewClick(View v) {
        // The id check keeps other views from closing the screen if they are later added to the
        // click annotation.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    //重新支付
    private void repay() {
        // Returns without a dialog if the activity is already closing.
        if (isActivityFinish()) {
            return;
        }
        final SelfDialog selfDialog = new SelfDialog(this, "提示", "对该笔订单再次发起支付", 2);
        selfDialog.show();
        // Confirm closes the dialog, then routes to the payment screen with the same "TradeId" key
        // this activity was opened with.
        selfDialog.setYesOnclickListener("确认", () -> {
            selfDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("TradeId", tradeId);
            ARouterUtils.navigation("/module_pay/GxpayActivity", bundle);
        });
        selfDialog.setNoOnclickListener("取消", () -> selfDialog.dismiss());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request goes straight through UserNewModule.
        return null;
    }

    //holder
    private static class EduHeadHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private TextView moneyTv;
        private TextView repayTv;

        /**
         * Looks up the title, amount and repay views once per holder, so binding only sets text
         * and visibility.
         */
        public EduHeadHolder(@NonNull View view) {
            super(view);
            titleTv = view.findViewById(R.id.detail_title);
            moneyTv = view.findViewById(R.id.detail_money);
            repayTv = view.findViewById(R.id.detail_repay);
        }

        /**
         * The listener is attached only while the button is shown. When hidden, the button is just
         * set to GONE and keeps whatever listener it had.
         */
        public void bindData(ListBean bean, View.OnClickListener listener) {
            if (bean == null) {
                return;
            }
            titleTv.setText(bean.name);
            moneyTv.setText(bean.content);
            if (bean.show) {
                repayTv.setVisibility(View.VISIBLE);
                repayTv.setOnClickListener(listener);
            } else {
                repayTv.setVisibility(View.GONE);
            }
        }
    }

    private static class EduNormalHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private TextView contentTv;


        public EduNormalHolder(@NonNull View view) {
            super(view);
            titleTv = view.findViewById(R.id.detail_name);
            contentTv = view.findViewById(R.id.detail_content);
        }

        /**
         * The listener argument is ignored; normal rows have no click handling.
         */
        public void bindData(ListBean bean, View.OnClickListener listener) {
            if (bean == null) {
                return;
            }
            titleTv.setText(bean.name);

            // Any row whose content exactly equals the "paying" status string gets the highlight
            // colour; every other row gets the default text colour.
            if (TextUtils.equals(bean.content, Utils.getApp().getString(R.string.order_status_paying))) {
                contentTv.setTextColor(0xFF4F7DFF);
            } else {
                contentTv.setTextColor(0xFF333333);
            }
            contentTv.setText(bean.content);
        }

    }

    /**
     * Has no fields; the inflated layout alone draws the divider.
     */
    private static class EduDidHolder extends RecyclerView.ViewHolder {

        public EduDidHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * One display row. For the head row, name is the title and content is the amount; for normal
     * rows, they are the label and value. Dividers use neither.
     */
    public static class ListBean {
        /**
         * These values are what getItemViewType returns and what onCreateViewHolder switches on.
         */
        public static final int TYPE_HEAD = 10001;
        public static final int TYPE_NORMAL = 10002;
        public static final int TYPE_DIVIDER = 10003;

        //type
        int type;
        //head
        boolean show = false;
        //content
        String name;
        String content;
    }
}
