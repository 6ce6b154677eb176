/*
 * A code-scanning screen. It places a CaptureFragment in its container and returns the outcome to
 * the caller through setResult. The result is a ScanCodeReultBean stored under the key
 * "scanresult": code "001" with the decoded text on success, or "002" with an empty string on
 * failure. A light-sensor listener shows the torch toggle while ambient light is under 80 and
 * hides it otherwise. In onStart the toggle is wired to flip the torch through CodeUtils. The
 * screen registers itself with EsscSDK under the flag "scan". Callers start it with
 * toScanActivity, which uses request code 1.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.bean.ScanCodeReultBean;
import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.scancode.activity.CaptureFragment;
import hc.mhis.paic.com.essclibrary.scancode.activity.CodeUtils;

@Keep
public class ESSCScanCodeActivity extends ESSCBaseActivity implements View.OnClickListener {

    @Keep
    private RelativeLayout mScToolbar;
    @Keep
    private ImageView mScIvBack;
    /**
     * Torch state, flipped by each tap on the tv_light view.
     */
    @Keep
    private boolean isOpen = false;
    @Keep
    private CaptureFragment captureFragment;
    @Keep
    private TextView mTvLight;
    @Keep
    private SensorManager mSensorManager;
    @Keep
    private TextView mScTvTitle;

    @Keep
    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // The layout exists by now because the base onCreate set it, so these view lookups
        // succeed.
        initView();
        initScanCode();
        EsscSDK.addDestoryActivity(this, "scan");
        // The listener is registered here once and removed in onPause when the screen is
        // finishing, or in onDestroy otherwise.
        initSensorManager();
    }

    @Keep
    private SensorEventListener listener = new SensorEventListener() {
        //复写onSensorChanged方法
        @Override
        @Keep
        public void onSensorChanged(SensorEvent event) {
            // For a light sensor, values[0] is the light level. For example, 50 shows the torch
            // toggle, while 80 or more hides it. Events that arrive before onStart has found the
            // view are ignored.
            float light = event.values[0];
            if (mTvLight != null) {
                if (light < 80) {
                    mTvLight.setVisibility(View.VISIBLE);
                } else {
                    mTvLight.setVisibility(View.GONE);
                }
            }
        }

        //复写onAccuracyChanged方法
        @Override
        @Keep
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    @Keep
    protected void onPause() {
        super.onPause();
        // The listener is removed and the torch turned off only when the screen is finishing. A
        // plain pause, such as another screen covering this one, keeps both running.
        if (isFinishing()) {
            LogUtils.e("scanDestory");
            CodeUtils.isLightEnable(false);
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(listener);
            }
        } else {
            LogUtils.e("scanPause");
        }
    }

    @Keep
    public static void toScanActivity(Activity context) {
        Intent intent = new Intent(context, ESSCScanCodeActivity.class);
        // Request code 1; the caller reads the "scanresult" extra in onActivityResult.
        context.startActivityForResult(intent, 1);
    }

    @Keep
    private void initSensorManager() {
        //获取系统的传感器管理服务
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //获取光线传感器
        Sensor sensor = mSensorManager.
                getDefaultSensor(Sensor.TYPE_LIGHT);
        //注册
        mSensorManager.registerListener(
                listener, sensor,
                3);

    }

    @Keep
    private void initView() {
        mScIvBack = findViewById(R.id.sc_iv_back);
        mScIvBack.setOnClickListener(this);
        mScToolbar = findViewById(R.id.sc_toolbar);

        mScTvTitle = findViewById(R.id.tv_sctitle);
        initTitleTextColor();
    }

    @Keep
    private void initTitleTextColor() {
        // Each color is applied only when present, because the base-class helpers pass it to
        // Color.parseColor.
        if (!TextUtils.isEmpty(mTitleColor)) {
            setTitleandStateColor(mScToolbar);
        }
        if (!TextUtils.isEmpty(mTextColor)) {
            setTextsColor(mScTvTitle);
        }
        if (!TextUtils.isEmpty(mBackIconColor)) {
            setBackIconColor(mScIvBack, R.mipmap.essc_iv_back);
        }
    }

    @Keep
    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_scancode;
    }

    @Keep
    @Override
    protected void onDestroy() {
        // Removes the listener when the screen is destroyed without first finishing through
        // onPause.
        super.onDestroy();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(listener);
        }
    }

    @Keep
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        @Keep
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtils.e("scan", "成功" + result);
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Both outcomes report RESULT_OK, so callers must tell success from failure by the
            // code inside the bean.
            bundle.putSerializable("scanresult", new ScanCodeReultBean("001", result));
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        @Keep
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("scanresult", new ScanCodeReultBean("002", ""));
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
            // Logging after finish still runs, because finish only schedules the screen to close.
            LogUtils.e("scan", "失败");

        }


    };

    @Keep
    private void initScanCode() {
        captureFragment = new CaptureFragment();
        // The camera layout is attached as an argument before the fragment is added.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.essc_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The transaction is committed asynchronously, so the fragment's view does not exist until
        // the pending transaction runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    @Keep
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sc_iv_back) {
            finish();
        } else if (id == R.id.tv_light) {
            isOpen = !isOpen;
            // The new state is pushed to CodeUtils on every tap; closing the screen forces the
            // torch off in onPause.
            CodeUtils.isLightEnable(isOpen);
        }
    }

    @Keep
    @Override
    protected void onStart() {
        super.onStart();
        View view;
        if (captureFragment != null) {
            // This lookup runs after super.onStart, where the fragment committed in baseInit has
            // created its view.
            view = captureFragment.getView();
            mTvLight = view.findViewById(R.id.tv_light);
            // 开启关闭闪光灯点击事件
            mTvLight.setOnClickListener(this);
        }
    }
}
