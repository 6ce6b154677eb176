/*
 * Lists the user's bound cards for electronic invoices and drives the actions around them. Each
 * resume reloads the list from QDTModule.queryCardBind into the shared cards list. The adapter
 * renders that list, and its size decides whether the add-card row shows. Adding a card first
 * checks that at least one invoice header exists, then goes through a notice dialog to a type
 * chooser that routes to Bluetooth scanning, a QR list or the cloud-card form. Row buttons open
 * invoice history behind a code dialog, start invoicing with the fetched headers, or unbind the
 * card and reload.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.ElectronicCardInfo;
import com.norlario.qd.module.qdt.bean.ElectronicInvoiceInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CardBindInfoList;
import com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2;
import com.norlario.qd.module.qdt.ble.BleError;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.dialog.ChooseInvoiceTypeDialog;
import com.norlario.qd.module.qdt.dialog.CodeDialog;
import com.norlario.qd.module.qdt.dialog.CustomerNoticeDialog;
import com.norlario.qd.module.qdt.dialog.OpenBlueToothView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/qdt/BusCardActivity")
public class BusCardActivity extends BaseHeaderActivity implements ViewHolder.OnItemClickListen {

    @BindView(R2.id.lv_bus_card)
    ListView lvBusCard;
    @BindView(R2.id.ll_add_card)
    LinearLayout llAddCard;
    /**
     * Backing list shared by reference with the adapter; it is cleared and refilled in place so
     * the adapter sees every reload without being recreated.
     */
    private List<ElectronicCardInfo> cards;
    private BusCardAdapter adapter;
    private CustomerNoticeDialog customerNoticeDialog;
    private CodeDialog codeDialog;//验证二维码弹窗
    private ChooseInvoiceTypeDialog chooseInvoiceTypeDialog;
    private OpenBlueToothView mSetBlePop;//蓝牙控件
    private BleBusiness bleBusiness;
    private ElectronicInvoiceInfo invoiceInfo;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private static final String[] permissionsArray = new String[]{Manifest.permission.CAMERA};

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_bus_card;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle("电子发票");
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText(R.string.str_drawer_infos);
        cards = new ArrayList<>();
        // The activity is passed as the row click listener, so taps on all three row buttons land
        // in onItemClickListen with the row position.
        adapter = new BusCardAdapter(this, cards, this);
        lvBusCard.setAdapter(adapter);
        if (mSetBlePop == null) {
            mSetBlePop = new OpenBlueToothView(this);
        }
        bleBusiness = BleBusiness.getInstance();
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发票信息
                startActivity(new Intent(activity, DrawerInfoActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWaitingDialog();
        // Reloading here rather than once in initView refreshes the list after returning from the
        // binding, invoicing or header screens.
        queryCardBind();
    }

    @OnClick(R2.id.ll_add_card)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_add_card) {
            // Position -1 is never read, because behavior 0 only leads to the notice dialog; at
            // least one invoice header must exist before any card can be added.
            queryInvoice(UserDBHelper.getInstance().getUserId(), -1, 0);
        }
    }

    /**
     * Second step of adding a card: confirming the notice opens the card type chooser.
     */
    private void showNoticeDialog() {
        customerNoticeDialog = new CustomerNoticeDialog(this, true, new CustomerNoticeDialog.OnConfirmClickListen() {
            @Override
            public void onConfirmClick() {
                showChooseDialog();
            }
        });
        customerNoticeDialog.showShareDialog();
        customerNoticeDialog.show();
    }

    private void showCodeDialog(int position) {
        // The row at the captured position is read only when the dialog is confirmed, and its card
        // id is handed to invoice history.
        codeDialog = new CodeDialog(this, new CodeDialog.OnConfirmClickListen() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(BusCardActivity.this, InvoiceHistoryActivity.class);
                intent.putExtra("id", cards.get(position).getCardid());
                startActivity(intent);
            }
        });
        codeDialog.showShareDialog();
        codeDialog.show();
    }

    private void showChooseDialog() {
        chooseInvoiceTypeDialog = new ChooseInvoiceTypeDialog(this, new ChooseInvoiceTypeDialog.InvoiceTypeListener() {
            @Override
            public void busCard() {
                //跳转到绑卡 查看蓝牙状态
                if (bleBusiness.getBluetoothState() == BleError.BLUETOOTH_DISABLED.getErrorCode()) {
                    mSetBlePop.showAtLocation((View) findViewById(R.id.ll_add_card), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    //跳转到添加卡
                    mSetBlePop.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isGetCardInfo", true);
                    ARouterUtils.navigation("/qdt/ScanActivity", bundle);
                }
            }

            @Override
            public void qrCard() {
                Intent intent = new Intent(BusCardActivity.this, QrListActivity.class);
                startActivity(intent);
            }

            @Override
            public void cloudCard() {
                // The cloud-card form gets fixed type, card type and city codes plus the current
                // user's phone number.
                Intent intent = new Intent(BusCardActivity.this, AddCardActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("cardType", "0081");
                intent.putExtra("cardCity", "2660");
                intent.putExtra("mobile", UserDBHelper.getInstance().getPhone());
                startActivity(intent);
            }
        });
        chooseInvoiceTypeDialog.show();
    }

    /**
     * Shows the add-card row only while fewer than three cards are bound: with two cards it stays
     * visible, with three it is hidden.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
        if (cards.size() < 3) {
            llAddCard.setVisibility(View.VISIBLE);
        } else {
            llAddCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickListen(int position, View view) {
        int i = view.getId();
        if (i == R.id.btn_card_check) {
            showCodeDialog(position);

        } else if (i == R.id.btn_card_drawer) {
            queryInvoice(UserDBHelper.getInstance().getUserId(), position, 1);
        } else if (i == R.id.btn_card_unbind) {
            // Unbinding asks for confirmation first; the request is sent only from onConfirm.
            new XPopup.Builder(BusCardActivity.this).asConfirm("温馨提示", "是否解绑", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    ElectronicCardInfo info = cards.get(position);
                    // The unbind request is the row item itself, with its card type copied from
                    // its medium type and its mobile set to the current user's phone.
                    info.setCardtype(info.getMeduimType());
                    info.setMobile(UserDBHelper.getInstance().getPhone());
                    unbindCard(info);
                }
            }).show();

        }
    }

    /**
     * 查询发票信息
     */
    private void queryInvoice(String userId, int position, int behavior) {
        // Fetches the user's invoice headers. Behavior 0 (from the add-card row) leads to the
        // notice dialog, and any other value opens invoicing for the card at position with the
        // header list. When there are no headers, both paths stop at a toast asking the user to
        // bind one.
        showWaitingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        QDTModule.getInstance().queryInvoice(new QDTWebCallBack<QDTBase<List<InvoiceInfo2>>>() {
            @Override
            public void onSuccess(QDTBase<List<InvoiceInfo2>> listQDTBase) {
                hideWaitingDialog();
                List<InvoiceInfo2> result = listQDTBase.getResult();
                if (result != null && result.size() > 0) {
                    if (behavior == 0) {
                        //展示弹窗
                        showNoticeDialog();
                    } else {
                        //展示抬头
                        Intent intent = new Intent(BusCardActivity.this, InvoiceFromCardActivity.class);
                        intent.putExtra("cardId", cards.get(position).getCardid());
                        // The header list is cast to Serializable so it can travel as an intent
                        // extra.
                        intent.putExtra("invoiceHeaders", (Serializable) result);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(BusCardActivity.this, R.string.str_please_bind_head);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }
        }, map);
    }

    private void unbindCard(ElectronicCardInfo info) {
        showWaitingDialog();
        QDTModule.getInstance().cardUnBind(info, new QDTWebCallBack<QDTBase<QDTBase.QDTCode>>() {
            @Override
            public void onSuccess(QDTBase<QDTBase.QDTCode> cardInvoiceVerificationBeanQDTBase) {
                // The waiting dialog is left up here; the follow-up reload shows it again and
                // hides it when its own call finishes.
                ToastUtils.showShort("解绑成功");
                queryCardBind();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Replaces the card list from the server. An empty or missing record list clears it and forces
     * the add-card row visible. A non-empty list goes through refreshAdapter so the three-card
     * limit is applied.
     */
    private void queryCardBind() {
        showWaitingDialog();
        QDTModule.getInstance().queryCardBind(new QDTWebCallBack<QDTBase<CardBindInfoList>>() {
            @Override
            public void onSuccess(QDTBase<CardBindInfoList> result) {
                hideWaitingDialog();
                List<ElectronicCardInfo> records = result.getResult().getRecords();
                if (records != null && records.size() > 0) {
                    cards.clear();
                    cards.addAll(records);
                    refreshAdapter();
                } else {
                    cards.clear();
                    adapter.notifyDataSetChanged();
                    llAddCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }
}
