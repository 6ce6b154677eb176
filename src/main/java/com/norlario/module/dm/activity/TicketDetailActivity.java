/*
 * Shows the detail screen for one ticket. It copies the show details and the order ids from the
 * launching intent's extras into fields, then asks the server for that ticket's detail using the
 * sub-order id and the order id. When the response arrives, ticketType and saletype decide which
 * panel is visible: QR code, page, paper or self-service machine. The header (picture, name, time,
 * address, price) is then filled from the extras rather than from the response. Both "look order"
 * buttons open OrderDetailActivity with the order id added.
 */
package com.norlario.module.dm.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.module.dm.R;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.ParTicketDetailsVO;
import com.norlario.module.dm.bean.SidedDetailsResponse;
import com.norlario.module.dm.util.QrCodeUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ImageLoader;

/**
 * Registered with ARouter under this path; WalletActivity opens it directly by class instead.
 */
@Route(path = "/dm/TicketDetailActivity")
public class TicketDetailActivity extends BaseActivity {

    private LinearLayout mLinearQrCode;
    private LinearLayout mLinearAuto;
    private LinearLayout mLinearPage;
    private LinearLayout mLinearPaper;
    private ImageView mIvQrCode;
    private TextView mTvSeat;

    private ImageView mIvPricure;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvAddress;
    private TextView mTvCost;
    private TextView mTvNum;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private Button mBtnLookOrder;
    private Button mBtnLookOrder2;
    private String projectId;
    private String showPic;
    private String showTime;
    private String showAddress;
    private String showName;
    private String saletype;
    private String price;
    private String subOrderId;
    /**
     * Filled from the "projectid" extra, which WalletActivity sets to the ticket's order id; it is
     * sent as the second argument of the detail request and forwarded as "orderId".
     */
    private String tradecenterOrderId;
    /**
     * Kept as the raw extra text and compared with "0", "1" and "2" in the detail callback to
     * choose the visible panel.
     */
    private String ticketType;



    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
        String id = getIntent().getStringExtra("id");
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_ticket_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mLinearQrCode = (LinearLayout) findViewById(R.id.linear_qrcode) ;
        mLinearAuto = (LinearLayout) findViewById(R.id.linear_auto) ;
        mLinearPage = (LinearLayout) findViewById(R.id.linear_page) ;
        mLinearPaper= (LinearLayout) findViewById(R.id.linear_paper) ;
        mBtnLookOrder = (Button) findViewById(R.id.btn_look_order) ;
        mBtnLookOrder2 = (Button) findViewById(R.id.btn_look_order_2) ;

        mIvQrCode = (ImageView) findViewById(R.id.tv_qrcode);
        mTvSeat = (TextView) findViewById(R.id.tv_seat);



        mIvPricure = (ImageView) findViewById(R.id.iv_list_pricture);
        mTvName = (TextView) findViewById(R.id.tv_list_name);
        mTvTime = (TextView) findViewById(R.id.tv_list_time);
        mTvAddress = (TextView) findViewById(R.id.tv_list_address);
        mTvCost = (TextView) findViewById(R.id.tv_list_cost) ;
        mTvNum = (TextView) findViewById(R.id.tv_list_num) ;
        mIvBack = (ImageView) findViewById(R.id.toolbar_left) ;
        mTvTitle = (TextView) findViewById(R.id.toolbar_title) ;

        // String.valueOf turns a missing extra into the text "null" instead of a null reference,
        // so the later equals calls on ticketType and saletype don't throw; e.g. with no
        // "ticketType" extra the final else branch runs and the e-ticket layout is shown.
        tradecenterOrderId=String.valueOf(getIntent().getExtras().get("projectid"));
        subOrderId=String.valueOf(getIntent().getExtras().get("subOrderId"));
        showPic=String.valueOf(getIntent().getExtras().get("showPic"));
       showTime=String.valueOf(getIntent().getExtras().get("showTime"));
       showAddress=String.valueOf(getIntent().getExtras().get("showAddress"));
        saletype=String.valueOf(getIntent().getExtras().get("saletype"));
       price=String.valueOf(getIntent().getExtras().get("price"));
        showName=String.valueOf(getIntent().getExtras().get("showName"));
        ticketType=String.valueOf(getIntent().getExtras().get("ticketType"));

        // Runs only after every extra is copied, because the success callback reads ticketType,
        // saletype, showPic, showName, showTime, showAddress and price.
        getData(subOrderId,tradecenterOrderId);

        mBtnLookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the intent that started this screen, so all of its original extras travel
                // on to OrderDetailActivity together with the added "orderId".
                Intent intent=getIntent();
                intent.putExtra("orderId",tradecenterOrderId);
                intent.setClass(TicketDetailActivity.this,OrderDetailActivity.class);
                startActivity(intent);
            }
        });
        // Does the same thing as the first button, with the same intent reuse.
        mBtnLookOrder2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("orderId", tradecenterOrderId);
                intent.setClass(TicketDetailActivity.this, OrderDetailActivity.class);
                startActivity(intent);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        hideTitle();

    }

    /**
     * Shows a waiting dialog, then requests the one-sided ticket detail; on success it hides the
     * dialog, switches panels and fills the header, while onFailure only toasts the server
     * message.
     */
    private void getData(String eTicketSubOrderId, String orderId) {
        showWaitingDialog();
        DaMaiNewModule.getInstance().getShowOneSidedDetails(eTicketSubOrderId, orderId, new BaseHttpObserver<BaseResBean<ParTicketDetailsVO>>() {
            @Override
            public void onSuccess(BaseResBean<ParTicketDetailsVO> resBean) {
                hideWaitingDialog();
                // May be null; only the QR-code branches check it, and the panel switching and
                // header filling run either way.
                SidedDetailsResponse eticketDetailsVO = resBean.getData().getEticketDetailsVO();
                //0:电子票1:纸质票2:自助取票机 要根据不同的ticketType做出相应的响应
                if (ticketType.equals("0")) {
                    mLinearQrCode.setVisibility(View.VISIBLE);
                    mLinearAuto.setVisibility(View.GONE);
                    mLinearPage.setVisibility(View.GONE);
                    setTitle("电子票详情");
                    if (saletype.equals("1")) {  //如果是页片电子票，那么不给用户看二维码信息
                        mLinearPage.setVisibility(View.VISIBLE);
                        mLinearQrCode.setVisibility(View.GONE);

                    } else { //  saletype：0-一般电子票  1-页片电子票 　
                        mLinearPage.setVisibility(View.GONE);
                        mLinearQrCode.setVisibility(View.VISIBLE);
                        if (eticketDetailsVO != null) {
                            // Encodes the QR text from the response into a 300×300 bitmap, and
                            // shows the full seat name from the response beside it.
                            Bitmap bitmap = QrCodeUtils.createQRImage(eticketDetailsVO.getQrCode(), 300, 300);
                            mIvQrCode.setImageBitmap(bitmap);
                            mTvSeat.setText(eticketDetailsVO.getFullSeatName());
                        }

                    }
                } else if (ticketType.equals("1")) {
                    // Paper tickets show only the paper panel; this is the only branch that sets
                    // mLinearPaper's visibility.
                    mLinearQrCode.setVisibility(View.GONE);
                    mLinearAuto.setVisibility(View.GONE);
                    mLinearPage.setVisibility(View.GONE);
                    mLinearPaper.setVisibility(View.VISIBLE);
                    setTitle("纸质票详情");

                } else if (ticketType.equals("2")) {
                    // Self-service tickets show only the auto panel.
                    mLinearQrCode.setVisibility(View.GONE);
                    mLinearAuto.setVisibility(View.VISIBLE);
                    mLinearPage.setVisibility(View.GONE);
                    setTitle("自助取票机详情");

                } else {
                    // Any other value, including the text "null" from a missing extra, gets
                    // exactly the same handling as "0".
                    mLinearQrCode.setVisibility(View.VISIBLE);
                    mLinearAuto.setVisibility(View.GONE);
                    mLinearPage.setVisibility(View.GONE);
                    setTitle("电子票详情");
                    if (saletype.equals("1")) {  //如果是页片电子票，那么不给用户看二维码信息
                        mLinearPage.setVisibility(View.VISIBLE);
                        mLinearQrCode.setVisibility(View.GONE);

                    } else { //  saletype：0-一般电子票  1-页片电子票 　
                        mLinearPage.setVisibility(View.GONE);
                        mLinearQrCode.setVisibility(View.VISIBLE);
                        if (eticketDetailsVO != null) {
                            Bitmap bitmap = QrCodeUtils.createQRImage(eticketDetailsVO.getQrCode(), 300, 300);
                            mIvQrCode.setImageBitmap(bitmap);
                            mTvSeat.setText(eticketDetailsVO.getFullSeatName());
                        }

                    }
                }

                // The header comes from the extras, not the response; dm_choiceness_1 is passed to
                // the loader as the default drawable.
                ImageLoader.loadImg(TicketDetailActivity.this, showPic, R.drawable.dm_choiceness_1, mIvPricure);
                mTvName.setText(showName);
                mTvTime.setText(showTime);
                mTvAddress.setText(showAddress);
                // Wraps the price in font and big tags so that Html.fromHtml renders it enlarged
                // in #fa5303; e.g. price "180" shows as ¥180.
                String htmlData = "<font color=\"#fa5303\"><big>" + "¥" + price + "</big></font>" + "</font>";
                mTvCost.setText(Html.fromHtml(htmlData));


            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }
        });
    }
}
