/*
 * Shows one drug order as a native status label above a web page for that order, loaded into a
 * WebView that is added to llAddWeb. init reads the status code and orderId from the intent and
 * sets the label and page path through setupData. It then fetches the order detail in the
 * background to refine the label by delivery type, and loads the page while a loading dialog stays
 * up until the page finishes. The page calls back through methods exposed under the name control
 * to pay, cancel, contact the shop or open other order screens. Screens started with request code
 * 10 report back to onActivityResult, which may rebuild the page or close this screen.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.R2;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.manager.GXDrugModuleNew;
import com.valtabex.qq.zxgylibrary.service.model.OrderDetailBean;
import com.valtabex.qq.zxgylibrary.ui.widgets.CommonDialog;
import com.valtabex.qq.zxgylibrary.utils.CallPhoneUtils;
import com.valtabex.qq.zxgylibrary.utils.CustomDialog;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;

/**
 * Registered under this path, so this screen can be opened by route through ARouter.
 */
@Route(path = "/drug/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity{

    @BindView(R2.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Page path appended to ConstantInfo.baseUrl when the web URL is built. Every branch of
     * setupData and onActivityResult sets it to "waitReceipt".
     */
    private String orderStatus;
    @BindView(R2.id.ll_add_web)
    LinearLayout llAddWeb;
    /**
     * Order id from the intent. cancelOrder overwrites it with the id the page sends, and that id
     * then feeds CancelReasonActivity and any rebuilt page URL.
     */
    private String orderId;
    private String intentStatus;
    /**
     * Phone number saved by contactMerchant and used later when the call is placed in
     * onRequestPermissionsResult.
     */
    private String mobile;
    //配送方式 10=自提  1=配送
    private int shipmentType=10;
    /**
     * Loading dialog shown in init and dismissed when the page reports that it has finished
     * loading.
     */
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        // On Lollipop and later the content is laid out under the status bar, and the bar is made
        // transparent. Older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.drug_activity_drug_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Raises the shared ConstantInfo.isDetailRefresh flag each time this screen is
        // initialised.
        ConstantInfo.isDetailRefresh=true;
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        if (getIntent()!= null) {
            intentStatus = getIntent().getStringExtra("orderStatus");
            orderId = getIntent().getStringExtra("orderId");
            Log.i("zzww", "OrderDetailActivity::init: "+intentStatus+" "+orderId);
            // getOrderDetail returns at once and delivers shipmentType later. setupData runs now,
            // so orderStatus is already set when the URL below is built.
            getOrderDetail();
            setupData();
        }
        // The URL is built as baseUrl + orderStatus + "?type=android&orderId=" + orderId +
        // "&token=" + ConstantInfo.h5UserToken.
        initCommonWeb(ConstantInfo.baseUrl+ orderStatus+"?type=android&orderId="+orderId+"&token="+ConstantInfo.h5UserToken);
    }

    /**
     * Maps the intent's status code to label text. Codes 2 and 3 also depend on shipmentType, so
     * this runs twice: first with the default of 10, then again once the detail arrives. For
     * example, code "3" first shows 待用户自提, and if the detail reports shipmentType 1 the label
     * becomes 配送中. A code that matches no branch leaves both the label and orderStatus unchanged.
     */
    private void setupData() {
        if ("1".equals(intentStatus)){//待付款
            tvOrderStatus.setText("待付款");
            orderStatus="waitReceipt";
        }else if ("2".equals(intentStatus)){//待发货
            tvOrderStatus.setText( shipmentType == 1?"待配送":"待用户自提");
            orderStatus="waitReceipt";
        }else if ("3".equals(intentStatus)){//待收货  判断配送方式 字段shipmentType 10=自提  1=配送
            tvOrderStatus.setText(shipmentType == 1?"配送中":"待用户自提");
            orderStatus="waitReceipt";
        }else if ("4".equals(intentStatus)){//待评价
            tvOrderStatus.setText("待评价");
            orderStatus="waitReceipt";
        }else if ("5".equals(intentStatus)){//已完成
            tvOrderStatus.setText("订单已完成");
            orderStatus="waitReceipt";
        }else if ("6".equals(intentStatus)){//已取消
            tvOrderStatus.setText("订单已取消");
            orderStatus="waitReceipt";
        }else if ("7".equals(intentStatus)){//已关闭
            tvOrderStatus.setText("已关闭");
            orderStatus="waitReceipt";
        }
        else if ("20".equals(intentStatus)){//支付完成
            tvOrderStatus.setText("支付完成");
            orderStatus="waitReceipt";
        }else if ("21".equals(intentStatus)){//支付处理中
            tvOrderStatus.setText("支付处理中");
            orderStatus="waitReceipt";
        }else if ("22".equals(intentStatus)){//退款申请中
            tvOrderStatus.setText("退款申请中");
            orderStatus="waitReceipt";
        }else if ("23".equals(intentStatus)){
            tvOrderStatus.setText("订单已取消");
            orderStatus="waitReceipt";
        }else if ("24".equals(intentStatus)){//退款已拒绝
            tvOrderStatus.setText("退款被拒绝");
            orderStatus="waitReceipt";
        }else if ("30".equals(intentStatus)){//支付异常
            tvOrderStatus.setText("支付失败 ");
            orderStatus="waitReceipt";
        }else if ("31".equals(intentStatus)){//配送异常
            tvOrderStatus.setText("配送异常");
            orderStatus="waitReceipt";
        }else if ("99".equals(intentStatus)){//支付完成
            tvOrderStatus.setText("支付完成");
            orderStatus="waitReceipt";
        }else if ("100".equals(intentStatus)){//到店自取
            tvOrderStatus.setText("到店自取");
            orderStatus="waitReceipt";
        }
    }

    /**
     * 获取订单详情数据
     */
    private void getOrderDetail() {
        // With no id no request is sent, so the label keeps the text chosen for the default
        // shipmentType.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        GXDrugModuleNew.getInstance().getOrderDetailInfo(orderId, new BaseHttpObserver<BaseResBean<OrderDetailBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<OrderDetailBean.ResultBean> orderDetailBean) {
                // Only a non-null result updates shipmentType and redraws the label. onFailure
                // does nothing, so the text from the first setupData pass stays.
                if (orderDetailBean != null) {
                    if ( orderDetailBean.getResult()!= null) {
                        OrderDetailBean.ResultBean bean =  orderDetailBean.getResult();
                        shipmentType =bean.getShipmentType();
                        setupData();
                    }
                }
            }
            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loads url into commonWeb, exposes this activity to page scripts as the object control, and
     * attaches the view to llAddWeb. Because it adds commonWeb as a child, any caller that reloads
     * the page must empty llAddWeb first, as onActivityResult does.
     */
    @SuppressLint("JavascriptInterface")
    private void initCommonWeb(String url) {
        commonWeb.loadUrl(url);
        commonWeb.addJavascriptInterface(this, "control");
        commonWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog shown in init once the page is ready.
                OrderDetailActivity.this.customDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载页面
                handler.cancel();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                boolean b = request.isForMainFrame();
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                }
            }
            //处理网络请求错误
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int i = errorResponse.getStatusCode();
            }
        });
        llAddWeb.addView(commonWeb);
    }


    //去支付的跳转
    @JavascriptInterface
    public void goToPay(String orderId,String shopName,String money) {//orderId 订单id  money金额  shopName店铺名称
        // Called from page script with the order id, shop name and amount, which are passed
        // unchanged to the checkout screen. This screen then finishes, so going back from checkout
        // skips it.
        Intent intent = new Intent(this, PayCheckStandActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("money", money);
        intent.putExtra("shopName", shopName);
        startActivity(intent);
        finish();
    }

    //取消订单
    @JavascriptInterface
    public void cancelOrder(String orderIds) {
        // Stored before the popup opens, so that the popup's confirm step sends this id to
        // CancelReasonActivity.
        orderId = orderIds;
        // Methods called from page script do not run on the main thread, so the popup is shown
        // through runOnUiThread.
        OrderDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               popPromptCancelOrder();
            }
        });
    }

    //进入关注药房门店首页
    @JavascriptInterface
    public void clickEnterPharmacy(String pharmacyId) {
        Log.i("id", pharmacyId + "lala");
        // Opens the pharmacy home page for the id the page passes.
        Intent intent = new Intent(this, PharmacyHomePageActivity.class);
        intent.putExtra("id", pharmacyId);
        startActivity(intent);
    }

    //联系商家
    @JavascriptInterface
    public void contactMerchant(String phone) {
        // Kept in a field because the permission result arrives later, in
        // onRequestPermissionsResult, and needs the number there.
        mobile = phone;
        Log.i("mobile", mobile);
        OrderDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CommonDialog.Builder(OrderDetailActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setTitle("友情提示")
                                .setMessage("确定要给商家打电话吗？\n商家电话：" + phone)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the number and this activity to CallPhoneUtils.
                                        // The call itself is placed in onRequestPermissionsResult
                                        // when request code 100 comes back granted.
                                        CallPhoneUtils.requestPermission(phone, OrderDetailActivity.this);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
            }
        });
    }

    //修改订单信息
    @JavascriptInterface
    public void modifyOrderInfo(String orderIds) {
        Log.i("id", orderIds + "lala");
        Intent intent = new Intent(this, ModifyOrderInfoActivity.class);
        intent.putExtra("id", orderIds);
        // Request code 10 is shared by every screen started for a result here, so onActivityResult
        // tells them apart only by resultCode.
        startActivityForResult(intent, 10);
    }

    //点击去评价
    @JavascriptInterface
    public void clickToEvaluation(String ids) {
        Log.i("id", ids + "lala");
        Intent intent = new Intent(this, OrderEvaluationActivity.class);
        intent.putExtra("id", ids);
        startActivityForResult(intent, 10);
    }

    //撤销申请
    @JavascriptInterface
    public void undoCancelApply(String orderIds) {
        // Shown on the main thread for the same reason as in cancelOrder.
        OrderDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                popUndoApply();
            }
        });
    }

    //查看退款进度
    @JavascriptInterface
    public void lookRefundProgress(String ids) {
        startActivity(new Intent(this, RefundProgressActivity.class).putExtra("id", ids));
    }

    //进入售后
    @JavascriptInterface
    public void clickEnterAfterSales(String ids) {
        startActivity(new Intent(this, AfterSalesActivity.class).putExtra("id", ids));
    }

    //进入退货
    @JavascriptInterface
    public void clickEnterReturn(String ids) {
        Intent intent = new Intent(this, OrderReturnActivity.class);
        intent.putExtra("id", ids);
        startActivityForResult(intent, 10);
    }

    /**
     * Builds a centred confirmation popup over rl_detail; confirming only shows a toast and
     * dismisses it. While the popup is open the window is dimmed to 0.3 alpha, and
     * poponDismissListener restores full alpha on any dismissal, including a touch outside it.
     */
    private void popUndoApply() {
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.drug_pop_undo_apply, null);
        TextView ok_undo = view.findViewById(R.id.ok_undo);
        TextView no_undo = view.findViewById(R.id.no_undo);

        popupWindow.setContentView(view);
        ok_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(OrderDetailActivity.this, "更新订单状态", Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
            }
        });
        no_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The width leaves 80dp of margin in total. For example, a 1080px screen at density 3
        // gives 1080 - 240 = 840px.
        popupWindow.setWidth(ConstantInfo.screenWidth - (getPxFromDp(80)));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set together with outside touchability so that a
        // touch outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_detail), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new poponDismissListener());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. An ACTION_CALL to mobile is started once for each
        // granted entry in grantResults.
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + mobile)));
                }
            }
        }
    }

    /**
     * Popup asking the user to confirm cancelling the order, sized, dimmed and placed like
     * popUndoApply. Confirm tells the page to run window.cancel(), dismisses the popup, and opens
     * CancelReasonActivity for orderId with request code 10. A result of 12 then redraws this
     * screen as cancelled.
     */
    private void popPromptCancelOrder() {
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.drug_pop_prompt_cancel_order, null);
        Button ok = view.findViewById(R.id.btn_ok);
        ImageView iv_close = view.findViewById(R.id.iv_delete);

        popupWindow.setContentView(view);
        ok.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // evaluateJavascript needs KitKat, hence the annotation on onClick. The value the
                // page returns is only logged.
                commonWeb.evaluateJavascript("window.cancel()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //这里就是你web传过来的字符串
                        Log.i("error", value);
                    }
                });
                popupWindow.dismiss();
                //弹窗为取消后去订单取消理由界面
                Intent intent = new Intent(OrderDetailActivity.this, CancelReasonActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 10);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ConstantInfo.screenWidth - (getPxFromDp(80)));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_detail), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    //dp转px
    public int getPxFromDp(float dpValue) {
        // Converts dp to pixels with the current display metrics, truncating toward zero. For
        // example, 80dp at density 2.75 gives 220px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.3 dims everything behind a popup, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started for a result uses request code 10. Result 12 shows the order as
        // cancelled and 15 as closed, each rebuilding the page; 13 closes this screen; 16 and any
        // other code change nothing. removeAllViews comes first because initCommonWeb adds
        // commonWeb to llAddWeb again, and a view that still has a parent cannot be added.
        if (requestCode == 10 && resultCode == 12) {
            llAddWeb.removeAllViews();
            tvOrderStatus.setText("订单已取消");
            orderStatus="waitReceipt";
            initCommonWeb(ConstantInfo.baseUrl+ orderStatus+"?type=android&orderId="+orderId+"&token="+ConstantInfo.h5UserToken);
        }else if (requestCode == 10 && resultCode == 16) {
        } else if (requestCode == 10 && resultCode == 13) {
            finish();
        } else if (requestCode == 10 && resultCode == 15) {
            llAddWeb.removeAllViews();
            tvOrderStatus.setText("已关闭");
            orderStatus="waitReceipt";
            initCommonWeb(ConstantInfo.baseUrl+ orderStatus+"?type=android&orderId="+orderId+"&token="+ConstantInfo.h5UserToken);
            if (commonWeb != null) {
                // 加载网页
                commonWeb.reload();
            }
        }

    }



    @Override
    protected void onDestroy() {
        Log.i("测试", "ondes");
        // Tears down in this order: load a blank page, drop the history, detach the view from its
        // parent, then destroy it. The field is cleared afterwards so that the null checks here
        // and in onActivityResult see it as gone.
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }


    /**
     * Restores full window alpha whenever either popup closes, undoing backgroundAlpha(0.3f).
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}
