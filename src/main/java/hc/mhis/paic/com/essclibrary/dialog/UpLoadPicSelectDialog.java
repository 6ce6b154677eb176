/*
 * Lets the user answer a web page's file request by picking from the album, taking a photo or
 * cancelling. The two upload callbacks from the constructor are passed to UploadFileUtils for
 * whichever choice is made. The cancle flag links onClick and onDismiss so the callbacks are told
 * to cancel exactly once: either by the cancel button itself, or by onDismiss when the dialog
 * closes any other way, such as a tap outside. The window sits at the bottom at full width with a
 * transparent background.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;

@SuppressLint("ValidFragment")
@Keep
public class UpLoadPicSelectDialog extends DialogFragment implements View.OnClickListener {

    @Keep
    private View mDialog;
    @Keep
    private TextView mTvUlpPhoto;
    @Keep
    private TextView mTvUlpTakephoto;
    @Keep
    private TextView mTvMapCancle;
    /**
     * Set on each of the three buttons just before dismiss(); still false in onDismiss means the
     * dialog closed without a choice.
     */
    @Keep
    private boolean cancle = false;
    @Keep
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Both callbacks are only forwarded to UploadFileUtils and never invoked in this class.
     */
    @Keep
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * For the system, which re-creates a shown dialog after a rotation or a restart of the process;
     * that one has no callbacks and closes in onCreate.
     */
    @Keep
    public UpLoadPicSelectDialog() {
    }

    @Keep
    @SuppressLint("ValidFragment")
    public UpLoadPicSelectDialog(ValueCallback<Uri> uploadCallbackBelow, ValueCallback<Uri[]> uploadCallbackAboveL) {
        mUploadCallbackBelow = uploadCallbackBelow;
        mUploadCallbackAboveL = uploadCallbackAboveL;
    }

    @Keep
    private void initView(View view) {
        mTvUlpPhoto = view.findViewById(R.id.tv_ulp_photo);
        mTvUlpPhoto.setOnClickListener(this);
        mTvUlpTakephoto = view.findViewById(R.id.tv_ulp_takephoto);
        mTvUlpTakephoto.setOnClickListener(this);
        mTvMapCancle = view.findViewById(R.id.tv_map_cancle);
        mTvMapCancle.setOnClickListener(this);
    }

    @Override
    @Keep
    public void onClick(View v) {
        // The album and camera choices leave answering the callbacks to UploadFileUtils, so the
        // flag set below stops onDismiss from cancelling them afterwards.
        if (v.getId() == R.id.tv_ulp_photo) {
            LogUtils.e("xiangce");
            UploadFileUtils.upLoadPic(getActivity(), getActivity(), mUploadCallbackBelow, mUploadCallbackAboveL);
        } else if (v.getId() == R.id.tv_ulp_takephoto) {
            LogUtils.e("zhaoxiang");
            UploadFileUtils.upLoadTakePhoto(getActivity(), getActivity(), mUploadCallbackBelow, mUploadCallbackAboveL);

        } else if (v.getId() == R.id.tv_map_cancle) {
            // The cancel button cancels directly and then sets the flag, so onDismiss does not
            // send a second cancel.
            UploadFileUtils.upLoadCancle(mUploadCallbackBelow, mUploadCallbackAboveL);
        } else {
            // Taps on any other view are ignored and keep the dialog open.
            return;
        }
        cancle = true;
        dismiss();
    }

    @Override
    @Keep
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the page's file request it answered went with the old screen.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Keep
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is embedded rather than shown as a dialog, so the
        // window setup is skipped in that case.
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
            //设置窗口参数可以设置dialog的位置、宽度
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            //位置
            params.gravity = Gravity.BOTTOM;
            //宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        mDialog = inflater.inflate(R.layout.essc_dialog_uploadpic, container);
        initView(mDialog);
        return mDialog;
    }

    @Override
    @Keep
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.e("==============dissmiss===============");
        // 未选择任何操作就关闭时，通知回调取消
        if (!cancle) {
            LogUtils.e("==============dissmisscancle===============");
            UploadFileUtils.upLoadCancle(mUploadCallbackBelow, mUploadCallbackAboveL);
        }
    }

    @Override
    @Keep
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            // Runs once the window exists: width fills the screen, height wraps the content, and
            // the default window background is replaced by a transparent one.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
        }

    }

}
