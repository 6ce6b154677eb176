/*
 * Requests the user's credit data once in initData and shows the tv_look_score link only when
 * keepFaithFlag is 1; tapping it logs an analytics event and opens the coupon list route. A
 * loading dialog covers the request and is closed on both success and failure. Back finishes the
 * activity. The nested popup is a bottom sheet that shows one message with a button that closes
 * it.
 */
package com.welrator.coband.qdScore.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.qdScore.bean.QueryResult;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 我的积分
 *
 */
@Route(path = "/app/QdScoreMainActivity")
public class QdScoreMainActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_look_score)
    TextView tv_look_score;

    /**
     * These four fields are copied from a successful credit response and keep their defaults, null
     * or 0, until one arrives with a non-null result.
     */
    private String creditDesc;
    private int creditNum;
    private int keepFaithFlag;
    private long assessTime;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("活动说明");
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts only after the base class's initData has run.
        queryUserCredit();
    }

    @OnClick({R.id.back , R.id.tv_look_score})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_look_score:
                // The same event id and route are used by ScoreActivity's tv_quan button.
                UMEventUtil.onEventObject(this, "1602003", "");
                ARouterUtils.navigation("/app/MyQuanActivity");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //信用积分等级
    public void queryUserCredit() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().queryUserCredit(new BaseHttpObserver<BaseResBean<QueryResult>>() {
            @Override
            public void onSuccess(BaseResBean<QueryResult> resBean) {
                // Closed first, so the early return below still dismisses the dialog.
                LoadingDiaLogUtils.dismisDialog();
                // A null response or result leaves the fields and the link's visibility unchanged.
                if (resBean == null || resBean.getResult() == null) {
                    return;
                }
                creditDesc = resBean.getResult().getCreditDesc();
                creditNum = resBean.getResult().getCreditNum();
                keepFaithFlag = resBean.getResult().getKeepFaithFlag();
                assessTime = resBean.getResult().getAssessTime();

                // Any flag other than 1, including 0, hides the link with GONE, so it takes no
                // layout space.
                if(keepFaithFlag == 1){//有信用积分显示
                    tv_look_score.setVisibility(View.VISIBLE);
                }else {
                    tv_look_score.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the dialog closes; the link keeps its layout visibility.
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_qd_score_main_layout;
    }


    /**
     * The constructor's phone argument is stored as the message text shown in the popup.
     */
    private class TicketJihuoMessagePopup extends BottomPopupView {
        String mMessage;

        public TicketJihuoMessagePopup(String phone, @NonNull Context context) {
            super(context);
            mMessage = phone;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // The confirm button only dismisses the popup; it has no other effect.
            findViewById(R.id.tv_popup_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ((TextView) findViewById(R.id.tv_popup_message)).setText(mMessage);
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_common_message;
        }
    }
}
