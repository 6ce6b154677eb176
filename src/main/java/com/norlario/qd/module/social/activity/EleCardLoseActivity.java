/*
 * Lets the user report the loss of a card picked from a list that the launching screen supplies.
 * initData reads the list from the intent and selects its first entry, then initViewStatus shows
 * that card's number and sets the confirm button from its status. Tapping the card row opens a
 * popup list that replaces the selection and reruns initViewStatus. Tapping confirm opens a
 * confirmation dialog whose confirm button sends the loss request through lossApply. The fields
 * bean and choosePos hold the current selection for all of these paths, and the button is disabled
 * once a card counts as reported.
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
import com.norlario.qd.module.social.adapter.EleCardPopAdapter;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.LossQueryBean;
import com.norlario.qd.module.social.body.LoseApplyBody;
import com.norlario.qd.module.social.widget.ReportLoseDialog;

import java.util.ArrayList;
import java.util.List;

public class EleCardLoseActivity extends BaseActivity {

    /**
     * title and back have no binding annotation; initView looks them up by the core module's
     * header ids instead.
     */
    TextView title;
    RelativeLayout back;
    @BindView(R2.id.ll_chooseCard)
    LinearLayout ll_chooseCard;
    @BindView(R2.id.tv_cardId)
    TextView tv_cardId;
    @BindView(R2.id.iv_arrows)
    ImageView iv_arrows;
    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Copy of the received list that backs the popup adapter; the popup shows whatever this list
     * holds when it opens.
     */
    private List<LossQueryBean> beanList = new ArrayList<>();
    private BaseResBean<List<LossQueryBean>> lossQueryBean;
    /**
     * The selected card: the first entry of the received list until the user picks another one in
     * the popup.
     */
    private LossQueryBean bean;
    /**
     * Index of the selected card, passed to the popup adapter with the list. It starts at 0, which
     * matches the first entry chosen in initData.
     */
    private int choosePos;

    /**
     * Starts the screen with no extras, so initData finds no list and returns early, leaving the
     * views as the layout defines them. A list has to be supplied under the key "lossQueryBean"
     * for a card to be shown.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, EleCardLoseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_ele_card_lose_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = findViewById(com.norlario.qd.core.R.id.title);
        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("社保卡挂失");
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        super.initData();
        // The extra is read as Serializable and cast unchecked, so a value under this key that is
        // not a BaseResBean fails at this cast.
        lossQueryBean = (BaseResBean<List<LossQueryBean>>) getIntent().getSerializableExtra("lossQueryBean");
        if (lossQueryBean == null) {
            return;
        }
        beanList.clear();
        beanList.addAll(lossQueryBean.getResult());
        // The screen always opens on the first card. A null first entry leaves the button and the
        // card number as the layout sets them.
        bean = lossQueryBean.getResult().get(0);
        if (bean == null) {
            return;
        }
        initViewStatus();
    }

    private void initViewStatus() {
        if (bean == null) {
            return;
        }
        // Any status text that contains "挂失" counts as already reported and disables and greys the
        // button; any other status re-enables it. Picking another card in the popup can therefore
        // turn the button back on.
        if (bean.getYlkzt().contains("挂失")) {
            //已挂失
            tv_confirm.setText("已挂失");
            tv_confirm.setBackgroundResource(R.drawable.social_bg_btn_gray_corner);
            tv_confirm.setEnabled(false);
        } else {
            tv_confirm.setText("挂失");
            tv_confirm.setBackgroundResource(R.drawable.social_bg_btn_blue_corner);
            tv_confirm.setEnabled(true);
        }
        // Concatenating with an empty string turns the card number value into text for the view.
        tv_cardId.setText("" + bean.getSbkh());
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the loss request goes straight through SocialModuleNew.
        return null;
    }

    @OnClick({R2.id.tv_confirm, R2.id.ll_chooseCard})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_confirm) {
            // With no selected card, the tap does nothing.
            if (bean == null) {
                return;
            }
            // A new dialog is built on each tap, and its listeners are attached before show so the
            // dimming applies from the first display.
            ReportLoseDialog reportLoseDialog = new ReportLoseDialog(this);
            reportLoseDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Dims the activity window to half opacity while the dialog is up. The dismiss
                    // listener restores full opacity, so closing the dialog by any path, including
                    // confirm, undoes the dimming.
                    CommonUtils.backgroundAlpha(EleCardLoseActivity.this, 0.5f);
                }
            });
            reportLoseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommonUtils.backgroundAlpha(EleCardLoseActivity.this, 1f);
                }
            });
            reportLoseDialog.setOnConfirmClickListener(new ReportLoseDialog.OnConfirmClickListener() {
                @Override
                public void onConFirmClick() {
                    reportLoseDialog.dismiss();
                    if (bean != null) {
                        // An empty reason on the card falls back to the fixed reason "激活卡";
                        // otherwise the card's own value is sent. In both cases the card number
                        // comes from getCkz004.
                        if (TextUtils.isEmpty(bean.getAaa030())) {
                            lossApply(bean.getCkz004(), "激活卡");
                        } else {
                            lossApply(bean.getCkz004(), bean.getAaa030());
                        }
                    }
                }
            });
            reportLoseDialog.show();

        } else if (i == R.id.ll_chooseCard) {
            initCardPopup();
        }
    }


    /**
     * Builds a new popup on every tap, sized to fill its parent and anchored below the card row,
     * and flips the arrow icon while the popup is open.
     */
    private void initCardPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.social_card_choose_pop_layout, null);
        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // shown.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        showAsDropDown(popupWindow, ll_chooseCard, 0, 0);
        iv_arrows.setImageResource(R.mipmap.social_icon_t_jt);
        RecyclerView rc_card = inflate.findViewById(R.id.rc_card);
        // Tapping view_bottom in the popup layout closes the popup without changing the selection.
        inflate.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the arrow icon whenever the popup closes, whether through the bottom
                // area, a choice or any other dismissal.
                iv_arrows.setImageResource(R.mipmap.social_icon_d_jt);
            }
        });

        rc_card.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the shared list and the current index, so reopening the popup passes it
        // the last choice.
        EleCardPopAdapter eleCardPopAdapter = new EleCardPopAdapter(this, beanList,choosePos);
        rc_card.setAdapter(eleCardPopAdapter);
        eleCardPopAdapter.setOnCardChooseListener(new EleCardPopAdapter.OnCardChooseListener() {
            @Override
            public void onCardChoose(LossQueryBean bean, int position) {
                // Stores the picked card and its index, redraws the button and card number for it,
                // then closes the popup, which also resets the arrow.
                EleCardLoseActivity.this.bean = bean;
                choosePos = position;
                initViewStatus();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 7.0及以上先将弹窗高度限制为锚点下方的屏幕高度再弹出
     */

    public static void showAsDropDown(PopupWindow mPopupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Measures the space from the anchor's bottom edge to the bottom of the display. For
            // example, with heightPixels 1920 and the anchor ending at y 400, the popup gets 1520
            // pixels and ends at the screen's bottom edge.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            // Below API 24 the popup keeps the size it was created with.
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }


    /**
     * @param cardNo 卡号
     * @param reason 原因
     */
    private void lossApply(String cardNo,String reason) {
        // The loading dialog is shown before the request and closed first in both callbacks, so
        // every outcome reported to the observer removes it.
        LoadingDiaLogUtils.showLoadingDialog(this);
        LoseApplyBody loseApplyBody = new LoseApplyBody();
        // ckz004 carries the card number and aaa030 the reason, the same fields onClick reads from
        // LossQueryBean.
        loseApplyBody.setCkz004(cardNo);
        loseApplyBody.setAaa030(reason);
        SocialModuleNew.getInstance().lossApply(loseApplyBody,new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                LoadingDiaLogUtils.dismisDialog();
                // A successful reply locks the button in its reported state, greyed and disabled.
                tv_confirm.setText("已挂失");
                tv_confirm.setBackgroundResource(R.drawable.social_bg_btn_gray_corner);
                tv_confirm.setEnabled(false);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                // An error code of 200 counts as a completed report and locks the button the same
                // way as success. Other codes only show the server's message as a toast, and an
                // empty message shows nothing.
                if (errCode == 200){
                    tv_confirm.setText("已挂失");
                    tv_confirm.setBackgroundResource(R.drawable.social_bg_btn_gray_corner);
                    tv_confirm.setEnabled(false);
                }else if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showShortCenter(EleCardLoseActivity.this,msg);
                }
            }
        });
    }

}
