/*
 * Shows an image passed in the launching Intent's data inside one of two ClipViewLayout views,
 * lets the user move and scale it, and on confirm crops it and returns a cache-file Uri. The int
 * extra "type" read in init picks the layout: 1 uses clipViewLayout1 and any other value uses
 * clipViewLayout2. Both onResume and generateUriAndReturn branch on it the same way. On OK the
 * cropped bitmap is written as JPEG into the cache directory and its file Uri is set as the result
 * data with RESULT_OK; back and cancel finish with no result set.
 */
package com.norlario.qd.module.user.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.widget.clip.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class UserClipImageActivity extends BaseUserActivity {
    /**
     * Layout selector taken from the "type" extra; it is set in init, before onResume and the OK
     * click read it.
     */
    private int type;
    private static final String TAG = "ClipImageActivity";
    @BindView(R2.id.btn_cancel)
    TextView btnCancel;
    @BindView(R2.id.btn_ok)
    TextView btnOk;
    @BindView(R2.id.title)
    TextView titleText;
    @BindView(R2.id.clipViewLayout1)
    ClipViewLayout clipViewLayout1;
    @BindView(R2.id.clipViewLayout2)
    ClipViewLayout clipViewLayout2;

    @Override
    protected int initLayout() {
        return R.layout.user_activity_clip_image;
    }

    @Override
    public void init() {
        super.init();
        // Defaults to 1 when the caller passes no "type" extra, so the first clip layout is used.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        titleText.setText("移动和缩放");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the image from the Intent data is set again on the visible
        // layout each time, while the other layout is hidden with GONE.
        if (type == 1) {
            clipViewLayout1.setVisibility(View.VISIBLE);
            clipViewLayout2.setVisibility(View.GONE);
            clipViewLayout1.setImageSrc(getIntent().getData());
        } else {
            clipViewLayout2.setVisibility(View.VISIBLE);
            clipViewLayout1.setVisibility(View.GONE);
            clipViewLayout2.setImageSrc(getIntent().getData());
        }
    }

    /**
     * Back and cancel both finish without calling setResult, so the caller receives
     * RESULT_CANCELED.
     */
    @OnClick({R2.id.back,R2.id.btn_cancel, R2.id.btn_ok})
    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.btn_cancel) {
            finish();
        } else if (view.getId() == R.id.btn_ok) {
            generateUriAndReturn();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * 裁剪图片并保存到缓存目录，将其Uri作为结果返回
     */
    private void generateUriAndReturn() {
        Bitmap zoomedCropBitmap = null;
        if (type == 1) {
            zoomedCropBitmap = clipViewLayout1.clip();
        } else {
            zoomedCropBitmap = clipViewLayout2.clip();
        }
        // If cropping gives no bitmap, the method returns early and the screen stays open.
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // The millisecond timestamp gives each crop its own file name in the app cache directory.
        Uri mSaveUri = Uri.fromFile(new File(getCacheDir(),
                "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // JPEG at quality 90 out of 100.
                    zoomedCropBitmap
                            .compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                Log.e("android", "Cannot open file: " + mSaveUri, ex);
            } finally {
                // The stream is closed in finally, whether compress ran or opening the stream
                // threw.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The caller reads the saved file's Uri from getData on the returned Intent.
            Intent intent = new Intent();
            intent.setData(mSaveUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
