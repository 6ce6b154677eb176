/*
 * Lets the user type a new nickname and sends it with UserNewModule.editUserNickName. The
 * right-hand title button, shown in initView, triggers editUserInfo. On success the name is
 * written into the stored UserInfo and an EventBus event is posted. The activity then finishes
 * with result code 400 and a "nickname" extra that UserEditActivity reads.
 */
package com.norlario.qd.module.user.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.bean.UserResponse;

public class UserEditInfoActivity extends BaseUserActivity {

    /**
     * Submit button; made visible in initView.
     */
    @BindView(R2.id.right_btn3)
    RelativeLayout rightBtn3;
    @BindView(R2.id.nickname)
    EditText nickname;
    @BindView(R2.id.title)
    TextView titleText;


    @Override
    protected int initLayout() {
        return R.layout.user_activity_edit_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

    }

    @Override
    public void initView() {
        titleText.setText("修改昵称");
        rightBtn3.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R2.id.back,R2.id.right_btn3})
    public void onViewClick(View view){
        if (view.getId() == R.id.back){
            finish();
        }else if (view.getId() == R.id.right_btn3){
            editUserInfo();
        }
    }


    public void editUserInfo() {
        // hideKeyboard runs first so the keyboard closes whichever way the method ends.
        hideKeyboard();
        String nick = nickname.getText().toString().trim();
        // A blank entry, after trimming, closes the screen with no request and no result, so the
        // caller keeps its old nickname.
        if (TextUtils.isEmpty(nick)) {
            finish();
            return;
        }
        UserNewModule.getInstance().editUserNickName(nick, new UserBaseHttpObserver<BaseResBean<UserResponse>>() {
            @Override
            public void onSuccess(BaseResBean<UserResponse> bean) {
                // Replies that arrive after the screen has closed are ignored.
                if (!isFinishing() && !isDestroyed()) {
                    editSuccess(nick);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isFinishing() && !isDestroyed()) {
                    // A failure callback with code 200 is treated as a success and saves the
                    // nickname.
                    if (code == 200) {
                        editSuccess(nick);
                    } else {
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                    }
                }
            }
        });
    }


    /**
     * Reads the stored user, sets the new name and saves it back, then sends the event and returns
     * the name to the caller.
     */
    private void editSuccess(String nickName) {
        UserInfo bean = UserDBHelper.getInstance().getUserInfo();
        bean.setNickName(nickName);
        UserDBHelper.getInstance().saveUserInfo(bean);
        EventBusUtils.sendEvent(new Event<Integer>(5002));
        ToastUtils.showShort("昵称修改成功");
        Intent intent = new Intent();
        intent.putExtra("nickname",nickName);
        // 400 is the result code UserEditActivity checks, for any request code, to update its
        // nickname label.
        setResult(400,intent);
        finish();
    }

}
