/*
 * The presenter owns the three list adapters. It reaches the lists and the carbon count view
 * through the getters; the fragment only sets layouts and click handling. The page refreshes when
 * it becomes visible, when it resumes while visible, or when a login, logout or face-check event
 * arrives while visible. Each refresh re-reads the stored user, redraws the header and, for a
 * logged-in user only, asks the presenter to reload items and face status. Event-bus registration
 * starts in initView and ends in onDestroy.
 */
package com.welrator.coband.my;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.my.adapter.XBannerViewAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Mine tab: the user's head, name and face-check row, the shortcut row, the item list and the
 * banner row. A guest sees "登录/注册" and is sent to the login page by every tap that needs a user.
 */
public class MyFragment extends BaseFragment<IMyAtView, MyAtPresenter> implements IMyAtView {

    @BindView(R.id.img_person_head)
    CircleImageView imgPersonHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_my_face)
    LinearLayout ll_my_face;
    @BindView(R.id.my_img_face)
    ImageView my_img_face;
    @BindView(R.id.tv_my_face)
    TextView tv_my_face;
    @BindView(R.id.tv_my_sign_count_left)
    TextView tv_my_sign_count_left;
    @BindView(R.id.tv_my_sign_count)
    TextView tv_my_sign_count;
    @BindView(R.id.tv_my_sign_count_right)
    TextView tv_my_sign_count_right;
    @BindView(R.id.btn_my_carbon)
    LinearLayout btn_my_carbon;
    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.my_recycler_hl)
    RecyclerView my_recycler_hl;
    @BindView(R.id.my_recycler_banner)
    RecyclerView my_recycler_banner;
    @BindView(R.id.my_top_layout_title)
    RelativeLayout mToolbar_title;
    @BindView(R.id.iv_smsr)
    CircleImageView mIvSmsr;
    @BindView(R.id.xbanner)
    XBanner banner;
    @BindView(R.id.img_mem_icon)
    ImageView img_mem_icon;
    @BindView(R.id.tv_mem_title)
    TextView tv_mem_title;
    @BindView(R.id.ll_mem)
    LinearLayout ll_mem;

    public static Fragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyAtPresenter createPresenter() {
        // The hosting activity is cast to MainActivity for both presenter arguments, so this
        // fragment only works inside MainActivity; elsewhere the cast throws ClassCastException.
        return new MyAtPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    @Override
    protected void initView(View view) {
        // The title bar is adjusted for the immersive status bar only above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(getActivity(), mToolbar_title);
        }
        // Registered once the views exist, because the event handler touches them through refresh.
        EventBusUtils.register(this);
        // None of the three lists scrolls vertically on its own, so the outer page does all the
        // scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter belongs to the presenter, which fills it; the fragment only attaches it.
        recyclerView.setAdapter(mPresenter.myItemAdapter);

        my_recycler_hl.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        my_recycler_hl.setAdapter(mPresenter.myHlAdapter);
        // Shortcut taps go through navigation, which sends a guest to login first.
        mPresenter.myHlAdapter.setOnItemClickListener((adapter, v, position) ->
                navigation(mPresenter.myHlAdapter.getData().get(position)));

        my_recycler_banner.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        my_recycler_banner.setAdapter(mPresenter.myBannerAdapter);
        // Taps in the banner list navigate at once, with no login check.
        mPresenter.myBannerAdapter.setOnItemClickListener((adapter, v, position) ->
                ARouterUtils.navigation(mPresenter.myBannerAdapter.getData().get(position), getActivity()));

        // Member cards have no data source on this page; the row stays hidden.
        banner.loadImage(new XBannerViewAdapter());
        ll_mem.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // A refresh happens only on becoming visible, not on hiding.
        if (isVisible) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without this check, a hidden tab would reload on every resume of the activity.
        if (isFragmentVisible()) {
            refresh();
        }
    }

    /**
     * Shows the user, then asks for the page items and the face check of a logged-in user.
     */
    private void refresh() {
        // Once the activity is finishing, views and the presenter are left alone.
        if (isActivityFinished()) {
            return;
        }
        // The user is read from local storage on every refresh, so a login or logout shows up on
        // the next one.
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        showUser(userInfo);
        // A guest gets only the header, because the item and face requests need a user.
        if (userInfo != null) {
            mPresenter.getItemList();
            mPresenter.getUserFaceCheckStatus();
        }
    }

    private void showUser(UserInfo userInfo) {
        if (userInfo == null) {
            tvName.setText("登录/注册");
            imgPersonHead.setImageResource(R.mipmap.my_head_default);
            ll_my_face.setVisibility(View.GONE);
            return;
        }
        // An empty nickname falls back to the mobile: nickname "" with a mobile set shows the
        // mobile.
        tvName.setText(!TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : userInfo.getMobile());
        ImageLoader.loadImg(getActivity(), userInfo.getUserAvatar(), R.mipmap.my_head_default, imgPersonHead);
        // The face row exists only for a logged-in user; for a guest it was hidden above.
        ll_my_face.setVisibility(View.VISIBLE);
        // 人脸认证：1 已认证, 2 审核中, 其他 未认证
        switch (userInfo.getFaceAuthFlag()) {
            case 1:
                tv_my_face.setText("已人脸认证");
                break;
            case 2:
                tv_my_face.setText("人脸认证审核中");
                break;
            default:
                tv_my_face.setText("未人脸认证");
                break;
        }
    }

    private void navigation(MenuTab menuTab) {
        // A guest is sent to login with "mine" and navigation stops here. The host activity must
        // be a BaseActivity.
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            ((BaseActivity) getActivity()).gotoLogin("mine");
            return;
        }
        ARouterUtils.navigation(menuTab, getActivity());
    }

    @OnClick({R.id.img_person_head, R.id.ll_my_face, R.id.my_setting, R.id.btn_personal_info})
    public void onViewClicked(View view) {
        // Every view listed here needs a user, so the guest check comes before the switch.
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            ((BaseActivity) getActivity()).gotoLogin("mine");
            return;
        }
        switch (view.getId()) {
            // The head image and the personal-info button open the same page.
            case R.id.img_person_head:
            case R.id.btn_personal_info:
                ARouterUtils.navigation("/module_user/edit/UserEditActivity");
                break;
            case R.id.ll_my_face:
                ARouterUtils.navigation("/idcard/IDCardActivity");
                break;
            case R.id.my_setting:
                ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public RecyclerView getItemListView() {
        return recyclerView;
    }

    @Override
    public RecyclerView getHlListView() {
        return my_recycler_hl;
    }

    @Override
    public RecyclerView getBannerListView() {
        return my_recycler_banner;
    }

    @Override
    public TextView getTvCarbonView() {
        return tv_my_sign_count;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super runs, so no event arrives while the fragment is being torn
        // down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMyRefreshEvent(@NotNull Event event) {
        // 1001 login, 1002 logout, 5003 face check state changed
        switch (event.getCode()) {
            case 1001:
            case 1002:
            case 5003:
                // A hidden page ignores these events and catches up when onFragmentVisibleChange
                // shows it again.
                if (isFragmentVisible()) {
                    refresh();
                }
                break;
            default:
                break;
        }
    }
}
