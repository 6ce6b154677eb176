/*
 * Screen that shows one medical article. It reads an id and a title from the launching Intent,
 * shows the title, and asks its presenter to fetch the article; the presenter then writes the HTML
 * into the bound WebView. The back button closes the screen.
 */
package com.welrator.coband.home.medical.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class MedicalDetailActivity extends
    BaseActivity<MedicalDetailActivity, MedicalDetailPresenter> {

  @BindView(R.id.tv_content)
  WebView tv_content;
  @BindView(R.id.title)
  TextView title;

  @Override
  protected int initLayout() {
    return R.layout.activity_medical_detail;
  }

  @Override
  protected void initView() {
    setStatusBar(R.id.title_header);
    // Both extras come from the launching Intent. If either is missing, getStringExtra returns
    // null, and that null id is passed on to the presenter unchanged.
    String id = getIntent().getStringExtra("id");
    String titles = getIntent().getStringExtra("title");
    title.setText(titles);
    // The views must already be bound at this point, because the presenter's success callback
    // writes straight into tv_content.
    mPresenter.getDetail(id);
  }

  @OnClick({
      R.id.back
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  protected MedicalDetailPresenter createPresenter() {
    // The activity is passed both as the lifecycle provider and as the view, so requests are tied
    // to this screen's lifecycle.
    return new MedicalDetailPresenter(this, this);
  }
}
