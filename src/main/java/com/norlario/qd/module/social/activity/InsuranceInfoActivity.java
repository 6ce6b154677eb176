/*
 * Shows which insurance kinds a person is enrolled in and the status of each. initView looks up a
 * row and a status text per kind. initData either shows the error panel at once when offline or
 * asks the presenter for the data behind a loading dialog. The presenter answers through the
 * InsuranceInfoView methods: hideProgressDialog closes the dialog, showError switches to the error
 * panel, and insuranceInfo reveals the row for each kind named in an entry's type text and fills
 * in its status.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;
import com.norlario.qd.module.social.presenter.InsuranceInfoPresenter;
import com.norlario.qd.module.social.view.InsuranceInfoView;

import java.util.List;

/**
 * The activity is both the view the presenter reports to and the click listener for the back
 * button.
 */
public class InsuranceInfoActivity extends BaseActivity<InsuranceInfoView, InsuranceInfoPresenter> implements InsuranceInfoView, View.OnClickListener {

  RelativeLayout back;
  TextView title;
  /**
   * 大额
   */
  LinearLayout ll_wholesale;
  /**
   * 工伤
   */
  LinearLayout ll_hurt;
  /**
   * 基本
   */
  LinearLayout ll_base;
  /**
   * 企业
   */
  LinearLayout ll_old;
  /**
   * 生育
   */
  LinearLayout ll_birth;
  /**
   * 失业
   */
  LinearLayout ll_loseJob;


  /**
   * ll_rootView holds the rows and ll_emptyView holds the message. The offline, error and result
   * paths each set exactly one of them visible.
   */
  LinearLayout ll_rootView;
  LinearLayout ll_emptyView;
  TextView tv_wholesaleStatus;
  TextView tv_hurtStatus;
  TextView tv_baseStatus;
  TextView tv_oldStatus;
  TextView tv_birthStatus;
  TextView tv_loseJobStatus;
  TextView tv_people;
  LinearLayout ll_people;
  TextView tv_errorText;
  View view_people;

  @Override
  public void initView() {
    back = findViewById(R.id.back);
    title = findViewById(R.id.title);
    ll_wholesale = findViewById(R.id.ll_wholesale);
    tv_wholesaleStatus = findViewById(R.id.tv_wholesaleStatus);
    ll_hurt = findViewById(R.id.ll_hurt);
    tv_hurtStatus = findViewById(R.id.tv_hurtStatus);
    ll_base = findViewById(R.id.ll_base);
    tv_baseStatus = findViewById(R.id.tv_baseStatus);
    ll_old = findViewById(R.id.ll_old);
    tv_oldStatus = findViewById(R.id.tv_oldStatus);
    ll_birth = findViewById(R.id.ll_birth);
    tv_birthStatus = findViewById(R.id.tv_birthStatus);
    ll_loseJob = findViewById(R.id.ll_loseJob);
    tv_loseJobStatus = findViewById(R.id.tv_loseJobStatus);

    tv_people = findViewById(R.id.tv_people);
    ll_people = findViewById(R.id.ll_people);
    view_people = findViewById(R.id.view_people);

    ll_rootView = findViewById(R.id.ll_rootView);
    ll_emptyView = findViewById(R.id.ll_emptyView);
    tv_errorText = findViewById(R.id.tv_errorText);
    title.setText("个人参保信息");
  }

  public static void launch(Context context) {
    Intent intent = new Intent(context, InsuranceInfoActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int initLayout() {
    return R.layout.social_activity_insurance_info_layout;
  }

  /**
   * The status bar is set up after the base class's immersion bar setup, against this layout's
   * title header.
   */
  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    setStatusBar(R.id.title_header);
  }

  @Override
  protected InsuranceInfoPresenter createPresenter() {
    return new InsuranceInfoPresenter(this,this);
  }

  @Override
  public void initData() {
    super.initData();
    // When offline no request is made and no dialog is opened, so there is nothing to dismiss
    // later.
    if(!NetworkUtils.isNetAvailable(this)){
      ToastUtils.showShortCenter(this,"似乎已断开与互联网的连接");
      ll_rootView.setVisibility(View.GONE);
      ll_emptyView.setVisibility(View.VISIBLE);
      tv_errorText.setText("出错了,请稍后再试");
    }else{
      LoadingDiaLogUtils.showLoadingDialog(this);
      mPresenter.getInsuranceInfo(1,"M0001");
    }
  }

  @Override
  public void initListener() {
    super.initListener();
    back.setOnClickListener(this);
  }

  @Override
  public void hideProgressDialog() {
    LoadingDiaLogUtils.dismisDialog();
  }

  @Override
  public void showProgressDialog() {

  }

  @Override
  public void showError(String errorMsg) {
    // The toast appears only for a non-empty message, but the error panel is shown in every case.
    if(!TextUtils.isEmpty(errorMsg)){
      ToastUtils.showShortCenter(this,errorMsg);
    }
    ll_rootView.setVisibility(View.GONE);
    ll_emptyView.setVisibility(View.VISIBLE);
    tv_errorText.setText("出错了,请稍后再试");
  }

  @Override
  public void insuranceInfo(List<InsuranceInfoBean.ResultBean.ListBean> insuranceInfos) {
    try {
      // A null or empty list shows the empty panel with a no-data message instead of the error
      // message.
      if(insuranceInfos == null || insuranceInfos.isEmpty()){
        ll_rootView.setVisibility(View.GONE);
        ll_emptyView.setVisibility(View.VISIBLE);
        tv_errorText.setText("暂无数据～");
      }else{
        ll_rootView.setVisibility(View.VISIBLE);
        ll_emptyView.setVisibility(View.GONE);
        // one entry may name several insurance types, so every type is checked
        for (int i = 0; i < insuranceInfos.size(); i++) {
          InsuranceInfoBean.ResultBean.ListBean listBean = insuranceInfos.get(i);
          // Each keyword is matched as a substring of the type text, so one entry can reveal
          // several rows. Each of those rows gets that entry's getData03 value, and a later entry
          // matching the same keyword overwrites it.
          String type = listBean.getData02();
          if(type.contains("居民")){//居民
            ll_people.setVisibility(View.VISIBLE);
            tv_people.setText(listBean.getData03());
          }
          if(type.contains("大额")){
            ll_wholesale.setVisibility(View.VISIBLE);
            tv_wholesaleStatus.setText(listBean.getData03());
          }
          if(type.contains("工伤")){//工伤
            ll_hurt.setVisibility(View.VISIBLE);
            tv_hurtStatus.setText(listBean.getData03());
          }
          if(type.contains("基本")){//基本
            ll_base.setVisibility(View.VISIBLE);
            tv_baseStatus.setText(listBean.getData03());
          }
          if(type.contains("企业")){
            ll_old.setVisibility(View.VISIBLE);
            tv_oldStatus.setText(listBean.getData03());
          }
          if(type.contains("生育")){//生育
            ll_birth.setVisibility(View.VISIBLE);
            tv_birthStatus.setText(listBean.getData03());
          }
          if(type.contains("失业")){//失业
            ll_loseJob.setVisibility(View.VISIBLE);
            tv_loseJobStatus.setText(listBean.getData03());
          }
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  @Override
  public void onClick(View v) {
    // Only the back button is registered with this listener.
    if (v.getId() == R.id.back) {
      finish();
    }
  }


  /**
   * Required by InsuranceInfoView; this screen takes no action on it.
   */
  @Override
  public void insuranceMonth(String url, int type) {

  }
}
