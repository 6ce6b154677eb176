/*
 * Shows the tree guide screen, which is reached with a TreeInfo parcelable and runs in one of two
 * modes chosen by isInvite. In invite mode it shows the guide text and a fixed background, and the
 * main button accepts the invite through the server, then opens the tree home with the returned
 * url. Otherwise the background comes from a getActive request and the main button opens the
 * add-child screen. Every network callback returns early once the activity is finishing.
 */
package com.norlario.qd.module.tree;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.ActiveBean;
import com.norlario.qd.module.tree.bean.InviteReq;
import com.norlario.qd.module.tree.bean.TreeInfo;
import com.norlario.qd.module.tree.ui.addchild.AddChildActivity;

@Route(path = "/module_tree/TreeGuideActivity")
public class TreeGuideActivity extends BaseActivity {
    /**
     * Read from the intent in initData; a null value finishes the activity, which is why the click
     * handlers read it without a null check.
     */
    TreeInfo treeInfo;
    @BindView(R.id.toolbar_left)
    ImageView toolbar_left;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toorbar_finish)
    ImageView toorbar_finish;
    @BindView(R.id.tree_guide_layout)
    ViewGroup tree_guide_layout;
    @BindView(R.id.tree_content)
    TextView tree_content;
    @BindView(R.id.tree_add)
    TextView tree_add;
    @BindView(R.id.tree_accept)
    View tree_accept;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_guide;
    }

    @Override
    protected void initView() {
        // On Lollipop and later the layout draws behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The right-hand toolbar close icon is not used on this screen.
        toorbar_finish.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            treeInfo = getIntent().getParcelableExtra("treeInfo");
        }
        if (treeInfo == null) {
            finish();
            return;
        }
        // isLandscape is true when the height-to-width ratio is under 1.7. A 1080 by 1800 screen
        // gives 1.67 and moves the text and buttons; a 1080 by 1920 screen gives about 1.78 and
        // keeps the layout's margins. Any exception falls back to false.
        boolean isLandscape;
        try {
            float screenWidth = CommonUtils.getScreenWidth(this);
            float screenHeight = CommonUtils.getScreenHeight(this);
            float proportion = screenHeight * 1.0f / (screenWidth * 1.0f);
            isLandscape = proportion < 1.7f;
        } catch (Exception e) {
            isLandscape = false;
        }
        if (isLandscape) {
            // These casts assume all three views sit directly inside a FrameLayout.
            FrameLayout.LayoutParams contentParam = (FrameLayout.LayoutParams) tree_content.getLayoutParams();
            FrameLayout.LayoutParams addParam = (FrameLayout.LayoutParams) tree_add.getLayoutParams();
            FrameLayout.LayoutParams acceptParam = (FrameLayout.LayoutParams) tree_accept.getLayoutParams();
            contentParam.topMargin = SizeUtils.dp2px(167);
            addParam.bottomMargin = SizeUtils.dp2px(65);
            acceptParam.bottomMargin = SizeUtils.dp2px(20);
        }
        toolbar_title.setText(treeInfo.isInvite() ? R.string.tree_invite_acc : R.string.tree_guide_title);
        tree_add.setText(treeInfo.isInvite() ? R.string.tree_invite_auto : R.string.tree_guide_open);
        // The guide text is formatted with the tree's name but is shown only in invite mode, as
        // the visibility set below shows.
        String guide = Utils.getApp().getString(R.string.tree_invite_guide, treeInfo.getName());
        tree_content.setText(guide);
        if (treeInfo.isInvite()) {
            tree_guide_layout.setBackgroundResource(R.mipmap.tree_guide_invite_bg);
        } else {
            // Both callbacks dismiss this manual dialog. On success with no result, the layout
            // keeps its current background; otherwise the image url is loaded into it, with
            // tree_invite_bg passed alongside.
            LoadingDiaLogUtils.showManualLoadingDialog(this);
            AppModule.getInstance().getActive("3", new BaseHttpObserver<BaseResBean<ActiveBean>>() {
                @Override
                public void onSuccess(BaseResBean<ActiveBean> model) {
                    if (isActivityFinish()) return;
                    LoadingDiaLogUtils.dismissManualDialog();
                    if (model.getResult() != null) {
                        ImageLoader.loadBGImg(TreeGuideActivity.this, model.getResult().getActivityContentUrl(), R.mipmap.tree_invite_bg, tree_guide_layout);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    if (isActivityFinish()) return;
                    LoadingDiaLogUtils.dismissManualDialog();
                    ToastUtils.showShortCenter(msg);
                }
            });
        }
        tree_content.setVisibility(treeInfo.isInvite() ? View.VISIBLE : View.GONE);
        // tree_accept is always hidden after setup, though its click is still routed to
        // addChildren.
        tree_accept.setVisibility(View.GONE);
    }

    /**
     * Dispatches the three bound views by id; what the main tree_add button does depends on the
     * mode.
     */
    @OnClick({R.id.toolbar_left, R.id.tree_add, R.id.tree_accept})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left) {
            finish();
        } else if (id == R.id.tree_accept) {
            addChildren();
        } else if (id == R.id.tree_add) {
            if (isActivityFinish()) return;
            if (treeInfo.isInvite()) {
                LoadingDiaLogUtils.showManualLoadingDialog(this);
                InviteReq inviteReq = new InviteReq();
                inviteReq.setInviteId(treeInfo.getInviteId());
                // The result string of the accept request is used as the tree home url.
                // goToTreeHome ignores an empty url, but this screen still finishes.
                AppModule.getInstance().acceptInvite(inviteReq, new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onSuccess(BaseResBean<String> model) {
                        if (isActivityFinish()) return;
                        onAcceptSuccess(model.getResult());
                        LoadingDiaLogUtils.dismissManualDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (isActivityFinish()) return;
                        LoadingDiaLogUtils.dismissManualDialog();
                        ToastUtils.showShortCenter(msg);
                    }
                });
            } else {
                addChildren();
            }
        }
    }

    /**
     * Opens AddChildActivity on top without finishing the guide, so returning from it lands back
     * here.
     */
    private void addChildren() {
        if (isActivityFinish()) return;
        startActivity(new Intent(this, AddChildActivity.class));
    }

    /**
     * Finishes after starting the tree home so the guide does not stay in the back stack.
     */
    private void onAcceptSuccess(String url) {
        TreeHomeActivity.goToTreeHome(this, url);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; this screen calls AppModule directly.
        return null;
    }
}
