/*
 * Edits the real-name details of a ticket buyer and hands them back to the calling screen.
 * initListener reads the name, number, type label and type code from the intent extras and
 * prefills the fields with them. Tapping the type label opens a bottom popup whose options are
 * filtered by a JSON string of allowed types. The finish button checks the fields and then returns
 * them through a result intent. The popup's row listeners and the finish check share
 * realTicketBuyerIdCardType, so the code that is sent back is always the one for the label last
 * chosen.
 */
package com.norlario.module.dm.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.norlario.module.dm.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.IdCardUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class AddRealNameActivity extends BaseActivity {

    private TextView mTvFinish;
    private EditText mEtRealName;
    private EditText mEtRealNum;
    private TextView mTvRealIdCard;
    private LinearLayout mLinearPassport;
    private LinearLayout mLinearSolidOfficerCard;
    private LinearLayout mLinearIdCard;
    private LinearLayout mLinearTaiwanCompatriotCard;
    private LinearLayout mLinearHKMacaoPass;
    /**
     * JSON text listing which document types are allowed. It is parsed again each time a popup is
     * created.
     */
    private String cardTypeStr;
    private String getRealName;
    private String getRealNum;
    /**
     * Code of the selected document type: "1" ID card, "2" passport, "3" Hong Kong/Macao pass, "4"
     * Taiwan compatriot card, "5" officer card. It starts from the intent extra, a popup choice
     * replaces it, and it decides whether the ID number check runs.
     */
    private String realTicketBuyerIdCardType;
    private String getCardType;
    private String getRealIdCard;
    private ImageView mIvBack;


    @Override
    protected void init() {
        super.initImmersionBar();
        setStatusBarMarginTop(R.id.linear_top);
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_add_real_name;
    }

    @Override
    protected void initView() {
        setTitle("添加实名信息");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Views are found here, before the listeners below are attached and before any popup
        // writes to mTvRealIdCard.
        mTvFinish = findViewById(R.id.tv_finish);
        mTvRealIdCard = findViewById(R.id.tv_real_idCard);
        mIvBack = findViewById(R.id.toolbar_left);
        mEtRealName = findViewById(R.id.et_real_name);
        mEtRealNum = findViewById(R.id.et_real_num);
        //获取证件类型
        cardTypeStr = String.valueOf(getIntent().getExtras().get("cardType"));
        //获取实名姓名
        getRealName = String.valueOf(getIntent().getExtras().get("realName"));
        //获取实名证件号码
        getRealNum = String.valueOf(getIntent().getExtras().get("realNum"));
        //获取实名证件类型
        realTicketBuyerIdCardType = String.valueOf(getIntent().getExtras().get("realTicketBuyerIdCardType"));
        //获取上一个界面传来的证件类型
        getRealIdCard = String.valueOf(getIntent().getExtras().get("realIdCard"));
        //判断实名信息存在, 然后赋值
        if (!getRealName.isEmpty()) {
            // Each extra went through String.valueOf, so these are Strings. Only non-empty values
            // replace the layout's default text.
            mEtRealName.setText(getRealName);
        }
        if (!getRealNum.isEmpty()) {
            mEtRealNum.setText(getRealNum);
        }
        if (!getRealIdCard.isEmpty()) {
            mTvRealIdCard.setText(getRealIdCard);
        }
        //点击完成按钮返回上一界面
        mTvFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            //空处理, 证件号码格式处理, 返回上一界面
            public void onClick(View v) {
                // Checks run in order: name, number, type, then number format. The first failure
                // shows a toast and returns, so the screen stays open. Trimming applies to these
                // checks only.
                if (mEtRealName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(AddRealNameActivity.this, "请输入姓名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mEtRealNum.getText().toString().trim().isEmpty()) {
                    Toast.makeText(AddRealNameActivity.this, "请输入证件号码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mTvRealIdCard.getText().toString().trim().isEmpty()) {
                    Toast.makeText(AddRealNameActivity.this, "请选择证件类型", Toast.LENGTH_LONG).show();
                    return;
                }
                IdCardUtil idCardUtil = new IdCardUtil(mEtRealNum.getText().toString().trim()); //调用工具类的时候传你要判断的参数就可以了
                // For the ID card type (code "1"), only a result of 0 from isCorrect() accepts
                // the number.
                if ("1".equals(realTicketBuyerIdCardType) && idCardUtil.isCorrect() != 0) {
                    Toast.makeText(AddRealNameActivity.this, "请输入正确的证件号码", Toast.LENGTH_LONG).show();
                    return;
                }
                // The name and number go back as typed, untrimmed. The type label and its code are
                // returned together so the caller gets a matching pair.
                Intent intent = new Intent();
                intent.putExtra("realName", mEtRealName.getText().toString());
                intent.putExtra("realNum", mEtRealNum.getText().toString());
                intent.putExtra("realIdCard", mTvRealIdCard.getText().toString());
                intent.putExtra("realTicketBuyerIdCardType", realTicketBuyerIdCardType);
                // The caller receives result code 0 with these four extras. setResult comes before
                // finish so the result is set when the screen closes.
                setResult(0, intent);
                finish();
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            //返回上一界面
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRealIdCard.setOnClickListener(new View.OnClickListener() {
            //选择证件类型


            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the popup opens. moveUpToKeyboard(false) keeps the
                // sheet anchored at the bottom. A new CommentPopup is built on every tap, so each
                // one parses cardTypeStr again.
                hideKeyboard();
                new XPopup.Builder(AddRealNameActivity.this)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .asCustom(new CommentPopup(AddRealNameActivity.this))
                        .show();
            }
        });
        test();
    }

    /**
     * Bottom sheet listing the document types. Choosing a row writes the label and the code into
     * the outer activity's fields and closes the sheet.
     */
    private class CommentPopup extends BottomPopupView {

        public CommentPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dm_item_real_name;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            // The outer mLinear fields are assigned only here. findViewById runs on the popup's
            // own view, so these rows come from dm_item_real_name.
            mLinearPassport = findViewById(R.id.linear_passport);
            mLinearSolidOfficerCard = findViewById(R.id.linear_soldier_officer_card);
            mLinearIdCard = findViewById(R.id.linear_id_card);
            mLinearTaiwanCompatriotCard = findViewById(R.id.linear_taiwan_compatriot_card);
            mLinearHKMacaoPass = findViewById(R.id.linear_hk_macao_pass);
            //根据可用的证件类型显示或隐藏选项
            Gson gson = new Gson();
            // A row is visible only when its JSON field is exactly the string "1"; any other value
            // hides it. Example: {"passport":"1","id_card":"0",...} leaves only the passport row
            // showing.
            cardType cardType = gson.fromJson(cardTypeStr, cardType.class);
            if (cardType.getPassport().equals("1")) {
                mLinearPassport.setVisibility(View.VISIBLE);
            } else {
                mLinearPassport.setVisibility(View.GONE);
            }
            if (cardType.getSoldier_officer_card().equals("1")) {
                mLinearSolidOfficerCard.setVisibility(View.VISIBLE);
            } else {
                mLinearSolidOfficerCard.setVisibility(View.GONE);
            }
            if (cardType.getId_card().equals("1")) {
                mLinearIdCard.setVisibility(View.VISIBLE);
            } else {
                mLinearIdCard.setVisibility(View.GONE);
            }
            if (cardType.getHk_macao_pass().equals("1")) {
                mLinearHKMacaoPass.setVisibility(View.VISIBLE);
            } else {
                mLinearHKMacaoPass.setVisibility(View.GONE);
            }
            if (cardType.getTaiwan_compatriot_card().equals("1")) {
                mLinearTaiwanCompatriotCard.setVisibility(View.VISIBLE);
            } else {
                mLinearTaiwanCompatriotCard.setVisibility(View.GONE);
            }

            //点击切换身份证类型
            mLinearPassport.setOnClickListener(new View.OnClickListener() {
                // Every row listener sets the label text and the code in one step before
                // dismissing, which keeps the displayed type and the returned code paired.
                @Override
                public void onClick(View v) {
                    mTvRealIdCard.setText("护照");
                    realTicketBuyerIdCardType = "2";
                    dismiss();
                }
            });
            //点击切换身份证类型
            mLinearSolidOfficerCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvRealIdCard.setText("军官证");
                    realTicketBuyerIdCardType = "5";
                    dismiss();
                }
            });
            //点击切换身份证类型
            mLinearIdCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvRealIdCard.setText("身份证");
                    realTicketBuyerIdCardType = "1";
                    dismiss();
                }
            });

            //点击切换身份证类型
            mLinearHKMacaoPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvRealIdCard.setText("港澳居民来往内地通行证");
                    realTicketBuyerIdCardType = "3";
                    dismiss();
                }
            });
            //点击切换身份证类型
            mLinearTaiwanCompatriotCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvRealIdCard.setText("台胞证");
                    realTicketBuyerIdCardType = "4";
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }
    }

    /**
     * 隐藏键盘
     *
     * @param v
     */
    public static void hideKeyboard(View v) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the hide request is sent only when a manager was
        // obtained. Flag 0 asks for no special hide behaviour.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Gson target for cardTypeStr. Gson fills the fields by reflection using their exact names as
     * JSON keys, so renaming a field breaks the match with the incoming JSON.
     */
    private class cardType {
        private String hk_macao_pass;
        private String id_card;
        private String passport;
        private String soldier_officer_card;
        private String taiwan_compatriot_card;

        public void setHk_macao_pass(String hk_macao_pass) {
            this.hk_macao_pass = hk_macao_pass;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getHk_macao_pass() {
            return hk_macao_pass;
        }

        public void setSoldier_officer_card(String soldier_officer_card) {
            this.soldier_officer_card = soldier_officer_card;
        }

        public void setTaiwan_compatriot_card(String taiwan_compatriot_card) {
            this.taiwan_compatriot_card = taiwan_compatriot_card;
        }

        public String getId_card() {
            return id_card;
        }

        public String getPassport() {
            return passport;
        }

        public String getSoldier_officer_card() {
            return soldier_officer_card;
        }

        public String getTaiwan_compatriot_card() {
            return taiwan_compatriot_card;
        }
    }
    private void test() {
        AppUtils.isAppDebug();
    }
    /**
     * Supplies no presenter for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
