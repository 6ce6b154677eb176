/*
 * Shows one show's detail page and its ticket-buying popup. getTicketDetail fetches the project by
 * projectId, fills the header, the HTML intro and the notice texts, and fills sessionList (one
 * entry per performance) and sessionTicketList (every price tier of every performance). Tapping
 * the buy button opens a CommentPopup; its onCreate binds the popup views into this activity's
 * fields and calls getSession, whose listeners write the chosen session, tier, count, price and
 * cap into shared fields. The popup's buy button reads those fields into a Bundle and starts
 * either SeatSelectActivity or SubmitOrderActivity. The popup only has data once getTicketDetail's
 * response has filled both lists.
 */
package com.norlario.module.dm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlario.module.dm.R;
import com.norlario.module.dm.SessionItem;
import com.norlario.module.dm.adapter.SessionAdapter;
import com.norlario.module.dm.adapter.ShowNotiveAdapter;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.Artists;
import com.norlario.module.dm.bean.DmSession;
import com.norlario.module.dm.bean.ProjectDetailResponse;
import com.norlario.module.dm.bean.SeatQuery;
import com.norlario.module.dm.bean.SessionTicket;
import com.norlario.module.dm.util.ArticleWebViewClient;
import com.norlario.module.dm.util.ObservableScrollView;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 演出详情页
 */

@SuppressLint("SetTextI18n")
@Route(path = "/dm/DetailActivity")
public class DetailActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    private ImageView mIvDetailPricture;
    private TextView mTvDetailName;
    private TextView mTvDetailCost;
    private TextView mTvDetailTime;
    private TextView mTvDetailAddress;
    private TextView mTvDetailTel;
    private ImageView mIvDetailCall;
    private Button mBtnDetailBuy;
    private TextView mTvDetailPosition;
    private ObservableScrollView mSvMain;
    private TextView mTvExpandMore;
    private ImageView mIvExpandMoreIcon;
    private WebView mTvShowIntro;
    private LinearLayout mLinearExpandMore;
    private RadioButton mRbProjectDetail;
    private RadioButton mRbProjectNotice;
    private LinearLayout mLinearProjectDetail;
    private LinearLayout mLinearProjectNotice;
    private LinearLayout mLinearGP;
    private LinearLayout mLinearDetailTop;
    private ListView mLvWatchNotice;
    private TextView mTvShowNotice;

    private TextView mTvLimitNotice;
    private TextView mTvRealNameNotive;
    private TextView mTvChildrenNotice;
    private TextView mTvProhibitedItems;
    private TextView mTvDepositInfo;
    private TextView mTvArtists;
    private TextView mTvStartTime;
    private TextView mTvLookMoreTicketInfo;
    private TextView mTvLookMoreWatchInfo;
    /**
     * Height in pixels of the top detail block, measured after the first layout pass. Both scroll
     * listeners use it as the scroll offset at which the title bar changes state.
     */
    private int imageHeight;
    private GridView mGvSession;
    private GridView mGvSessionTicket;
    /**
     * Seat-selection URL returned by getSeatToken. It is reset to null at the start of each
     * request, so it stays null until the response arrives. It is forwarded under the key "url".
     */
    String seatSelectUrl;
    /**
     * Seven-character request id created in getSeatToken. It is sent with the seat token request
     * and again to the next screen, so both carry the same id.
     */
    String seatSelectRequestId;
    /**
     * 弹窗
     */
    private ImageView mIvDetailPopupClose;
    private Button mBtnDetailPopupBuy;
    private TextView mTvCost;
    private TextView mTvPupopLimitNotice;
    private SessionAdapter sessionAdapter;
    private ShowNotiveAdapter showNotiveAdapter;
    /**
     * Per-session settings copied from the chosen DmSession when a session is picked, then
     * forwarded unchanged in the order Bundle.
     */
    private String cardType;
    private String isOneOrderOneCard;
    private String isRealNameEnter;
    private ImageView mIvBack;
    /**
     * Product id of the chosen session. The buy button sends it under both "performId" and
     * "performItemId".
     */
    private String performItemId;
    /**
     * Index of the last chosen session. The tag listener writes it explicitly through
     * DetailActivity.this because its own parameter has the same name.
     */
    int selectorSessionPosition;
    /**
     * Index of the chosen tier, as a string. It stays "" until a buyable tier is picked.
     */
    String selectorTicketPosition = "";
    private TextView mTvTicket;
    private ImageButton mBtnAddTicket;
    private Button mBtnReduceTicket;
    /**
     * Upper limit checked by the add button. 0 means no tier has set a limit yet, and in that case
     * the add button does not block.
     */
    int maxTicketCount = 0;
    /**
     * Number of tickets in the order. It starts at 1 and goes back to 1 whenever a session or a
     * tag tier is chosen. The reduce button never lets it go below 1.
     */
    int ticketCount = 1;
    private String projectId = "";
    /**
     * Number dialled by the call icon. The visible phone text is set separately in
     * getTicketDetail.
     */
    private String tel = "4000000000";
    private String limit_notice = "";
    private SessionAdapter ticketAdapter;
    /**
     * One DmSession per performance, appended in getTicketDetail. Session tag and grid positions
     * index into this list directly.
     */
    private ArrayList<DmSession> sessionList = new ArrayList<>();
    private TagFlowLayout mFlflow_layout;
    private TagFlowLayout mFlflow_layout_ticket;
    /**
     * Raw lists of mode codes taken from the chosen session. They are only checked with contains()
     * against Double values.
     */
    private ArrayList issueEnterModesList;
    private ArrayList issueTicketModesList;
    private String performId = "";
    private List<SessionItem> sessionItemList = new ArrayList<>();
    /**
     * Every price tier of every performance. When a session is chosen, the tiers whose orgId
     * equals that session's performId are copied into ticketList.
     */
    private ArrayList<Object> sessionTicketList = new ArrayList<>();
    private ArrayList<Object> ticketList = new ArrayList<>();
    /**
     * Display items for the current session's tiers. ticketAdapter and the tier flow layout's
     * adapter both read this same list, which is cleared and rebuilt on every session choice.
     */
    private List<SessionItem> sessionItemTicketList = new ArrayList<>();
    private String pirUrl = "";
    private String ticketTime;
    private RelativeLayout back;
    private String issueTicketModes;
    /**
     * "1" limits the order to a single ticket and disables both count buttons. Any other value
     * lets the per-order limit apply.
     */
    private String isOneTicketOneCard = "0";
    /**
     * The popup buy button proceeds only when both flags are true. They are set when a buyable
     * session and a buyable tier have been picked.
     */
    private Boolean isSession = false;
    private Boolean isTicket = false;
    private String deliveryType;
    /**
     * Fallback values from the launching intent. They are shown only when the detail response
     * carries no data.
     */
    private String showPic="";
    private String showName="";//标题
    private String showPirce="";//价钱
    private Double price=0.00;//门票价格
    /**
     * Price of one ticket in the chosen tier, kept as text. Every cost update parses it with new
     * BigDecimal.
     */
    private String sellPrice;//单票的价格
    /**
     * Id of the chosen tier. It is taken from the SessionItem's skuId, which getSession fills from
     * the tier's thirdItemId.
     */
    private String skuId;
    private DmSession performItem;
    private TextView tv_ticket_type;
    private ArrayList<Integer> takeTicketTypes;
    /**
     * Per-order limit taken from the project. When it is non-empty it replaces each tier's maxNum
     * as the cap.
     */
    private String purchaseLimitationOnce;
    /**
     * When this is "1" and the chosen session lists seat select type 1, the popup fetches a seat
     * token and buys through SeatSelectActivity.
     */
    private String isHasSeat;
    private String projectTitle="票务详情";
    private String thirdItemId;
    /**
     * Starts as an empty instance, so the buy Bundle can call getLat/getLng before the response
     * arrives. A successful response replaces it.
     */
    ProjectDetailResponse.projectItemVO mProjectItemVO = new ProjectDetailResponse.projectItemVO();

    /**
     * Only calls through to the superclass.
     */
    @Override
    protected void onUserLeaveHint() {
        //监听到用户点击了Home键
        super.onUserLeaveHint();
    }
    @Override
    protected int initLayout() {
        return R.layout.dm_activity_detail;
    }

    /**
     * Reads projectId, picture, name and price from the intent extras, so the intent must carry
     * extras. A missing key yields the four-character text "null" through String.valueOf. A
     * MenuTab extra, when present, overrides id, name and price.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        projectId = String.valueOf(this.getIntent().getExtras().get("projectId"));
        showPic= String.valueOf(this.getIntent().getExtras().get("showPic"));
        showName= String.valueOf(this.getIntent().getExtras().get("showName"));
        showPirce= String.valueOf(this.getIntent().getExtras().get("showPirce"));
        MenuTab menuTab=(MenuTab)this.getIntent().getExtras().get("menuTab");
        if (menuTab!=null){
            projectId=menuTab.getProjectId();
            showName=menuTab.getProjectName();
            showPirce= StringUtil.getPrice(menuTab.getPrice());
        }
        projectTitle=showName;
        mIvDetailPricture = (ImageView) findViewById(R.id.iv_detail_pricture);
        TextView title = findViewById(R.id.title);
        mTvDetailName = (TextView) findViewById(R.id.tv_detail_name);
        mTvDetailCost = (TextView) findViewById(R.id.tv_detail_cost);
        mTvDetailTime = (TextView) findViewById(R.id.tv_detail_time);
        mTvDetailAddress = (TextView) findViewById(R.id.tv_detail_address);
        mTvDetailTel = (TextView) findViewById(R.id.tv_detail_tel);
        mIvDetailCall = (ImageView) findViewById(R.id.iv_detail_call);
        mBtnDetailBuy = (Button) findViewById(R.id.btn_detail_bug);
        mTvDetailPosition = (TextView) findViewById(R.id.tv_detail_position);
        mSvMain = (ObservableScrollView) findViewById(R.id.sv_main);
        mTvExpandMore = (TextView) findViewById(R.id.tv_expand_more);
        mIvExpandMoreIcon = (ImageView) findViewById(R.id.iv_expand_more_icon);
        mTvShowIntro = (WebView) findViewById(R.id.tv_show_intro);
        mLinearExpandMore = (LinearLayout) findViewById(R.id.linear_expand_more);
        mRbProjectDetail = (RadioButton) findViewById(R.id.rb_project_detail);
        mRbProjectNotice = (RadioButton) findViewById(R.id.rb_project_notice);
        mLinearProjectDetail = (LinearLayout) findViewById(R.id.linear_project_detail);
        mLinearProjectNotice = (LinearLayout) findViewById(R.id.linear_project_notice);
        mLinearGP = (LinearLayout) findViewById(R.id.linear_rp);
        mLinearDetailTop = (LinearLayout) findViewById(R.id.linear_scroll_top);
        mTvLimitNotice = (TextView) findViewById(R.id.tv_limit_notice);
        mTvRealNameNotive = (TextView) findViewById(R.id.tv_real_name_notice);
        mTvChildrenNotice = (TextView) findViewById(R.id.tv_children_notice);
        mTvProhibitedItems = (TextView) findViewById(R.id.tv_prohibited_items);
        mTvDepositInfo = (TextView) findViewById(R.id.tv_deposit_info);
        mTvArtists = (TextView) findViewById(R.id.tv_artists);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvLookMoreTicketInfo = (TextView) findViewById(R.id.tv_look_more_ticket_info);
        mTvLookMoreWatchInfo = (TextView) findViewById(R.id.tv_look_more_watch_info_);
        this.mIvBack = this.findViewById(R.id.toolbar_left);
        this.back = this.findViewById(R.id.back);
        mLinearGP.setVisibility(View.GONE);
        title.setText(projectTitle);
        title.setPadding(100,0,100,0);
        tv_ticket_type = (TextView) findViewById(R.id.tv_ticket_type);
        // Runs once after the first layout: it removes itself, records the top block's height and
        // installs an inline listener that hides the bar at the top, shows it inside the image
        // band and makes it opaque white beyond it.
        ViewTreeObserver vto = mLinearDetailTop.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onGlobalLayout() {
                mLinearGP.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mLinearDetailTop.getHeight();
                mSvMain.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // Three bands. At y 0 or less the bar is hidden and transparent. Between 1
                        // and imageHeight the bar is shown without changing its colour. Past
                        // imageHeight the bar turns opaque white.
                        if (y <= 0) {
                            mLinearGP.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            mLinearGP.setVisibility(View.GONE);
                        } else if (y <= imageHeight) {
                            mLinearGP.setVisibility(View.VISIBLE);
                        } else {
                            mLinearGP.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            mLinearGP.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts loading the detail data first, then wires every click and scroll handler on the page.
     */
    @Override
    protected void initListener() {
        super.initListener();


        getTicketDetail();
        //点击购票  底部进入弹窗
        mBtnDetailBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new CommentPopup, so its onCreate runs again. That rebinds the
                // popup fields, recreates ticketAdapter and reruns getSession over the current
                // lists.
                new XPopup.Builder(DetailActivity.this).hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .dismissOnTouchOutside(true)
                        .asCustom(new DetailActivity.CommentPopup(DetailActivity.this))
                        .show();
            }
        });
        //展开更多
        mLinearExpandMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state is read from the label's text. "展开更多" means collapsed, and "收起"
                // means expanded.
                if (mTvExpandMore.getText().equals("展开更多")) {
                    mTvExpandMore.setText("收起");
                    mTvShowIntro.getContentHeight();
                    // measure(0, 0) passes UNSPECIFIED for both specs, so the measured height is
                    // the WebView's full content height and not the current clipped height.
                    mTvShowIntro.measure(0, 0);
                    int height = mTvShowIntro.getMeasuredHeight();

                    ViewGroup.LayoutParams layoutParams = mTvShowIntro.getLayoutParams();
                    layoutParams.height = height;
                    mIvExpandMoreIcon.animate().rotation(180.0f);
                } else {
                    mTvExpandMore.setText("展开更多");
                    ViewGroup.LayoutParams layoutParams = mTvShowIntro.getLayoutParams();
                    // Collapsing writes a fixed 320 px into the existing LayoutParams.
                    // getTicketDetail starts the view at 400 px.
                    layoutParams.height = 320;
                    mIvExpandMoreIcon.animate().rotation(360.0f);
                }

            }
        });
        mRbProjectDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Scrolls so the detail section sits 20 px above the viewport top. The notice
                    // tab uses -80 instead.
                    mSvMain.scrollTo(0, mLinearProjectDetail.getTop() + 20);
                }
            }
        });
        mTvLookMoreTicketInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the notice texts as they are currently displayed, including any layout
                // default left when the response field was null.
                Intent intent = new Intent(DetailActivity.this, TicketInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("limitNotice", String.valueOf(mTvLimitNotice.getText()));
                bundle.putString("realNameNotive", String.valueOf(mTvRealNameNotive.getText()));
                bundle.putString("childrenNotice", String.valueOf(mTvChildrenNotice.getText()));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        mTvLookMoreWatchInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailActivity.this, WatchInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("start_time", String.valueOf(mTvStartTime.getText()));
                bundle.putString("artists", String.valueOf(mTvArtists.getText()));
                bundle.putString("deposit_info", String.valueOf(mTvDepositInfo.getText()));
                bundle.putString("prohibited_items", String.valueOf(mTvProhibitedItems.getText()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRbProjectNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSvMain.scrollTo(0, mLinearProjectNotice.getTop() - 80);
                }
            }
        });
        // Second one-shot layout listener. It measures the top block again and registers the
        // activity itself as the scroll listener, which drives the bar through onScrollChanged
        // below.
        ViewTreeObserver vto2 = mLinearDetailTop.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLinearDetailTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mLinearDetailTop.getHeight();
                mSvMain.setScrollViewListener(DetailActivity.this);
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 实现监听滚动变化状态的接口
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // Above the image height the back icon shows and the bar is hidden. At exactly imageHeight
        // both are hidden. Past it the bar turns opaque white and visible and the title is set.
        // For example, with imageHeight 600, y 599 shows the back icon and y 601 shows the bar.
        if (y < imageHeight) {
            mIvBack.setVisibility(View.VISIBLE);

            mLinearGP.setVisibility(View.GONE);
            Log.i("imageHeight1", String.valueOf(y));
        } else if (y == imageHeight) {
            mIvBack.setVisibility(View.GONE);

            setTitle(projectTitle);
            Log.i("imageHeight2", String.valueOf(y));

            mLinearGP.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.GONE);
            mLinearGP.setBackgroundColor(Color.argb(255, 255, 255, 255));
            setTitle(projectTitle);

            Log.i("imageHeight3", String.valueOf(y));

            mLinearGP.setVisibility(View.VISIBLE);
        }

    }

    /*
     * 获取选座的Token
     */
    private void getSeatToken(String performId) {
        // Cleared first, so a URL from an earlier session is never forwarded while the new request
        // is pending.
        seatSelectUrl=null;
        // Builds the request id from a random long. The minus sign is removed and the first seven
        // characters are kept. For example, -9123456789012345678 becomes "9123456789012345678" and
        // then "9123456".
        seatSelectRequestId= "" + new Random().nextLong();
        seatSelectRequestId=seatSelectRequestId.replace("-","");
        seatSelectRequestId= seatSelectRequestId.substring(0,7);
        showWaitingDialog();
        SeatQuery request=new SeatQuery();
        request.setPerformId(performId);
        request.setCallbackUrl("");
        request.setRequestId(seatSelectRequestId);
        request.setProjectId(projectId);
        DaMaiNewModule.getInstance().getSeatToken(request, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> result) {
                hideWaitingDialog();
                if (result!=null){
                    // Stored only on success. The buy Bundle passes whatever value is here when
                    // the user taps buy.
                    seatSelectUrl=result.getData();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /*
     * @init场次和票档 底部弹窗
     */
    private void getSession() {

        // This local list shadows the field of the same name. The tag adapter and sessionAdapter
        // below both read this local list.
        List<SessionItem> sessionItemList = new ArrayList<>();
        for (int i = 0; i < sessionList.size(); i++) {
            SessionItem sessionItem = new SessionItem();
            sessionItem.setTime(sessionList.get(i).getItemName());
            sessionItem.setIsTicket(true);
            sessionItem.setSkuStatus(sessionList.get(i).getSkuStatus());
            sessionItem.setItemStatus(sessionList.get(i).getItemStatus());
            sessionItemList.add(sessionItem);
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter tagAdapter = new TagAdapter<SessionItem>(sessionItemList) {
            @Override
            public View getView(FlowLayout parent, int position, SessionItem o) {
                LinearLayout tv = (LinearLayout) mInflater.inflate(R.layout.dm_ticket_select_item,
                        mFlflow_layout, false);
                TextView viewById = (TextView) tv.findViewById(R.id.dm_tv_none_ticket);
                TextView textView = (TextView) tv.findViewById(R.id.tv_flow_layout);
                // A session with itemStatus "4" is shown as buyable and its no-ticket label is
                // hidden. Any other status shows the label in the muted colour.
                if (sessionItemList.get(position).getItemStatus().equals("4")) {
                    viewById.setVisibility(View.GONE);
                    textView.setText(sessionItemList.get(position).getTime());
                    textView.setTextColor(getResources().getColor(R.color.no_ticket_buy));
                } else {
                    viewById.setVisibility(View.VISIBLE);
                    textView.setText(sessionItemList.get(position).getTime());
                    textView.setTextColor(getResources().getColor(R.color.no_ticket_txt));
                }
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

                // Before highlighting the new choice, every session tag goes back to the
                // unselected background, with its text colour set by whether its no-ticket label
                // is showing.
                for (int i = 0; i < mFlflow_layout.getChildCount(); i++) {
                    View tagView = mFlflow_layout.getChildAt(i);
                    TextView textView = tagView.findViewById(R.id.dm_tv_none_ticket);
                    LinearLayout linearLayout = tagView.findViewById(R.id.ll_flow_layout);
                    TextView tagTextView = tagView.findViewById(R.id.tv_flow_layout);
                    if (textView.getVisibility() == View.VISIBLE && "本场无票".equals(textView.getText().toString())) {
                        tagTextView.setTextColor(getResources().getColor(R.color.no_ticket_txt));
                        linearLayout.setBackgroundResource(R.drawable.dm_bg_session_no_select);
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.dm_bg_session_no_select);
                        tagTextView.setTextColor(Color.parseColor("#282828"));
                    }
                }
                // Only a status "4" session gets the selected style. Selecting any other session
                // just shows a toast.
                if (sessionItemList.get(position).getItemStatus().equals("4")) {
                    TextView viewById = (TextView) view.findViewById(R.id.tv_flow_layout);
                    view.setBackgroundResource(R.drawable.dm_bg_session_btn);
                    viewById.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    Toast.makeText(DetailActivity.this, "本场次无票", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };
        mFlflow_layout.setAdapter(tagAdapter);
        // Allows at most one selected session tag at a time.
        mFlflow_layout.setMaxSelectCount(1);
        mFlflow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.v("选中xuangzhogn l", String.valueOf(selectPosSet));
            }
        });

        mFlflow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int selectorSessionPosition, FlowLayout parent) {
                // A buyable session sets every piece of per-session order state. An unbuyable one
                // goes to the else branch, which clears the tier area instead.
                if (sessionItemList.get(selectorSessionPosition).getItemStatus().equals("4")) {
                    isSession = true;
                    issueEnterModesList = sessionList.get(selectorSessionPosition).getIssueEnterModesList();
                    issueTicketModesList = sessionList.get(selectorSessionPosition).getIssueTicketModesList();
                    takeTicketTypes = sessionList.get(selectorSessionPosition).getTakeTicketTypes();
                    ticketCount = 1;
                    mTvTicket.setText(String.valueOf(ticketCount));
                    // The count buttons stay disabled until a tier is chosen, because the tier
                    // sets maxTicketCount.
                    mBtnAddTicket.setEnabled(false);
                    mBtnReduceTicket.setEnabled(false);
                    performItemId = sessionList.get(selectorSessionPosition).getProductId();



                    performItem = sessionList.get(selectorSessionPosition);
                    // The session supports seat selection when any of its seat select types equals
                    // 1. A null list counts as not supported.
                    boolean isSupportSeat = false;
                    if (performItem.getSeatSelectType()!=null){
                        for(int seatSelectType:performItem.getSeatSelectType()){
                            if (seatSelectType==1){
                                isSupportSeat=true;
                                break;
                            }
                        }
                    }
                    // A seat token is requested only for seat-enabled projects on supporting
                    // sessions, and the button label changes to match the flow that will follow.
                    if ("1".equals(isHasSeat)&&isSupportSeat){
                        mBtnDetailPopupBuy.setText("在线选座");
                        getSeatToken(performItemId);
                    }else{
                        mBtnDetailPopupBuy.setText("立即购买");
                    }

                    // The lists hold Double values, so contains must be given Double values. If
                    // enter modes include 2.0, deliveryType is "3" when ticket modes include 1.0
                    // and "1" otherwise. Without 2.0 it is "2".
                    if (issueEnterModesList.contains(Double.valueOf(2.0))) {
                        if (issueTicketModesList.contains(Double.valueOf(1.0))) {
                            deliveryType = "3";
                        } else {
                            deliveryType = "1";
                        }
                    } else {
                        deliveryType = "2";
                    }
                    // Ticket mode priority: 3.0 or 2.0 gives "3", then 4.0 gives "2", then 1.0
                    // gives "1", and anything else gives "3". For example, [1.0, 4.0] gives "2".
                    if (issueTicketModesList.contains(Double.valueOf(3.0))) {
                        issueTicketModes = "3";
                    } else if (issueTicketModesList.contains(Double.valueOf(2.0))) {
                        issueTicketModes = "3";
                    } else if (issueTicketModesList.contains(Double.valueOf(4.0))) {
                        issueTicketModes = "2";
                    } else if (issueTicketModesList.contains(Double.valueOf(1.0))) {
                        issueTicketModes = "1";
                    } else issueTicketModes = "3";
                    ticketTime = sessionList.get(selectorSessionPosition).getItemName();
                    isRealNameEnter = sessionList.get(selectorSessionPosition).getIsRealNameEnter();
                    cardType = sessionList.get(selectorSessionPosition).getCardType();
                    isOneOrderOneCard = sessionList.get(selectorSessionPosition).getIsOneOrderOneCard();
                    isOneTicketOneCard = sessionList.get(selectorSessionPosition).getIsOneTicketOneCard();
                    performId = sessionList.get(selectorSessionPosition).getPerformId();
                    DetailActivity.this.selectorSessionPosition = selectorSessionPosition;
                    sessionItemTicketList.clear();
                    ticketList.clear();
                    // Copies only the tiers whose orgId equals the chosen session's performId.
                    // orgId must be non-null, because equals is called on it.
                    for (int i = 0; i < sessionTicketList.size(); i++) {
                        if (((SessionTicket) sessionTicketList.get(i)).getOrgId().equals(performId)) {
                            SessionTicket sessionTicket = new SessionTicket();
                            sessionTicket.setOrgId(((SessionTicket) sessionTicketList.get(i)).getOrgId());
                            sessionTicket.setSkuName(((SessionTicket) sessionTicketList.get(i)).getSkuName());
                            sessionTicket.setMaxNum(((SessionTicket) sessionTicketList.get(i)).getMaxNum());
                            sessionTicket.setIssueEnterModesList(((SessionTicket) sessionTicketList.get(i)).getIssueEnterModesList());
                            sessionTicket.setSellPrice(((SessionTicket) sessionTicketList.get(i)).getSellPrice());
                            sessionTicket.setSkuId(((SessionTicket) sessionTicketList.get(i)).getSkuId());
                            sessionTicket.setThirdItemId(((SessionTicket) sessionTicketList.get(i)).getThirdItemId());
                            sessionTicket.setSkuStatus(((SessionTicket) sessionTicketList.get(i)).getSkuStatus());


                            ticketList.add(sessionTicket);
                        }

                    }
                    for (int i = 0; i < ticketList.size(); i++) {
                        SessionItem sessionItem = new SessionItem();
                        sessionItem.setTime(((SessionTicket) ticketList.get(i)).getSkuName());
                        sessionItem.setIsTicket(true);
                        sessionItem.setMaxNum(((SessionTicket) ticketList.get(i)).getMaxNum());
                        sessionItem.setSellPrice(((SessionTicket) ticketList.get(i)).getSellPrice());
                        // The display item's skuId is filled from thirdItemId, so the skuId later
                        // sent with the order is the third item id.
                        sessionItem.setSkuId(((SessionTicket) ticketList.get(i)).getThirdItemId());
                        sessionItem.setThirdItemId(((SessionTicket) ticketList.get(i)).getThirdItemId());
                        sessionItem.setSkuStatus(((SessionTicket) ticketList.get(i)).getSkuStatus());
                        sessionItemTicketList.add(sessionItem);
                    }
                    // With a new session and no tier chosen yet, the cost is cleared, the
                    // one-ticket notice is shown and the buy button is disabled.
                    mTvCost.setText("");
                    mTvPupopLimitNotice.setText("(每笔订单限定购买1张)");
                    mBtnDetailPopupBuy.setEnabled(false);
                    mBtnDetailPopupBuy.setBackgroundResource(R.drawable.dm_bg_home_no_ticket_bug);

                    mFlflow_layout_ticket.setMaxSelectCount(1);
                    // A new tier adapter is built for each session choice, over the shared
                    // sessionItemTicketList. A tier with skuStatus "1" is buyable, and any other
                    // status shows the no-ticket label.
                    mFlflow_layout_ticket.setAdapter(new TagAdapter<SessionItem>(sessionItemTicketList) {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public View getView(FlowLayout parent, int position, SessionItem o) {
                            LinearLayout tv = (LinearLayout) mInflater.inflate(R.layout.dm_ticket_select_item,
                                    mFlflow_layout_ticket, false);
                            TextView textView = (TextView) tv.findViewById(R.id.dm_tv_none_ticket);
                            TextView textView1 = (TextView) tv.findViewById(R.id.tv_flow_layout);
                            if (!o.getSkuStatus().equals("1")) {
                                textView.setVisibility(View.VISIBLE);
                                textView1.setText(o.getTime());
                                textView1.setTextColor(getResources().getColor(R.color.no_ticket_txt));
                            } else {
                                textView.setVisibility(View.GONE);
                                textView1.setText(o.getTime());
                                textView1.setTextColor(getResources().getColor(R.color.no_ticket_buy));
                            }
                            return tv;
                        }

                        @Override
                        public int getCount() {
                            return super.getCount();
                        }

                        @Override
                        public void onSelected(int position, View view) {
                            super.onSelected(position, view);

                            // Restores the default style only on buyable tiers. The bounds check
                            // skips child views that have no matching item.
                            for (int i = 0; i < mFlflow_layout_ticket.getChildCount(); i++) {
                                if (sessionItemTicketList.size()>i&&sessionItemTicketList.get(i)!=null&&sessionItemTicketList.get(i).getSkuStatus()!=null&&sessionItemTicketList.get(i).getSkuStatus().equals("1")) {
                                    View tagView = mFlflow_layout_ticket.getChildAt(i);
                                    TextView tagTextView = tagView.findViewById(R.id.tv_flow_layout);
                                    LinearLayout linearLayout = tagView.findViewById(R.id.ll_flow_layout);
                                    linearLayout.setBackgroundResource(R.drawable.dm_bg_session_no_select);
                                    tagTextView.setTextColor(Color.parseColor("#282828"));
                                }
                            }

                            if (!sessionItemTicketList.get(position).getSkuStatus().equals("1")) {
                                Toast.makeText(DetailActivity.this, "本场次无票", Toast.LENGTH_LONG).show();
                            } else {
                                TextView textView1 = (TextView) view.findViewById(R.id.tv_flow_layout);
                                view.setBackgroundResource(R.drawable.dm_bg_session_btn);
                                textView1.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }

                        @Override
                        public void unSelected(int position, View view) {
                            super.unSelected(position, view);
                        }
                    });

                } else {
                    // For an unbuyable session, the tier tags are removed and the count, cost,
                    // limit text and buy button are reset to their empty state.
                    mFlflow_layout_ticket.removeAllViews();
                    ticketCount = 1;
                    mTvTicket.setText(String.valueOf(ticketCount));
                    mBtnAddTicket.setEnabled(false);
                    mBtnReduceTicket.setEnabled(false);
                    mTvCost.setText("");
                    mTvPupopLimitNotice.setText("(每笔订单限定购买1张)");
                    mBtnDetailPopupBuy.setEnabled(false);
                    mBtnDetailPopupBuy.setBackgroundResource(R.drawable.dm_bg_home_no_ticket_bug);
                }
                return false;
            }
        });
        mFlflow_layout_ticket.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping an unbuyable tier undoes its selection and disables buying. Tapping a
                // buyable tier sets the price, id and cap and enables the buttons.
                if (!sessionItemTicketList.get(position).getSkuStatus().equals("1")) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_flow_layout);
                    view.setBackgroundResource(R.drawable.dm_bg_session_no_select);
                    textView.setTextColor(getResources().getColor(R.color.no_ticket_txt));
                    mTvCost.setText("");
                    mTvTicket.setText("1");
                    mFlflow_layout_ticket.getAdapter().unSelected(position, view);
                    mTvPupopLimitNotice.setText("(每笔订单限定购买1张)");
                    mBtnAddTicket.setEnabled(false);
                    mBtnReduceTicket.setEnabled(false);
                    mBtnDetailPopupBuy.setEnabled(false);
                    mBtnDetailPopupBuy.setBackgroundResource(R.drawable.dm_bg_home_no_ticket_bug);
                } else {
                    mBtnReduceTicket.setEnabled(true);
                    mBtnAddTicket.setEnabled(true);
                    mBtnDetailPopupBuy.setEnabled(true);
                    mBtnDetailPopupBuy.setBackgroundResource(R.drawable.dm__bg_home_bug);
                    // Keeps the grid adapter's selection in step with the tag layout.
                    ticketAdapter.changeState(position);
                    selectorTicketPosition = String.valueOf(position);
                    isTicket = true;
                    String finalMaxNum = sessionItemTicketList.get(position).getMaxNum();
                    ticketCount = 1;
                    mTvTicket.setText(String.valueOf(ticketCount));
                    sellPrice = sessionItemTicketList.get(position).getSellPrice();
                    skuId = sessionItemTicketList.get(position).getSkuId();
                    // Cost is count × unit price, rounded HALF_UP to 2 places. For example, 1 ×
                    // "380" is shown as "¥ 380.00".
                    BigDecimal bg1 = new BigDecimal(ticketCount);
                    BigDecimal bg2 = new BigDecimal(sellPrice);
                    BigDecimal bg3 = bg1.multiply(bg2);
                    mTvCost.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));
                    // Cap precedence: isOneTicketOneCard "1" gives 1. Otherwise a non-empty
                    // purchaseLimitationOnce applies, and a non-numeric value falls back to 1.
                    // Otherwise the tier's maxNum is used, limited to 10. For example, maxNum "20"
                    // gives 10 and "6" gives 6.
                    if (isOneTicketOneCard.equals("1")) {
                        maxTicketCount = 1;
                        mTvPupopLimitNotice.setText("(每笔订单限定购买1张)");
                        mBtnAddTicket.setEnabled(false);
                        mBtnReduceTicket.setEnabled(false);
                    } else if (purchaseLimitationOnce != null&& !purchaseLimitationOnce.isEmpty()) {
                        int count=1;
                        try{
                            count=Integer.parseInt(purchaseLimitationOnce);
                        }catch(NumberFormatException e){

                        }
                        maxTicketCount = count;
                        mTvPupopLimitNotice.setText("(每笔订单限定购买"+count+"张)");
                        mBtnAddTicket.setEnabled(true);
                        mBtnReduceTicket.setEnabled(true);

                    } else if (Integer.parseInt(finalMaxNum) > 10) {
                        finalMaxNum = String.valueOf(10);
                        maxTicketCount = 10;
                        mTvPupopLimitNotice.setText("(每笔订单限定购买" + finalMaxNum + "张)");
                        mBtnAddTicket.setEnabled(true);
                        mBtnReduceTicket.setEnabled(true);
                    } else {
                        maxTicketCount = Integer.parseInt(finalMaxNum);
                        mTvPupopLimitNotice.setText("(每笔订单限定购买" + finalMaxNum + "张)");
                        mBtnAddTicket.setEnabled(true);
                        mBtnReduceTicket.setEnabled(true);
                    }
                }


                return false;
            }
        });
        // Adapter for the session grid view, built over the local session items.
        sessionAdapter = new SessionAdapter(sessionItemList, this);

        // Grid path for choosing a session. It sets the same state as the tag path but does not
        // touch performItem or the seat token. It then auto-selects the first tier.
        mGvSession.setOnItemClickListener((parent, view, i, id) -> {
            sessionAdapter.changeState(i);
            isSession = true;
            issueEnterModesList = sessionList.get(i).getIssueEnterModesList();
            issueTicketModesList = sessionList.get(i).getIssueTicketModesList();
            takeTicketTypes = sessionList.get(i).getTakeTicketTypes();
            ticketCount = 1;
            mTvTicket.setText(String.valueOf(ticketCount));
            mBtnAddTicket.setEnabled(false);
            mBtnReduceTicket.setEnabled(false);
            performItemId = sessionList.get(i).getProductId();

            if (issueEnterModesList.contains(Double.valueOf(2.0))) {
                if (issueTicketModesList.contains(Double.valueOf(1.0))) {
                    deliveryType = "3";
                } else {
                    deliveryType = "1";
                }
            } else {
                deliveryType = "2";
            }
            if (issueTicketModesList.contains(Double.valueOf(3.0))) {
                issueTicketModes = "3";
            } else if (issueTicketModesList.contains(Double.valueOf(2.0))) {
                issueTicketModes = "3";
            } else if (issueTicketModesList.contains(Double.valueOf(4.0))) {
                issueTicketModes = "2";
            } else if (issueTicketModesList.contains(Double.valueOf(1.0))) {
                issueTicketModes = "1";
            } else issueTicketModes = "3";
            ticketTime = sessionList.get(i).getItemName();
            isRealNameEnter = sessionList.get(i).getIsRealNameEnter();
            cardType = sessionList.get(i).getCardType();
            isOneOrderOneCard = sessionList.get(i).getIsOneOrderOneCard();
            isOneTicketOneCard = sessionList.get(i).getIsOneTicketOneCard();
            performId = sessionList.get(i).getPerformId();
            selectorSessionPosition = i;
            sessionItemTicketList.clear();
            ticketList.clear();
            for (int j = 0; j < sessionTicketList.size(); j++) {
                if (((SessionTicket) sessionTicketList.get(j)).getOrgId().equals(performId)) {
                    SessionTicket sessionTicket = new SessionTicket();
                    sessionTicket.setOrgId(((SessionTicket) sessionTicketList.get(j)).getOrgId());
                    sessionTicket.setSkuName(((SessionTicket) sessionTicketList.get(j)).getSkuName());
                    sessionTicket.setMaxNum(((SessionTicket) sessionTicketList.get(j)).getMaxNum());
                    sessionTicket.setIssueEnterModesList(((SessionTicket) sessionTicketList.get(j)).getIssueEnterModesList());
                    sessionTicket.setSellPrice(((SessionTicket) sessionTicketList.get(j)).getSellPrice());
                    sessionTicket.setSkuId(((SessionTicket) sessionTicketList.get(j)).getSkuId());
                    sessionTicket.setThirdItemId(((SessionTicket) sessionTicketList.get(j)).getThirdItemId());
                    sessionTicket.setSkuStatus(((SessionTicket) sessionTicketList.get(j)).getSkuStatus());
                    ticketList.add(sessionTicket);
                }

            }
            for (int k = 0; k < ticketList.size(); k++) {
                SessionItem sessionItem = new SessionItem();
                sessionItem.setTime(((SessionTicket) ticketList.get(k)).getSkuName());
                sessionItem.setIsTicket(true);
                sessionItem.setMaxNum(((SessionTicket) ticketList.get(k)).getMaxNum());
                sessionItem.setSellPrice(((SessionTicket) ticketList.get(k)).getSellPrice());
                sessionItem.setSkuId(((SessionTicket) ticketList.get(k)).getThirdItemId());
                sessionItem.setThirdItemId(((SessionTicket) ticketList.get(k)).getThirdItemId());
                sessionItem.setSkuStatus(((SessionTicket) ticketList.get(k)).getSkuStatus());
                sessionItemTicketList.add(sessionItem);
            }
            // If the session has tiers, the first one is highlighted. If that tier is buyable, its
            // price, id and cap are applied as if the user had tapped it.
            if (sessionItemTicketList.size() > 0) {
                ticketAdapter.changeState(0);
                if (sessionItemTicketList.get(0).getSkuStatus().equals("1")) {
                    selectorTicketPosition = "0";
                    isTicket = true;
                    String maxNum = sessionItemTicketList.get(0).getMaxNum();
                    sellPrice = sessionItemTicketList.get(0).getSellPrice();
                    skuId = sessionItemTicketList.get(0).getSkuId();
                    BigDecimal bg1 = new BigDecimal(ticketCount);
                    BigDecimal bg2 = new BigDecimal(sellPrice);
                    BigDecimal bg3 = bg1.multiply(bg2);
                    mTvCost.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));
                    if (isOneTicketOneCard.equals("1")) {
                        maxTicketCount = 1;
                        mTvPupopLimitNotice.setText("(每笔订单限定购买1张)");
                        mBtnAddTicket.setEnabled(false);
                        mBtnReduceTicket.setEnabled(false);
                    } else if (purchaseLimitationOnce != null&& !purchaseLimitationOnce.isEmpty()) {
                        int count=1;
                        try{
                            count=Integer.parseInt(purchaseLimitationOnce);
                        }catch(NumberFormatException e){

                        }
                        maxTicketCount = count;
                        mTvPupopLimitNotice.setText("(每笔订单限定购买"+count+"张)");
                        mBtnAddTicket.setEnabled(true);
                        mBtnReduceTicket.setEnabled(true);

                    } else if (Integer.parseInt(maxNum) > 10) {
                        maxNum = String.valueOf(10);
                        maxTicketCount = 10;
                        mTvPupopLimitNotice.setText("(每笔订单限定购买" + maxNum + "张)");
                        mBtnAddTicket.setEnabled(true);
                        mBtnReduceTicket.setEnabled(true);
                    } else {
                        maxTicketCount = Integer.parseInt(maxNum);
                        mTvPupopLimitNotice.setText("(每笔订单限定购买" + maxNum + "张)");
                        mBtnAddTicket.setEnabled(true);
                        mBtnReduceTicket.setEnabled(true);
                    }
                }
            }
        });
        // Grid tier choice. Unlike the tag path it keeps the current ticketCount, so the cost
        // shown is the count already chosen times the new price.
        mGvSessionTicket.setOnItemClickListener((parent, view, i, id) -> {

            if (!sessionItemTicketList.get(i).getSkuStatus().equals("1")) {

                Toast.makeText(this, "本场次无票", Toast.LENGTH_LONG).show();

            } else {

                mBtnReduceTicket.setEnabled(true);
                mBtnAddTicket.setEnabled(true);
                mBtnDetailPopupBuy.setEnabled(true);
                mBtnDetailPopupBuy.setBackgroundResource(R.drawable.dm__bg_home_bug);
                ticketAdapter.changeState(i);
                selectorTicketPosition = String.valueOf(i);
                isTicket = true;
                String finalMaxNum = sessionItemTicketList.get(i).getMaxNum();
                sellPrice = sessionItemTicketList.get(i).getSellPrice();
                skuId = sessionItemTicketList.get(i).getSkuId();
                BigDecimal bg1 = new BigDecimal(ticketCount);
                BigDecimal bg2 = new BigDecimal(sellPrice);
                BigDecimal bg3 = bg1.multiply(bg2);
                mTvCost.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));
                if (isOneTicketOneCard.equals("1")) {
                    maxTicketCount = 1;
                    mTvPupopLimitNotice.setText("(每笔订单限定购买1张)");
                    mBtnAddTicket.setEnabled(false);
                    mBtnReduceTicket.setEnabled(false);
                } else if (purchaseLimitationOnce != null&& !purchaseLimitationOnce.isEmpty()) {
                    int count=1;
                    try{
                        count=Integer.parseInt(purchaseLimitationOnce);
                    }catch(NumberFormatException e){

                    }
                    maxTicketCount = count;
                    mTvPupopLimitNotice.setText("(每笔订单限定购买"+count+"张)");
                    mBtnAddTicket.setEnabled(true);
                    mBtnReduceTicket.setEnabled(true);

                } else if (Integer.parseInt(finalMaxNum) > 10) {
                    finalMaxNum = String.valueOf(10);
                    maxTicketCount = 10;
                    mTvPupopLimitNotice.setText("(每笔订单限定购买" + finalMaxNum + "张)");
                    mBtnAddTicket.setEnabled(true);
                    mBtnReduceTicket.setEnabled(true);
                } else {
                    maxTicketCount = Integer.parseInt(finalMaxNum);
                    mTvPupopLimitNotice.setText("(每笔订单限定购买" + finalMaxNum + "张)");
                    mBtnAddTicket.setEnabled(true);
                    mBtnReduceTicket.setEnabled(true);
                }
            }
        });
    }

    /**
     * 购票底部弹窗，选择场次和票档
     */
    private class CommentPopup extends BottomPopupView {
        public CommentPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dm_custom_detail_buy;
        }


        @Override
        protected void onCreate() {
            super.onCreate();

            mGvSession = (GridView) findViewById(R.id.gv_session);
            mGvSessionTicket = (GridView) findViewById(R.id.gv_ticket);
            mIvDetailPopupClose = (ImageView) findViewById(R.id.iv_detail_popup_close);
            mBtnDetailPopupBuy = (Button) findViewById(R.id.btn_detail_popup_buy);
            mBtnReduceTicket = (Button) findViewById(R.id.btn_reduce_ticket);
            mBtnAddTicket = (ImageButton) findViewById(R.id.btn_add_ticket);
            mTvPupopLimitNotice = (TextView) findViewById(R.id.tv_popup_limit_notice);
            mTvTicket = (TextView) findViewById(R.id.tv_ticket);
            // Shows the count left from earlier choices, because ticketCount lives in the activity
            // and not in the popup.
            mTvTicket.setText(String.valueOf(ticketCount));
            mTvCost = (TextView) findViewById(R.id.tv_coast);
            mFlflow_layout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
            mFlflow_layout_ticket = (TagFlowLayout) findViewById(R.id.id_flowlayout_ticket);

            findViewById(R.id.linear_buy).setOnClickListener(v -> dismiss());
            // Built before getSession, which calls changeState on it. It reads the same list that
            // the tier tags use.
            ticketAdapter = new SessionAdapter(sessionItemTicketList, DetailActivity.this);
            mBtnAddTicket.setEnabled(false);
            mBtnReduceTicket.setEnabled(false);
            // Must run after the popup views above are bound, because getSession installs adapters
            // and listeners on them.
            getSession();
            mIvDetailPopupClose.setOnClickListener(v -> dismiss());
            mBtnDetailPopupBuy.setOnClickListener(v -> {
                // Both a session and a tier must be chosen. A user who is not logged in is sent to
                // the login page, and nothing else happens.
                if (isSession && isTicket) {
                    if(UserDBHelper.getInstance().getUserInfo()==null){
                        ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                        return;
                    }
                    Intent intent;
                    boolean isSupportSeat = false;
                    if (performItem.getSeatSelectType()!=null){
                        for(int seatSelectType:performItem.getSeatSelectType()){
                            if (seatSelectType==1){
                                isSupportSeat=true;
                                break;
                            }
                        }
                    }

                    // Repeats the seat-support check on performItem, which only the session tag
                    // path sets, to pick the next screen.
                    if ("1".equals(isHasSeat)&&isSupportSeat){
                        intent=new Intent(DetailActivity.this, SeatSelectActivity.class);
                    }else{
                        intent=new Intent(DetailActivity.this, SubmitOrderActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    // Each key string is the name under which the receiving screen finds the
                    // value. Changing a key here changes what that screen receives.
                    bundle.putString("projectId", projectId);
                    bundle.putString("projectName", String.valueOf(mTvDetailName.getText()));
                    bundle.putString("projectAdd", String.valueOf(mTvDetailAddress.getText()));
                    bundle.putString("projectUrl", pirUrl);
                    bundle.putString("ticketCount", String.valueOf(ticketCount));
                    bundle.putString("ticketTme", ticketTime);
                    bundle.putString("performId", performItemId);
                    bundle.putString("issueTicketModes", issueTicketModes);
                    bundle.putString("sellPrice", sellPrice);
                    bundle.putString("cardType", cardType);
                    bundle.putString("isOneOrderOneCard", isOneOrderOneCard);
                    bundle.putString("isOneTicketOneCard", isOneTicketOneCard);
                    bundle.putString("isRealNameEnter", isRealNameEnter);
                    bundle.putString("skuId", skuId);
                    bundle.putString("performItemId", performItemId);
                    bundle.putString("deliveryType", deliveryType);
                    bundle.putString("isHasSeat",isHasSeat);
                    bundle.putString("url",seatSelectUrl);
                    bundle.putString("seatSelectRequestId",seatSelectRequestId);
                    bundle.putString("lat",mProjectItemVO.getLat());
                    bundle.putString("lng",mProjectItemVO.getLng());
                    bundle.putString("purchaseLimitationOnce",mProjectItemVO.getPurchaseLimitationOnce());
                    // The take-ticket type codes are joined with no separator. For example, [1, 3]
                    // is sent as "13", and a null or empty list is sent as "".
                    StringBuilder takeTicketTypesTemp=new StringBuilder();
                    if (takeTicketTypes!=null&&!takeTicketTypes.isEmpty()){
                        for(Integer i:takeTicketTypes){
                            takeTicketTypesTemp.append(i);
                        }
                    }
                    bundle.putString("takeTicketTypes",takeTicketTypesTemp.toString());

                    intent.putExtras(bundle);
                    DetailActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(DetailActivity.this, "请选择场次或票档", Toast.LENGTH_LONG).show();
                }

            });
            mBtnReduceTicket.setOnClickListener(v -> {

                // Floor of one ticket. A tap at 1 does nothing.
                if (ticketCount <= 1) {


                    return;
                }
                ticketCount--;
                BigDecimal bg1 = new BigDecimal(ticketCount);
                BigDecimal bg2 = new BigDecimal(sellPrice);
                BigDecimal bg3 = bg1.multiply(bg2);
                mTvCost.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));
                mTvTicket.setText(String.valueOf(ticketCount));
            });
            mBtnAddTicket.setOnClickListener(v -> {
                // A cap of 0 means no tier has set a limit, so adding is allowed. For example,
                // with a cap of 4 and a count of 4, a tap shows the "at most 4" toast instead of
                // adding.
                if (maxTicketCount==0||ticketCount < maxTicketCount) {
                    ticketCount++;
                    BigDecimal bg1 = new BigDecimal(ticketCount);
                    BigDecimal bg2 = new BigDecimal(sellPrice);
                    BigDecimal bg3 = bg1.multiply(bg2);
                    mTvCost.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));

                    mTvTicket.setText(String.valueOf(ticketCount));
                } else {
                    Toast.makeText(DetailActivity.this, "最多只能购买" + maxTicketCount + "张", Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }
    }
    /**
     * Fetches the project detail and fills everything the page and the popup need. On success with
     * data it appends to sessionList and sessionTicketList and fills the views. With null data it
     * falls back to the intent values and disables buying.
     */
    private void getTicketDetail() {

        showWaitingDialog();
        DaMaiNewModule.getInstance().getShowTicketDetails(projectId,
                new BaseHttpObserver<BaseResBean<com.norlario.module.dm.bean.ProjectDetailResponse>>() {
                    @Override
                    public void onSuccess(BaseResBean<com.norlario.module.dm.bean.ProjectDetailResponse> result) {
                        // Returns early if the activity has finished, so no view or field is
                        // touched after that.
                        if (isActivityFinish()) return;

                        hideWaitingDialog();
                        mProjectItemVO = new com.norlario.module.dm.bean.ProjectDetailResponse.projectItemVO();
                        if (result.getData() != null) {
                            mBtnDetailBuy.setEnabled(true);
                            List<com.norlario.module.dm.bean.ProjectDetailResponse.performList> performLists = result.getData().getPerformList();
                            List<com.norlario.module.dm.bean.ProjectDetailResponse.priceItemList> priceItemLists = result.getData().getPriceItemList();
                            mProjectItemVO = result.getData().getProjectItemVO();
                            pirUrl = mProjectItemVO.getShowPic();
                            isHasSeat=mProjectItemVO.getIsHasSeat();
                            purchaseLimitationOnce=mProjectItemVO.getPurchaseLimitationOnce();
                            Log.d("MyLog", "purchaseLimitationOnce = " + purchaseLimitationOnce);
                            RequestOptions options = new RequestOptions()
                                    .error(R.drawable.bg_show_item);
                            // Rounds the picture's corners with a radius of 10 px.
                            RequestOptions radius = RequestOptions.bitmapTransform(new RoundedCorners(10));
                            Glide.with(DetailActivity.this)
                                    .load(mProjectItemVO.getShowPic()).placeholder(R.drawable.bg_show_item)
                                    .error(R.drawable.bg_show_item).apply(radius).into(mIvDetailPricture);
                            for (int i = 0; i < performLists.size(); i++) {
                                DmSession sessionItem = new DmSession();
                                sessionItem.setItemName(performLists.get(i).getItem().getItemName());
                                sessionItem.setPerformId(performLists.get(i).getPerformSettingVO().getPerformId());
                                sessionItem.setIssueEnterModesList(performLists.get(i).getPerformSettingVO().getIssueEnterModesList());
                                sessionItem.setIssueTicketModesList(performLists.get(i).getPerformSettingVO().getIssueTicketModesList());

                                sessionItem.setCardType(performLists.get(i).getPerformSettingVO().getCardType());
                                sessionItem.setIsOneOrderOneCard(performLists.get(i).getPerformSettingVO().getIsOneOrderOneCard());
                                sessionItem.setIsOneTicketOneCard(performLists.get(i).getPerformSettingVO().getIsOneTicketOneCard());
                                sessionItem.setIsRealNameEnter(performLists.get(i).getPerformSettingVO().getIsRealNameEnter());

                                sessionItem.setPerformItemId(performLists.get(i).getItem().getItemId());
                                sessionItem.setProductId(performLists.get(i).getItem().getProductId());
                                // Every session's skuStatus is set to "1". Whether a session can
                                // be bought is judged by itemStatus instead.
                                sessionItem.setSkuStatus("1");
                                sessionItem.setItemStatus(performLists.get(i).getItem().getItemStatus());

                                sessionItem.setSeatSelectType(performLists.get(i).getPerformSettingVO().getSeatSelectType());
                                sessionItem.setTakeTicketTypes(performLists.get(i).getPerformSettingVO().getTakeTicketTypes());
                                sessionList.add(sessionItem);
                            }
                            // The ticket type label comes from the first mode of the first
                            // performance. A code of 1 shows "纸质票". An empty perform list or an
                            // empty mode list makes get(0) throw IndexOutOfBoundsException.
                            ArrayList<Double> ticketTypeList = performLists.get(0).getPerformSettingVO().getIssueTicketModesList();
                            boolean isPaper = ticketTypeList.get(0)==1?true:false;
                            if(isPaper){
                                tv_ticket_type.setText("纸质票");
                            }
                            for (int I = 0; I < priceItemLists.size(); I++) {
                                SessionTicket sessionTicket = new SessionTicket();
                                sessionTicket.setOrgId(priceItemLists.get(I).getOrgId());
                                sessionTicket.setSkuName(priceItemLists.get(I).getSkuName());
                                // Uses only the first entry in each tier's sellPrices list for the
                                // tier's maxNum and price.
                                sessionTicket.setMaxNum(priceItemLists.get(I).getSellPrices().get(0).getMaxNum());
                                sessionTicket.setSellPrice(priceItemLists.get(I).getSellPrices().get(0).getSellPrice());
                                sessionTicket.setSkuId(priceItemLists.get(I).getSkuId());
                                sessionTicket.setThirdItemId(priceItemLists.get(I).getThirdItemId());
                                sessionTicket.setSkuStatus(priceItemLists.get(I).getSkuStatus());
                                sessionTicketList.add(sessionTicket);
                            }

                            mTvDetailName.setText(mProjectItemVO.getProjetctName());
                            mTvDetailCost.setText("¥" + mProjectItemVO.getMinPrice() + "-¥" + mProjectItemVO.getMaxPrice());
                            mTvDetailTime.setText(performLists.get(0).getItem().getItemName());
                            mTvDetailAddress.setText(mProjectItemVO.getCityName() + "  " + mProjectItemVO.getVenueName());
                            mTvDetailPosition.setText(mProjectItemVO.getVenueAddr());
                            mTvDetailTel.setText("客服电话 - 400 000 0000");
                            mTvStartTime.setText(performLists.get(0).getItem().getItemName());
                            // Loads the intro HTML with a null base URL and starts the view at 400
                            // px high. The expand toggle measures it again later.
                            mTvShowIntro.loadDataWithBaseURL(null, mProjectItemVO.getShowDetail(), "text/html", "utf-8", null);
                            mTvShowIntro.getSettings().setJavaScriptEnabled(true);
                            mTvShowIntro.setScrollContainer(false);
                            mTvShowIntro.setVerticalScrollBarEnabled(false);
                            mTvShowIntro.setHorizontalScrollBarEnabled(false);
                            mTvShowIntro.setWebViewClient(new ArticleWebViewClient());
                            ViewGroup.LayoutParams params = mTvShowIntro.getLayoutParams();
                            params.height = 400;
                            // Each notice field overwrites its text view only when it is non-null.
                            // Otherwise the view keeps its layout text, which the "look more"
                            // screens then receive.
                            if (mProjectItemVO.getLimitNotice() != null) {
                                limit_notice = mProjectItemVO.getLimitNotice();
                            }
                            if (mProjectItemVO.getLimitNotice() != null) {
                                mTvLimitNotice.setText(mProjectItemVO.getLimitNotice());
                            }
                            if (mProjectItemVO.getRealNameNotice() != null) {
                                mTvRealNameNotive.setText(mProjectItemVO.getRealNameNotice());
                            }
                            if (mProjectItemVO.getChildrenNotice() != null) {
                                mTvChildrenNotice.setText(mProjectItemVO.getChildrenNotice());
                            }
                            if (mProjectItemVO.getProhibitedItems() != null) {
                                mTvProhibitedItems.setText(mProjectItemVO.getProhibitedItems());
                            }
                            if (mProjectItemVO.getDepositInfo() != null) {
                                mTvDepositInfo.setText(mProjectItemVO.getDepositInfo());
                            }
                            // Parses the artists JSON array and joins the names, each followed by
                            // a space. For example, two artists A and B give "A B ". A non-null
                            // value that parses to an empty list sets empty text, and a null value
                            // shows "暂无信息".
                            StringBuilder artistsStr = new StringBuilder();
                            Gson gson = new Gson();
                            String artists = mProjectItemVO.getArtists();
                            if(artists!=null){
                                List<Artists> artistsList = gson.fromJson(artists, new TypeToken<List<Artists>>() {}.getType());
                                if (artistsList != null && !artistsList.isEmpty()) {
                                    for(int i=0;i<artistsList.size();i++){
                                        artistsStr.append(artistsList.get(i).getArtistName());
                                        artistsStr.append(" ");
                                    }
                                    if (artistsList.size() == 0) {
                                        artistsStr = new StringBuilder("暂无信息");
                                    }
                                }
                                mTvArtists.setText(artistsStr.toString());
                            }else{
                                mTvArtists.setText("暂无信息");
                            }
                            // ACTION_DIAL opens the dialer with the number already filled in, and
                            // the user has to place the call.
                            mIvDetailCall.setOnClickListener(v -> {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + tel);
                                intent.setData(data);
                                startActivity(intent);
                            });
                        }else {
                            // Fallback when the response has no data: the picture, name and price
                            // from the intent are shown, and the buy button is disabled.
                            ImageLoader.loadImg(DetailActivity.this,showPic,R.drawable.bg_show_item,mIvDetailPricture);
                            if (showName!=null){
                                mTvDetailName.setText(showName);
                            }
                            if (showPirce!=null){
                                mTvDetailCost.setText(showPirce);
                            }
                            mBtnDetailBuy.setEnabled(false);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isActivityFinish()) return;
                        ToastUtils.showShort(msg);
                    }
                });
    }
    /**
     * No presenter. This page calls its network module directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {

    }


}
