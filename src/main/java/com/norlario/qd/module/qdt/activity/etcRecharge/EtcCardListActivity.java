/*
 * Lists the user's bound cards and handles each row's recharge, unbind and balance buttons.
 * GetCardList loads the list when the screen opens, and again when AddEtcCardActivity returns
 * RESULT_OK for request 1000. A result replaces the contents of the shared cards list, then
 * refreshAdapter redraws the rows. The recharge button opens a dialog saying the service has
 * stopped, and the dialog's button launches a WeChat mini program. Unbinding removes the row saved
 * in choosePosition once the task reports success.
 */
package com.norlario.qd.module.qdt.activity.etcRecharge;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.BackAccountInputParam;
import com.norlario.qd.module.qdt.bean.EtcBindedCardInfo;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.norlario.qd.module.qdt.business.EtcBusiness;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.dialog.ShiRenDialog;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定的ETC卡列表
 */

public class EtcCardListActivity extends BaseHeaderActivity implements ViewHolder.OnItemClickListen {

    /**
     * Assigned by EtcCardListActivity_ViewBinding and set to null again by its unbind().
     */
    @BindView(R.id.lv_etc_card)
    ListView lvEtcCard;
    @BindView(R.id.ll_add_etc_card)
    LinearLayout llAddEtcCard;

    /**
     * The same list instance is handed to the adapter in initView, and every update here clears,
     * refills or removes from it in place rather than assigning a new list.
     */
    List<EtcBindedCardInfo> cards;
    EtcCardAdapter adapter;

    private EtcBusiness etcBusiness;

    /**
     * The row index of the last click; UnbindCard removes this index when unbinding succeeds.
     */
    private int choosePosition;

    @Override
    public void initView() {
        setTitle(R.string.str_etc_card);
        // The list and adapter are created before the first load starts, so
        // GetCardList.onPostExecute always has an adapter to refresh.
        cards = new ArrayList<>();
        adapter = new EtcCardAdapter(this, cards, this);
        lvEtcCard.setAdapter(adapter);
        etcBusiness = EtcBusiness.getInstance(this);
        // The waiting dialog shown here is hidden in GetCardList.onPostExecute, whatever the
        // result.
        showWaitingDialog();
        new GetCardList().execute();
    }

    /**
     * Adds one sample object twice, so both rows share the same instance and show identical data.
     */
    private void mock() {
        List<EtcBindedCardInfo> list = new ArrayList<>();
        EtcBindedCardInfo info = new EtcBindedCardInfo();
        info.setBalance("1");
        info.setCardNo("1");
        info.setId("1");
        info.setIdNumber("1");
        info.setPosId("1");
        info.setUserId("1");
        list.add(info);
        list.add(info);
        cards.clear();
        cards.addAll(list);
        refreshAdapter();
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_etc_card_list;
    }

    @OnClick(R.id.ll_add_etc_card)
    public void onViewClicked() {
        //链接ETC卡
        Intent intent = new Intent(this, AddEtcCardActivity.class);
        // Request code 1000 is the value onActivityResult matches to reload the list.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled add, leaves the current list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    showWaitingDialog();
                    new GetCardList().execute();
                    break;
            }
        }
    }

    @Override
    public void onItemClickListen(int position, View view) {
        //点击了卡列表中的item
        this.choosePosition = position;
        // The id of the tapped child view selects the action, and position indexes into cards.
        int viewId = view.getId();
        if (viewId == R.id.btn_etc_card_recharge) {
            //先查询卡余额，用于判断限额
            if (TextUtils.isEmpty(cards.get(position).getBalance())) {
                showWaitingDialog();
                //先查询余额，再进行充值
                GetETCblance(cards.get(position).getCardNo(), position, true);
            } else {
                goRecharge(position);
            }
        } else if (viewId == R.id.btn_etc_card_unbind) {
            //解绑
            new XPopup.Builder(this).asConfirm("温馨提示", "是否解绑", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    showWaitingDialog();
                    new UnbindCard().execute(cards.get(position).getId());
                }
            }).show();
        } else if (viewId == R.id.btn_etc_card_get_balance) {
            //查询卡余额
            showWaitingDialog();
            GetETCblance(cards.get(position).getCardNo(), position, false);
        }
    }

    /**
     * 提示储值卡ETC停用，并可跳转微信小程序办理国标ETC
     */
    private void goRecharge(int position) {
        ShiRenDialog shiRenDialog = new ShiRenDialog(this);
        // The window is dimmed to 0.5 while the dialog shows, and the dismiss listener restores it
        // to 1, however the dialog is closed.
        shiRenDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 0.5f);//0.0-1.0
            }
        });

        shiRenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 1f);
            }
        });
        shiRenDialog.show();
        shiRenDialog.setNotice("根据国家推广应用国标（高速公路）ETC的统一部署，2020年4月1日起，琴岛通储值卡ETC停止使用，该充值服务停用。");
        shiRenDialog.setConfirmContent("办理国标ETC");
        shiRenDialog.setOnConfirmClickListener(new ShiRenDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                //进入小程序
                IWXAPI api = WXAPIFactory.createWXAPI(EtcCardListActivity.this, "YOUR_WECHAT_APP_ID"); //填移动应用(App)的AppId
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = StringUtil.getString("YOUR_MINI_PROGRAM_ID"); // 填小程序原始id
                req.path = StringUtil.getString("/pages/index/index");  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default of false means an intent without this extra does nothing; the "order" extra
        // must hold a Serializable OrderInfo.
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        if (isSuccess) {
            OrderInfo orderInfo = (OrderInfo) intent.getSerializableExtra("order");
            GoEtcToPay(orderInfo);
        }
    }


    /**
     * 查询ETC卡余额
     *
     * @param cardNo
     * @param position
     */
    protected void GetETCblance(String cardNo, int position, boolean isRecharge) {
        // Properties are positional: 0 is the POS id, 1 is the card number and 3 is a fixed
        // 16-character value.
        BackAccountInputParam param = new BackAccountInputParam();
        param.setProperty(0, CommonConstant.ZSC_POSID);
        param.setProperty(1, cardNo);
        param.setProperty(3, "0000000000000000");
    }



    /**
     * 组装ETC充值请求参数
     *
     * @param orderInfo
     */
    protected void GoEtcToPay(OrderInfo orderInfo) {
        // Fills slots 0, 1, 2 and 6, then stores in slot 7 a MAC over the same four values.
        BackAccountInputParam param = new BackAccountInputParam();
        param.setProperty(0, CommonConstant.ZSC_POSID);
        param.setProperty(1, orderInfo.getCardId());
        param.setProperty(2, String.valueOf(orderInfo.getAmount()));
        param.setProperty(6, orderInfo.getOrderNo());
        // The four values are joined with no separator in slot order, so changing the order or the
        // text form of any one of them changes the MAC.
        String macData = CommonConstant.ZSC_POSID + orderInfo.getCardId() + String.valueOf(orderInfo.getAmount()) + orderInfo.getOrderNo();
        String mac = CommUtils.pas16(macData);
        mac = CommUtils.generateReaderMacKey(mac, CommonConstant.WORK_KEY);
        param.setProperty(7, mac);
    }


    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
        // The add-card row shows only while fewer than three cards are bound: two cards leave it
        // visible, and three hide it.
        if (cards.size() < 3) {
            llAddEtcCard.setVisibility(View.VISIBLE);
        } else {
            llAddEtcCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    private class GetCardList extends AsyncTask<String, String, List<EtcBindedCardInfo>> {
        @Override
        protected List<EtcBindedCardInfo> doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(List<EtcBindedCardInfo> result) {
            hideWaitingDialog();
            // A null result leaves the current rows as they are; the dialog is already hidden.
            if (result == null) {
                return;
            }
            cards.clear();
            cards.addAll(result);
            refreshAdapter();
        }
    }

    private class UnbindCard extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            hideWaitingDialog();
            // A null result leaves the list alone; false also keeps the row, and only true removes
            // the row at choosePosition.
            if (result == null) {
                return;
            }
            if (result) {
                cards.remove(choosePosition);
                refreshAdapter();
            }
        }
    }
}
