/*
 * Provides one shared client for the family-tree service: each public method builds or takes a
 * request object, gets an Observable from the AppApiService proxy and hands it, with the caller's
 * observer, to subscribe. subscribe runs the request on the RxJava io scheduler and delivers
 * results on the Android main thread, so observers may touch views directly. Methods return
 * nothing; results and errors reach the caller only through the BaseHttpObserver.
 */
package com.norlario.qd.module.tree.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.module.tree.bean.ActiveBean;
import com.norlario.qd.module.tree.bean.ActiveRequest;
import com.norlario.qd.module.tree.bean.BillLikeReq;
import com.norlario.qd.module.tree.bean.ChildDetailReq;
import com.norlario.qd.module.tree.bean.ChildIndexRes;
import com.norlario.qd.module.tree.bean.ChildInfo;
import com.norlario.qd.module.tree.bean.ChildInfoSaveReq;
import com.norlario.qd.module.tree.bean.EduPayReq;
import com.norlario.qd.module.tree.bean.EduPayResult;
import com.norlario.qd.module.tree.bean.FileUploadReq;
import com.norlario.qd.module.tree.bean.InviteReq;
import com.norlario.qd.module.tree.bean.MessageIndexVO;
import com.norlario.qd.module.tree.bean.MessageInfoVO;
import com.norlario.qd.module.tree.bean.MessageReq;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.bean.RelativeDeleteReq;
import com.norlario.qd.module.tree.bean.RelativeReq;
import com.norlario.qd.module.tree.bean.RelativeUpdateReq;
import com.norlario.qd.module.tree.bean.SignAwardReq;
import com.norlario.qd.module.tree.bean.SignInfoVo;
import com.norlario.qd.module.tree.bean.SignRecordReq;
import com.norlario.qd.module.tree.bean.SignVo;
import com.norlario.qd.module.tree.bean.TreeInfo;
import com.norlario.qd.module.tree.bean.UserInvitationListReq;
import com.norlario.qd.module.tree.bean.UserInvitationPhoneListReq;
import com.norlario.qd.module.tree.bean.WechatShareUrlBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 亲子树模块接口, 包装 AppApiService: io 线程请求, 主线程回调
 */
public class AppModule {

    /**
     * Set on the first getInstance call and then returned to every later caller.
     */
    private static AppModule model = null;

    /**
     * Built once from AppApi.WALLET_SERVER_URL; every request in this class goes through this
     * proxy, so all calls share that base URL.
     */
    private final AppApiService mApiService;

    private AppModule() {
        // Private, so instances come only from getInstance; create turns the AppApiService
        // interface into the proxy all methods call.
        mApiService = RetrofitHelper.getInstance(AppApi.WALLET_SERVER_URL).create(AppApiService.class);
    }

    public static AppModule getInstance() {
        // The null check and assignment are not synchronized, so a single instance is guaranteed
        // only when the first call comes from one thread.
        if (model == null) {
            model = new AppModule();
        }
        return model;
    }

    private <T> void subscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        // Central place for threading: subscribeOn(io) makes the call off the main thread,
        // unsubscribeOn(io) keeps disposal off it too, and observeOn(mainThread) switches back
        // before results reach the observer. A request subscribed anywhere else would not get this
        // threading.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //邀请信息详情
    public void getTreeInfo(BaseHttpObserver<BaseResBean<TreeInfo>> observer) {
        // Sends a fresh BaseRequest with no fields set by this method.
        subscribe(mApiService.getTreeInfo(new BaseRequest()), observer);
    }

    //活动配置
    public void getActive(String type, BaseHttpObserver<BaseResBean<ActiveBean>> observer) {
        // Built here so callers pass only the type string, which is set as given without any
        // check.
        ActiveRequest request = new ActiveRequest();
        request.setType(type);
        subscribe(mApiService.getActive(request), observer);
    }

    //接受邀请
    public void acceptInvite(InviteReq req, BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.acceptInvite(req), observer);
    }

    //获取邀请链接
    public void getInviteTreeUrl(InviteReq req, BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.getInviteTreeUrl(req), observer);
    }

    //获取单个孩子的信息
    public void getChildDetail(ChildDetailReq req, BaseHttpObserver<BaseResBean<ChildInfo>> observer) {
        subscribe(mApiService.getChildDetail(req), observer);
    }

    //添加和修改 小孩信息
    public void saveChildBillInfo(ChildInfoSaveReq req, BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.saveChildBillInfo(req), observer);
    }

    //文件上传
    public void uploadFile(String fileContent, String suffixName, BaseHttpObserver<BaseResBean<String>> observer) {
        // fileContent is stored as the given String, so the caller must already have turned the
        // file into text; neither size nor suffix is checked here.
        FileUploadReq req = new FileUploadReq();
        req.setFileContent(fileContent);
        req.setFileSuffixName(suffixName);
        subscribe(mApiService.uploadFile(req), observer);
    }

    //孩子首页
    public void getChildIndex(String childId, BaseHttpObserver<BaseResBean<ChildIndexRes>> observer) {
        ChildDetailReq req = new ChildDetailReq();
        req.setChildId(childId);
        subscribe(mApiService.getChildIndex(req), observer);
    }

    //缴费单点赞
    public void setChildBillLike(String billDetailId, String childId, int thumbUp, BaseHttpObserver<BaseResBean<Object>> observer) {
        BillLikeReq req = new BillLikeReq();
        req.setBillDetailId(billDetailId);
        req.setChildId(childId);
        // thumbUp is passed straight through as an int; the values it may take are not checked
        // here.
        req.setThumbUp(thumbUp);
        subscribe(mApiService.setChildBillLike(req), observer);
    }

    //更换头像
    public void changeChildImage(ChildInfoSaveReq req, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.changeChildImage(req), observer);
    }

    //更新学校年级班级 权限关系
    public void updateChild(ChildInfoSaveReq req, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.updateChild(req), observer);
    }

    //教育缴费
    public void eduPay(String billDetailId, String deptId, BaseHttpObserver<BaseResBean<EduPayResult>> observer) {
        EduPayReq req = new EduPayReq();
        // Both ids are copied into a new EduPayReq; the response carries an EduPayResult holding
        // an orderId.
        req.setBillDetailId(billDetailId);
        req.setDeptId(deptId);
        subscribe(mApiService.eduPay(req), observer);
    }

    //获取家长角色
    public void getRole(String treeId, BaseHttpObserver<BaseResBean<RelativeBean>> observer) {
        // getRole and getRelativeList build the same RelativeReq from treeId and differ only in
        // the endpoint and whether one RelativeBean or a list comes back.
        RelativeReq req = new RelativeReq();
        req.setTreeId(treeId);
        subscribe(mApiService.getRole(req), observer);
    }

    //获取家长列表
    public void getRelativeList(String treeId, BaseHttpObserver<BaseResBean<List<RelativeBean>>> observer) {
        RelativeReq req = new RelativeReq();
        req.setTreeId(treeId);
        subscribe(mApiService.getRelativeList(req), observer);
    }

    //获取全部家长列表
    public void getRelatives(RelativeReq req, BaseHttpObserver<BaseResBean<List<RelativeBean>>> observer) {
        // Unlike the two methods above, this and getRelativeInfo take a caller-built RelativeReq,
        // so the caller sets treeId.
        subscribe(mApiService.getRelatives(req), observer);
    }

    //获取家长信息
    public void getRelativeInfo(RelativeReq req, BaseHttpObserver<BaseResBean<RelativeBean>> observer) {
        subscribe(mApiService.getRelativeInfo(req), observer);
    }

    //更新家长权限
    public void updateRelative(RelativeUpdateReq req, BaseHttpObserver<BaseResBean<Object>> observer) {
        // The proxy method called is relativeUpdate, not updateRelative, which matters when
        // looking up the endpoint.
        subscribe(mApiService.relativeUpdate(req), observer);
    }

    //删除家长
    public void deleteRelative(List<String> ids, String treeId, BaseHttpObserver<BaseResBean<Object>> observer) {
        RelativeDeleteReq req = new RelativeDeleteReq();
        // ids is stored by reference, not copied, so the caller should not modify it after this
        // call.
        req.setList(ids);
        req.setTreeId(treeId);
        subscribe(mApiService.deleteRelative(req), observer);
    }

    //获取微信分享Url
    public void getWechatShareUrl(String treeId, BaseHttpObserver<BaseResBean<WechatShareUrlBean>> observer) {
        UserInvitationListReq req = new UserInvitationListReq();
        // Reuses UserInvitationListReq with only treeId set, so its list stays null for this call.
        req.setTreeId(treeId);
        subscribe(mApiService.getWechatShareUrl(req), observer);
    }

    //手机号邀请
    public void invitationPhoneRegister(List<UserInvitationPhoneListReq> list, String treeId, BaseHttpObserver<BaseResBean<Object>> observer) {
        UserInvitationListReq req = new UserInvitationListReq();
        // Same request type as the share-url call, here with both the phone list and treeId
        // filled.
        req.setList(list);
        req.setTreeId(treeId);
        subscribe(mApiService.invitationPhoneRegister(req), observer);
    }

    //消息列表
    public void getMessageList(MessageReq req, BaseHttpObserver<BaseResBean<MessageIndexVO<MessageInfoVO>>> observer) {
        subscribe(mApiService.getMessageList(req), observer);
    }

    //消息详情
    public void getMessageDetail(String messageId, BaseHttpObserver<BaseResBean<MessageInfoVO>> observer) {
        MessageReq req = new MessageReq();
        // Only messageId is set and treeId stays unset, whereas the list and delete calls take a
        // caller-built MessageReq.
        req.setMessageId(messageId);
        subscribe(mApiService.getMessageDetail(req), observer);
    }

    //删除消息
    public void deleteMessage(MessageReq req, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.deleteMessage(req), observer);
    }

    //签到记录
    public void getSignList(BaseHttpObserver<BaseResBean<SignVo>> observer) {
        subscribe(mApiService.getSignList(new BaseRequest()), observer);
    }

    //签到
    public void signRecord(SignRecordReq req, BaseHttpObserver<BaseResBean<WechatShareUrlBean>> observer) {
        // Responds with a WechatShareUrlBean, the same type the share-url call returns.
        subscribe(mApiService.signRecord(req), observer);
    }

    //领取签到奖励
    public void signAward(String id, BaseHttpObserver<BaseResBean<Object>> observer) {
        SignAwardReq req = new SignAwardReq();
        req.setId(id);
        subscribe(mApiService.signAward(req), observer);
    }

    //每月签到信息 yyyy-MM
    public void getSignInfoByMonth(String month, BaseHttpObserver<BaseResBean<SignInfoVo>> observer) {
        SignRecordReq req = new SignRecordReq();
        // month is not checked against that format; it travels in signTime, the same field
        // signRecord requests carry.
        req.setSignTime(month);
        subscribe(mApiService.getSignInfoByMonth(req), observer);
    }
}
