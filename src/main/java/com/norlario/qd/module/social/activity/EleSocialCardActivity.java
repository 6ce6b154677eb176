/*
 * Shows the user's electronic social security card by starting two independent requests, one for a
 * photo returned as a Base64 string and one for the holder's details, and reveals the card frame
 * only after both have succeeded. The two boolean flags are the state the callbacks share:
 * whichever success callback runs second sees both set, shows the frame and closes the loading
 * dialog. The card and bank numbers are masked so only their last four characters show. Tapping
 * the card opens EleCardHomeActivity with the photo string kept from the first request.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.SocialCardInfoBean;

public class EleSocialCardActivity extends BaseActivity {
    /**
     * Title and back views are looked up in initView with ids from the core module's resources, so
     * they stay null until initView runs.
     */
    TextView title;
    RelativeLayout back;

    @BindView(R2.id.iv_logo)
    ImageView iv_logo;
    @BindView(R2.id.iv_eleCard)
    ImageView iv_eleCard;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_cardNum)
    TextView tv_cardNum;
    @BindView(R2.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R2.id.tv_bankNum)
    TextView tv_bankNum;
    @BindView(R2.id.fl_card)
    FrameLayout fl_card;


    /**
     * Each flag is set only by its own request's success callback. A failure leaves its flag
     * false, so fl_card stays hidden.
     */
    private boolean isPhotoLoadFinish;
    private boolean isCardInfoLoadFinish;
    /**
     * Holds the photo's Base64 string once the photo request returns a non-empty result, and is
     * forwarded to the next screen on tap.
     */
    private String imgBase64;

    public static void launch(Context context) {
        Intent intent = new Intent(context, EleSocialCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_ele_card_layout;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(com.norlario.qd.core.R.id.title);
        back = (RelativeLayout) findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("电子社保卡");
        setStatusBarMarginTop(com.norlario.qd.core.R.id.title_header);

    }

    @Override
    protected void initData() {
        super.initData();

        // One dialog covers both requests: it closes when both have succeeded, or as soon as
        // either fails even if the other is still running.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().getPersonPhotoInfo(new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> bean) {
                // The flag is set before the null check, so an empty response still counts as
                // finished when deciding whether to show the frame.
                isPhotoLoadFinish = true;
                if (isPhotoLoadFinish && isCardInfoLoadFinish) {
                    fl_card.setVisibility(View.VISIBLE);
                    LoadingDiaLogUtils.dismisDialog();
                }
                if (bean == null) return;
                // A null or empty result leaves iv_eleCard and imgBase64 as they were.
                if (!TextUtils.isEmpty(bean.getResult())) {
                    imgBase64 = bean.getResult();
                    Bitmap bitmap = CommonUtils.stringToBitmap(imgBase64);
                    iv_eleCard.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the server message and closes the dialog without setting the flag, so the
                // card frame remains hidden.
                ToastUtils.showShortCenter(EleSocialCardActivity.this, msg);
                LoadingDiaLogUtils.dismisDialog();
            }
        });

        SocialModuleNew.getInstance().getSocialCardInfo(new BaseHttpObserver<BaseResBean<SocialCardInfoBean>>() {
            @Override
            public void onSuccess(BaseResBean<SocialCardInfoBean> bean) {
                isCardInfoLoadFinish = true;
                if (isPhotoLoadFinish && isCardInfoLoadFinish) {
                    fl_card.setVisibility(View.VISIBLE);
                    LoadingDiaLogUtils.dismisDialog();
                }
                if (bean == null) return;

                SocialCardInfoBean socialCardInfoBean = bean.getResult();

                initCardData(socialCardInfoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShortCenter(EleSocialCardActivity.this, msg);
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    /**
     * Fills the holder name and bank name, and masks both numbers the same way: one asterisk for
     * each character before the last four, then those four. For example, a 9-character card number
     * ending 1234 makes the loop run 5 times and gives *****1234. Both numbers are expected to
     * have at least four characters.
     */
    private void initCardData(SocialCardInfoBean socialCardInfoBean) {
        tv_name.setText(socialCardInfoBean.getAac003());

        StringBuilder cardNumBuider = new StringBuilder();
        for (int i = 0; i < socialCardInfoBean.getBac045().length() - 4; i++) {
            cardNumBuider.append("*");
        }
        cardNumBuider.append(socialCardInfoBean.getBac045().substring(socialCardInfoBean.getBac045().length() - 4, socialCardInfoBean.getBac045().length()));
        tv_cardNum.setText(cardNumBuider.toString());

        tv_bankName.setText(socialCardInfoBean.getAaa103() + ":  ");

        String numberStr = socialCardInfoBean.getAae010();
        StringBuilder bankNumBuilder = new StringBuilder();
        for (int i = 0; i < numberStr.length() - 4; i++) {
            bankNumBuilder.append("*");
        }
        bankNumBuilder.append(numberStr.substring(numberStr.length() - 4, numberStr.length()));

        tv_bankNum.setText(bankNumBuilder.toString());

    }

    /**
     * The frame is shown only after both requests succeed, so a tap comes after the photo
     * callback; imgBase64 is still null if that callback got an empty result.
     */
    @OnClick({R2.id.fl_card})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.fl_card) {
            Intent intent = new Intent(this,
                    EleCardHomeActivity.class);
            intent.putExtra("imgBase64", imgBase64);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this reset, a success callback that arrives after destroy sets only its own flag
        // and sees the other as unfinished, so it leaves fl_card alone.
        isPhotoLoadFinish = false;
        isCardInfoLoadFinish = false;
    }

    /**
     * Returns no presenter, because this screen calls SocialModuleNew directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
