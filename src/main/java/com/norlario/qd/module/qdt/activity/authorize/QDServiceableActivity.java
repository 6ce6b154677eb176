/*
 * Lists the bus lines where the ride code can be used, in an expandable list. initView builds an
 * empty list and adapter, attaches them, then fetches lines from QDTModule. A non-empty result
 * replaces the list contents and refreshes the adapter, while a failure only shows a toast.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.authorize.adapter.QrLinesAdapter;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.QrLineInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用范围页面
 */
public class QDServiceableActivity extends BaseHeaderActivity {

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qd_serviceable;
    }

    @Override
    public void initView() {
        setTitle("乘车码使用范围");
        lineInfos = new ArrayList<>();
        adapter = new QrLinesAdapter(lineInfos, this);
        // lvLines is filled by the @BindView binding, which must have run before initView, or this
        // call dereferences null.
        lvLines.setAdapter(adapter);

        getLines();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.lv_lines)
    ExpandableListView lvLines;

    List<QrLineInfo> lineInfos;
    QrLinesAdapter adapter;

    private void getLines() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().queryRideLines(new QDTWebCallBack<QDTBase<List<QrLineInfo>>>() {
            @Override
            public void onSuccess(QDTBase<List<QrLineInfo>> qdtBase) {
                List<QrLineInfo> lines = qdtBase.getResult();
                // A null or empty result leaves whatever the list already shows.
                if (lines == null || lines.size() <= 0) {
                    return;
                }
                // The list is refilled in place rather than replaced, so the object handed to the
                // adapter at construction holds the new rows when notifyDataSetChanged runs.
                lineInfos.clear();
                lineInfos.addAll(lines);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }
}
