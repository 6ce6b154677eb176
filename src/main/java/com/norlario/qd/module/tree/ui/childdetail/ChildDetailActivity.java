/*
 * Shows one child's bill list with the child's name and avatar, and lets the user pay an unpaid
 * bill, change the avatar, or open the messages or relatives screens. initData copies childId,
 * treeId and role from the launching Intent into the presenter and asks it to load. The presenter
 * answers through setData and hasUnreadMessage and fills its own adapter, which this screen only
 * attaches. Changing the avatar takes two round trips: the gallery result starts a crop that
 * writes into resultFile, and the crop result triggers the upload.
 */
package com.norlario.qd.module.tree.ui.childdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PathUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.BillInfo;
import com.norlario.qd.module.tree.bean.ChildIndexRes;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.ui.message.list.MessageListActivity;
import com.norlario.qd.module.tree.ui.relatives.RelativesActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;

/**
 * 孩子详情（账单页面）
 * extras: childId, treeId, role
 */
@Route(path = "/module_tree/ChildDetailActivity")
public class ChildDetailActivity extends BaseActivity<ChildDetailActivity, ChildDetailPresenter> {

    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshlayout;
    ImageView tree_iv_head;
    TextView title;
    TextView tree_tv_child_name;
    ImageView tree_iv_message;

    /**
     * 更换头像时裁剪后的图片文件
     */
    File resultFile;

    /**
     * These request codes let onActivityResult tell the gallery pick apart from the crop, so the
     * two values must stay different.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CROP = 2;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_child_detail;
    }

    @Override
    protected ChildDetailPresenter createPresenter() {
        return new ChildDetailPresenter(this, this);
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshlayout = findViewById(R.id.refreshlayout);
        tree_iv_head = findViewById(R.id.tree_iv_head);
        title = findViewById(R.id.title);
        tree_tv_child_name = findViewById(R.id.tree_tv_child_name);
        tree_iv_message = findViewById(R.id.tree_iv_message);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter belongs to the presenter, so pull-to-refresh only has to call getData and
        // the presenter updates the rows itself.
        recyclerView.setAdapter(mPresenter.mAdapter);
        mRefreshlayout.setOnRefreshListener(refreshLayout -> mPresenter.getData());
        // Load-more ends at once with no more data, so the whole list comes from a single getData
        // call.
        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> mRefreshlayout.finishLoadMoreWithNoMoreData());
        // 未缴费账单点击去缴费
        mPresenter.mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BillInfo billInfo = mPresenter.mAdapter.getItem(position);
            // Only TYPE_1 rows whose order status is 1 start eduPay. A null item is skipped before
            // its fields are read, and any other row ignores the tap.
            if (billInfo != null && billInfo.getItemType() == BillInfo.TYPE_1 && billInfo.getOrderStatus() == 1) {
                mPresenter.eduPay(billInfo);
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // 点击头像：相册选图、裁剪后上传
        tree_iv_head.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE));
        tree_iv_message.setOnClickListener(v -> {
            Intent intent = new Intent(this, MessageListActivity.class);
            // The message and relatives screens get the ids the presenter holds, which are exactly
            // what initData read from the Intent.
            intent.putExtra("treeId", mPresenter.treeId);
            intent.putExtra("role", mPresenter.role);
            startActivity(intent);
        });
        findViewById(R.id.tree_iv_relatives).setOnClickListener(v -> {
            Intent intent = new Intent(this, RelativesActivity.class);
            intent.putExtra("treeId", mPresenter.treeId);
            intent.putExtra("childId", mPresenter.childId);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mPresenter.childId = getIntent().getStringExtra("childId");
            mPresenter.treeId = getIntent().getStringExtra("treeId");
            // Missing extras leave childId and treeId null, while role falls back to ROLE_NORMAL.
            mPresenter.role = getIntent().getIntExtra("role", RelativeBean.ROLE_NORMAL);
        }
        mPresenter.getData();
    }

    public void setData(ChildIndexRes childIndexRes) {
        // A response that arrives after the activity finished, or an empty one, changes nothing on
        // screen.
        if (isActivityFinish() || childIndexRes == null) return;
        title.setText(childIndexRes.getName());
        tree_tv_child_name.setText(childIndexRes.getName());
        ImageLoader.loadCircleImg(this, childIndexRes.getImage(), tree_iv_head);
    }

    /**
     * 消息图标：有未读时显示高亮图标
     */
    public void hasUnreadMessage(boolean hasUnread) {
        tree_iv_message.setImageResource(hasUnread ? R.mipmap.tree_icon_xiaoxi_s : R.mipmap.tree_icon_xiaoxi_s_un);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE && data != null && data.getData() != null) {
            // Each pick gets a new file in the app's external cache, named by the current time in
            // milliseconds, so a later crop never writes over the earlier file.
            resultFile = new File(PathUtils.getExternalAppCachePath(), System.currentTimeMillis() + ".jpg");
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(data.getData(), "image/*");
            // Aspect 1:1 with a 600 by 600 output asks the crop app for a square avatar.
            crop.putExtra("aspectX", 1);
            crop.putExtra("aspectY", 1);
            crop.putExtra("outputX", 600);
            crop.putExtra("outputY", 600);
            // The crop output is expected in resultFile, not in the returned Intent. That is why
            // return-data is false and the crop branch checks the file instead of data.
            crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(resultFile));
            crop.putExtra("return-data", false);
            crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(Intent.createChooser(crop, "裁剪图片"), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && resultFile != null && resultFile.exists()) {
            // The upload runs only when the crop produced the file. If resultFile is null, for
            // example because the activity was recreated between the two steps and the field
            // started empty again, nothing is uploaded.
            mPresenter.uploadFile();
        }
    }
}
