/*
 * Shows the invoice holder's details and up to three invoice header slots. Entry requires
 * real-name verification. The ID number comes from the local user cache or, if it is absent, is
 * fetched once and cached before the view is filled. Filling the view masks the phone and ID
 * number, then loads headers into headInfos, which freshHead maps onto the three slots. Tapping a
 * slot opens either the add-header screen or the header-detail screen, and a successful return
 * from either reloads the headers.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserIdNo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.bean.UserIDRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawerInfoActivity extends BaseHeaderActivity {

    @BindView(R2.id.tv_change_drawer_name)
    TextView tvChangeDrawerName;
    @BindView(R2.id.tv_change_drawer_phone)
    TextView tvChangeDrawerPhone;
    @BindView(R2.id.tv_change_drawer_id)
    TextView tvChangeDrawerId;
    @BindView(R2.id.tv_change_drawer_head1)
    TextView tvChangeDrawerHead1;
    @BindView(R2.id.tv_change_drawer_head2)
    TextView tvChangeDrawerHead2;
    @BindView(R2.id.tv_change_drawer_head3)
    TextView tvChangeDrawerHead3;
    private List<InvoiceInfo2> headInfos = new ArrayList<>();
    /**
     * Header count from the last load; onClick compares it with the tapped slot number to choose
     * between adding and viewing.
     */
    private int headNum;
    /**
     * Slot last tapped, 1 to 3.
     */
    private int headNO;
    private String userId;
    //1 : open BusCardActivity on destroy
    private int tag;

    @Override
    protected void init() {
        super.init();
        // Users without real-name verification are sent to the ID card screen, and this screen
        // closes.
        if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
            ToastUtils.showShort("请进行实名认证");
            ARouterUtils.navigationInterceptor("/idcard/IDCardActivity");
            finish();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_drawer_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_drawer_info);

        userId = UserDBHelper.getInstance().getUserId();
        // Defaults to 0 when the extra is absent, so closing this screen does not reopen the card
        // list.
        tag = getIntent().getIntExtra("tag", 0);
        if (null == UserDBHelper.getInstance().getUserIdNo()) {
            UserNewModule.getInstance().GetUserIDNO(new BaseHttpObserver<BaseResBean<UserIDRes>>() {
                @Override
                public void onSuccess(BaseResBean<UserIDRes> baseResBean) {
                    // A null result returns without filling the view, while a failed request
                    // closes the screen.
                    if (null == baseResBean.getResult()) {
                        return;
                    } else {
                        UserIDRes result = baseResBean.getResult();
                        UserIdNo userIdNo = new UserIdNo();
                        userIdNo.setIdNo(result.getIdNumber());
                        userIdNo.setRealName(result.getRealName());
                        UserDBHelper.getInstance().saveUserIdNo(userIdNo);
                        setViewData();
                    }
                }

                @Override
                public void onFailure(int code, String failMsg) {
                    finish();
                }
            });
        } else {
            setViewData();
        }

    }

    private void setViewData() {
        tvChangeDrawerName.setText(UserDBHelper.getInstance().getUserIdNo().getRealName());
        String idNo = UserDBHelper.getInstance().getUserIdNo().getIdNo();

        // An empty ID number counts as unverified, so the screen closes before any header query is
        // made.
        if (TextUtils.isEmpty(idNo)) {
            ToastUtils.showShort("请进行实名认证");
            finish();
            return;
        }
        String mobile = UserDBHelper.getInstance().getUserInfo().getMobile();
        // Eleven-character phone numbers keep the first three and last four digits, so 12345678901
        // shows as 123****8901; other lengths are shown unmasked.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            tvChangeDrawerPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        } else {
            tvChangeDrawerPhone.setText(mobile);
        }

        // Eighteen-character ID numbers hide characters 10 to 13, so 123456789012345678 shows as
        // 1234567890****5678.
        if (!TextUtils.isEmpty(idNo) && idNo.length() == 18) {
            tvChangeDrawerId.setText(idNo.substring(0, 10) + "****" + idNo.substring(14));
        } else {
            tvChangeDrawerId.setText(idNo);
        }
        queryInvoice(userId);
    }

    //查询发票抬头
    private void queryInvoice(String userId) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        QDTModule.getInstance().queryInvoice(new QDTWebCallBack<QDTBase<List<InvoiceInfo2>>>() {
            @Override
            public void onSuccess(QDTBase<List<InvoiceInfo2>> result) {
                // The list is cleared before adding so repeated loads after edits don't duplicate
                // headers.
                headInfos.clear();
                headInfos.addAll(result.getResult());
                freshHead();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, map);
    }

    /**
     * Fills the slots in order with header titles and marks the remaining slots as add prompts;
     * more than three headers fall to default and leave the labels unchanged.
     */
    public void freshHead() {
        headNum = headInfos.size();
        switch (headNum) {
            case 0:
                tvChangeDrawerHead1.setText(R.string.str_add_head);
                tvChangeDrawerHead2.setText(R.string.str_add_head);
                tvChangeDrawerHead3.setText(R.string.str_add_head);
                break;
            case 1:
                tvChangeDrawerHead1.setText(headInfos.get(0).getInvoiceTitle());
                tvChangeDrawerHead2.setText(R.string.str_add_head);
                tvChangeDrawerHead3.setText(R.string.str_add_head);
                break;
            case 2:
                tvChangeDrawerHead1.setText(headInfos.get(0).getInvoiceTitle());
                tvChangeDrawerHead2.setText(headInfos.get(1).getInvoiceTitle());
                tvChangeDrawerHead3.setText(R.string.str_add_head);
                break;
            case 3:
                tvChangeDrawerHead1.setText(headInfos.get(0).getInvoiceTitle());
                tvChangeDrawerHead2.setText(headInfos.get(1).getInvoiceTitle());
                tvChangeDrawerHead3.setText(headInfos.get(2).getInvoiceTitle());
                break;
            default:
                break;
        }
    }


    @OnClick({R2.id.rl_drawer_info_head1, R2.id.rl_drawer_info_head2, R2.id.rl_drawer_info_head3})
    public void onClick(View view) {
        int i = view.getId();
        // Slot n opens the add screen (request 1003) when fewer than n headers exist, else the
        // detail screen (request 1001) for header n-1. For example, with one header, tapping slot
        // 3 gives 1 < 3 and opens the add screen.
        if (i == R.id.rl_drawer_info_head1) {
            headNO = 1;
            if (headNum < 1) {
                startActivityForResult(new Intent(this, AddHeadActivity.class), 1003);
            } else {
                Intent intent = new Intent(this, HeadInfoActivity.class);
                intent.putExtra("info", headInfos.get(0));
                startActivityForResult(intent, 1001);
            }
        } else if (i == R.id.rl_drawer_info_head2) {
            headNO = 2;
            if (headNum < 2) {
                startActivityForResult(new Intent(this, AddHeadActivity.class), 1003);
            } else {
                Intent intent = new Intent(this, HeadInfoActivity.class);
                intent.putExtra("info", headInfos.get(1));
                startActivityForResult(intent, 1001);
            }
        } else if (i == R.id.rl_drawer_info_head3) {
            headNO = 3;
            if (headNum < 3) {
                startActivityForResult(new Intent(this, AddHeadActivity.class), 1003);

            } else {
                Intent intent = new Intent(this, HeadInfoActivity.class);
                intent.putExtra("info", headInfos.get(2));
                startActivityForResult(intent, 1001);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // With tag 1, the card list is opened as this screen closes.
        if(tag == 1) {
            startActivity(new Intent(this,BusCardActivity.class));
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add or detail screen reloads the headers; a cancelled
        // return leaves the slots as they were.
        if(resultCode == RESULT_OK) {
            if(requestCode == 1001 || requestCode == 1003) {
                queryInvoice(userId);
            }
        }
    }
}
