/*
 * Screen where the user invites family members to a tree by phone number. The presenter owns the
 * row adapter and the tree id. The activity seeds the list with four default relation rows, a
 * header, and a footer that adds a free-input row. Each row's relation button opens a bottom
 * popup, and its contacts button opens the system contact picker. The picked contact's number is
 * written back into the row whose list index was used as the request code. The invite button
 * checks that some row has a number, then hands off to the presenter, which validates and submits.
 */
package com.norlario.qd.module.tree.ui.invite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.R2;
import com.norlario.qd.module.tree.bean.UserInvitationPhoneListReq;
import com.norlario.qd.module.tree.widget.EmojiExcludeFilter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class InviteActivity extends BaseActivity<InviteActivity, InvitePresenter> {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /***
     * 用户权限申请
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.READ_CONTACTS
    };

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_invite;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.header_layout);
        title.setText("邀请家人");

        initRecyclerView();
    }

    @Override
    protected void initData() {
        // treeId comes only from the launching intent. Without it nothing can be submitted, so the
        // screen closes at once and no rows are built.
        if (getIntent() != null) {
            mPresenter.treeId = getIntent().getStringExtra("treeId");
        }
        if (TextUtils.isEmpty(mPresenter.treeId)) {
            finish();
            return;
        }

        // Seeds one row for each of the first four entries of RELATION_DATA, using the index 0–3
        // as the relation code, so the array must hold at least four entries.
        for (int i = 0; i < 4; i++) {
            mPresenter.mAdapter.addData(new UserInvitationPhoneListReq(i, mPresenter.RELATION_DATA[i]));
        }
        mPresenter.mAdapter.notifyDataSetChanged();

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mAdapter);

        // Header and footer are inflated against the list for layout params but not attached,
        // because the adapter adds them itself.
        View headerView = getLayoutInflater().inflate(R.layout.tree_item_invite_header, recyclerView, false);
        mPresenter.mAdapter.addHeaderView(headerView);

        View footerView = getLayoutInflater().inflate(R.layout.tree_item_invite_footer, recyclerView, false);
        // Each footer tap appends a row with relation code 9 and a placeholder name, which the
        // user then changes through the popup.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手动添加一个关系，自由输入
                mPresenter.mAdapter.addData(new UserInvitationPhoneListReq(9, "关系"));
            }
        });
        mPresenter.mAdapter.addFooterView(footerView);

        mPresenter.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into getData(), and the popup and contact
                // picker both carry it to find this row later.
                UserInvitationPhoneListReq bean = mPresenter.mAdapter.getData().get(position);
                if (view.getId() == R.id.tree_ll_relation) {
                    // The popup is built in edit mode for this row, so its confirm button updates
                    // the row instead of adding one.
                    new XPopup.Builder(InviteActivity.this).hasShadowBg(true).moveUpToKeyboard(false)
                            .asCustom(new InvitePopup(InviteActivity.this, position, bean)).show();
                } else if (view.getId() == R.id.tree_tv_tong) {
                    // From Android 6.0, READ_CONTACTS is a runtime permission, so it is requested
                    // first. Older versions grant it at install time and go straight to the
                    // picker.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermission(position, needPermissions);
                    } else {
                        selectContact(position);
                    }
                }
            }
        });


    }

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this, this);
    }

    @OnClick({R2.id.back, R2.id.tree_tv_invite})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.tree_tv_invite) {
            // Submission needs at least one row with a number. Blank rows are allowed here and are
            // dropped later by the presenter.
            List<UserInvitationPhoneListReq> datas = mPresenter.mAdapter.getData();
            if (datas.isEmpty()) {
                return;
            }
            boolean hasInputMobile = false;    //是否存在手机号
            for (UserInvitationPhoneListReq data : datas) {
                if (!TextUtils.isEmpty(data.getInviteesMobile())) {
                    hasInputMobile = true;
                    break;
                }
            }
            if (!hasInputMobile) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            mPresenter.commitData();
        }

    }

    //弹出权限申请
    private void requestPermission(final int position, String... permissions) {
        // Runs the runtime permission flow with a rationale step. A grant continues to the contact
        // picker for the same row, and a denial shows a dialog offering the settings screen.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        selectContact(position);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showSettingDialog(InviteActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * Display setting dialog.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        // Permission names are turned into readable labels and joined one per line into the dialog
        // message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Opens the app's permission settings. The return callback does nothing, so after granting
     * there the user taps the contacts button again.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                    }
                })
                .start();
    }

    /**
     * The row index doubles as the request code, which is how onActivityResult knows which row
     * receives the number.
     */
    public void selectContact(int position) {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI  //全局URi
        );
        startActivityForResult(intent, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves every row unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            ContentResolver resolver = getContentResolver();
            // The returned URI points at the chosen contact. Its _id column is then used to look
            // up that contact's phone numbers.
            Cursor cursor = managedQuery(data.getData(), null,
                    null, null, null);
            cursor.moveToFirst();

            try {
                cursor.getString(cursor.getColumnIndex("display_name"));
                String contactId = cursor.getString(cursor
                        .getColumnIndex("_id"));

                // Queries every phone entry whose contact_id matches the picked contact.
                Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?",
                        new String[]{contactId}, null);

                // Each non-empty number overwrites the row's mobile, so the last one listed wins.
                // Spaces and dashes are stripped, e.g. "138 0013-8000" becomes "13800138000".
                while (phoneCursor.moveToNext()) {
                    String phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                    if (TextUtils.isEmpty(phoneNum))
                        continue;
                    phoneNum = phoneNum.trim().replace(" ", "").replace("-", "");
                    mPresenter.mAdapter.getData().get(requestCode).setInviteesMobile(phoneNum);
                    mPresenter.mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }

        mPresenter.mAdapter.getData().get(requestCode);

    }

    /**
     * Bottom sheet that lists the relation names as single-select tags and lets the user add a
     * custom relation. Confirm writes the chosen tag into the row at editPosition, or appends a
     * new row when there is none.
     */
    class InvitePopup extends BottomPopupView {
        TextView tree_dialog_confirm;
        TextView tree_dialog_cancel;
        TagFlowLayout tree_tfl_parents;
        EditText tree_et_relation;
        TextView tree_tv_relation;

        ArrayList<String> parentsData = new ArrayList<>();      //关系列表
        /**
         * -1 means there is no row to edit, which sends confirm down the append path.
         */
        int editPosition = -1;
        UserInvitationPhoneListReq invitation;

        public InvitePopup(@NonNull Context context) {
            super(context);
        }

        public InvitePopup(@NonNull Context context, int editPosition, UserInvitationPhoneListReq invitation) {
            super(context);
            this.editPosition = editPosition;
            this.invitation = invitation;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tree_popup_invite_select_relatives;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tree_dialog_confirm = (TextView) findViewById(R.id.tree_dialog_confirm);
            tree_dialog_cancel = (TextView) findViewById(R.id.tree_dialog_cancel);
            tree_tfl_parents = (TagFlowLayout) findViewById(R.id.tree_tfl_parents);
            tree_et_relation = (EditText) findViewById(R.id.tree_et_relation);
            tree_tv_relation = (TextView) findViewById(R.id.tree_tv_relation);

            // Only one relation can be selected, so getRelationPosition sees at most one index.
            tree_tfl_parents.setMaxSelectCount(1);

            // Tags start as a copy of the relation array. Custom relations are appended after it,
            // so their indexes start at RELATION_DATA.length.
            parentsData.addAll(Arrays.asList(mPresenter.RELATION_DATA));
            tree_tfl_parents.setAdapter(new TagAdapter<String>(parentsData) {
                @SuppressLint("ResourceAsColor")
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(InviteActivity.this)
                            .inflate(R.layout.tree_item_add_child_parents, tree_tfl_parents, false);
                    view.setText(s);
                    return view;
                }

                @Override
                public int getCount() {
                    return super.getCount();
                }

                @Override
                public void onSelected(int position, View view) {
                    // Mirrors the tag's selection onto the view's selected state so the tag layout
                    // can style it.
                    view.setSelected(true);
                    super.onSelected(position, view);
                }

                @Override
                public void unSelected(int position, View view) {
                    view.setSelected(false);
                    super.unSelected(position, view);
                }
            });

            tree_tfl_parents.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });

            tree_tfl_parents.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return false;
                }
            });

            tree_et_relation.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The add button is enabled only when the input has a character other than a
                    // space, e.g. "  " keeps it disabled.
                    if (s.length() != 0 && !TextUtils.isEmpty(s.toString().trim().replace(" ", ""))) {
                        tree_tv_relation.setEnabled(true);
                    } else {
                        tree_tv_relation.setEnabled(false);
                    }
                }
            });
            //过滤表情
            tree_et_relation.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(10)});

            tree_tv_relation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Spaces are removed anywhere in the text, not just at the ends. A name
                    // already in the tag list is rejected with a tip instead of being added twice.
                    String editRealtion = tree_et_relation.getText().toString().trim().replace(" ", "");
                    if (parentsData.contains(editRealtion)) {
                        ToastUtils.showShort(R.string.tree_relative_tip);
                        return;
                    }
                    parentsData.add(editRealtion);
                    // The new tag is last in the list, so selecting index size-1 makes the custom
                    // relation the current choice.
                    tree_tfl_parents.getAdapter().setSelectedList(parentsData.size() - 1);
                    tree_et_relation.setText("");
                }
            });

            tree_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tree_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no tag selected, position is -1 and nothing changes, but the popup
                    // still closes.
                    int position = getRelationPosition();
                    if (position >= 0) {
                        if (editPosition >= 0) {
                            UserInvitationPhoneListReq phoneListReq = mPresenter.mAdapter.getData().get(editPosition);

                            // Tag indexes 0–5 are used as the relation code, and any later index
                            // maps to 9, e.g. index 2 gives 2 and index 7 gives 9. The shown name
                            // is always the tag text.
                            phoneListReq.setInviteesBabyRelation(position <= 5 ? position : 9);
                            phoneListReq.setInviteesBabyRelationName(parentsData.get(position));
                            mPresenter.mAdapter.notifyDataSetChanged();
                        } else {
                            mPresenter.mAdapter.addData(new UserInvitationPhoneListReq(position <= 5 ? position : 9, parentsData.get(position)));

                        }
                    }

                    dismiss();
                }
            });

            // The first tag is the default. When the row's current relation name matches a tag,
            // that tag is selected instead; with no match the first stays selected.
            tree_tfl_parents.getAdapter().setSelectedList(0);
            //设置默认关系
            if (invitation != null) {
                for (int i = 0; i < parentsData.size(); i++) {
                    if (TextUtils.equals(parentsData.get(i), invitation.getInviteesBabyRelationName())) {
                        tree_tfl_parents.getAdapter().setSelectedList(i);
                        break;
                    }
                }
            }
        }

        /**
         * Returns the selected tag index, or -1 when nothing is selected.
         */
        public int getRelationPosition() {
            if (tree_tfl_parents.getSelectedList() == null || tree_tfl_parents.getSelectedList().isEmpty()) {
                return -1;
            }
            Object[] objects = tree_tfl_parents.getSelectedList().toArray();
            if (objects != null && objects.length > 0) {
                return (int) objects[0];
            }
            return -1;
        }
    }
}
