/*
 * Shows a static help page for the wallet. initView sets the title, and initData renders a fixed
 * block of HTML-formatted question-and-answer text into one TextView. The only interaction is the
 * back button, which closes the activity.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;

public class WalletProblemActivity extends BaseActivity {
  /**
   * The annotations take ids from R2 because annotation values must be compile-time constants, and
   * R fields in a library module are not.
   */
  @BindView(R2.id.title) TextView title;
  @BindView(R2.id.content_tv) TextView contentTv;

  @Override protected int initLayout() {
    return R.layout.pay_wallet_problem_layout;
  }

  @Override protected void initView() {
    setStatusBar(R.id.title_header);
    title.setText("常见问题");
  }

  @Override protected void initData() {
    super.initData();
    // Each section is a heading wrapped in big, b and tt tags followed by a br, then its answer
    // text and another br; the tags only take effect because of the fromHtml call below.
    final String data =
        "<big><b><tt>1.钱包说明</tt></b></big><br>" + "“便捷青岛”钱包业务由工商银行提供金融服务，本服务不收取任何费用。开通钱包需绑定银行借记卡，绑卡过程中工商银行会向您银行预留手机号发送认证短信。开通钱包功能即可享受更多线上支付便利。" + "<br>" +
            "<big><b><tt>2.钱包支持那些银行绑定</tt></b></big><br>" + "目前钱包支持工商银行、农业银行、中国银行、建设银行、交通银行、邮政储蓄银行的Ⅰ类银行卡绑定，更多银行陆续开通中。" +
            "<br>" +
            "<big><b><tt>3.如何开通钱包</tt></b></big><br>" + "开通钱包须优先进行实人实名认证，通过后填写银行卡号、姓名、身份证、银行预留手机号等信息进行鉴权，通过后即可开通钱包账户。" +
            "<br>" +
            "<big><b><tt>4.钱包如何充值</tt></b></big><br>" + "开通钱包后，在【我的钱包】点击”充值“，即可从已绑定的银行卡中将资金实时充值到钱包。" +
            "<br>" +
            "<big><b><tt>5.钱包充值消费有哪些限制</tt></b></big><br>" +
            "钱包经非绑定账户转入资金、存入现金日累计限额为1万元，年累计限额总计20万元；钱包账户消费和缴费、向非绑定账户转出资金、取出现金日累计限额合计为1万元，年累计限额合计为20万元。" +
            "<br>" +
            "<big><b><tt>6.钱包如何提现</tt></b></big><br>" + "开通钱包后，在【我的钱包】点击”提现“，可将钱包内资金实时转到绑定的银行卡。支持随时提现，提现资金实时到达本人绑定的银行卡账户。" +
            "<br>" +
            "<big><b><tt>7.如何解绑银行卡</tt></b></big><br>" +
            "打开钱包，点击“银行卡管理”-选择要解绑的银行卡，点击“解绑”按钮，填写手机号，进行短信验证后即可解绑成功。钱包需要至少绑定一张银行卡作为支付方式。" + "<br>" +
            "<big><b><tt>8.怎么查看钱包交易明细</tt></b></big><br>" +
            "在【我的钱包】中点击”明细查询“查询钱包交易记录。" + "<br>" + "<big><b><tt>9.客服电话</tt></b></big><br>" +
            "便捷青岛APP客服服务热线：000-0000-0001" + "<br>" + "钱包业务咨询热线：000-0000-0002 （工商银行）";
    contentTv.setText(Html.fromHtml(data));
  }

  @OnClick(R2.id.back) public void onClick(View view) {
    // back is the only id bound to this method, so any other view reaching here does nothing.
    if (view.getId() == R.id.back) {
      finish();
    }
  }

  @Override
  protected BasePresenter createPresenter() {
    // The page works without a presenter.
    return null;
  }
}
