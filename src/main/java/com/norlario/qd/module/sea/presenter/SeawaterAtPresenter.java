/*
 * Loads the spot's details from the server, fills the view with title, banner, tags and ticket
 * list, and turns ticket taps into a purchase flow. getSeawaterInfo must run first: its success
 * path, through initViewData, sets introduction, title, position and the ticket adapter that
 * toDetails, toMap and btnBuy later read. A ticket tap passes btnBuy's network, field, login and
 * verification checks before orderBuy opens the payment screen with quantity 1. Network results
 * are ignored once the view is detached.
 */
package com.norlario.qd.module.sea.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.PopSelfDialog;
import com.norlario.qd.module.sea.R;
import com.norlario.qd.module.sea.SeaMapActivity;
import com.norlario.qd.module.sea.SeawaterActivity;
import com.norlario.qd.module.sea.SeawaterInfoActivity;
import com.norlario.qd.module.sea.adapter.TicketsDataAdapter;
import com.norlario.qd.module.sea.api.SeaModule;
import com.norlario.qd.module.sea.bean.SeawaterInfo;
import com.norlario.qd.module.sea.bean.SpotDetails;
import com.norlario.qd.module.sea.bean.Tickets;
import com.norlario.qd.module.sea.view.ISeawaterAtView;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeawaterAtPresenter extends BasePresenter<ISeawaterAtView> {

    /**
     * Filled by initViewData from the response's contents map; toDetails turns it into the detail
     * list, or an empty list if nothing has loaded.
     */
    private Map<String, String> introduction;
    private String title;
    /**
     * Set only when the response has a position list, as its first two entries joined by a comma,
     * e.g. [1.5, 2.5] gives "1.5,2.5"; otherwise it stays null or keeps the previous load's value.
     */
    private String position;//经纬度
    private TicketsDataAdapter mTicketsAdapter;
    private final List<Tickets> mTickets = new ArrayList<>();

    public SeawaterAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, SeawaterActivity context) {
        super(lifecycle, context);
    }

    /**
     * 返回项目详情
     */
    public void getSeawaterInfo(){
        // The connectivity check runs before the loading dialog is shown, so no dialog is left
        // open when offline.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.showShort("似乎已断开与互联网的连接");
            return;
        }
        // Dismissed at the end of initViewData on success or in onFailure.
        LoadingDiaLogUtils.showLoadingDialog(mContext);
        SeaModule.getInstance().getSeawaterData(new BaseHttpObserver<BaseResBean<SeawaterInfo>>() {
            @Override
            public void onSuccess(BaseResBean<SeawaterInfo> baseResBean) {
                // Returning early when the view is detached avoids touching views that are no
                // longer attached.
                if (!isViewAttached()) {
                    return;
                }
                SeawaterInfo seawaterInfo = baseResBean.getResult();
                if (seawaterInfo != null){
                    initViewData(seawaterInfo);
                    // The parsed result is cached as JSON under the key SeaResponse_json after the
                    // view has been filled.
                    SaveUtils.save("SeaResponse_json",new Gson().toJson(seawaterInfo));
                }
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // Errors with an empty message only close the dialog; nothing is shown to the
                // user.
                if (!StringUtil.isEmptyStr(errorMsg)){
                    getView().showError(errorMsg);
                }
            }
        });
    }


    private void initViewData(SeawaterInfo seawaterInfo){
        introduction = seawaterInfo.getContents();
        title = seawaterInfo.getName();
        if (seawaterInfo.getPosition() != null && seawaterInfo.getPosition().size() > 0){
            position = seawaterInfo.getPosition().get(0) + "," + seawaterInfo.getPosition().get(1);
        }
        getView().getTopTitleTextView().setText(title);
        getView().getTitleTextView().setText(title);
        getView().getTipsTextView().setText(seawaterInfo.getSelling());
        getView().getAddressTextView().setText(seawaterInfo.getAddress());
        getView().getNestedScrollView().setVisibility(View.VISIBLE);
        //图
        SeawaterInfo.BannerImg banner = seawaterInfo.getImages();
        // The banner is set up only when there is at least one main image; autoplay is on only for
        // two or more images, and the captions list passed in is empty.
        if (banner != null && banner.getMain() != null && banner.getMain().size() > 0) {
            List<String> mainList = banner.getMain();
            ArrayList<String> titlesList = new ArrayList<>();
            getView().getBannerView().setAutoPlayAble(mainList.size() > 1);
            // The banner adapter is the hosting SeawaterActivity, so mContext must be that
            // activity or this cast throws.
            getView().getBannerView().setAdapter((SeawaterActivity) mContext);
            getView().getBannerView().setData(mainList, titlesList);
        }
        //标签
        if (seawaterInfo.getTags() != null && seawaterInfo.getTags().size() > 0){
            getView().getLabelLinearLayout().setVisibility(View.VISIBLE);
            // Old tags are removed first so a reload does not append duplicates.
            getView().getLabelLinearLayout().removeAllViews();
            for (int i =0; i < seawaterInfo.getTags().size();i++){
                TextView textView = new TextView(mContext);
                textView.setText(seawaterInfo.getTags().get(i));
                textView.setTextColor(mContext.getResources().getColor(R.color.orange));
                textView.getPaint().setFakeBoldText(true);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.sea_tab_bg));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each tag gets a 30-pixel left margin; setMargins takes raw pixels, not dp.
                params.setMargins(30,0,0,0);
                textView.setLayoutParams(params);
                getView().getLabelLinearLayout().addView(textView);
            }
        }else {
            getView().getLabelLinearLayout().setVisibility(View.GONE);
        }
        //票列表
        List<Tickets> mData = seawaterInfo.getItems();
        // If the response has no items, the adapter and its previous rows are left unchanged.
        if (mData != null && mData.size() > 0){
            // The adapter and its click listener are created once, over mTickets. Later loads
            // refill mTickets and call notifyDataSetChanged, so rows and taps follow the latest list.
            mTickets.clear();
            mTickets.addAll(mData);
            if (mTicketsAdapter == null){
                mTicketsAdapter = new TicketsDataAdapter(mContext, mTickets);
                getView().getTicketsListView().setAdapter(mTicketsAdapter);
                mTicketsAdapter.setOnButtonClickListener((view, index) -> {
                    btnBuy(mTickets, index);
                });
            }
            mTicketsAdapter.notifyDataSetChanged();
        }
        // The middle layout is shown and the dialog closed even when there are no tickets or tags.
        getView().getMiddleLayout().setVisibility(View.VISIBLE);
        LoadingDiaLogUtils.dismisDialog();
    }


    private void btnBuy(List<Tickets> mData, int index) {
        //支付
        UMEventUtil.onOrderEventObject(mContext,"2001007", Constant.sceneId);
        if (!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.showShort("似乎已断开与互联网的连接");
            return;
        }
        // Item id, goods id, name and sale price must all be non-empty, since orderBuy forwards
        // them to the payment screen.
        if (StringUtil.isEmptyStr(mData.get(index).getItemId()) || StringUtil.isEmptyStr(mData.get(index).getGoodsId()) ||
                StringUtil.isEmptyStr(mData.get(index).getName()) ||
                StringUtil.isEmptyStr(mData.get(index).getSalePrice())){
            ToastUtils.showShort("请求参数错误");
            return;
        }
        //购票需先登录
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        // A null user means not logged in and leads to the login screen. Tickets flagged isFace
        // need name auth flag 1, then face auth flag 1; a failed name check opens the ID card
        // screen, a failed face check opens showFaceDialog. Other tickets skip both checks.
        // Quantity is always 1.
        if (userInfo != null) {//是否实名验证和人脸验证
            if (mData.get(index).isFace()){
                if (userInfo.getNameAuthFlag() == 1) {
                    if (userInfo.getFaceAuthFlag() == 1) {
                        orderBuy(mData.get(index).getItemId(),mData.get(index).getGoodsId(), 1, userInfo.getNickName(), userInfo.getMobile(), mData.get(index).getName(), mData.get(index).getSalePrice());
                    } else {
                        showFaceDialog();
                    }
                } else {
                    ARouterUtils.navigation("/idcard/IDCardActivity");
                }
            }else {
                //买票
                orderBuy(mData.get(index).getItemId(),mData.get(index).getGoodsId(), 1, userInfo.getNickName(), userInfo.getMobile(), mData.get(index).getName(), mData.get(index).getSalePrice());
            }
        } else {
            //去登陆
            mContext.gotoLogin("buy");
        }
    }


    private void showFaceDialog() {
        // The confirm action opens face recognition with from=personal and request code 200, the
        // same code orderBuy uses, then closes the dialog.
        final PopSelfDialog dialog = new PopSelfDialog(mContext, 1, "您还未录入人脸识别信息，请录入", 1);
        dialog.show();
        dialog.setConfirmOnclickListener("马上录入", () -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "personal");
            ARouterUtils.navigation("/face/FaceRecognitionActivity", bundle, mContext, 200);
            dialog.dismiss();
        });
    }

    /**
     * Converts introduction into SpotDetails pairs in the map's iteration order and opens
     * SeawaterInfoActivity with the title; before a successful load the list is empty and the
     * title null.
     */
    public void toDetails(){
        List<SpotDetails> list = new ArrayList<>();
        if (introduction != null) {
            for (Map.Entry<String, String> entry : introduction.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                SpotDetails spotDetails = new SpotDetails(key.toString(), value.toString());
                list.add(spotDetails);
            }
        }
        Intent intent = new Intent();
        intent.setClass(mContext, SeawaterInfoActivity.class);
        intent.putExtra("title", title);
        // The cast makes putExtra pick the Serializable overload; ArrayList implements
        // Serializable.
        intent.putExtra("info", (Serializable)list);
        mContext.startActivity(intent);
    }

    /**
     * Opens SeaMapActivity on a bundled HTML page, passing the title and the comma-joined position
     * string, which is null if no position has loaded.
     */
    public void toMap(){
        Intent intent = new Intent();
        intent.putExtra("url", "file:///android_asset/sea_map.html");
        intent.putExtra("title",  title);
        intent.putExtra("position",position);
        intent.setClass(mContext, SeaMapActivity.class);
        mContext.startActivity(intent);
    }

//支付
    private void orderBuy(String itemId,String goodsId ,final int  ticketsNum, String nickname, String phone, String goodsname,String salePrice){
        // Rather than calling SeaModule.orderBuy, this routes to the payment screen with the
        // ticket's ids, quantity, name and price in a bundle under request code 200.
        UMEventUtil.onOrderEventObject(mContext,"2001008", Constant.sceneId);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("goodsId", goodsId);
        bundle.putInt("quantity", ticketsNum);
        bundle.putString("goodsname", goodsname);
        bundle.putString("salePrice", salePrice);
        ARouterUtils.navigation("/module_pay/GxpayActivity",bundle,mContext,200);
    }

}
