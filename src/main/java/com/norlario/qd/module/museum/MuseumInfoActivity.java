/*
 * Shows a museum's information in four sections (ticket tips, fee standard, scenic introduction,
 * opening hours) inside one scroll view, with a tab row that tracks the scroll position. init
 * first looks for a cached MuseumInfo JSON string in SaveUtils. Without one, it fetches MuseumInfo
 * from MuseumModule, fills the views and caches the result. With one, it parses the cache into
 * titleName and list. initData renders each entry's HTML into the details view whose section title
 * the entry's key contains. selectTab highlights the matching tab, and both scrolling and tab
 * clicks keep the tab row and the scroll position in step.
 */
package com.norlario.qd.module.museum;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.ListeningScrollView;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.app.BaseMuseumActivity;
import com.norlario.qd.module.museum.bean.MuseumInfo;
import com.norlario.qd.module.museum.bean.MuseumSpotDetails;
import com.google.gson.Gson;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MuseumInfoActivity extends BaseMuseumActivity {

    @BindView(R.id.title)
    TextView titleText;

    @BindView(R.id.info_top)
    LinearLayout info_top;
    @BindView(R.id.info_scroll)
    ListeningScrollView scrollView;

    @BindView(R.id.layout_buy_info)
    RelativeLayout layout_buy_info;
    @BindView(R.id.layout_money_info)
    RelativeLayout layout_money_info;
    @BindView(R.id.layout_spot_info)
    RelativeLayout layout_spot_info;
    @BindView(R.id.layout_time_info)
    RelativeLayout layout_time_info;

    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_buy_line)
    TextView tv_buy_line;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_line)
    TextView tv_money_line;
    @BindView(R.id.tv_spot)
    TextView tv_spot;
    @BindView(R.id.tv_spot_line)
    TextView tv_spot_line;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_line)
    TextView tv_time_line;

    @BindView(R.id.details_buy)
    TextView details_buy;
    @BindView(R.id.details_money)
    TextView details_money;
    @BindView(R.id.details_spot)
    TextView details_spot;
    @BindView(R.id.details_time)
    TextView details_time;

    /**
     * Taken from MuseumInfo.getName and written into the title view.
     */
    private String titleName;
    /**
     * Holds one MuseumSpotDetails per contents map entry, with the key as title and the value as
     * content; it stays null until init or initViewData builds it.
     */
    private List<MuseumSpotDetails> list;
    /**
     * Holds the last scroll target in pixels from a tab click; selectTab's parameter of the same
     * name shadows this field.
     */
    private int position = 0;

    @Override
    protected int initLayout() {
        return R.layout.museum_activity_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        super.init();
        // A successful request stores the Gson-serialized MuseumInfo under this key. An empty
        // stored value sends init to the network, and any other value is parsed as cached
        // MuseumInfo.
        String json = SaveUtils.getString("MuseumResponse_json");
        if (json.equals("")) {
            LoadingDiaLogUtils.showLoadingDialog(this);
            MuseumModule.getInstance().getMuseumInfoData(new UserBaseHttpObserver<BaseResBean<MuseumInfo>>() {
                @Override
                public void onSuccess(BaseResBean<MuseumInfo> data) {
                    MuseumInfo museumInfo = data.getResult();
                    LoadingDiaLogUtils.dismisDialog();
                    // A null result only toasts. The views stay as initData last left them, and
                    // nothing is cached.
                    if (museumInfo != null) {
                        initViewData(museumInfo);
                        titleText.setText(titleName);
                        info_top.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        initData();
                        // The result is cached after the views are filled, so the next init takes
                        // the cache branch and makes no request.
                        SaveUtils.save("MuseumResponse_json", new Gson().toJson(museumInfo));
                    } else {
                        ToastUtils.showShort("请求错误");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    LoadingDiaLogUtils.dismisDialog();
                    // An empty failure message only dismisses the dialog, with no toast.
                    if (!StringUtil.isEmptyStr(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }
            });

        } else {
            // Parse errors are caught and printed, which leaves list as it was (null on a first
            // open); a later initData then hides the content.
            try {
                MuseumInfo museumInfo = new Gson().fromJson(json, MuseumInfo.class);
                titleName = museumInfo.getName();
                list = new ArrayList<>();
                // Null contents shows an error toast and finishes the activity.
                if (museumInfo.getContents() != null) {
                    Set<Map.Entry<String, String>> entry = museumInfo.getContents().entrySet();
                    for (Map.Entry<String, String> item : entry) {
                        Object key = item.getKey();
                        Object value = item.getValue();
                        // toString throws on a null map key or value. The catch below then ends
                        // the loop, and list keeps only the entries read before the throw.
                        list.add(new MuseumSpotDetails(key.toString(), value.toString()));
                    }
                } else {
                    ToastUtils.showShort("请求错误");
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives a freshly fetched MuseumInfo the same parsing as the cache branch of init: it sets
     * titleName and rebuilds list from the contents map, or it toasts and finishes when contents
     * is null.
     */
    private void initViewData(MuseumInfo museumInfo) {
        try {
            titleName = museumInfo.getName();
            list = new ArrayList<>();
            if (museumInfo.getContents() != null) {
                Set<Map.Entry<String, String>> entry = museumInfo.getContents().entrySet();
                for (Map.Entry<String, String> item : entry) {
                    Object key = item.getKey();
                    Object value = item.getValue();
                    list.add(new MuseumSpotDetails(key.toString(), value.toString()));
                }
            } else {
                ToastUtils.showShort("请求错误");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // titleName is null until init has parsed a name, and the success callback in init sets
        // the title again with the fetched name.
        titleText.setText(titleName);

        ActivityCollector.addActivity(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A null or empty list hides both the tab row and the scroll view; otherwise each entry is
        // routed by its title.
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                String title = list.get(i).getTitle();
                String content = list.get(i).getContent();
                // Matching uses contains, and the first matching section in this order wins, so
                // any title containing 购票提示 fills details_buy. A title matching none is ignored,
                // and a later entry for the same section overwrites the earlier one.
                if (title.contains("购票提示")) {
                    // LinkMovementMethod makes links in the rendered HTML respond to taps.
                    details_buy.setMovementMethod(LinkMovementMethod.getInstance());
                    RichText.fromHtml(content).into(details_buy);
                } else if (title.contains("收费标准")) {
                    details_money.setMovementMethod(LinkMovementMethod.getInstance());
                    RichText.fromHtml(content).into(details_money);
                } else if (title.contains("景区介绍")) {
                    details_spot.setMovementMethod(LinkMovementMethod.getInstance());
                    RichText.fromHtml(content).into(details_spot);
                } else if (title.contains("开放时间")) {
                    details_time.setMovementMethod(LinkMovementMethod.getInstance());
                    RichText.fromHtml(content).into(details_time);
                }
            }
        }else {
            info_top.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each scroll callback selects the section whose top the offset has passed, assuming the
        // sections are laid out buy, money, spot, time from top to bottom. The time tab switches
        // 50 pixels early. Example: with spot top 1200 and time top 1800, scrollY 1760 selects tab
        // 4 and 1740 selects tab 3. An offset above the buy section's top changes no tab.
        scrollView.setScrollYViewListener(scrollY -> {
                    if (scrollY >= layout_buy_info.getTop()
                            && scrollY < layout_money_info.getTop()) { // 购票提示
                        selectTab(1);
                    } else if (scrollY >= layout_money_info.getTop()
                            && scrollY < layout_spot_info.getTop()) { // 收费标准
                        selectTab(2);
                    } else if (scrollY >= layout_spot_info.getTop()
                            && scrollY < layout_time_info.getTop() - 50) { // 景区介绍
                        selectTab(3);
                    } else if (scrollY >= layout_time_info.getTop() - 50) { // 开放时间
                        selectTab(4);
                    }
                }
        );
    }

    @OnClick({R.id.back, R.id.layout_buy, R.id.layout_money, R.id.layout_spot, R.id.layout_time})
    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.layout_buy) {
            selectTab(1);
            // The first section is reached by scrolling fully to the top rather than to its own
            // top offset.
            scrollView.fullScroll(ScrollView.FOCUS_UP); // 滚动至顶部
        } else if (view.getId() == R.id.layout_money) {
            // getTop is relative to the section's parent, so it matches a scroll offset only when
            // that parent starts at the top of the scroll content.
            position = layout_money_info.getTop();
            selectTab(2);
            scrollView.smoothScrollTo(0, position);
        } else if (view.getId() == R.id.layout_spot) {
            position = layout_spot_info.getTop();
            selectTab(3);
            scrollView.smoothScrollTo(0, position);
        } else if (view.getId() == R.id.layout_time) {
            position = layout_time_info.getTop();
            selectTab(4);
            scrollView.smoothScrollTo(0, position);
        }
    }

    /**
     * Highlights exactly one of the four tabs: that tab's text turns blue and its underline
     * becomes visible, while the other three turn grey with INVISIBLE underlines, so the row keeps
     * its layout. A value outside 1 to 4 changes nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 1:
                tv_buy.setTextColor(getResources().getColor(R.color.museum_color_info_blue));
                tv_buy_line.setVisibility(View.VISIBLE);
                tv_money.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_money_line.setVisibility(View.INVISIBLE);
                tv_spot.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_spot_line.setVisibility(View.INVISIBLE);
                tv_time.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_time_line.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_buy.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_buy_line.setVisibility(View.INVISIBLE);
                tv_money.setTextColor(getResources().getColor(R.color.museum_color_info_blue));
                tv_money_line.setVisibility(View.VISIBLE);
                tv_spot.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_spot_line.setVisibility(View.INVISIBLE);
                tv_time.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_time_line.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_buy.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_buy_line.setVisibility(View.INVISIBLE);
                tv_money.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_money_line.setVisibility(View.INVISIBLE);
                tv_spot.setTextColor(getResources().getColor(R.color.museum_color_info_blue));
                tv_spot_line.setVisibility(View.VISIBLE);
                tv_time.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_time_line.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_buy.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_buy_line.setVisibility(View.INVISIBLE);
                tv_money.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_money_line.setVisibility(View.INVISIBLE);
                tv_spot.setTextColor(getResources().getColor(R.color.museum_color_info_grey));
                tv_spot_line.setVisibility(View.INVISIBLE);
                tv_time.setTextColor(getResources().getColor(R.color.museum_color_info_blue));
                tv_time_line.setVisibility(View.VISIBLE);
                break;
        }
    }
}
