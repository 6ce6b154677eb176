/*
 * Shows a bottom dialog offering up to two map options for one address, both given to the
 * constructor, and hands the address to MapUtil when an option is tapped. onCreateView pins the
 * window to the bottom at full width. initView binds all three buttons to this fragment's onClick
 * and hides options whose token is missing from the list. onStart then fixes the window size and
 * clears its background once it is shown. Tapping outside closes the dialog.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.utils.MapUtil;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
@Keep
public class MapSelectDialog extends DialogFragment implements View.OnClickListener {

    @Keep
    private View mDialog;
    @Keep
    private ArrayList<String> mapList;
    @Keep
    private TextView mTvMapGaode;
    @Keep
    private TextView mTvMapBaidu;
    @Keep
    private TextView mTvMapCancle;
    @Keep
    private String mAddress;

    /**
     * Only the tokens "gd" and "bd" are checked in mapnames. An empty or null address is allowed:
     * either map option then just closes the dialog without opening anything.
     */
    @Keep
    public MapSelectDialog(ArrayList<String> mapnames, String address) {
        mapList = mapnames;
        mAddress = address;
    }

    @Keep
    private void initView(View view) {
        mTvMapGaode = view.findViewById(R.id.tv_map_gaode);
        mTvMapGaode.setOnClickListener(this);
        mTvMapBaidu = view.findViewById(R.id.tv_map_baidu);
        mTvMapBaidu.setOnClickListener(this);
        mTvMapCancle = view.findViewById(R.id.tv_map_cancle);
        mTvMapCancle.setOnClickListener(this);
        // A null or empty list leaves both options as the layout defines them. Otherwise each
        // option is shown only when its token is present, so ["bd"] hides the first option and
        // shows the second.
        if (null != mapList && mapList.size() > 0) {
            if (mapList.contains("gd")) {
                mTvMapGaode.setVisibility(View.VISIBLE);
            } else {
                mTvMapGaode.setVisibility(View.GONE);
            }
            if (mapList.contains("bd")) {
                mTvMapBaidu.setVisibility(View.VISIBLE);
            } else {
                mTvMapBaidu.setVisibility(View.GONE);
            }

        }
    }

    @Override
    @Keep
    public void onClick(View v) {
        // Each branch that matches one of the three buttons falls through to dismiss(); the cancel
        // button does nothing else.
        if (v.getId() == R.id.tv_map_gaode) {
            LogUtils.e("gaode");
            if (!TextUtils.isEmpty(mAddress)) {
                MapUtil.openGaoDeMap(mAddress, getActivity());
            }
        } else if (v.getId() == R.id.tv_map_baidu) {
            LogUtils.e("baidu");
            if (!TextUtils.isEmpty(mAddress)) {
                MapUtil.openBaiDuMap(mAddress, getActivity());
            }
        } else if (v.getId() != R.id.tv_map_cancle) {
            return;
        }
        dismiss();
    }

    @Nullable
    @Override
    @Keep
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
        mDialog = inflater.inflate(R.layout.essc_dialog_mapselect, container);
        initView(mDialog);
        return mDialog;
    }

    @Override
    @Keep
    public void onStart() {
        super.onStart();
        // Runs once the dialog window exists. Width fills the screen while height wraps the
        // content, and the window's default background is replaced with a transparent one so only
        // the layout's own backgrounds are drawn.
        if (null != getDialog()) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
        }

    }

}
