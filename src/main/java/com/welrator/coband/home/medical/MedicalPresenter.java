/*
 * Fetches the medical home sections, sorts them and each section's article-type list by their
 * natural ordering, and refreshes the adapter. mData is shared with mAdapter and is only cleared
 * and refilled, never replaced.
 */
package com.welrator.coband.home.medical;

import com.welrator.coband.home.medical.adapter.MedicalAdapter;
import com.welrator.coband.home.medical.bean.MedicalHomeBean;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedicalPresenter extends BasePresenter<MedicalActivity> {
    /**
     * Backing list owned by mAdapter; it must be changed in place for notifyDataSetChanged to show
     * new rows.
     */
    private List<MedicalHomeBean> mData = new ArrayList<>();
    MedicalAdapter mAdapter = new MedicalAdapter(mData);

    MedicalPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    public void getData(boolean isShowProgress) {
        if (isShowProgress) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }

        AppNewModule.getInstance().getNewMedical(new BaseHttpObserver<BaseResBean<List<MedicalHomeBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MedicalHomeBean>> baseResBean) {
                // The dialog and the spinner are cleared first, whatever the response holds.
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.setRefreshing(false);
                // The list is cleared before the checks, so a null or empty result leaves the
                // screen empty; for example, a refresh that returns an empty list removes every
                // row.
                mData.clear();
                if (baseResBean != null && baseResBean.getResult() != null && !baseResBean.getResult().isEmpty()) {
                    mData.addAll(baseResBean.getResult());
                    // Collections.sort uses MedicalHomeBean's compareTo, so the sections appear in
                    // that order.
                    Collections.sort(mData);

                    if (!mData.isEmpty()) {
                        for (MedicalHomeBean homeBean : mData) {
                            if (homeBean != null && homeBean.getArticleTypeVoList() != null && !homeBean.getArticleTypeVoList().isEmpty()) {
                                // Sorts the list that getArticleTypeVoList returns in place; a
                                // null bean or an empty list is skipped.
                                Collections.sort(homeBean.getArticleTypeVoList());
                            }
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the previous rows stay; only the progress indicators are cleared.
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }
}
