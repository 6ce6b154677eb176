/*
 * Collects the invoice details for the selected card transactions and submits the invoice request.
 * initView reads the header choices, card id, total and transaction list from the intent, shows
 * the first header by default, and pops up a billing notice dialog. Tapping the header opens a
 * picker that swaps headInfo. On commit, any extra email addresses are validated, getParam
 * assembles the notice, order and invoice parts, and invoice sends them, going to BusCardActivity
 * on success.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.CanInvoiceItemInfo;
import com.norlario.qd.module.qdt.bean.InvoiceParam;
import com.norlario.qd.module.qdt.bean.InvoiceParamInvoice;
import com.norlario.qd.module.qdt.bean.InvoiceParamInvoiceItems;
import com.norlario.qd.module.qdt.bean.InvoiceParamNotices;
import com.norlario.qd.module.qdt.bean.InvoiceParamOrder;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2;
import com.norlario.qd.module.qdt.dialog.BasePopupWindow;
import com.norlario.qd.module.qdt.dialog.BillingNoticeDialog;
import com.norlario.qd.module.qdt.dialog.ChooseInvoiceHeadView;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvoiceInformationActivity extends BaseHeaderActivity {
    @BindView(R.id.tv_invoice_num)
    TextView tvInvoiceNum;
    @BindView(R.id.tv_receive_email)
    TextView tvReceiveEmail;
    @BindView(R.id.tv_invoice_head)
    TextView tvInvoiceHead;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.et_receive_email1)
    EditText etReceiveEmail1;
    @BindView(R.id.et_receive_email2)
    EditText etReceiveEmail2;
    @BindView(R.id.tv_invoice_content)
    TextView tvInvoiceContent;
    @BindView(R.id.bt_commit)
    Button btCommit;


    private BillingNoticeDialog billingNoticeDialog;
    /**
     * headInfos and headPops are parallel lists: headPops at index i is the title of headInfos at
     * index i, so a picker position selects the matching header.
     */
    private List<InvoiceInfo2> headInfos;
    private List<String> headPops;
    private InvoiceInfo2 headInfo;
    /**
     * A two-decimal string formatted with Locale.US, so the decimal separator sent in the request
     * is always a dot.
     */
    private String total;
    private ArrayList<CanInvoiceItemInfo> canInvoiceItemInfos;
    private String cardId;


    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_invoice_information;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_invoice_information);
        // The intent must carry a non-empty invoiceHeaders list, a parseable total and the
        // canInvoiceItemInfos list; otherwise initView throws before anything is shown.
        headInfos = (List<InvoiceInfo2>) getIntent().getSerializableExtra("invoiceHeaders");
        cardId = getIntent().getStringExtra("cardId");
        float f = Float.parseFloat(getIntent().getStringExtra("total"));

        // Rounds to two decimals, e.g. "12.3" becomes "12.30".
        total = String.format(Locale.US, "%.2f", f);
        canInvoiceItemInfos = getIntent().getParcelableArrayListExtra("canInvoiceItemInfos");
        headPops = new ArrayList<>();
        for (InvoiceInfo2 info : headInfos) {
            headPops.add(info.getInvoiceTitle());
        }
        headInfo = headInfos.get(0);
        tvInvoiceNum.setText(String.format("%.2f", Float.parseFloat(total)) + " 元");
        tvReceiveEmail.setText(headInfos.get(0).getEmailAddress());
        tvInvoiceHead.setText(headPops.get(0));
        tvTaxNumber.setText(headInfos.get(0).getTaxNo());
        // The content line shows the type of the first checked transaction only.
        for (CanInvoiceItemInfo info : canInvoiceItemInfos) {
            if (info.isChecked()) {
                tvInvoiceContent.setText(info.getTxnType());
                break;
            }
        }
        showNoticeDialog();

    }

    private void showNoticeDialog() {
        billingNoticeDialog = new BillingNoticeDialog(this,
                new BillingNoticeDialog.OnBackClickListen() {
                    @Override
                    public void onBackClick() {

                    }
                });
        billingNoticeDialog.showShareDialog();
        billingNoticeDialog.show();
    }

    @OnClick({R.id.tv_invoice_head, R.id.bt_commit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_invoice_head) {
            ChooseInvoiceHeadView popWindowView = new ChooseInvoiceHeadView(this, headPops, new BasePopupWindow.onItemSubmitListener() {
                @Override
                public void onItemSubmit(String value, int position) {
                    tvInvoiceHead.setText(value);
                    // The picker position indexes headInfos through the parallel headPops list.
                    // Email and tax number follow the newly chosen header.
                    headInfo = headInfos.get(position);
                    tvTaxNumber.setText(headInfo.getTaxNo());
                    tvReceiveEmail.setText(headInfo.getEmailAddress());
                }
            });
            popWindowView.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (id == R.id.bt_commit) {
            if(headInfo==null){
                ToastUtils.showToast(this,R.string.str_please_check_head);
            }else if(!TextUtils.isEmpty(etReceiveEmail1.getText().toString().trim())
                    &&!CommUtils.isEmail(etReceiveEmail1.getText().toString().trim())){
                ToastUtils.showToast(this, R.string.str_regedit_email_regx);
            }else if(!TextUtils.isEmpty(etReceiveEmail2.getText().toString().trim())
                    &&!CommUtils.isEmail(etReceiveEmail2.getText().toString().trim())){
                ToastUtils.showToast(this,R.string.str_regedit_email_regx);
            }else {
                invoice(getParam());
            }
        }

    }

    private InvoiceParam getParam() {
        // Requires a logged-in user with stored ID details. The ID number, real name and mobile
        // come from local storage, not from this screen.
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        String idNo = UserDBHelper.getInstance().getUserIdNo().getIdNo();
        String realName = UserDBHelper.getInstance().getUserIdNo().getRealName();
        // The primary email is the chosen header's address as displayed, not one of the edit
        // fields.
        String receiveEmail=tvReceiveEmail.getText().toString().trim();

        InvoiceParamOrder invoiceParamOrder=new InvoiceParamOrder(realName,"00",idNo,
                receiveEmail,userInfo.getMobile(),cardId);
        // The primary email is always first, followed by each non-empty extra in order, so the
        // list holds one to three entries.
        List<InvoiceParamNotices> paramNotices=new ArrayList<>();
        paramNotices.add(new InvoiceParamNotices("email",receiveEmail));
        if(!TextUtils.isEmpty(etReceiveEmail1.getText().toString().trim())){
            paramNotices.add(new InvoiceParamNotices("email",etReceiveEmail1.getText().toString().trim()));
        }
        if(!TextUtils.isEmpty(etReceiveEmail2.getText().toString().trim())){
            paramNotices.add(new InvoiceParamNotices("email",etReceiveEmail2.getText().toString().trim()));
        }

        List<InvoiceParamInvoiceItems> invoiceItems=new ArrayList<>();
        // Only checked transactions become invoice items. The invoice total is the intent's total,
        // not a sum of these items.
        for(CanInvoiceItemInfo info:canInvoiceItemInfos){
            if(info.isChecked()){
                invoiceItems.add(new InvoiceParamInvoiceItems(info.getTxnAmt(),info.getTxnType(),
                        info.getTaxRate(),"0",info.getCenSeq(),info.getCatalogCode()));

            }
        }

        // Title, tax number, address, bank details, phone and header id are all taken from the
        // currently chosen headInfo.
        InvoiceParamInvoice invoiceParamInvoice=new InvoiceParamInvoice(headInfo.getInvoiceTitle(),
                headInfo.getTaxNo(),"便捷青岛",total,cardId,invoiceItems,headInfo.getInvoiceAddress());
        invoiceParamInvoice.setCustomerBankAccount(headInfo.getBankAcc());
        invoiceParamInvoice.setCustomerBankName(headInfo.getBankName());
        invoiceParamInvoice.setCustomerTel(headInfo.getPhoneNo());
        invoiceParamInvoice.setHeadId(headInfo.getId());

        return new InvoiceParam(paramNotices,invoiceParamOrder,invoiceParamInvoice);
    }

    private void invoice(InvoiceParam invoiceParam) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        // On success this opens BusCardActivity and finishes. On failure only a toast is shown and
        // the user stays on the form to retry.
        QDTModule.getInstance().invoice(new QDTWebCallBack<QDTBase<QDTBase.QDTCode>>() {
            @Override
            public void onSuccess(QDTBase<QDTBase.QDTCode> base) {
                ToastUtils.showToast(InvoiceInformationActivity.this,"开票成功");
                startActivity(new Intent(InvoiceInformationActivity.this,BusCardActivity.class));
                finish();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        },invoiceParam);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
