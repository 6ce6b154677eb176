/*
 * Lists the banks the wallet supports in a three-column grid. initView finds the views by id and
 * attaches a BankAdapter. initData shows a loading dialog and calls WalletModule.querySupportBank.
 * On success the returned list is handed to the adapter, and on failure the server message is
 * shown as a toast. BankAdapter inflates one item per bank, and BankViewHolder writes the bank
 * name into it.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.BankInfo;

import java.util.List;

/**
 * 支持的银行
 */
public class WalletSupportBankActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are found by hand in initView, not injected, so they stay null until initView
     * runs.
     */
    RelativeLayout back;
    TextView title;
    RecyclerView mRvBank;
    private BankAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_wallet_supprt_bank;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        mRvBank = (RecyclerView) findViewById(R.id.rv_bank);

        title.setText(R.string.bank_support_bank);

        // Three columns, so for example seven banks fill three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRvBank.setLayoutManager(manager);
        // With nested scrolling off, the grid does not scroll on its own, so any scrolling is left
        // to the surrounding layout.
        mRvBank.setNestedScrollingEnabled(false);
        mAdapter = new BankAdapter();
        mRvBank.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        querySupportBank();
    }

    private void querySupportBank() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().querySupportBank(new BaseHttpObserver<BaseResBean<List<BankInfo>>>() {
            @Override
            public void onSuccess(BaseResBean<List<BankInfo>> bean) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (mAdapter != null) {
                    // The list reference is stored as returned. A null result gives the adapter a
                    // count of zero.
                    mAdapter.setData(bean.getResult());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated fast clicks on the same id are ignored before the back action runs.
        if (ButtonUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == R.id.back) {
            finish();
        }
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {
        TextView bankTv;

        public BankViewHolder(View itemView) {
            super(itemView);
            bankTv = (TextView) itemView.findViewById(R.id.bank_tv);
        }

        public void bindData(BankInfo bankInfo) {
            // A null bank leaves the recycled text view with its previous content.
            if (bankInfo == null) {
                return;
            }
            bankTv.setText(bankInfo.getCardBankName());
        }
    }

    /**
     * Holds the bank list set by setData and maps each position to one inflated wallet_item_bank
     * view.
     */
    public static class BankAdapter extends RecyclerView.Adapter<BankViewHolder> {
        private List<BankInfo> dataList;
        private LayoutInflater inflater;

        public BankAdapter() {
            super();
            // The inflater comes from the application context, so the adapter needs no activity
            // reference.
            inflater = LayoutInflater.from(Utils.getApp());
        }

        @NonNull
        @Override
        public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = inflater.inflate(R.layout.wallet_item_bank, parent, false);
            return new BankViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
            // Positions beyond the list, or a null list, bind null, which the holder skips.
            holder.bindData(dataList != null && dataList.size() > position ? dataList.get(position) : null);
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        /**
         * Replaces the list reference and redraws every item.
         */
        public void setData(List<BankInfo> list) {
            dataList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
