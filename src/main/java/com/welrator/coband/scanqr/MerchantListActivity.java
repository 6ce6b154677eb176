/*
 * Shows the merchant accounts found for a scanned code and logs in to one of them. initView reads
 * the code from the launching Intent and attaches the RecyclerView to the shared
 * merchantQueryResults list. initData then queries merchants with that code, and the result
 * decides whether the list, the cancel panel or a notice screen is shown. Tapping a row logs in
 * with that row's orgId, while the login button logs in with an empty orgId. A successful login
 * opens the success screen and closes this one.
 */
package com.welrator.coband.scanqr;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.MerchantQueryResult;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/MerchantListActivity")
public class MerchantListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_merchantList)
    RecyclerView rc_merchantList;
    @BindView(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;

    /**
     * The adapter reads merchantQueryResults directly, so that list is changed in place and the
     * adapter is notified, rather than the list being replaced.
     */
    private MerchantListAdapter merchantListAdapter;
    /**
     * This same instance is handed to the adapter in initView; assigning a new list to this field
     * would cut the displayed data off from later updates.
     */
    private List<MerchantQueryResult> merchantQueryResults = new ArrayList<>();
    /**
     * The scanned code used both for the query and for every login call; it stays null if neither
     * the "code" extra nor the menuTab params supply it.
     */
    private String code;


    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("便捷青岛商户平台");
        if (getIntent() != null) {
            code = getIntent().getStringExtra("code");
            MenuTab menuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            // The "code" extra wins; menuTab params are used only when that extra is null or empty
            // and the params are a String, e.g. code "" with params "abc" gives "abc", while
            // params of any other type leave code empty.
            if (TextUtils.isEmpty(code) && menuTab != null && menuTab.getParams() instanceof String) {
                code = (String) menuTab.getParams();
            }
        }
        // The adapter is created here and is dereferenced in initListener, so it must exist before
        // that method runs.
        rc_merchantList.setLayoutManager(new LinearLayoutManager(this));
        merchantListAdapter = new MerchantListAdapter(this, merchantQueryResults);
        rc_merchantList.setAdapter(merchantListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Passes the resolved code, possibly null, straight to the query.
        merchantQuery(code);
    }


    private void merchantQuery(String code) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().merchantQuery(code, new BaseHttpObserver<BaseResBean<List<MerchantQueryResult>>>() {

            @Override
            public void onSuccess(BaseResBean<List<MerchantQueryResult>> listBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                // A null body, a null result and an empty list are all treated as having no
                // merchants.
                if (listBaseResBean != null && listBaseResBean.getResult() != null && listBaseResBean.getResult().size() > 0) {
                    ll_list.setVisibility(View.VISIBLE);
                    ll_cancel.setVisibility(View.GONE);
                    // Clearing and refilling keeps the same list object that the adapter holds.
                    merchantQueryResults.clear();
                    merchantQueryResults.addAll(listBaseResBean.getResult());
                    merchantListAdapter.notifyDataSetChanged();
                } else {
                    // With no merchants, control passes to the login notice screen with the same
                    // code, and this activity finishes.
                    ll_list.setVisibility(View.GONE);
                    ll_cancel.setVisibility(View.GONE);
                    Intent intent = new Intent(MerchantListActivity.this, MerChantLoginNoticeActivity.class);
                    intent.putExtra("code", MerchantListActivity.this.code);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                // Error 50043 keeps the activity open and shows the cancel panel instead of the
                // list; any other failure shows the message and closes.
                if (code == 50043) {
                    ll_list.setVisibility(View.GONE);
                    ll_cancel.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShortCenter(MerchantListActivity.this, msg);
                    finish();
                }
            }
        });
    }


    /**
     * back and tv_cancel both just close the screen; tv_login logs in without choosing a merchant.
     */
    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_login:
                // An empty orgId means the login is sent with no selected organisation.
                login(code,"");
                break;
            default:
                break;
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        merchantListAdapter.setOnCellClickListener(new MerchantListAdapter.OnCellClickListener() {
            @Override
            public void onCellClick(MerchantQueryResult merchantQueryResult) {
                // Uses the activity's code field, not any code stored on the row.
                login(code,merchantQueryResult.getOrgId());
            }
        });
    }


    //商户登录
    public void login( String code, String orgId) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().merchantLogin(code, orgId, new BaseHttpObserver<BaseResBean<Object>>() {

            @Override
            public void onSuccess(BaseResBean<Object> result) {
                LoadingDiaLogUtils.dismisDialog();
                Intent intent = new Intent(MerchantListActivity.this, MerChantLoginSuccessActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                // A failure that carries code 200 is handled like success and opens the success
                // screen; other codes only show the message and keep this screen open so another
                // choice can be made.
                if (code == 200) {
                    Intent intent = new Intent(MerchantListActivity.this, MerChantLoginSuccessActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShortCenter(MerchantListActivity.this, msg);
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_merchantlist_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; network calls go directly through AppNewModule.
        return null;
    }

}
