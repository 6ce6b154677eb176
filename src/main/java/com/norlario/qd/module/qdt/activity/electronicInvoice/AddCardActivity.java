/*
 * Screen for binding a bus card to the user. initView reads the mode, city, card number, card type
 * and mobile from the launching Intent and chooses how the card number is shown. onClick checks
 * the input and builds an ElectronicUserInfo, which bindCard sends to the card-bind service. A
 * successful bind closes the screen.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.clearedittext.ClearEditText;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.ElectronicUserInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.utils.CommUtils;

/**
 * 添加公交卡界面
 */
public class AddCardActivity extends BaseHeaderActivity {
    /**
     * View fields are filled by AddCardActivity_ViewBinding before initView runs, so they are
     * non-null there.
     */
    @BindView(R2.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R2.id.tv_add_card_no)
    TextView tvAddCardNo;
    @BindView(R2.id.et_add_card_name)
    ClearEditText etAddCardName;
    /**
     * Mode from the Intent, 0 if the extra is absent: 0 shows a formatted number, 2 shows it as
     * given, and 3 lets the user type it.
     */
    private int type;
    private String cardType;
    private String cardNo;
    private String cardCity;
    private String mobile;
    /**
     * First two characters of cardType, which onClick uses to refuse some card kinds.
     */
    private String mainCardType;
    private ElectronicUserInfo electronicUserInfo;
    private String color;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_add_card;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_bus_card);
        type = getIntent().getIntExtra("type", 0);
        cardCity = getIntent().getStringExtra("cardCity");
        cardNo = getIntent().getStringExtra("cardNo");
        cardType = getIntent().getStringExtra("cardType");
        mobile = getIntent().getStringExtra("mobile");

        //获取主卡类型（卡类型前两位）
        mainCardType = cardType.substring(0, 2);
        color = "198fd5";
        // In mode 3 the editable field replaces the read-only label, and onClick takes the number
        // from it.
        if (type == 3) {
            edtCardNo.setVisibility(View.VISIBLE);
            tvAddCardNo.setVisibility(View.GONE);
        }
        if (type == 0) {
            // Drops the first four characters before formatting with CommUtils.getCardNo, so
            // cardNo needs at least four characters.
            tvAddCardNo.setText(CommUtils.getCardNo(cardNo.substring(4)));
        } else if (type == 2) {
            tvAddCardNo.setText(cardNo);
        }
    }

    /**
     * 添加卡片
     */
    @OnClick(R2.id.bt_add_card)
    public void onClick(View view) {
        if (type == 3) {
            if (TextUtils.isEmpty(edtCardNo.getText().toString().trim())) {
                ToastUtils.showToast(this, "请输入卡号");
                return;
            }
            // In mode 3 the typed number replaces any number passed in the Intent.
            cardNo = edtCardNo.getText().toString().trim();
        }
        if (TextUtils.isEmpty(etAddCardName.getText().toString().trim())) {
            ToastUtils.showToast(this, R.string.str_please_set_card_name);
            return;
        }
        // Binding goes ahead only for city "2660" with a main type other than "03", "04" or "99";
        // e.g. city "2660" with card type "0412" is refused.
        if (!cardCity.equals("2660") || mainCardType.equals("03") || mainCardType.equals("04") || mainCardType.equals("99")) {
            ToastUtils.showToast(this, R.string.str_card_not_support_bind);
            return;
        }
        // A new object is built on each valid click, holding the alias as typed and trimmed.
        electronicUserInfo = new ElectronicUserInfo();
        electronicUserInfo.setCardid(cardNo);
        electronicUserInfo.setCardcity(cardCity);
        electronicUserInfo.setCardtype(cardType);
        electronicUserInfo.setMobile(mobile);
        electronicUserInfo.setAlias(etAddCardName.getText().toString().trim());
        bindCard(electronicUserInfo);

    }

    /**
     * 公交卡绑定
     */
    private void bindCard(ElectronicUserInfo electronicUserInfo) {
        // The waiting dialog stays up until the service answers.
        showWaitingDialog();
        QDTModule.getInstance().cardBind(electronicUserInfo, new QDTWebCallBack<QDTBase<QDTBase.QDTCode>>() {
            @Override
            public void onSuccess(QDTBase<QDTBase.QDTCode> codeQDTBase) {
                ToastUtils.showShort("绑定成功");
                // Closing the screen on success stops the same card being bound twice from this
                // screen.
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the screen stays open, so the user can correct the input and tap
                // again.
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the service is called directly from this activity.
        return null;
    }
}
