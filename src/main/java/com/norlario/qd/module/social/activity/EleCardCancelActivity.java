/*
 * Shows a cancellation screen for one of several social security cards, whose records arrive in
 * the launching intent under "CancelQueryBean". initView copies that list into beanList and shows
 * the first record. The card popup lets the user pick another record, which replaces
 * cancelQueryBean and choosePos and redraws the fields. The cancel button opens a confirm dialog
 * that dims the window. Confirming sends cancelApply with the current record's Ckz004, and the
 * screen closes once the server reports success. cancelQueryBean is the state that initViewData,
 * the popup and the dialog all share, so whichever record it holds when the user confirms is the
 * one cancelled.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.norlario.qd.module.social.adapter.EleCardCanclePopAdapter;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.CancelQueryBean;
import com.norlario.qd.module.social.body.CancelApplyBody;
import com.norlario.qd.module.social.widget.ReportCancelDialog;

import java.util.ArrayList;
import java.util.List;

public class EleCardCancelActivity extends BaseActivity {


    /**
     * Not annotated; initView finds these in the shared header by core module ids.
     */
    RelativeLayout back;
    TextView title;


    @BindView(R2.id.tv_manNum)
    TextView tv_manNum;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_idNum)
    TextView tv_idNum;
    @BindView(R2.id.tv_district)
    TextView tv_district;
    @BindView(R2.id.tv_cardNum)
    TextView tv_cardNum;
    @BindView(R2.id.tv_cardStatus)
    TextView tv_cardStatus;
    @BindView(R2.id.tv_unitNum)
    TextView tv_unitNum;
    @BindView(R2.id.tv_cardMoney)
    TextView tv_cardMoney;
    @BindView(R2.id.tv_bank)
    TextView tv_bank;
    @BindView(R2.id.tv_bankDetail)
    TextView tv_bankDetail;
    @BindView(R2.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R2.id.tv_cardId)
    TextView tv_cardId;
    @BindView(R2.id.iv_arrows)
    ImageView iv_arrows;
    @BindView(R2.id.ll_chooseCard)
    LinearLayout ll_chooseCard;

    /**
     * resBean is the whole response read from the intent. beanList starts empty, so the popup
     * still opens with no rows when the extra is missing.
     */
    private BaseResBean<List<CancelQueryBean>> resBean;
    private List<CancelQueryBean> beanList = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, EleCardCancelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_ele_card_cancel_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = findViewById(com.norlario.qd.core.R.id.title);
        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EleCardCancelActivity.this.finish();
            }
        });
        title.setText("社保卡注销");

        // This is an unchecked cast: the extra must be a Serializable BaseResBean holding a list
        // of CancelQueryBean. The code then needs a non-null result with at least one entry,
        // because get(0) picks the record shown by default.
        resBean = (BaseResBean<List<CancelQueryBean>>) getIntent().getSerializableExtra("CancelQueryBean");
        if (resBean == null) {
            return;
        }
        // Clearing first makes beanList hold only this response's records, in the same order as
        // the result list, so choosePos indexes both.
        beanList.clear();
        beanList.addAll(resBean.getResult());
        cancelQueryBean = resBean.getResult().get(0);
        if (cancelQueryBean == null) {
            return;
        }
        initViewData();


    }

    /**
     * cancelQueryBean is the record on screen and the one a confirm will cancel. choosePos is its
     * index in beanList and is handed to the popup adapter. It starts at 0, matching the first
     * record shown by initView.
     */
    private CancelQueryBean cancelQueryBean;
    private int choosePos;

    /**
     * Writes every field of cancelQueryBean into its view. Appending "" turns each value into text
     * whatever its type. It runs again after each card choice, so every view it touches is
     * overwritten with the new record.
     */
    private void initViewData() {
        if (cancelQueryBean == null) {
            return;
        }
        tv_manNum.setText(cancelQueryBean.getAac001() + "");
        tv_name.setText(cancelQueryBean.getAac003() + "");
        tv_idNum.setText(cancelQueryBean.getAac002() + "");
        // District is only written when non-empty. Otherwise the view keeps its current text,
        // which after a card switch is the previous record's district.
        if (!TextUtils.isEmpty(cancelQueryBean.getAaa027())) {
            tv_district.setText(cancelQueryBean.getAaa027());
        }
        tv_cardNum.setText(cancelQueryBean.getSbkh() + "");
        tv_cardStatus.setText(cancelQueryBean.getYlkzt() + "");
        tv_unitNum.setText(cancelQueryBean.getCkz004() + "");
        tv_cardMoney.setText(cancelQueryBean.getYe() + "");
        tv_bank.setText(cancelQueryBean.getYhbm() + "");
        tv_bankDetail.setText(cancelQueryBean.getJbwd() + "");
        //判断是否冻结
        if ("冻结".equals(cancelQueryBean.getYlkzt())) {
            // A record whose status text is "冻结" gets a grey, disabled cancel button, and any
            // other status gets a blue, enabled one. Both branches set the state explicitly
            // because a card switch can move the button either way.
            tv_cancel.setBackgroundResource(R.drawable.social_bg_btn_gray_corner);
            tv_cancel.setEnabled(false);

        } else {
            tv_cancel.setBackgroundResource(R.drawable.social_bg_btn_blue_corner);
            tv_cancel.setEnabled(true);

        }
        // The card number is shown twice: in the details list and in the chooser row above the
        // popup.
        tv_cardId.setText(cancelQueryBean.getSbkh() + "");
    }

    /**
     * Both annotated views share this handler, which branches on the tapped view's id.
     */
    @OnClick({R2.id.tv_cancel, R2.id.ll_chooseCard})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            //  注销门弹窗
            ReportCancelDialog reportCancelDialog = new ReportCancelDialog(this);
            // The window is dimmed to half opacity while the dialog is shown and restored to full
            // opacity when it is dismissed, whichever way it closes.
            reportCancelDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    CommonUtils.backgroundAlpha(EleCardCancelActivity.this, 0.5f);//0.0-1.0
                }
            });
            reportCancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommonUtils.backgroundAlpha(EleCardCancelActivity.this, 1f);
                }
            });
            reportCancelDialog.setOnConfirmClickListener(new ReportCancelDialog.OnConfirmClickListener() {
                @Override
                public void onConFirmClick() {
                    // The dialog is dismissed before the null check, so it closes even when no
                    // record is selected.
                    reportCancelDialog.dismiss();
                    if (cancelQueryBean == null) {
                        return;
                    }
                    // The request is keyed by Ckz004 of the record on screen at confirm time, the
                    // same value shown in tv_unitNum.
                    cancelApply(cancelQueryBean.getCkz004());


                }
            });
            reportCancelDialog.show();

        } else if (id == R.id.ll_chooseCard) {
            initCardPopup();
        }
    }

    /**
     * Builds a new popup on every tap. The fourth constructor argument makes it focusable, so it
     * takes input until it is dismissed. The arrow icon flips while the popup is open and flips
     * back in the dismiss listener, however the popup closes.
     */
    private void initCardPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.social_card_choose_pop_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The popup is shown first; the listeners below are attached right after, while it is
        // already open.
        showAsDropDown(popupWindow, ll_chooseCard, 0, 0);

        iv_arrows.setImageResource(R.mipmap.social_icon_t_jt);
        RecyclerView rcCard = view.findViewById(R.id.rc_card);
        // The view_bottom area outside the list acts as a tap-to-close region.
        view.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_arrows.setImageResource(R.mipmap.social_icon_d_jt);
            }
        });
        rcCard.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the shared beanList and the current choosePos, so the previously
        // chosen card is the one marked as chosen.
        final EleCardCanclePopAdapter adapter = new EleCardCanclePopAdapter(this, beanList, choosePos);
        rcCard.setAdapter(adapter);
        adapter.setOnCardChooseListener(new EleCardCanclePopAdapter.OnCardChooseListener() {
            @Override
            public void onCardChoose(CancelQueryBean bean, int pos) {
                // A choice updates both pieces of shared state, redraws the fields (including the
                // cancel button's enabled state) and then closes the popup.
                cancelQueryBean = bean;
                choosePos = pos;
                initViewData();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * On API 24 and above, the popup height is set to the space between the anchor's visible
     * bottom edge and the screen bottom. For example, a 1920 px tall screen with the anchor ending
     * at 600 px gives a height of 1320 px. Older versions show the popup at the size given in its
     * constructor.
     */
    public static void showAsDropDown(PopupWindow popupWindow,View anchor,int xOff,int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    private void cancelApply(String ckz004) {
        // The loading dialog is dismissed first thing in both callbacks, so it closes whatever the
        // outcome.
        LoadingDiaLogUtils.showLoadingDialog(this);

        CancelApplyBody body = new CancelApplyBody();
        body.setCkz004(ckz004);
        // A successful call shows "注销成功" and closes this screen; the previous screen keeps
        // whatever it displayed before.
        SocialModuleNew.getInstance().cancelApply(body, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                LoadingDiaLogUtils.dismisDialog();

                ToastUtils.showShortCenter(EleCardCancelActivity.this, "注销成功");
                EleCardCancelActivity.this.finish();
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                // A failure callback carrying code 200 is handled the same way as success. For any
                // other code, the server message is shown only when it is non-empty; otherwise the
                // failure is silent.
                if (code == 200) {
                    ToastUtils.showShortCenter(EleCardCancelActivity.this, "注销成功");
                    EleCardCancelActivity.this.finish();
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showShortCenter(EleCardCancelActivity.this, message);
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes its network call directly rather than through a
        // presenter.
        return null;
    }


}
