/*
 * Shows a list of service points fetched from the server and lets the user narrow it to one area
 * through a popup. showAllStore fills three lists: mServiceDotForRegions (an all entry at index 0,
 * then one entry per area), mServiceDots (what the ListView adapter shows) and mAllServiceDots
 * (the full set to restore). The popup and the adapter work on these same list objects. Every
 * change is therefore made in place and followed by notifyDataSetChanged, rather than by swapping
 * lists.
 */
package com.norlario.qd.module.qdt.activity.moreService;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.ServiceDot;
import com.norlario.qd.module.qdt.bean.ServiceDotForRegion;
import com.norlario.qd.module.qdt.dialog.ServiceDotPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/qdt/QDServiceActivity")
public class ServiceDotActivity extends BaseHeaderActivity {

    @BindView(R.id.lv_service_dot)
    ListView lvServiceDot;

    private ServiceDotAdapter adapter;

    private PopupWindow pop;
    private BasePopupView basePopupView;

    private boolean isShowing = false;

    /**
     * After a successful load, index 0 is the all entry, so a popup position maps straight onto
     * this list.
     */
    private List<ServiceDotForRegion> mServiceDotForRegions = new ArrayList<>();
    /**
     * The adapter is built on this exact list object, so replace its contents, never the
     * reference, or the ListView stops seeing changes.
     */
    private List<ServiceDot> mServiceDots = new ArrayList<>();
    private List<ServiceDot> mAllServiceDots = new ArrayList<>();

    private String TAG = ServiceDotActivity.class.getSimpleName();

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_service_dot;
    }

    public void initView() {
        setTitle(R.string.str_service_dot);
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText(R.string.str_all_recharge_recoder);
        // The adapter starts on an empty list and is filled when showAllStore succeeds.
        adapter = new ServiceDotAdapter(this, mServiceDots);
        lvServiceDot.setAdapter(adapter);
        showAllStore();
    }

    @Override
    protected void initListener() {
        super.initListener();

        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused. Later taps only toggle it
                // between shown and dismissed.
                if (basePopupView == null) {
                    basePopupView = new XPopup.Builder(activity).
                            asCustom(new ServiceDotPopup(activity, mServiceDotForRegions, new ServiceDotPopup.OnItemDotClickListener() {
                                @Override
                                public void onItemDotClick(int position) {
                                    basePopupView.dismiss();
                                    mServiceDots.clear();
                                    // Position 0 is the all entry: it restores the full list and
                                    // the default label. Any other position shows that area's
                                    // branches and puts the area name on the button. With areas
                                    // [A, B], position 2 shows B's branches.
                                    if (position == 0) {
                                        rightBaseText.setText(R.string.str_all_recharge_recoder);
                                        mServiceDots.addAll(mAllServiceDots);
                                    } else {
                                        rightBaseText.setText(mServiceDotForRegions.get(position).getCityName());
                                        mServiceDots.addAll(mServiceDotForRegions.get(position).getBranchList());
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }));
                    basePopupView.show();
                } else {
                    if (basePopupView.isShow()) {
                        basePopupView.dismiss();
                    } else {
                        basePopupView.show();
                    }
                }
            }
        });
    }



    public void showDialog(String message) {
        showWaitingDialog(message, true);
    }

    public void hideDialog() {
        hideWaitingDialog();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void showAllStore() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().showAllStore(new QDTWebCallBack<QDTBase<List<ServiceDot>>>() {
            @Override
            public void onSuccess(QDTBase<List<ServiceDot>> result) {
                //网点
                List<ServiceDot> serviceDots = result.getResult();
                //地区列表
                List<String> mRegionList = getStringList(serviceDots);
                // Clearing first keeps region entries from piling up if a result arrives again.
                mServiceDotForRegions.clear();
                int mTotal = serviceDots.size();
                //全部网点
                mServiceDotForRegions.add(0, new ServiceDotForRegion("全部", mTotal, serviceDots));
                for (String str : mRegionList) {
                    mServiceDotForRegions.add(getServiceDotForRegion(serviceDots, str));
                }
                mServiceDots.clear();
                mServiceDots.addAll(serviceDots);
                mAllServiceDots.addAll(serviceDots);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });

    }

    @NonNull
    private ServiceDotForRegion getServiceDotForRegion(List<ServiceDot> branchList, String string) {
        int total = 0;
        List<ServiceDot> mServiceDotList = new ArrayList<ServiceDot>();
        for (ServiceDot mServiceDot : branchList) {
            if (string.equals(mServiceDot.getAreaName())) {
                total++;
                mServiceDotList.add(mServiceDot);
            }
        }
        return new ServiceDotForRegion(string, total, mServiceDotList);
    }

    @NonNull
    private List<String> getStringList(List<ServiceDot> branchList) {
        List<String>  mRegionList = new ArrayList<>();
        for (ServiceDot mServiceDot : branchList) {
            if (!mRegionList.contains(mServiceDot.getAreaName())) {
                mRegionList.add(mServiceDot.getAreaName());
            }
        }
        return mRegionList;
    }


}
