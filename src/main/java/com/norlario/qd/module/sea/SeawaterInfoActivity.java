/*
 * Shows a spot's information screen as two tabs over one scrolling page: a buy section at the top
 * and an info section starting at layout_tickets_info. init reads the title and a list of
 * SpotDetails from the launching intent, initView sets the title, and initData renders each
 * entry's HTML into a fixed text view, or hides the page when the list is empty. Tapping a tab
 * scrolls the page to its section. Touch moves and scroll callbacks compare the scroll offset with
 * the info section's top to keep the highlighted tab in step with what is shown.
 */
package com.norlario.qd.module.sea;

import android.annotation.SuppressLint;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.widget.ListeningScrollView;
import com.norlario.qd.module.sea.app.BaseSeaActivity;
import com.norlario.qd.module.sea.bean.SpotDetails;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class SeawaterInfoActivity extends BaseSeaActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.info_top)
    LinearLayout info_top;
    @BindView(R.id.info_scroll)
    ListeningScrollView scrollView;
    @BindView(R.id.layout_tickets_info)
    RelativeLayout layout_tickets_info;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_buy_line)
    TextView tv_buy_line;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_info_line)
    TextView tv_info_line;
    @BindView(R.id.details_time)
    TextView details_time;
    @BindView(R.id.details_buy)
    TextView details_buy;
    @BindView(R.id.details_jie)
    TextView details_jie;
    @BindView(R.id.details_tips)
    TextView details_tips;
    @BindView(R.id.details_car)
    TextView details_car;

    /**
     * Title taken from the "title" intent extra; it stays null if that extra is absent.
     */
    private String titleName;
    private int[] location;

    /**
     * Last scroll target for the info tab, taken from the top of layout_tickets_info when that tab
     * is tapped.
     */
    private int position = 0;
    private List<SpotDetails> list;
    @Override
    protected int initLayout() {
        return R.layout.sea_activity_seawater_infor;
    }

    @Override
    public void init() {
        super.init();
        if(getIntent() != null){
            titleName = getIntent().getStringExtra("title");
            // Unchecked cast of the "info" extra to a list; when the extra is missing, list stays
            // null and initData hides the page.
            list = (List<SpotDetails>) getIntent().getSerializableExtra("info");
        }else{
            finish();
        }
    }

    @Override
    public void initView() {
        titleText.setText(titleName);
        location = new int[2];
    }

    @Override
    public void initData() {
        super.initData();
        // A null or empty list hides both the tab bar and the scroll view, so only the title bar
        // remains visible.
        if(list != null && list.size() > 0){
            // Index i picks the target view: entry 0 fills details_time, 1 details_buy, 2
            // details_jie and 3 details_tips. Entries past index 3 match no case and are skipped.
            // With two entries, only the first two views get text.
            for(int i = 0;i < list.size(); i++){
                switch (i){
                    case 0:
                        // LinkMovementMethod makes links in the rendered HTML respond to taps.
                        details_time.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText.fromHtml(list.get(0).getContent()).into(details_time);
                        break;
                    case 1:
                        details_buy.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText.fromHtml(list.get(1).getContent()).into(details_buy);
                        break;
                    case 2:
                        details_jie.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText.fromHtml(list.get(2).getContent()).into(details_jie);
                        break;
                    case 3:
                        details_tips.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText.fromHtml(list.get(3).getContent()).into(details_tips);
                        break;
                }
            }
        }else{
            info_top.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.layout_buy, R.id.layout_info})
    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }else if(view.getId() == R.id.layout_buy){
            selectBuy();
            // The buy section starts at the top of the page, so scrolling fully up brings it into
            // view.
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }else if(view.getId() == R.id.layout_info){
            selectInfo();
            // getTop is the info section's offset inside the scroll content, so scrolling to it
            // puts that section at the top of the viewport.
            position = layout_tickets_info.getTop();
            scrollView.smoothScrollTo(0,position);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();
        scrollView.setOnTouchListener((v, event) -> {
            // Only ACTION_MOVE changes the tabs; every other action falls through to return false.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    //滚动的距离
                    int offset = v.getScrollY();
                    // Viewport height plus offset equal to the content's measured height means the
                    // page is scrolled to its very end.
                    if(v.getHeight() + offset == scrollView.getChildAt(0).getMeasuredHeight()){
                        selectInfo();
                    }
                    // This comparison runs after the end check and decides the tab left
                    // highlighted. With the info section's top at 800, an offset of 900 selects
                    // info and an offset of 500 selects buy.
                    if(offset > layout_tickets_info.getTop()){
                        selectInfo();
                    }else {
                        selectBuy();
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the scroll view still performs the
            // scroll itself.
            return false;
        });

        // Applies the same threshold against the info section's top to each scroll position the
        // scroll view reports through this callback.
        scrollView.setScrollYViewListener(scrollY -> {
            if(scrollY > layout_tickets_info.getTop()){
                selectInfo();
            }else{
                selectBuy();
            }
        });
    }

    /**
     * Highlights the buy tab and dims the info tab. INVISIBLE hides an underline while keeping its
     * space, so the tab row does not shift. selectInfo is the mirror image.
     */
    private void selectBuy(){
        tv_buy.setTextColor(getResources().getColor(R.color.color_blue_dark));
        tv_buy_line.setVisibility(View.VISIBLE);
        tv_info.setTextColor(getResources().getColor(R.color.color9));
        tv_info_line.setVisibility(View.INVISIBLE);
    }
    private void selectInfo(){
        tv_buy.setTextColor(getResources().getColor(R.color.color9));
        tv_buy_line.setVisibility(View.INVISIBLE);
        tv_info.setTextColor(getResources().getColor(R.color.color_blue_dark));
        tv_info_line.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
