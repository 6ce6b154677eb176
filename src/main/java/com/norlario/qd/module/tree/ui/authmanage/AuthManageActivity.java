/*
 * Lets the user pick a tree's admin and second admin from its relatives. initData reads a
 * RelativeBean extra and closes at once if it or its tree id is missing; otherwise the presenter
 * loads the relatives and fills the picker. One wheel picker serves both rows, and pickerType
 * records which row opened it so the choice lands in the matching presenter index and label. The
 * right title button submits through the presenter, and updateFinished shows the server message
 * and closes the screen.
 */
package com.norlario.qd.module.tree.ui.authmanage;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.RelativeBean;

import java.util.ArrayList;

/**
 * 权限管理
 */

public class AuthManageActivity extends BaseActivity<AuthManageActivity, AuthManagePresenter> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn3)
    RelativeLayout rightBtn3;
    @BindView(R.id.rl_first_admin)
    RelativeLayout rl_first_admin;
    @BindView(R.id.rl_second_admin)
    RelativeLayout rl_second_admin;
    @BindView(R.id.tree_iv_auth1)
    TextView tree_iv_auth1;
    @BindView(R.id.tree_iv_auth2)
    TextView tree_iv_auth2;

    /**
     * Id of the row that last opened the picker; any value other than rl_first_admin is treated as
     * the second-admin row.
     */
    private int pickerType;
    /**
     * Single picker reused by both rows; its options come only from setupView.
     */
    private OptionsPickerView<String> optionsPView;


    @Override
    protected int initLayout() {
        return R.layout.tree_activity_auth_manage;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("权限管理");

        rightBtn3.setVisibility(View.VISIBLE);

        // The picker is built here so the click handlers and setupView have one to use.
        initPickerView();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The relative passed in under the "relativeBean" key; its tree id selects whose
            // relatives are loaded.
            mPresenter.relativeBean = getIntent().getParcelableExtra("relativeBean");
        }

        // Closing and returning here means getData never runs with a missing bean or tree id.
        if (mPresenter.relativeBean == null || TextUtils.isEmpty(mPresenter.relativeBean.getTreeId())) {
            finish();
            return;
        }

        mPresenter.getData();
    }

    @Override
    protected AuthManagePresenter createPresenter() {
        return new AuthManagePresenter(this, this);
    }


    @OnClick({R.id.back, R.id.rl_first_admin, R.id.rl_second_admin, R.id.right_btn3})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_first_admin) {
            pickerType = R.id.rl_first_admin;
            optionsPView.setTitleText("转让管理员权限");
            // Reopens the picker on this row's last stored choice.
            optionsPView.setSelectOptions(mPresenter.firstSelectedPotision);
            optionsPView.show();
        } else if (id == R.id.rl_second_admin) {
            pickerType = R.id.rl_second_admin;
            optionsPView.setTitleText("选择副管理员");
            optionsPView.setSelectOptions(mPresenter.secondSelectedPotision);
            optionsPView.show();
        } else if (id == R.id.right_btn3) {
            // Skips the update request once the screen is finishing.
            if (isActivityFinish()) {
                return;
            }
            mPresenter.updateData();
        }
    }


    private void initPickerView() {
        optionsPView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes parentsData directly; this holds because setupView received one
                // label per parentsData entry, in the same order.
                RelativeBean bean = mPresenter.parentsData.get(options1);
                if (pickerType == R.id.rl_first_admin) {
                    mPresenter.firstSelectedPotision = options1;
                    tree_iv_auth1.setText(bean.getBabyRelationName());
                } else {
                    mPresenter.secondSelectedPotision = options1;
                    tree_iv_auth2.setText(bean.getBabyRelationName());
                }
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentTextSize(17)
                .setTitleSize(15)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)//显示的最多数量
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff333333)//标题文字颜色
                .setSubmitColor(0xff2283E2)//确定按钮文字颜色
                .setCancelColor(0xff2283E2)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .isDialog(false)
                .setSubCalSize(18)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .build();
    }

    /**
     * A null or empty list leaves the picker without options.
     */
    public void setupView(ArrayList<String> list) {
        if (list != null && !list.isEmpty()) {
            optionsPView.setPicker(list);
        }
    }

    public void updateFinished(BaseResBean<Object> response) {
        // A null response shows an empty message; the screen closes in both cases.
        ToastUtils.showShortCenter(response != null ? response.getMessage() : "");

        finish();
    }
}
