/*
 * Shows a fixed, read-only service agreement for small password-free payments. initView finds and
 * styles the header's back button and title. initData fills three body TextViews with
 * HTML-formatted agreement text. initListener and onClick let the back button close the screen.
 * There is no presenter or network call, so everything shown comes from string literals in this
 * class.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;

/**
 * 小额免密支付客户服务协议
 */
public class WalletPWDLessProtocolActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by findViewById in initView rather than bound; initListener dereferences it, so
     * initView must have run before initListener or setOnClickListener throws
     * NullPointerException.
     */
    RelativeLayout back;
    TextView title;
    /**
     * Bound through R2 ids, which ButterKnife needs in library modules because R ids there are not
     * compile-time constants usable in annotations.
     */
    @BindView(R2.id.content_p1)
    TextView contentP1;
    @BindView(R2.id.content_p2)
    TextView contentP2;
    @BindView(R2.id.content_p3)
    TextView contentP3;
    @BindView(R2.id.content_p4)
    TextView contentP4;
    @BindView(R2.id.content_p5)
    TextView contentP5;

    @Override
    protected int initLayout() {
        // The layout must supply title_header, back, title and every content_p id used here, or
        // the lookups and bindings yield nothing to write into.
        return R.layout.activity_wallet_manager_protocol;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        // The title is a literal, not a string resource, so it is not localized.
        title.setText("中国工商银行小额免密支付客户服务协议");
        title.setMaxLines(1);
        // A fixed 280 dp width with one max line and END ellipsize cuts a long title with a
        // trailing ellipsis instead of wrapping it into the header.
        title.setWidth(SizeUtils.dp2px(280));
        title.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void initData() {
        super.initData();
        // Html.fromHtml turns each b tag into a bold span and each br into a line break, so the
        // empty b pairs render nothing. The agreement is split across three views section by
        // section, and this one holds the preamble, parties and definitions.
        contentP1.setText(Html.fromHtml(
                "<b>在接受本协议之前，请您仔细阅读本协议的全部内容（特别是以粗体标注的内容）。如有疑义请及时通过工商银行网站或拨打客户服务热线（95588）咨询。如您不同意本协议的任何内容，或者不能准确理解本协议的任何条款，请不要进行后续操作。</b>"
                        + "<br>为明确双方的权利和义务，规范双方业务行为，甲方（个人客户）、乙方（中国工商银行股份有限公司青岛市分行）本着平等互利的原则，就小额免密支付业务相关事宜达成本协议。甲方通过互联网（Internet）点击确认或以其他方式选择接受本协议，即表示甲方同意接受本协议的全部约定内容，确认承担由此产生的一切责任。"
                        + "<b></b><br><br><b>甲方：个人用户</b>"
                        + "<br><b>乙方：中国工商银行股份有限公司青岛市分行</b>"
                        + "<br><br><b>第一条 产品定义</b>"
                        + "<br>下列用语在本协议中的含义为："
                        + "<b></b><br><b>“小额免密支付”</b>是指甲方与乙方签订本协议后，实现在特定场景下一次签约、支付时无需甲方再次确认的免密支付产品。小额免密支付的签约和使用渠道包括但不限于：计算机、手机、掌上电脑、电视、自助终端等设备，具体以乙方及便捷青岛平台提供的服务为准。"
                        + "<br><b>“小额免密支付签约”</b>是指甲方通过互联网点击确认或以其他方式选择接受本协议，在电子签约界面输入包括但不限于银行账户号码、账户密码、手机号、短信验证码等信息作为交易验证要素，授权乙方在便捷青岛平台下不经甲方再次确认，仅通过便捷青岛平台指令便可免密扣款的过程。"
                        + "<br><b>“手机号码”</b>是指甲方开立银行账户时预留信息中的手机号码或者甲方在乙方认可的第三方机构（如电信运营商等）办理的本人手机号码。"
                        + "<br>"
        ));
        contentP2.setText(Html.fromHtml(
                "<b>第二条 服务内容</b>"
                        + "<br>乙方为甲方提供小额免密支付签约和扣款服务。其中小额免密支付签约由甲方在便捷青岛平台或乙方提供的电子界面中操作完成，将本人名下账户（包括开立在乙方及他行的借贷记账户等）与便捷青岛平台建立绑定关系；签约完成后，甲方授权乙方在便捷青岛平台下，按照便捷青岛平台提交的扣款指令，从甲方绑定账户中扣划款项。"
                        + "<b></b><br><br><b>第三条 权利和义务</b>"
                        + "<br>一、甲方应确保用于\"小额免密支付\"签约的银行账户为本人所有，保证在签约过程中提供的信息真实、准确、有效，确保支付行为合法并未侵犯任何第三方合法权益，否则因此造成乙方及账户实际所有人损失的，由甲方负责赔偿并承担全部法律责任。"
                        + "<b></b><br><b>二、甲方同意将签约过程中所填写的包括但不限于姓名、银行账户号码、手机号码、身份证件号码等要素用于身份验证。\u00a0甲方同意，若甲方所填写银行账户为中国工商银行开立，乙方收到上述信息后，将上述信息与甲方在中国工商银行预留的客户信息进行比对验证，或发送至乙方认可的第三方机构（例如电信运营商等）进行信息查询与核验；\u00a0若甲方所填写银行账户非中国工商银行开立，乙方收到上述信息后，将上述信息发送至中国人民银行认可的合规清算机构转接至发卡行进行信对比验证。</b>签约时，由乙方向甲方发送短信进行身份验证。验证通过后，乙方为甲方签约小额免密支付业务。甲方同意乙方可根据业务需要变更验证流程、要素和验证标准。乙方承诺对甲方签约信息保密，但法律法规和规章另有规定或监管部门等有权机关另有要求的除外。\u00a0<br><b>三、\"小额免密支付\"签约成功后，即视为甲方授权乙方在便捷青岛平台使用电子钱包支付时，按照便捷青岛平台的交易指令从签约银行账户上主动扣划资金。届时甲方不应以未在交易单据中签名、签名不符、非本人意愿交易、未验证银行账户支付密码、未验证银行账户支付U盾等原因要求乙方退款或承担其他责任。\u00a0</b>"
                        + "<br>四、甲方应妥善保管银行账户开户户名、开户类型、与之相关的证件类型及证件号码、手机号码、固定电话、通信地址等相关信息。如甲方遗失银行账户，甲方应及时通知乙方并办理挂失或销户等相关手续，减少可能发生的损失。\u00a0挂失或销户前的损失，以及因甲方泄露银行卡密码、支付密码和手机动态密码、数字证书、U盾、丢失银行卡等所致损失，由甲方自行承担。\u00a0"
                        + "<b></b><br>五、甲方可通过乙方手机银行等渠道自助查询\"小额免密支付\"业务签约情况。甲方在便捷青岛平台的交易限额为单笔[500]元 、日累计[2000]元、月累计[20000]元 ，信用卡同时受自身可用额度限制，Ⅱ类、Ⅲ类账户同时受限于账户自身限额。如甲方实际支付金额大于交易限额或账户限额，乙方有权拒绝执行交易指令。"
                        + "<b></b><br>六、为保障甲方资金安全，乙方有权视便捷青岛平台的经营情况、风险管理情况，调整便捷青岛平台小额免密支付交易限额。"
                        + "<b></b><br>七、甲方不得利用小额免密支付业务进行套现、虚假交易、洗钱等违法行为，有义务配合乙方进行相关调查。如若甲方拒绝配合进行相关调查或乙方认为存在或涉嫌虚假交易、洗钱、套现或任何其他非法活动、欺诈或违反诚信原则的行为、或违反本协议约定的，乙方有权采取以下一种、多种或全部措施：（1）暂停或终止提供本协议项下小额免密支付服务；（2）终止本协议；（3）冻结甲方账户。若因甲方的前述行为而给乙方造成损失的，甲方应负责赔偿并承担全部法律责任。\u00a0"
                        + "<b></b><br><br><b>第四条 法律适用条款\u00a0</b>"
                        + "<br>本协议的成立、生效、履行和解释，均适用中华人民共和国法律（除香港、澳门、台湾地区法律）；法律无明文规定的，可适用通行的金融惯例。\u00a0"
                        + "<b></b><br>本协议是乙方的其他既有协议和约定的补充而非替代文件，如本协议与其他既有协议和约定有冲突，应以本协议为准。"
                        + "<b></b><br>"
        ));
        // Holds the last sections, through to the closing sentence that ties acceptance to an
        // agree button.
        contentP3.setText(Html.fromHtml(
                "<b>第五条 差错和争议的解决</b>"
                        + "<br><b>乙方仅为甲方提供安全可靠的支付结算服务，甲方知晓并同意乙方仅依据便捷青岛平台的交易指令提供支付结算服务，对甲方和便捷青岛平台之间就购买商品或服务而产生的纠纷不承担任何责任。同时，乙方对便捷青岛平台的支付指令在实质上的正确性,合法性、完整性、真实性不承担任何法律责任,相关法律责任由甲方和便捷青岛平台自行承担。</b>"
                        + "<br>双方在履行本协议的过程中，如发生争议，应协商解决。协商不成的，任何一方均可向乙方所在地人民法院提起诉讼。"
                        + "<b></b><br>"
                        + "<br><b>第六条 协议的终止</b>"
                        + "<br>一、甲方可通过乙方手机银行主动发起解除签约关系的申请。\u00a0小额免密支付签约关系一旦解除，本协议即告终止。协议终止前便捷青岛平台已发送乙方处理的交易指令仍有效，甲方同意乙方对其账户资金进行扣划、入账等操作。。\u00a0如因签约账户注销、补（换）卡等任何原因导致账户号码变更，须重新签订小额免密支付签约关系。"
                        + "<b></b><br><b>二、甲方同意，乙方有权变更、暂停本协议项下小额免密支付业务服务，有权修改、终止本协议，并于执行前通过乙方网站或其他任何形式进行公告。修改本协议的公告到期后甲方继续办理小额免密支付业务的，视同接受有关本协议、小额免密支付服务的修改内容。甲方不同意的，可以终止本协议。\u00a0</b>"
                        + "<br><br><b>第七条 不可抗力</b>"
                        + "<br>乙方因受不可抗力影响而不能履行或不能完全履行本协议内容的，可以部分或全部免除履行其责任。不可抗力是指本协议双方不能预见、不能避免、不能克服的客观情况。此外，鉴于网络的特殊属性，发生包括但不限于下列任何影响网络正常经营的情形导致不能履行本协议内义务的，乙方遭遇不可抗力可以免责："
                        + "<b></b><br>1.黑客攻击、计算机病毒侵入或发作；"
                        + "<b></b><br>2.计算机系统遭到破坏、瘫痪或无法正常使用而导致信息或纪录的丢失、乙方不能提供本协议项下服务；"
                        + "<b></b><br>3.电信部门技术调整导致之重大影响；"
                        + "<b></b><br>4.因政府管制而造成的暂时性关闭等；"
                        + "<b></b><br>5.因战争、自然灾害、网络故障、版本升级等原因；"
                        + "<b></b><br>6.其它非因乙方及运营商造成的原因等。"
                        + "<b></b><br>"
                        + "<br><b>甲方点击本协议下方“同意”按钮后，视同接受并同意与乙方签订《中国工商银行小额免密支付客户服务协议》。</b>"
                        + "<br>"
        ));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only back gets a click listener, and the activity itself is the listener, so onClick
        // must dispatch on the view id.
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When ButtonUtils.isFastDoubleClick reports true for this id, the tap is dropped before
        // any action, so a quick repeat does not call finish twice.
        if (ButtonUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == R.id.back) {
            // finish closes this screen and returns to whatever activity started it.
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because the screen only shows static text and makes no
        // presenter calls.
        return null;
    }
}
