/*
 * Fetches the user's card application progress records from the server and lists them, or shows an
 * empty-state panel if the request fails. initView builds the adapter over eleCardProgressBeans,
 * and initData sends the request. On success the list contents are replaced in place and the
 * adapter is refreshed; on failure the list is hidden and a message chosen by error code is shown.
 * The screen opens through launch or through the route path
 * "/module_social/EleCardProgressActivity".
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.adapter.EleCardProgressAdapter;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.EleCardProgressBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_social/EleCardProgressActivity")
public class EleCardProgressActivity extends BaseActivity {

    @BindView(R2.id.rc_progress)
    RecyclerView rc_progress;
    TextView title;
    RelativeLayout back;
    @BindView(R2.id.data_empty_view)
    View data_empty_view;
    /**
     * empty_text is not bound by annotation; initView finds it by an id from the core module.
     */
    TextView empty_text;

    /**
     * The adapter is given this same list object, so changes made here show up after
     * notifyDataSetChanged without passing a new list.
     */
    private List<EleCardProgressBean> eleCardProgressBeans = new ArrayList<>();
    private EleCardProgressAdapter eleCardProgressAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, EleCardProgressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_card_progress_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = findViewById(com.norlario.qd.core.R.id.title);
        title.setText("办卡进度查询");
        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        empty_text = findViewById(com.norlario.qd.core.R.id.empty_text);
        rc_progress.setLayoutManager(new LinearLayoutManager(this));
        // Created here because initData refreshes it from its callback; its list stays empty until
        // the request returns.
        eleCardProgressAdapter = new EleCardProgressAdapter(this,eleCardProgressBeans);
        rc_progress.setAdapter(eleCardProgressAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        //获取办卡进度
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().getCardProgress(new BaseHttpObserver<BaseResBean<List<EleCardProgressBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<EleCardProgressBean>> bean) {
                LoadingDiaLogUtils.dismisDialog();
                // A null response returns with the loading dialog already closed, leaving the list
                // and the empty panel as they were.
                if (bean == null){
                    return;
                }
                // On success the list is shown and the empty panel hidden, whatever visibility the
                // layout starts with.
                rc_progress.setVisibility(View.VISIBLE);
                data_empty_view.setVisibility(View.GONE);
                // Clears the list before adding, so it holds only this response's records.
                eleCardProgressBeans.clear();
                eleCardProgressBeans.addAll(bean.getResult());
                eleCardProgressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                rc_progress.setVisibility(View.GONE);
                data_empty_view.setVisibility(View.VISIBLE);
                // An error code of 200 is treated as an empty result and gets the "暂无数据" text; any
                // other code gets the general error text.
                if (errCode == 200){
                    empty_text.setText("暂无数据,请稍后再试");
                }else {
                    empty_text.setText("出错了,请稍后再试");
                }
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
