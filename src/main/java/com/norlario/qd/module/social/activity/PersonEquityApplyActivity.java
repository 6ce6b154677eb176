/*
 * Lets the user look at or submit an equity application. A form panel collects a region from a
 * three-level picker, a detail address, a phone number and a postal code. An info panel shows an
 * existing application. Which panel is visible is set from intent extras at start, and switches to
 * the info panel when a re-query after a successful submit returns an entry. Picker data is parsed
 * from a bundled JSON asset on a worker thread, and the handler field brings control back to the
 * main thread to show the picker. Validation failures and submit results appear in
 * ReportCancelDialog instances that dim the window while open.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.EquityApplyBean;
import com.norlario.qd.module.social.bean.JsonBean;
import com.norlario.qd.module.social.body.EquityApplyBody;
import com.norlario.qd.module.social.widget.ReportCancelDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PersonEquityApplyActivity extends BaseActivity {
    /**
     * title and back belong to the shared header layout, so initView looks them up by hand, unlike
     * the annotated fields below.
     */
    TextView title;
    RelativeLayout back;
    @BindView(R2.id.ll_equityInfo)
    LinearLayout ll_equityInfo;
    @BindView(R2.id.ll_equityCommit)
    LinearLayout ll_equityCommit;
    @BindView(R2.id.tv_status)
    TextView tv_status;
    @BindView(R2.id.tv_address)
    TextView tv_address;
    @BindView(R2.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R2.id.tv_yzbm)
    TextView tv_yzbm;
    @BindView(R2.id.ll_chooseAddress)
    LinearLayout ll_chooseAddress;
    @BindView(R2.id.edt_detailAddress)
    EditText edt_detailAddress;
    @BindView(R2.id.edt_phone)
    EditText edt_phone;
    @BindView(R2.id.edt_yzbm)
    EditText edt_yzbm;
    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R2.id.tv_yjdz)
    TextView tv_yjdz;

    /**
     * Three aligned picker levels: options2Items.get(i) holds the city names of province i in
     * options1Items, and options3Items.get(i).get(c) holds the areas of city c of that province.
     * initJsonData fills them on a worker thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Message codes for the handler: MSG_LOAD_DATA starts parsing, and MSG_LOAD_SUCCESS shows the
     * picker once parsing has finished.
     */
    private static final int MSG_LOAD_DATA = 0x0001;

    private static final int MSG_LOAD_SUCCESS = 0x0002;

    /**
     * True shows the info panel for an existing application and false shows the submit form. It is
     * read from the intent and set to true after a non-empty re-query.
     */
    private boolean commitApply;
    private EquityApplyBean equityApplyBean;


    /**
     * Starts the activity without extras, so commitApply reads false and equityApplyBean reads
     * null, which leaves the form panel visible and the info text views unset.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PersonEquityApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_equity_apply_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = findViewById(com.norlario.qd.core.R.id.title);
        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("个人权益定制");
        // Both extras are optional: a missing flag defaults to false, and a missing bean skips
        // filling the info text views.
        commitApply = getIntent().getBooleanExtra("commitApply", false);
        equityApplyBean = (EquityApplyBean) getIntent().getSerializableExtra("equityApplyBean");
        if (commitApply) {
            ll_equityInfo.setVisibility(View.VISIBLE);
            ll_equityCommit.setVisibility(View.GONE);
        } else {
            ll_equityInfo.setVisibility(View.GONE);
            ll_equityCommit.setVisibility(View.VISIBLE);
        }
        if (equityApplyBean != null) {
            // Appending "" turns each value into text, so a null getter result shows as the word
            // null.
            tv_status.setText(equityApplyBean.getAaeName016() + "");
            tv_address.setText(equityApplyBean.getAae006() + "");
            tv_lxdh.setText(equityApplyBean.getAae005() + "");
            tv_yzbm.setText(equityApplyBean.getAae007() + "");
        }
    }

    /**
     * Handles both bound clicks. The address row starts loading picker data. The confirm button
     * checks detail address, phone and postal code in that order, stops at the first failure and
     * shows a dialog for it.
     */
    @OnClick({R2.id.ll_chooseAddress, R2.id.tv_confirm})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_chooseAddress) {
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        } else if (viewId == R.id.tv_confirm) {
            if (TextUtils.isEmpty(edt_detailAddress.getText().toString())) {
                showDialog("详细地址填写有误,请修改后重新提交", edt_detailAddress);
                return;
            }
            if (!CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString())) {
                showDialog("联系电话填写有误,请修改后重新提交", edt_phone);
                return;
            }
            if (!CommonUtils.isChinaYzbmLegal(edt_yzbm.getText().toString())) {
                showDialog("邮政编码填写有误,请修改后重新提交", edt_yzbm);
                return;
            }
            // The submitted address is the picked region text followed directly by the detail text
            // with no separator, e.g. region "AB" and detail "C" give "ABC".
            equitySubmitOrder(edt_phone.getText().toString(), tv_yjdz.getText() + edt_detailAddress.getText().toString(), edt_yzbm.getText().toString());
        }
    }

    /**
     * Submits through SocialModuleNew while a loading dialog is up; both callbacks dismiss it
     * before showing the result.
     */
    private void equitySubmitOrder(String addressPhone, String address, String addressYzbm) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        EquityApplyBody equityApplyBody = new EquityApplyBody();
        equityApplyBody.setAae005(addressPhone);
        equityApplyBody.setAae006(address);
        equityApplyBody.setAae007(addressYzbm);
        SocialModuleNew.getInstance().equitySubmitOrder(equityApplyBody, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> objectBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                showSuccessDialog("恭喜，您的个人权益单定制提交成功,请等待处理结果");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                // A failure callback carrying code 200 is handled like success. Other codes show
                // errMsg as a centered toast, and only when errMsg is non-empty.
                if (errCode == 200) {
                    showSuccessDialog("恭喜，您的个人权益单定制提交成功,请等待处理结果");
                } else {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtils.showShortCenter(PersonEquityApplyActivity.this, errMsg);
                }

            }
        });
    }

    /**
     * The second parameter is the field that failed validation and shadows the field of the same
     * name, so confirming refocuses that field and asks for the keyboard. The window is dimmed to
     * alpha 0.5 while the dialog shows and restored to 1 on any dismissal.
     */
    private void showDialog(String message, EditText edt_detailAddress) {
        ReportCancelDialog cancelVerify = new ReportCancelDialog(this);
        cancelVerify.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(PersonEquityApplyActivity.this, 0.5f);
            }
        });
        cancelVerify.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(PersonEquityApplyActivity.this, 1f);
            }
        });
        cancelVerify.setOnConfirmClickListener(new ReportCancelDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                cancelVerify.dismiss();
                showSoftInputFromWindow(edt_detailAddress);
            }
        });
        cancelVerify.show();
        cancelVerify.setNotice(message);
        cancelVerify.setCancelGone(true);
    }

    /**
     * Set up the same way as showDialog, but confirming re-queries the applications, so the page
     * switches to the info panel when the server returns an entry.
     */
    private void showSuccessDialog(String message) {
        ReportCancelDialog cancelVerify = new ReportCancelDialog(this);
        cancelVerify.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(PersonEquityApplyActivity.this, 0.5f);
            }
        });
        cancelVerify.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(PersonEquityApplyActivity.this, 1f);
            }
        });
        cancelVerify.setOnConfirmClickListener(new ReportCancelDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                cancelVerify.dismiss();
                //重新请求权益单列表
                equityQuery();
            }
        });
        cancelVerify.show();
        cancelVerify.setNotice(message);
        cancelVerify.setCancelGone(true);
    }

    /**
     * Fetches the user's applications. On failure it only dismisses the loading dialog and leaves
     * the current panel as it is.
     */
    private void equityQuery() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().equityQuery(new BaseHttpObserver<BaseResBean<List<EquityApplyBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<EquityApplyBean>> listBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                // A null response, a null result or an empty list returns early, so the form panel
                // stays visible.
                if (listBaseResBean == null || listBaseResBean.getResult() == null || listBaseResBean.getResult().isEmpty()) return;
                // A response with a non-empty result list switches to the info panel and shows the
                // first entry of that list.
                commitApply = true;
                equityApplyBean = listBaseResBean.getResult().get(0);
                if (commitApply) {
                    ll_equityInfo.setVisibility(View.VISIBLE);
                    ll_equityCommit.setVisibility(View.GONE);
                } else {
                    ll_equityInfo.setVisibility(View.GONE);
                    ll_equityCommit.setVisibility(View.VISIBLE);
                }
                if (equityApplyBean != null) {
                    tv_status.setText(equityApplyBean.getAaeName016() + "");
                    tv_address.setText(equityApplyBean.getAae006() + "");
                    tv_lxdh.setText(equityApplyBean.getAae005() + "");
                    tv_yzbm.setText(equityApplyBean.getAae007() + "");
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    /**
     * The focusable flags are set before requestFocus so the field can take focus from code. The
     * keyboard request is posted on the activity's handler 500 ms later, so onDestroy's
     * removeCallbacksAndMessages also drops it if the activity closes first.
     */
    public void showSoftInputFromWindow(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 500);

    }

    /**
     * Created on the main thread while the activity is constructed, so it runs on the main looper.
     * initJsonData, running on a worker thread, sends MSG_LOAD_SUCCESS through it so the picker is
     * built on the main thread.
     */
    Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_LOAD_DATA:

                    // Parsing runs off the main thread, and each tap on the address row starts a
                    // new thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonData();
                        }
                    }).start();

                    break;
                case MSG_LOAD_SUCCESS:

                    showOptionPickerView();
                    break;
            }

        }

    };

    //显示地址选择器
    private void showOptionPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String tx;
                // Builds the text from the selected indices and skips a level whose list is empty,
                // e.g. indices 0, 0, 0 join the first province name, its first city and that
                // city's first area with no separators.
                tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "")
                        + (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "");
                tv_yjdz.setText(tx);
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)

                .setContentTextSize(20)

                .build();
        // The picker needs all three lists to keep the index alignment built in initJsonData so
        // the cascading levels match.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // Preselects position 14 of the first level, 1 of the second and 0 of the third before
        // showing.
        pvOptions.setSelectOptions(14, 1, 0);
        pvOptions.show();
    }


//三级联动效果

    private void initJsonData() {//解析数据
        String JsonData = CommonUtils.getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, collects its city names into one list and each city's areas into a
        // parallel list, then appends both, so province i lines up with index i in all three
        // option lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted to the main-thread handler only after all three lists are filled.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array element by element with Gson. Any exception, such as text that is not
     * an array or an element that is not an object, stops parsing and returns the entries read so
     * far, so bad input gives a shorter or empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Clears queued messages and the delayed keyboard runnable from the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * No presenter; requests go straight to SocialModuleNew.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
