/*
 * A bridge object exposed to page script in a WebView: each @JavascriptInterface method is called
 * from script, posts its work to the main thread through MainHandler, checks that the host
 * Activity is still alive, then opens a native screen, a dialog or the dialer using the ids the
 * page passed in. Posting is needed because the WebView calls interface methods on a background
 * thread, and views and Activities must be touched on the main thread. The host sets webView,
 * shopId, skuId and addressBundle through the setters. The posted Runnables read those fields when
 * they run, not when script calls in, so later setter calls win. Confirm dialogs call back into
 * the page through evaluateJavascript, and result-returning screens all use request code 10.
 */
package com.valtabex.qq.zxgylibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.ui.activities.AfterSalesActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.CancelReasonActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.DrugDirectionsActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.DrugPageDetailActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.ModifyOrderInfoActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.OrderDetailActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.OrderEvaluationActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.OrderReturnActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.PharmacyHomePageActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.PharmacyInnerSearchActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.RefundProgressActivity;
import com.valtabex.qq.zxgylibrary.ui.widgets.CommonDialog;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.MainHandler;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;

public class DecoObject {

    /**
     * The host Activity: the context for every Intent and dialog and the target of finish().
     * isActivityFinish treats null as already finished, so a null here turns every guarded bridge
     * call into a no-op.
     */
    private Activity mContext;

    public DecoObject(Activity context) {
        mContext = context;
    }

    /**
     * Used for in-page history in goBack and for evaluateJavascript from the dialogs. Each use
     * checks it for null: goBack then finishes the Activity, and the dialogs skip the script.
     */
    private WebView webView;

    /**
     * Passed as "shopId" to drug detail, inner search and instructions, and used as the shop id by
     * the one-argument authorization dialog. It stays null until setShopId is called.
     */
    private String shopId;

    /**
     * Read only by lookInstructions. The three-argument clickEnterPharmacy has a parameter of the
     * same name that hides this field.
     */
    private String skuId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setWebView(WebView mWebView) {
        this.webView = mWebView;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Guard run first by almost every posted Runnable. It is true when the Activity is null,
     * finishing or destroyed, so nothing starts an Activity or shows a dialog on a window that is
     * going away.
     */
    private boolean isActivityFinish() {

        return mContext == null || mContext.isFinishing() || mContext.isDestroyed();
    }

    @JavascriptInterface
    public void callNativeViewLifeCycle(final String json) {
        // Parses the JSON into a MenuTab with Gson and hands it to ARouterUtils for routing. Empty
        // or null input is skipped by TextUtils.isEmpty, and a parse or routing exception is
        // printed and does not reach the main thread.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(json) && null != mContext && !mContext.isDestroyed() &&
                        !mContext.isFinishing()) {
                    try {
                        MenuTab menuTab = GsonUtils.fromJson(json, MenuTab.class);
                        ARouterUtils.navigation(menuTab, mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    //返回
    @JavascriptInterface
    public void clickBack() {
        // Always finishes the host, whatever history the page has; goBack is the history-aware
        // variant.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                mContext.finish();
            }
        });
    }

    @JavascriptInterface
    public void goBack() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                // Steps back in the page's own history when there is any and closes the screen
                // only from the first page. For example, after two in-page navigations two goBack
                // calls stay in the WebView and a third finishes the Activity.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    mContext.finish();
                }
            }
        });
    }

    //关联药房
    @JavascriptInterface
    public void clickEnterPharmacy(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                // The pharmacy id from script goes under "id". The one-argument and three-argument
                // overloads are told apart by the number of arguments the script passes.
                Intent intent = new Intent(mContext, PharmacyHomePageActivity.class);
                intent.putExtra("id", id);
                // putExtras runs after putExtra("id"), so an "id" key inside addressBundle would
                // replace the id from script.
                if (addressBundle != null) {
                    intent.putExtras(addressBundle);
                }
                mContext.startActivity(intent);
            }
        });
    }

    //跳转药品详情
    @JavascriptInterface
    public void clickEnterDrugDetail(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, DrugPageDetailActivity.class);
                intent.putExtra("id", id);
                // Sends the shopId stored at run time alongside the drug id; it is null if
                // setShopId was never called.
                intent.putExtra("shopId", shopId);
                if (addressBundle != null) {
                    intent.putExtras(addressBundle);
                }
                mContext.startActivity(intent);
            }
        });
    }

    //跳转支付
    @JavascriptInterface
    public void goToPay(final String id, final String shopName,
                        final String money) {
        // Opens the checkout screen with the order id under "orderId". Unlike goToPayAndFinish,
        // the current page stays open beneath it.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, PayCheckStandActivity.class);
                intent.putExtra("orderId", id);
                intent.putExtra("money", money);
                intent.putExtra("shopName", shopName);
                mContext.startActivity(intent);
            }
        });
    }

    //跳转订单详情
    @JavascriptInterface
    public void clickEnterOrderDetail(final String orderStatus,
                                      final String orderId) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderStatus", orderStatus);
                intent.putExtra("orderId", orderId);
                mContext.startActivity(intent);
            }
        });
    }

    //银联支付
    @JavascriptInterface
    public void unionPayment(final String tradeId, final String kindCode) {
        // Routes by path to a page named "CashierPage", passing the trade id, kind code and fromH5
        // = 1 in a Bundle. Any exception from building or routing is caught so the posted Runnable
        // cannot throw on the main thread.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("tradeId", tradeId);
                    bundle.putString("kindCode", kindCode);
                    bundle.putInt("fromH5", 1);
                    ARouterUtils.navigationRN("/ReactNative/QDTHomeActivity", "CashierPage", bundle);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Extras merged into the pharmacy and drug-detail Intents. setAddressBundle fills it up over
     * time, and it is package-visible.
     */
    Bundle addressBundle;

    public Bundle getAddressBundle() {
        return addressBundle;
    }

    /**
     * Null clears the whole bundle; anything else is merged into it. Keys from a later call
     * replace keys of the same name, and no key is removed except by passing null. For example,
     * {a:1} then {b:2} gives {a:1, b:2}, and a later {a:3} gives {a:3, b:2}.
     */
    public void setAddressBundle(Bundle bundle) {
        if (bundle == null) {
            this.addressBundle = null;
            return;
        }
        if (addressBundle == null) {
            addressBundle = new Bundle();
        }
        addressBundle.putAll(bundle);
    }

    //弹出授权确认弹窗
    @JavascriptInterface
    public void clickConfirmAuthorization(final String shopName) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                authorizationPopWindow(shopName);
            }
        });
    }

    /**
     * Uses the stored shopId as the shop to confirm against. helpMePurchaseDrug calls the
     * two-argument form with an id from script instead.
     */
    private void authorizationPopWindow(String shopName) {
        authorizationPopWindow(shopId, shopName);
    }

    /**
     * mShopId is final because the OK listener captures it. The dialog closes with the back key
     * but not on an outside touch, and its text is the shop name followed by
     * ConstantInfo.shopNotice.
     */
    private void authorizationPopWindow(final String mShopId, String shopName) {
        final Dialog dialog = new Dialog(mContext, R.style.SelfMyDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.drug_pop_authorization_layout, null);
        dialog.setContentView(view);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_content.setText(shopName + ConstantInfo.shopNotice);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // OK dismisses the dialog first, then hands the host's own Intent, the shop id and 121 to
        // NavigateUtils.navigateConfirmOrderActivity.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                NavigateUtils navigateUtils = new NavigateUtils(mContext);
                navigateUtils.navigateConfirmOrderActivity(mContext.getIntent(),
                        mShopId, 121);
            }
        });
        dialog.show();
    }

    //输入搜索词，进入历史搜索
    @JavascriptInterface
    public void clickEnterHistory(final String keyWord) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                // Opens the in-shop search with the stored shopId and the keyword typed in the
                // page.
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, PharmacyInnerSearchActivity.class);
                mIntent.putExtra("shopId", shopId);
                mIntent.putExtra("keyWord", keyWord);
                mContext.startActivity(mIntent);
            }
        });
    }

    //打开拨号界面
    @JavascriptInterface
    public void callPhone(final String mPhone) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so unlike
                // ACTION_CALL in callPhone(int[]) it needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mPhone);
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Number for callPhone(int[]), which runs after the permission result. It holds the number
     * from the latest contactMerchant call.
     */
    private String mobile;

    @JavascriptInterface
    public void contactMerchant(final String mPhone) {
        // Assigned right away on the calling thread, before the dialog is posted, so the number is
        // already stored when the permission flow started by the dialog finishes.
        mobile = mPhone;
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                // Confirmation dialog showing the number. The positive button passes the number
                // and the Activity to CallPhoneUtils.requestPermission, and the negative button
                // has no listener of its own.
                new CommonDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("确定要给商家打电话吗？\n商家电话：" + mPhone)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CallPhoneUtils.requestPermission(mPhone, mContext);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /**
     * The host passes permission grant results here. The loop starts ACTION_CALL to mobile on the
     * first PERMISSION_GRANTED entry, and break keeps it to one call. For example, {DENIED,
     * GRANTED} calls at i = 1, and an empty array does nothing. It is not posted and does not
     * check isActivityFinish.
     */
    public void callPhone(int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                //用户同意获取权限
                mContext.startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobile)));
                break;
            }
        }
    }

    //带参数跳转商家
    @JavascriptInterface
    public void clickEnterPharmacy(final String id, final String shopCid,
                                   final String skuId) {
        // This overload adds no addressBundle. It writes the sku under the key "skuid", while
        // lookInstructions uses "skuId", so the pharmacy screen must read this exact spelling.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, PharmacyHomePageActivity.class);
                intent.putExtra("shopCid", shopCid);
                intent.putExtra("skuid", skuId);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void clickDeleteAllRecord() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                // A confirm dialog comes between the page's request and the actual clearing, which
                // happens in the page's own script.
                confirmPopWindow();
            }
        });
    }

    /**
     * 确定删除全部历史记录弹窗
     */
    private void confirmPopWindow() {
        // On confirm, the page's window.emptyHistory() runs and its returned value is logged. With
        // no webView set, confirming does not run the script.
        new WalletCommonDialog.Builder(mContext)
                .setMessage("确认删除全部历史记录？")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (webView == null) {
                            return;
                        }
                        webView.evaluateJavascript("window.emptyHistory()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String result) {
                                Log.i("error", result);
                            }
                        });
                    }
                })
                .show();
    }

    @JavascriptInterface
    public void addGoodsToCar() {

    }

    /**
     * Same authorization dialog as clickConfirmAuthorization, but the first argument from script
     * is used as the shop id in place of the stored shopId.
     */
    @JavascriptInterface
    public void helpMePurchaseDrug(final String id, final String shopName) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                authorizationPopWindow(id, shopName);
            }
        });
    }

    @JavascriptInterface
    public void lookInstructions() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                // Takes no arguments and depends wholly on shopId and skuId being set before the
                // page calls it.
                Intent intent = new Intent(mContext, DrugDirectionsActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("skuId", skuId);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Same extras as goToPay, then finishes the host, so going back from checkout skips this page.
     */
    @JavascriptInterface
    public void goToPayAndFinish(final String id, final String shopName,
                                 final String money) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, PayCheckStandActivity.class);
                intent.putExtra("orderId", id);
                intent.putExtra("money", money);
                intent.putExtra("shopName", shopName);
                mContext.startActivity(intent);
                mContext.finish();
            }
        });
    }

    @JavascriptInterface
    public void cancelOrder(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                popPromptCancelOrder(id);
            }
        });
    }

    /**
     * 提示取消订单
     */
    private void popPromptCancelOrder(final String orderId) {
        // On confirm, the page's window.cancel() runs if webView is set. CancelReasonActivity then
        // opens for result either way. evaluateJavascript is asynchronous, so the screen starts
        // without waiting for the script's result. @RequiresApi marks that evaluateJavascript
        // needs API 19.
        new WalletCommonDialog.Builder(mContext)
                .setMessage("确定要取消订单吗？")
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void onClick(View view) {
                        if (webView != null) {
                            webView.evaluateJavascript("window.cancel()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String result) {
                                    Log.i("error", result);
                                }
                            });
                        }
                        Intent intent = new Intent(mContext, CancelReasonActivity.class);
                        intent.putExtra("orderId", orderId);
                        // Request code 10 is also used by modifyOrderInfo, clickToEvaluation and
                        // clickEnterReturn, so the host's onActivityResult sees the same code from
                        // all four screens.
                        mContext.startActivityForResult(intent, 10);
                    }
                })
                .show();
    }

    @JavascriptInterface
    public void modifyOrderInfo(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, ModifyOrderInfoActivity.class);
                intent.putExtra("id", id);
                // Order id under "id", opened for result with the shared request code 10.
                mContext.startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * Only shows a toast on the main thread. Because it starts no Activity, it has no
     * isActivityFinish check.
     */
    @JavascriptInterface
    public void commitCancelReason() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("提交成功！");
            }
        });
    }

    @JavascriptInterface
    public void clickToEvaluation(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderEvaluationActivity.class);
                intent.putExtra("id", id);
                mContext.startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * Shows the undo confirmation dialog; confirming only shows a toast.
     */
    @JavascriptInterface
    public void undoCancelApply(final String status) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                popUndoApply();
            }
        });
    }

    /**
     * 撤销申请
     */
    private void popUndoApply() {
        new WalletCommonDialog.Builder(mContext)
                .setTitle("确认撤销此次取消申请吗？")
                .setMessage("撤销后将无法再次申请")
                .setNegativeButton("先不撤销", null)
                .setPositiveButton("撤销", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mContext, "更新订单状态", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Opens the refund progress screen for the given id without waiting for a result.
     */
    @JavascriptInterface
    public void lookRefundProgress(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;

                }
                Intent intent = new Intent(mContext, RefundProgressActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Opens the after-sales screen with the id under "id", without waiting for a result.
     */
    @JavascriptInterface
    public void clickEnterAfterSales(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, AfterSalesActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Opens the return screen for result with request code 10, the same as the other order
     * screens.
     */
    @JavascriptInterface
    public void clickEnterReturn(final String id) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinish()) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderReturnActivity.class);
                intent.putExtra("id", id);
                mContext.startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * Same toast-only handling as commitCancelReason.
     */
    @JavascriptInterface
    public void commitOrderReturn() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("提交成功！");
            }
        });
    }

}
