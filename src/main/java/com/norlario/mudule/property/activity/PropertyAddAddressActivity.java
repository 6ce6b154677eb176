/*
 * Drives a four-step address picker (community, building, unit, room), then submits the chosen
 * room with a phone number and an ID-card fragment for verification. Each level's list is fetched
 * from PropertyModule only when its TextView is tapped, and each fetch is keyed by the ids already
 * chosen for the levels above. Those ids live in idList (indexes 0 to 3), and the labels live in
 * textViewList. Choosing a new value at one level clears every level below it, so the ids always
 * form a consistent prefix. A successful submit returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.norlario.mudule.property.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.mudule.property.R;
import com.norlario.mudule.property.api.BaseResp;
import com.norlario.mudule.property.api.HttpObserver;
import com.norlario.mudule.property.api.PropertyModule;
import com.norlario.mudule.property.bean.AddAddressResp;
import com.norlario.mudule.property.bean.AddressVerifyParam;
import com.norlario.mudule.property.bean.BuildingBean;
import com.norlario.mudule.property.bean.CommunityBean;
import com.norlario.mudule.property.bean.RoomBean;
import com.norlario.mudule.property.bean.UnitBean;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加地址
 */
public class PropertyAddAddressActivity extends BaseActivity implements View.OnClickListener {


    private Button btn_commit;


    private TextView tv_community;
    private TextView tv_building;
    private TextView tv_unit;
    private TextView tv_room;


    private EditText et_phone;
    private EditText et_idCard;

    /**
     * Room id that is sent on submit; onClick reloads it from idList index 3 before validating, so
     * only that list entry decides what is submitted.
     */
    private String roomId;

    /**
     * The four selector labels in level order (community, building, unit, room), so that a level's
     * index here matches its index in idList.
     */
    private List<TextView> textViewList;
    /**
     * Chosen ids by level: 0 community id, 1 building code, 2 unit code, 3 room id. An empty
     * string means that level is not chosen yet.
     */
    private List<String> idList = new ArrayList<>(4);

    /**
     * One picker per level, each built once in initData and reused for every fetch at that level.
     */
    private OptionsPickerView communityPickerView;
    private OptionsPickerView buildingPickerView;
    private OptionsPickerView unitPickerView;
    private OptionsPickerView roomPickerView;


    /**
     * Backing lists for the pickers; the fetch methods clear and refill these same list objects
     * before showing the matching picker.
     */
    private List<CommunityBean> communityBeans;
    private ArrayList<BuildingBean> buildingBeans;
    private ArrayList<UnitBean> unitBeans;
    private ArrayList<RoomBean> roomBeans;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);

    }

    @Override
    protected int initLayout() {
        return R.layout.property_activity_add_address;
    }

    /**
     * Finds the selector TextViews, inputs and submit button; initListener and initData both
     * depend on these fields being assigned here.
     */
    @Override
    protected void initView() {
        setTitle("物业缴费");
        btn_commit = (Button) findViewById(R.id.btn_commit);
        tv_community = (TextView) findViewById(R.id.tv_community);
        tv_building = (TextView) findViewById(R.id.tv_building);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        tv_room = (TextView) findViewById(R.id.tv_room);

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_idCard = (EditText) findViewById(R.id.et_idCard);
    }

    /**
     * Routes all four selector labels and the submit button to the single onClick below.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tv_community.setOnClickListener(this);
        tv_building.setOnClickListener(this);
        tv_unit.setOnClickListener(this);
        tv_room.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Built in level order so clearTextView can use the index as the level; needs the views
        // from initView to be assigned already.
        textViewList = new ArrayList<>();
        textViewList.add(tv_community);
        textViewList.add(tv_building);
        textViewList.add(tv_unit);
        textViewList.add(tv_room);

        // Seeds exactly four empty entries, because clearId and the picker listeners only call
        // set/get by index and never add to the list.
        for (int i = 0; i < 4; i++) {
            idList.add("");
        }

        // The lists must exist before the picker builders run, since each picker is given its list
        // right after it is built.
        communityBeans = new ArrayList<>();
        buildingBeans = new ArrayList<>();
        unitBeans = new ArrayList<>();
        roomBeans = new ArrayList<>();
        initCommunityOptionPicker();
        initBuildingOptionPicker();
        initUnitOptionPicker();
        initRoomOptionPicker();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * 获取小区列表
     */
    private void getCommunityData() {
        // Loads the community list with the user's access token; on status "0" it replaces
        // communityBeans and opens the community picker, and on an empty list it shows a toast
        // instead.
        showWaitingDialog();
        String userId = UserDBHelper.getInstance().getUserId();
        String token = UserDBHelper.getInstance().getAccessToken();
        PropertyModule.getInstance().propertyCommunityList(token, new HttpObserver<BaseResp<CommunityBean>>() {
            @Override
            public void onSuccess(BaseResp<CommunityBean> bean) {
                // Any status other than "0" shows the server's message and leaves the old list and
                // the current selection untouched.
                if (bean.getStatus().equals("0")) {
                    communityBeans.clear();
                    communityBeans.addAll(bean.getData());
                    if (communityBeans.size() > 0) {
                        communityPickerView.show();
                    } else {
                        ToastUtils.showShort("暂无小区信息");
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                hideWaitingDialog();
            }
        });
    }

    /**
     * 获取楼栋列表
     */
    private void getBuildingData() {
        // Building list for the community stored at idList index 0; onClick guarantees that id is
        // non-empty before this runs.
        showWaitingDialog();
        String userId = UserDBHelper.getInstance().getUserId();
        String token = UserDBHelper.getInstance().getAccessToken();
        PropertyModule.getInstance().propertyBuildingList(token, idList.get(0), new HttpObserver<BaseResp<BuildingBean>>() {
            @Override
            public void onSuccess(BaseResp<BuildingBean> bean) {
                if (bean.getStatus().equals("0")) {
                    buildingBeans.clear();
                    buildingBeans.addAll(bean.getData());
                    if (buildingBeans.size() > 0) {
                        buildingPickerView.show();
                    } else {
                        ToastUtils.showShort("暂无楼栋信息");
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                hideWaitingDialog();
            }
        });
    }

    /**
     * 获取单元列表
     */
    private void getUnitData() {
        // Unit list for the chosen community and building (idList indexes 0 and 1), which onClick
        // checks are both set first.
        showWaitingDialog();
        String userId = UserDBHelper.getInstance().getUserId();
        String token = UserDBHelper.getInstance().getAccessToken();
        PropertyModule.getInstance().propertyUnitList(token, idList.get(0), idList.get(1), new HttpObserver<BaseResp<UnitBean>>() {
            @Override
            public void onSuccess(BaseResp<UnitBean> bean) {
                if (bean.getStatus().equals("0")) {
                    unitBeans.clear();
                    unitBeans.addAll(bean.getData());
                    if (unitBeans.size() > 0) {
                        unitPickerView.show();
                    } else {
                        ToastUtils.showShort("暂无小区信息");
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                hideWaitingDialog();
            }
        });
    }

    /**
     * 获取房间列表
     */
    private void getRoomData() {
        // Room list for the chosen community, building and unit (idList indexes 0, 1 and 2).
        showWaitingDialog();
        String userId = UserDBHelper.getInstance().getUserId();
        String token = UserDBHelper.getInstance().getAccessToken();
        PropertyModule.getInstance().propertyRoomList(token, idList.get(0), idList.get(1), idList.get(2), new HttpObserver<BaseResp<RoomBean>>() {
            @Override
            public void onSuccess(BaseResp<RoomBean> bean) {
                if (bean.getStatus().equals("0")) {
                    roomBeans.clear();
                    roomBeans.addAll(bean.getData());
                    if (roomBeans.size() > 0) {
                        roomPickerView.show();
                    } else {
                        ToastUtils.showShort("暂无房间信息");
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                hideWaitingDialog();
            }
        });
    }


    /**
     * Shows selectName on the label at position and blanks every deeper label, leaving shallower
     * ones alone. For example, position 1 with "B2" keeps the community text, sets the building to
     * "B2", and clears the unit and room.
     */
    private void clearTextView(int position, String selectName) {

//        将选择文字显示在TextView上
//        清空其他下级TextView
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == position) {//如果是当前TextView
                textViewList.get(i).setText(selectName);
            } else if (i > position) {
                textViewList.get(i).setText("");
            }

        }
    }

    /**
     * Id-side twin of clearTextView: stores id at position and resets every deeper level to "", so
     * a stale unit or room id can never outlive a changed parent. Position 0 therefore wipes
     * indexes 1 to 3.
     */
    private void clearId(int position, String id) {
        for (int i = 0; i < idList.size(); i++) {
            if (i == position) {
                idList.set(i, id);
            } else if (i > position) {
                idList.set(i, "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any selector tap first hides a visible soft keyboard so it does not cover the picker;
        // the submit button is left out of this step.
        if(view.getId()!=R.id.btn_commit){
            if(KeyboardUtils.isSoftInputVisible(this)){
                KeyboardUtils.hideSoftInput(view);
            }
        }
        if (view.getId() == R.id.tv_community) {
            getCommunityData();
        } else if (view.getId() == R.id.tv_building) {
            // Parent levels are checked top-down, so the toast always names the highest level
            // still missing. For example, tapping room with only a community chosen asks for the
            // building.
            if (TextUtils.isEmpty(idList.get(0))) {
                ToastUtils.showShort("请先选择小区");
                return;
            }
            getBuildingData();
        } else if (view.getId() == R.id.tv_unit) {
            if (TextUtils.isEmpty(idList.get(0))) {
                ToastUtils.showShort("请先选择小区");
                return;
            }
            if (TextUtils.isEmpty(idList.get(1))) {
                ToastUtils.showShort("请先选择楼栋");
                return;
            }
            getUnitData();
        } else if (view.getId() == R.id.tv_room) {
            if (TextUtils.isEmpty(idList.get(0))) {
                ToastUtils.showShort("请先选择小区");
                return;
            }
            if (TextUtils.isEmpty(idList.get(1))) {
                ToastUtils.showShort("请先选择楼栋");
                return;
            }
            if (TextUtils.isEmpty(idList.get(2))) {
                ToastUtils.showShort("请先选择单元");
                return;
            }
            getRoomData();
        } else if (view.getId() == R.id.btn_commit) {
            // Both inputs are trimmed, so surrounding spaces neither fail nor pass the checks
            // below.
            String phone = et_phone.getText().toString().trim();
            String idCard = et_idCard.getText().toString().trim();
            // 上级选择变更后房间会被清空，以当前选择为准
            roomId = idList.get(3);
            if (TextUtils.isEmpty(roomId)) {
                ToastUtils.showShort("缴费地址填写有误!");
                return;
            }
            // The phone must pass RegexUtils.isMobileSimple; this check runs only after the room
            // id has been confirmed non-empty.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("手机号格式不正确!");
                return;
            }
            // Accepts only an entry of exactly four characters after trimming. For example, "1234"
            // passes, while "123" or "12345" shows the toast and stops.
            if (idCard.length() != 4) {
                ToastUtils.showShort("身份证输入不正确!");
                return;
            }
            // Only reached when the room, phone and ID-card checks all pass; AddressVerify then
            // adds the user id to this param.
            final AddressVerifyParam param = new AddressVerifyParam();
            param.setIdCard(idCard);
            param.setPhone(phone);
            param.setRoomId(roomId);
            AddressVerify(param);
        }
    }


    /**
     * Sends the verification request with the access token, filling in the user id so that callers
     * only need to supply the room, phone and ID card.
     */
    private void AddressVerify(AddressVerifyParam param) {
        showWaitingDialog();
        String userId = UserDBHelper.getInstance().getUserId();
        String token = UserDBHelper.getInstance().getAccessToken();
        param.setUserId(userId);
        PropertyModule.getInstance().propertyAddAddress(token, param, new Observer<AddAddressResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(AddAddressResp bean) {
                // The server message is shown whether or not the request succeeded.
                ToastUtils.showShort(bean.getMsg());
                // Status "0" means the address was accepted; the result lets the caller react, and
                // finish() closes this screen.
                if (bean.getStatus().equals("0")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The waiting dialog is hidden on both error and completion, so either way the
                // request ends without leaving it open.
                hideWaitingDialog();
            }

            @Override
            public void onComplete() {
                hideWaitingDialog();
            }
        });
    }

    /**
     * Builds the community picker over communityBeans; the shared styling is the same for all four
     * pickers.
     */
    private void initCommunityOptionPicker() {
        communityPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 indexes communityBeans as it was when the picker was last shown,
                // because getCommunityData refills the list before calling show().
                CommunityBean bean = communityBeans.get(options1);

                String communityName = bean.getCommunityName();
                String pickerViewText = bean.getCommunityId();
                // Re-picking the community already chosen changes nothing, so the building, unit
                // and room stay selected. Only a different id resets the deeper levels.
                if (!pickerViewText.equals(idList.get(0))) {
                    clearTextView(0, communityName);
                    clearId(0, pickerViewText);
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.black))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.black))
                .setSelectOptions(0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.property_f6))
                .isRestoreItem(true)
                .build();
        // Binds the picker to the communityBeans field; later refills of that list are what the
        // picker shows.
        communityPickerView.setPicker(communityBeans);//一级选择器
    }

    /**
     * Building picker. The building code, not its name, becomes the id at idList index 1 and is
     * later sent with the unit and room requests.
     */
    private void initBuildingOptionPicker() {
        buildingPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                BuildingBean bean = buildingBeans.get(options1);

                String pickerViewText = bean.getBuildingCode();
                String buildingName = bean.getBuildingName();
                // As with the community, choosing the same building code again keeps the unit and
                // room choices.
                if (!pickerViewText.equals(idList.get(1))) {
                    clearTextView(1, buildingName);
                    clearId(1, pickerViewText);
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.black))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.black))
                .setSelectOptions(0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.property_f6))
                .isRestoreItem(true)
                .build();
        buildingPickerView.setPicker(buildingBeans);//一级选择器
    }


    /**
     * Unit picker. The unit code is stored at idList index 2 and is needed before rooms can be
     * fetched.
     */
    private void initUnitOptionPicker() {
        unitPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                UnitBean bean = unitBeans.get(options1);

                String pickerViewText = bean.getUnitCode();
                String unitName = bean.getUnitName();
                // A new unit code clears only the room below it; the same code leaves everything
                // as it is.
                if (!pickerViewText.equals(idList.get(2))) {
                    clearTextView(2, unitName);
                    clearId(2, pickerViewText);
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.black))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.black))
                .setSelectOptions(0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.property_f6))
                .isRestoreItem(true)
                .build();
        unitPickerView.setPicker(unitBeans);//一级选择器
    }


    /**
     * Room picker. The room is the last level, so a selection here fills idList index 3 without
     * clearing anything else.
     */
    private void initRoomOptionPicker() {
        roomPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                RoomBean bean = roomBeans.get(options1);
                // roomId is assigned even when the room has not changed; submit re-reads idList
                // index 3 in any case.
                roomId = bean.getRoomId();
                String pickerViewText = bean.getRoomName();
                // Comparing with idList index 3 skips redundant updates when the same room is
                // picked again.
                if (!roomId.equals(idList.get(3))) {
                    clearTextView(3, pickerViewText);
                    clearId(3, roomId);
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.black))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.black))
                .setSelectOptions(0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.property_f6))
                .isRestoreItem(true)
                .build();
        roomPickerView.setPicker(roomBeans);//一级选择器
    }


    /**
     * Back first closes whichever picker is open, checked in level order; only when none is
     * showing does it fall through to the normal back behaviour and leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (communityPickerView != null && communityPickerView.isShowing()) {
            communityPickerView.dismiss();
        } else if (buildingPickerView != null && buildingPickerView.isShowing()) {
            buildingPickerView.dismiss();
        } else if (unitPickerView != null && unitPickerView.isShowing()) {
            unitPickerView.dismiss();
        } else if (roomPickerView != null && roomPickerView.isShowing()) {
            roomPickerView.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
