/*
 * Screen for entering a new delivery address, or editing one passed in through the launching
 * Intent. init reads the extras into fields and pre-fills the form, and a map-picker activity
 * returns coordinates, adCode and a province/city/area string. The save and delete clicks validate
 * the form and finish with a result code for the caller. Both save and delete end by calling this
 * class's own success callbacks, which show a toast, set result 11 or 12 and close the screen. An
 * AddressPresenter attached in init supplies the phone check, so init must run before any click,
 * and a save opened with isFromShuiChan also posts the entered address on the event bus.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseOneActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.model.AddressBackPriceBean;
import com.valtabex.qq.zxgylibrary.service.model.AddressListBean;
import com.valtabex.qq.zxgylibrary.service.presenter.AddressPresenter;
import com.valtabex.qq.zxgylibrary.service.view.AddressView;
import com.valtabex.qq.zxgylibrary.utils.CButtonUtils;
import com.valtabex.qq.zxgylibrary.utils.CustomDialogOne;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.widget.AddressMessageEvent;
import com.norlario.qd.core.widget.SelfDialog;

import java.util.List;

/**
 * Registered with ARouter under this path and implements AddressView so it can be attached to the
 * AddressPresenter created in init.
 */
@Route(path = "/drug/qdt/AddAddressActivity")
public class AddQDTAddressActivity extends BaseOneActivity implements AddressView {

    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.edt_input_name)
    EditText edtInputName;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_boy_girl)
    RadioGroup rgBoyGirl;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.select_address)
    TextView selectAddress;
    @BindView(R.id.edt_input_address)
    EditText edtInputAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.delete_address)
    TextView deleteAddress;
    @BindView(R.id.rb_family)
    RadioButton rbFamily;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;
    @BindView(R.id.rg_tag)
    RadioGroup rgTag;
    @BindView(R.id.cb_default_address)
    CheckBox cbDefaultAddress;
    //接收传递的用户姓名，电话
    private String mType;
    /**
     * Id of the address being edited; it is 0 when the extra is absent, and it is compared with
     * ConstantInfo.mAddressId after deletion.
     */
    private int addressId;
    private String userName, userPhone, address, detailAddress, fullAddress, addressProvinceCityArea;
    /**
     * On save, 1 marks the default address and 2 a normal one; when loaded from the intent it is 0
     * if the extra is missing.
     */
    private int isDefault;
    /**
     * 1 for male, 2 for female; on save, anything other than rbBoy checked gives 2.
     */
    private int sex;
    /**
     * 1 family, 2 company, 3 school; on save it keeps its previous value if none of the three is
     * checked.
     */
    private int tag;
    private CustomDialogOne customDialog;
    private AddressPresenter addressPresenter;

    private double lat;
    private double lng;
    private String adCode;
    /**
     * Static, so the value from the last edit-mode launch outlives this activity and is shared
     * with any code reading it; it becomes null when the edit intent lacks cityName.
     */
    public static String cityName = "";
    /**
     * When true, the stored address is not put into the address views, so the user has to pick a
     * location on the map again.
     */
    private boolean isOldAddress;
    /**
     * Decides whether addAddressSuccess also posts an AddressMessageEvent.
     */
    private boolean isFromShuiChan;

    @OnClick({R.id.iv_back, R.id.select_address, R.id.btn_save, R.id.delete_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.select_address) {
            // 跳转地图页面
            Intent intent = new Intent(this, LocationFromMapActivity.class);
            // Request code 20 is the only one onActivityResult handles.
            startActivityForResult(intent, 20);
        } else if (id == R.id.btn_save) {
            // 获取页面的所有信息
            String name = edtInputName.getText().toString().trim();
            String phone = edtInputPhone.getText().toString().trim();
            String addressOne = selectAddress.getText().toString().trim();
            String addressTwo = edtInputAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "请输入您的姓名！", Toast.LENGTH_SHORT).show();
                return;
            } else if (name.length() > 15 || name.length() < 2) {
                Toast.makeText(this, "收货人姓名只支持中文、数字和字母的2-15个字符!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The phone must be non-empty and accepted by the presenter's isMobile; otherwise the
            // outer else shows the invalid-phone toast.
            if (!("").equals(phone) && addressPresenter.isMobile(phone)) {
                // Picker text still equal to this prompt means no map location has been chosen
                // yet.
                if ("选择收货地址".equals(addressOne)) {
                    Toast.makeText(this, "请选择收货地址！", Toast.LENGTH_SHORT).show();
                } else if ("".equals(addressTwo)) {
                    Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_SHORT).show();
                } else {
                    String address = addressOne + addressTwo;
                    if (rbBoy.isChecked()) {
                        sex = 1;
                    } else {
                        sex = 2;
                    }
                    if (rbFamily.isChecked()) {
                        tag = 1;
                    } else if (rbCompany.isChecked()) {
                        tag = 2;
                    } else if (rbSchool.isChecked()) {
                        tag = 3;
                    }
                    // isDefault set here is read by addAddressSuccess when it builds the event, so
                    // it must be updated before that call.
                    if (cbDefaultAddress.isChecked()) {
                        isDefault = 1;
                    } else {
                        isDefault = 2;
                    }
                    // 判断两次点击间隔是否符合要求
                    if (!CButtonUtils.isFastDoubleClick(R.id.tv_commit_order)) {
                        // Both branches call addAddressSuccess with "1", so add and edit mode
                        // finish the same way, with result 11.
                        if ("add".equals(mType)) {
                            addAddressSuccess("1");
                        } else {
                            addAddressSuccess("1");
                        }
                    } else {
                        Toast.makeText(this, "请不要过快点击！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "手机号不合法，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.delete_address) {
            // Deletion only runs after the user confirms; cancel just dismisses the dialog.
            final SelfDialog selfDialog = new SelfDialog(this, "提示", "确定要删除地址吗？", 1);
            selfDialog.setConfirmOnclickListener("确定", new SelfDialog.onConfirmOnclickListener() {
                @Override
                public void onConfirmClick() {
                    selfDialog.dismiss();
                    deleteAddressSuccess("1");
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drug_activity_add_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Edit mode reads every address extra, while add mode reads only type and isFromShuiChan.
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
            isFromShuiChan = getIntent().getBooleanExtra("isFromShuiChan",false);
            // 控制标题
            if ("add".equals(mType)) {
                deleteAddress.setVisibility(View.GONE);
                tvAddressTitle.setText("新增地址");
            } else {
                deleteAddress.setVisibility(View.VISIBLE);
                addressId = getIntent().getIntExtra("addressId",0);
                userName = getIntent().getStringExtra("userName");
                userPhone = getIntent().getStringExtra("userPhone");
                addressProvinceCityArea = getIntent().getStringExtra("address");
                detailAddress = getIntent().getStringExtra("detailAddress");
                fullAddress = getIntent().getStringExtra("fullAddress");
                isDefault = getIntent().getIntExtra("isDefault", 0);
                sex = getIntent().getIntExtra("sex", 0);
                tag = getIntent().getIntExtra("tag", 0);
                cityName = getIntent().getStringExtra("cityName");
                // lat and lng arrive as strings; a missing extra leaves 0.0, and a non-numeric one
                // makes Double.parseDouble throw NumberFormatException.
                if (getIntent().getStringExtra("lat") != null) {
                    lat = Double.parseDouble(getIntent().getStringExtra("lat"));
                }
                if (getIntent().getStringExtra("lng") != null) {
                    lng = Double.parseDouble(getIntent().getStringExtra("lng"));
                }
                adCode = getIntent().getStringExtra("adCode");
                isOldAddress = getIntent().getBooleanExtra("isOldAddress", false);
                tvAddressTitle.setText("修改地址");
                edtInputName.setText(userName);
                edtInputPhone.setText(userPhone);
                if (isOldAddress) {
                    edtInputAddress.setText("");
                } else {
                    // Removes detailAddress from fullAddress to get the extra detail text. For
                    // example, "Main St 5 Room 2" minus "Main St 5" leaves " Room 2".
                    // String.replace removes every occurrence, and both strings must be non-null
                    // here.
                    if (fullAddress.contains(detailAddress)) {
                        edtInputAddress.setText(fullAddress.replace(detailAddress, ""));
                    } else {
                        edtInputAddress.setText(detailAddress);
                    }
                    // The picker view now shows detailAddress instead of the prompt, so the save
                    // check accepts it without a new map pick.
                    selectAddress.setText(detailAddress);
                    selectAddress.setTextColor(getResources().getColor(R.color.textColor));
                }
                // Values outside 1/2 for sex and 1/2/3 for tag leave the radio buttons unchanged.
                if (sex == 1) { // 男
                    rbBoy.setChecked(true);
                } else if (sex == 2) { // 女
                    rbGirl.setChecked(true);
                }
                if (tag == 1) { // 家
                    rbFamily.setChecked(true);
                } else if (tag == 2) { // 公司
                    rbCompany.setChecked(true);
                } else if (tag == 3) {   // 学校
                    rbSchool.setChecked(true);
                }
                if (isDefault == 1) {   // 默认地址
                    cbDefaultAddress.setChecked(true);
                }
            }
        }
        // customDialog backs showProgress/hideProgress and the presenter backs isMobile on save,
        // so both must exist before any click or progress call.
        customDialog = new CustomDialogOne(this, R.style.CustomDialogOne);
        addressPresenter = new AddressPresenter(this);
        addressPresenter.onCreate();
        addressPresenter.attachView(this);
    }

    /**
     * 处理地图选点页面返回的地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 20 with result 22 is handled, and data is assumed non-null in that case.
        if (requestCode == 20) {
            if (resultCode == 22) {
                lat = data.getDoubleExtra("lat", 0);
                // The longitude comes back under the key "lon", not "lng".
                lng = data.getDoubleExtra("lon", 0);
                String address = data.getStringExtra("address");
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                String area = data.getStringExtra("area");
                adCode = data.getStringExtra("adCode");
                // Joined with single spaces, so "P", "C", "A" gives "P C A"; a missing part
                // appears as the text "null".
                addressProvinceCityArea = province + " " + city + " " + area;
                Log.i("pca", addressProvinceCityArea);
                // The street-level address goes into the picker view, while the province/city/area
                // string is kept only in the field used by the event.
                selectAddress.setText(address);
                selectAddress.setTextColor(getResources().getColor(R.color.textColor));
            }
        }

    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getAddressListSuccess(List<AddressListBean.ResultBean> resultBeanList) {

    }

    @Override
    public void getAddressListFailed(String message) {

    }

    @Override
    public void selectAddress(AddressListBean.ResultBean resultBean) {

    }

    @Override
    public void addAddressSuccess(String message) {
        Toast.makeText(this, "添加地址成功", Toast.LENGTH_SHORT).show();
        // Posts event code 1000 carrying isDefault, the trimmed name and phone, the
        // province/city/area string, the picked address, that address joined with the detail text,
        // and adCode.
        if(isFromShuiChan){
            EventBusUtils.sendEvent(new Event<AddressMessageEvent>(1000,new AddressMessageEvent(0,isDefault,edtInputName.getText().toString().trim(),edtInputPhone.getText().toString().trim(),addressProvinceCityArea,selectAddress.getText().toString().trim(),selectAddress.getText().toString().trim() + edtInputAddress.getText().toString().trim(),adCode)));
        }
        setResult(11); // 地址添加成功
        finish();
    }

    @Override
    public void addAddressFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteAddressSuccess(String message) {
        // Sets the shared flag when the deleted id equals ConstantInfo.mAddressId, so code reading
        // ConstantInfo.isCurrentDelete can tell the stored address was removed.
        if (addressId == ConstantInfo.mAddressId) {
            ConstantInfo.isCurrentDelete = true;
        }
        Toast.makeText(this, "删除地址成功！", Toast.LENGTH_SHORT).show();
        // This uses the same result code 12 as modifyAddressSuccess, so the caller cannot tell
        // deletion from modification by the code alone.
        setResult(12); // 状态码12
        finish();
    }

    @Override
    public void deleteAddressFailed(String message) {
        // A null or empty message returns without a toast.
        if (TextUtils.isEmpty(message))
            return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void modifyAddressSuccess(String message) {
        Toast.makeText(this, "修改地址成功！", Toast.LENGTH_SHORT).show();
        setResult(12); // 状态码12
        finish();
    }

    @Override
    public void modifyAddressFailed(String message) {
        // Same rule as deleteAddressFailed: an empty message shows nothing.
        if (TextUtils.isEmpty(message))
            return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void modifyDefaultAddressSuccess(String message) {

    }

    @Override
    public void modifyDefaultAddressFailed(String message) {

    }

    @Override
    public void addressBackPriceSuccess(AddressBackPriceBean.ResultBean result, int addressID, String reasontitle, String reason) {

    }

    @Override
    public void addressBackPriceFailed(String msg) {

    }
}
