/*
 * Shows a ticket list split into category tabs, with filters for a start date, distance or newest
 * ordering, and paging. Category names and codes are fetched first; each tab gets an inflated list
 * page that shares one adapter and one showList. Every filter change resets pageCurrent to 1 and
 * calls getProjectListByPage, which builds the request from the shared fields sellerCategoryCode,
 * selectData, lat and lng. A one-shot location request runs after the permission is granted, and
 * it supplies the coordinates that only the distance ordering sends.
 */
package com.norlario.module.dm.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.module.dm.R;
import com.norlario.module.dm.ShowItem;
import com.norlario.module.dm.adapter.ShowItemAdapter;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.CategoryData;
import com.norlario.module.dm.bean.IndexHandpickResponse;
import com.norlario.module.dm.bean.ProjectListParm;
import com.norlario.module.dm.ticket.FragmentAdapter;
import com.norlario.module.dm.ticket.ListFragment;
import com.norlario.module.dm.util.DateUtil;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class TicketActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Button mBtnTimeAll;
    private ShowItemAdapter showItemAdapter;
    final List<View> viewList = new ArrayList<View>();
    private ListView mLvProjectList;
    private RadioGroup mRpRecommend;
    private RadioButton mRbDistance, mRbNew;
    private LinearLayout mLinearCalendar, mLinearNoTicket;
    private RefreshLayout refreshLayout;
    /**
     * pageCurrent is 1-based and goes back to 1 on every filter change, which also makes
     * getProjectListByPage clear showList; pageSize is fixed at 20 per request.
     */
    private int pageCurrent = 1, pageSize = 20;
    private List<ShowItem> showList = new ArrayList<>();
    /**
     * Null means no category filter; tab 0 ("全部") sets it back to null, and other tabs set it to
     * the matching entry in codeList.
     */
    private String sellerCategoryCode = null;
    /**
     * Read from the intent as a string and parsed only once the category list arrives, so it must
     * hold an integer by then.
     */
    private String typePos = "";
    private MonthCalendar monthCalendar;
    private TextView mTvNowMonth, mTvResetTime;
    /**
     * Null means no date filter; when set, its toString() value is sent as the start time.
     */
    private LocalDate selectData;
    /**
     * Stored as strings from the location callback or the last known fix, and sent only when
     * distance ordering is checked; they stay null if no fix was obtained.
     */
    private String lat, lng;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Only coarse location is requested; startLocation runs only if this is granted.
     */
    private static String[] allpermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_ticket;
    }

    @Override
    protected void initView() {
        setTitle("所有票务");
    }

    /**
     * Binds the views, sets the calendar range, and wires every filter to a fresh first-page
     * query, then starts the category fetch and the permission request that leads to location.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mBtnTimeAll = findViewById(R.id.btn_time_all);
        mRpRecommend = findViewById(R.id.rg_recommend);
        mRbDistance = findViewById(R.id.rb_distance);
        mRbNew = findViewById(R.id.rb_new);
        mLinearCalendar = findViewById(R.id.linear_calendar);
        mLinearNoTicket = findViewById(R.id.linear_no_ticket);
        monthCalendar = findViewById(R.id.monthCalendar);
        mTvNowMonth = findViewById(R.id.tv_now_month);
        mTvResetTime = findViewById(R.id.tv_reset_time);
        // The calendar's selection mode comes from the caller as a serializable extra and is cast
        // without a check.
        monthCalendar.setSelectedMode((SelectedModel) getIntent().getSerializableExtra("selectedModel"));
        showItemAdapter = new ShowItemAdapter(showList, this);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        // Limits selection to one year from today, with unpadded parts: year Y, month 3, day 5
        // gives "Y-3-5" to "(Y+1)-3-5".
        monthCalendar.setDateInterval(String.valueOf(mYear) + "-" + String.valueOf(mMonth) + "-" + String.valueOf(mDay), String.valueOf(mYear + 1) + "-" + String.valueOf(mMonth) + "-" + String.valueOf(mDay));
        typePos = getIntent().getStringExtra("typePos");
        sellerCategoryCode = getIntent().getStringExtra("sellerCategoryCode");
        // Builds the tabs and pages asynchronously; the first list load happens inside its success
        // callback, not here.
        getRecommendType(typePos);
        mBtnTimeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date button only shows or hides the calendar panel; a query runs only once a
                // date is picked or reset.
                if (mLinearCalendar.getVisibility() == View.VISIBLE) {
                    mLinearCalendar.setVisibility(View.GONE);
                } else {
                    mLinearCalendar.setVisibility(View.VISIBLE);
                }
            }
        });
        mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation location) {
                // On success the coordinates replace any values taken from the last known
                // location; the other fields read here are not kept.
                if (null != location) {
                    //解析定位结果
                    if (location.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        int zoneType = location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        lat = String.valueOf(location.getLatitude());//获取纬度
                        lng = String.valueOf(location.getLongitude());//获取经度
                        double accuracy = location.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(location.getTime());
                        df.format(date);//定位时间
                        String address = location.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        String country = location.getCountry();//国家信息
                        String province = location.getProvince();//省信息
                        String city = location.getCity();//城市信息
                        String district = location.getDistrict();//城区信息
                        String street = location.getStreet();//街道信息
                        String streetNum = location.getStreetNum();//街道门牌号信息
                        String cityCode = location.getCityCode();//城市编码
                        String adCode = location.getAdCode();//地区编码
                        String l = location.toString();
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        };
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                mTvNowMonth.setText(year + "年" + month + "月");
                // Runs only when a date is reported and it is not the same object as selectData.
                // The chosen date becomes the button label and the filter, the panel closes, and
                // the first page is reloaded.
                if (selectData != localDate && localDate != null) {
                    mBtnTimeAll.setText(String.valueOf(localDate));
                    selectData = localDate;
                    mLinearCalendar.setVisibility(View.GONE);
                    pageCurrent = 1;
                    getProjectListByPage();
                }
            }
        });
        mTvResetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing selectData removes the start-time filter, so the reload returns all
                // dates, and the button label goes back to "全部时间".
                mLinearCalendar.setVisibility(View.GONE);
                pageCurrent = 1;
                selectData = null;
                getProjectListByPage();
                mBtnTimeAll.setText("全部时间");

            }
        });

        mRpRecommend.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing distance ordering reloads with whatever lat and lng hold at that
                // moment.
                if (i == R.id.rb_distance) {
                    pageCurrent = 1;
                    getProjectListByPage();
                } else if (i == R.id.rb_new) {
                    // Switching to newest ordering destroys the location client, because this
                    // ordering sends no coordinates.
                    if (null != mLocationClient) {
                        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                    }
                    pageCurrent = 1;
                    getProjectListByPage();

                }

            }
        });
//        申请权限
        this.requestPermission(allpermissions);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 权限处理
     **/
    private void requestPermission(String... permissions) {
        // AndPermission shows RuntimeRationale when needed; only the granted branch does anything,
        // so a denial leaves lat and lng null.
        AndPermission.with(this).runtime().permission(permissions).rationale(new RuntimeRationale()).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                startLocation();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {

            }
        }).start();
    }

    //    开始定位
    private void startLocation() {
        // Sets up a single high-accuracy fix with address lookup and mock locations off; because
        // onceLocation is true, the 2000 ms interval does not cause repeated updates.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // The cached fix fills lat and lng at once, so a query issued before the listener fires
        // can still send coordinates.
        if (mLocationClient.getLastKnownLocation() != null) {
            lat = String.valueOf(mLocationClient.getLastKnownLocation().getLatitude());//获取纬度
            lng = String.valueOf(mLocationClient.getLastKnownLocation().getLongitude());//获取经度
        }
    }

    /**
     * Fetches categories and builds one tab and one inflated list page for each, plus a leading
     * "全部" entry, then picks the starting tab from typePos.
     */
    private void getRecommendType(String typePos) {
        showWaitingDialog();
        DaMaiNewModule.getInstance().getCategoryList(new BaseHttpObserver<BaseResBean<List<CategoryData>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CategoryData>> res) {
                hideWaitingDialog();
                List<CategoryData> list = new ArrayList<CategoryData>();
                list = res.getData();
                List<String> mList = new ArrayList<String>();
                List<String> codeList = new ArrayList<String>();
                mList.add("全部");
                // codeList runs parallel to mList, so a tab's position indexes its code; position
                // 0 holds "" but is mapped to null in the tab listener.
                codeList.add("");
                for (int i = 0; i < list.size(); i++) {
                    // Any server category named "全部" is skipped so the locally added "全部" tab is
                    // the only one; skipping the code with it keeps both lists aligned.
                    if (!res.getData().get(i).getCategoryCName().equals("全部")) {
                        mList.add(res.getData().get(i).getCategoryCName());
                        codeList.add(res.getData().get(i).getSellerCategoryCode());
                    }
                }

                for (int i = 0; i < mList.size(); i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(mList.get(i)));
                }
                List<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    fragmentList.add(new ListFragment());
                }
                FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mList);

                for (int i = 0; i < mList.size(); i++) {
                    // Each page is a fresh inflation of the same layout and is added to viewList,
                    // which the pager adapter below reads for its count and pages.
                    View mView = getLayoutInflater().inflate(R.layout.dm_listview_ticket, null);
                    viewList.add(mView);
                    /**
                     * 设置ViewPager的适配器
                     */
                    mViewPager.setAdapter(new PagerAdapter() {
                        @Override   //获取条目个数
                        public int getCount() {
                            return viewList.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }

                        @Override //获取条目  position  表当前条目的位置
                        public Object instantiateItem(ViewGroup container, int position) {
                            mViewPager.addView(viewList.get(position));
                            return viewList.get(position);
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            mViewPager.removeView(viewList.get(position));
                        }
                    });
                    // refreshLayout is reassigned on each pass, so after the loop it refers to the
                    // last page's layout, which is the one getProjectListByPage toggles.
                    refreshLayout = mView.findViewById(R.id.refreshLayout);
                    refreshLayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(true));
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setRefreshFooter(new ClassicsFooter(TicketActivity.this));
                    // Load-more advances the shared page counter and appends to showList;
                    // finishLoadMore is called right away, without waiting for the request.
                    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                            pageCurrent++;
                            getProjectListByPage();
                            refreshLayout.finishLoadMore(true);
                        }
                    });
                    ListView listView = mView.findViewById(R.id.listview);
                    // Every page's ListView shares showItemAdapter and showList, so all tabs
                    // display the current query's results.
                    listView.setAdapter(showItemAdapter);
                    if (showList != null) {
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // The item index maps straight into showList. The project id goes
                                // in a bundle, and picture, name and a price range go as extras,
                                // for example min 80 and max 380 give "¥80 — ¥380".
                                bundle.putString("projectId", showList.get(i).getProjectId());
                                intent.putExtra("showPic", showList.get(i).getPrictureId());
                                intent.putExtra("showName", showList.get(i).getName());
                                intent.putExtra("showPirce", "¥" + showList.get(i).getMinPrice() + " — ¥" + showList.get(i).getMaxPrice());
                                intent.putExtras(bundle);
                                intent.setClass(TicketActivity.this, DetailActivity.class);
                                startActivity(intent);
                            }
                        });
                    }

                }
                // setupWithViewPager links page swipes to tab selection. setTabsFromPagerAdapter
                // then rebuilds the tabs from fragmentAdapter, which was given the same names in
                // mList.
                mTabLayout.setupWithViewPager(mViewPager);
                mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Changing tabs hides the calendar and reloads page 1 with that tab's
                        // category; the date and ordering filters stay as they are.
                        if (mLinearCalendar.getVisibility() == View.VISIBLE) {
                            mLinearCalendar.setVisibility(View.GONE);
                        }
                        pageCurrent = 1;
                        if (tab.getPosition() == 0) {
                            sellerCategoryCode = null;
                            getProjectListByPage();
                        } else {
                            sellerCategoryCode = codeList.get(tab.getPosition());
                            getProjectListByPage();
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                });
                // typePos counts categories without the leading "全部" tab, so page typePos + 1 is
                // selected, for example "2" selects page 3. If typePos equals the tab count, there
                // is no matching page, so all categories are loaded directly. Selecting a page
                // goes through the tab listener, and that listener issues the query.
                if (Integer.parseInt(typePos) == mList.size()) {
                    sellerCategoryCode = null;
                    getProjectListByPage();
                } else {
                    mViewPager.setCurrentItem(Integer.parseInt(typePos) + 1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Builds the request from the shared filter fields and either replaces showList (page 1) or
     * appends to it (later pages).
     */
    private void getProjectListByPage() {
        showWaitingDialog();
        ProjectListParm projectListParm = new ProjectListParm();
        // The list is cleared before the request is sent, so page 1 replaces the old results
        // rather than adding to them.
        if (pageCurrent == 1) {
            showList.clear();
        }
        projectListParm.setSize(pageSize);
        projectListParm.setCurrent(pageCurrent);
        if (selectData != null) {
            projectListParm.setStartTime(selectData.toString());
        }
        // Coordinates are sent only for distance ordering; otherwise they are nulled so the server
        // applies no distance ordering.
        if (mRpRecommend.getCheckedRadioButtonId() == R.id.rb_distance) {
            projectListParm.setLat(lat);
            projectListParm.setLng(lng);
        } else {
            projectListParm.setLat(null);
            projectListParm.setLng(null);
        }
        projectListParm.setSellerCategoryCode(sellerCategoryCode);
        DaMaiNewModule.getInstance().getProjectListByPage(projectListParm, new BaseHttpObserver<BaseResBean<List<IndexHandpickResponse>>>() {
            @Override
            public void onSuccess(BaseResBean<List<IndexHandpickResponse>> listBaseResBean) {
                hideWaitingDialog();
                // The location client is destroyed after the first response, success or failure,
                // so later queries reuse the lat and lng already stored.
                if (null != mLocationClient) {
                    mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                    mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                }
                List<IndexHandpickResponse> mHandpickList = new ArrayList<IndexHandpickResponse>();
                mHandpickList = listBaseResBean.getData();
                // Load-more stays on only while a response has at least 10 items. With pageSize
                // 20, a page of 12 keeps it on and a page of 7 turns it off.
                if (mHandpickList.size() >= 10) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // An empty first page swaps the pager for the no-ticket view. An empty later page
                // changes nothing on screen.
                if (mHandpickList.size() == 0 && pageCurrent == 1) {
                    mLinearNoTicket.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < mHandpickList.size(); i++) {
                        mLinearNoTicket.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                        ShowItem showItem = new ShowItem();
                        showItem.setAddress(mHandpickList.get(i).getCityName() + "  " + mHandpickList.get(i).getVenueName());
                        showItem.setCost(mHandpickList.get(i).getMinPrice());
                        // Every item gets the same two fixed labels, not values from the response.
                        showItem.setLabel(new String[]{"暂不支持退票", "电子票"});//此处第一位是写死
                        showItem.setName(mHandpickList.get(i).getProjetctName());
                        // The time text is the first and last start timestamps, each converted by
                        // DateUtil.stampToDate and joined with " — ".
                        showItem.setTime(DateUtil.stampToDate(mHandpickList.get(i).getFirstStartTime()) + " — " + DateUtil.stampToDate(mHandpickList.get(i).getLastStartTime()));
                        showItem.setTitle(mHandpickList.get(i).getVenueName());
                        showItem.setPrictureId(mHandpickList.get(i).getShowPic());
                        showItem.setProjectId(mHandpickList.get(i).getProjectId());
                        showItem.setMinPrice(mHandpickList.get(i).getMinPrice());
                        showItem.setMaxPrice(mHandpickList.get(i).getMaxPrice());
                        showList.add(showItem);
                    }
                    // One notify after the loop refreshes every page, since all pages share this
                    // adapter.
                    showItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed request only tears down location; the waiting dialog shown at the start
                // is not hidden in this path.
                if (null != mLocationClient) {
                    mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                    mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client before the base class tears down, in case no
        // query response has done it yet.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
        super.onDestroy();
    }
}
