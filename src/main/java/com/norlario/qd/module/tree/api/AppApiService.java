/*
 * Declares the HTTP calls of the tree module for Retrofit, which builds the implementation. Every
 * method is a POST to one AppApi path, sends its single argument as the request body through the
 * configured converter, and returns an RxJava Observable of BaseResBean wrapping the typed
 * payload. With Retrofit's RxJava call adapter the Observable is cold, so no request goes out
 * until something subscribes, and each new subscription sends the request again. Where the payload
 * type is Object, the result is not mapped to a specific bean.
 */
package com.norlario.qd.module.tree.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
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
import com.norlario.qd.module.tree.bean.WechatShareUrlBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Several calls share one request type and differ only in path: ChildDetailReq serves the child
 * index, detail and unbind calls; ChildInfoSaveReq serves save, bill update and image change;
 * RelativeReq serves role, relative list, full relative list and relative info; MessageReq serves
 * message list, detail and delete; InviteReq serves the invite link and accept calls;
 * SignRecordReq serves the sign share link and monthly sign info; UserInvitationListReq serves the
 * share URL and phone registration; a bare BaseRequest suffices for bill info, tree info, the sign
 * list and the invite popup. getTreeInfo and getTreeInvitePopup both yield a TreeInfo.
 */
public interface AppApiService {

    /**
     * 教育缴费
     */
    @POST(AppApi.tree_eduapi_payApp)
    Observable<BaseResBean<EduPayResult>> eduPay(@Body EduPayReq req);

    /**
     * 活动配置
     */
    @POST(AppApi.tree_active)
    Observable<BaseResBean<ActiveBean>> getActive(@Body ActiveRequest request);

    /**
     * 获取首页缴费单信息
     */
    @POST(AppApi.tree_child_billinfo)
    Observable<BaseResBean<List<ChildInfo>>> getChildBillInfo(@Body BaseRequest request);

    /**
     * 签到分享链接
     */
    @POST(AppApi.tree_sign_record)
    Observable<BaseResBean<WechatShareUrlBean>> signRecord(@Body SignRecordReq signRecordReq);

    /**
     * 获取微信分享Url
     */
    @POST(AppApi.tree_get_wechat_share_url)
    Observable<BaseResBean<WechatShareUrlBean>> getWechatShareUrl(@Body UserInvitationListReq req);

    /**
     * 获取家长角色
     */
    @POST(AppApi.tree_get_role)
    Observable<BaseResBean<RelativeBean>> getRole(@Body RelativeReq req);

    /**
     * 更新学校年级班级 权限关系
     */
    @POST(AppApi.tree_child_bill_update)
    Observable<BaseResBean<Object>> updateChild(@Body ChildInfoSaveReq req);


    /**
     * 缴费单点赞
     */
    @POST(AppApi.tree_child_bill_like)
    Observable<BaseResBean<Object>> setChildBillLike(@Body BillLikeReq request);

    /**
     * 邀请信息详情
     */
    @POST(AppApi.tree_info)
    Observable<BaseResBean<TreeInfo>> getTreeInfo(@Body BaseRequest bean);

    /**
     * 获取邀请链接
     */
    @POST(AppApi.tree_pop_invite_url)
    Observable<BaseResBean<String>> getInviteTreeUrl(@Body InviteReq req);

    /**
     * 孩子首页
     */
    @POST(AppApi.tree_child_index)
    Observable<BaseResBean<ChildIndexRes>> getChildIndex(@Body ChildDetailReq request);

    /**
     * 获取单个孩子的信息
     */
    @POST(AppApi.tree_child_detail)
    Observable<BaseResBean<ChildInfo>> getChildDetail(@Body ChildDetailReq request);

    /**
     * 解除绑定
     */
    @POST(AppApi.tree_child_unbind)
    Observable<BaseResBean<String>> unbindChild(@Body ChildDetailReq request);


    /**
     * 添加和修改 小孩信息
     */
    @POST(AppApi.tree_child_save)
    Observable<BaseResBean<String>> saveChildBillInfo(@Body ChildInfoSaveReq request);


    /**
     * 获取签到记录
     */
    @POST(AppApi.tree_sign_list)
    Observable<BaseResBean<SignVo>> getSignList(@Body BaseRequest request);


    /**
     * 获取签到详情
     */
    @POST(AppApi.tree_sign_info_by_month)
    Observable<BaseResBean<SignInfoVo>> getSignInfoByMonth(@Body SignRecordReq request);

    /**
     * 个人更换头像
     */
    @POST(AppApi.tree_child_change_image)
    Observable<BaseResBean<Object>> changeChildImage(@Body ChildInfoSaveReq request);

    /**
     * 文件上传通用接口
     */
    @POST(AppApi.tree_file_upload)
    Observable<BaseResBean<String>> uploadFile(@Body FileUploadReq req);


    /**
     * 签到
     */
    @POST(AppApi.tree_sign_award)
    Observable<BaseResBean<Object>> signAward(@Body SignAwardReq req);


    /**
     * 获取家长列表
     */
    @POST(AppApi.tree_relative_list)
    Observable<BaseResBean<List<RelativeBean>>> getRelativeList(@Body RelativeReq req);


    /**
     * 获取全部家长列表
     */
    @POST(AppApi.tree_relatives)
    Observable<BaseResBean<List<RelativeBean>>> getRelatives(@Body RelativeReq req);

    /**
     * 获取家长信息
     */
    @POST(AppApi.tree_relative_info)
    Observable<BaseResBean<RelativeBean>> getRelativeInfo(@Body RelativeReq req);

    /**
     * 删除家长信息
     */
    @POST(AppApi.tree_relative_delete)
    Observable<BaseResBean<Object>> deleteRelative(@Body RelativeDeleteReq req);

    /**
     * 更新家长信息
     */
    @POST(AppApi.tree_relative_update)
    Observable<BaseResBean<Object>> relativeUpdate(@Body RelativeUpdateReq req);


    /**
     * 获取消息列表
     */
    @POST(AppApi.tree_message_list)
    Observable<BaseResBean<MessageIndexVO<MessageInfoVO>>> getMessageList(@Body MessageReq req);

    /**
     * 获取消息详情
     */
    @POST(AppApi.tree_message_detail)
    Observable<BaseResBean<MessageInfoVO>> getMessageDetail(@Body MessageReq req);

    /**
     * 删除消息
     */
    @POST(AppApi.tree_message_delete)
    Observable<BaseResBean<Object>> deleteMessage(@Body MessageReq req);

    /**
     * 接受邀请
     */
    @POST(AppApi.tree_invite_accept)
    Observable<BaseResBean<String>> acceptInvite(@Body InviteReq req);

    /**
     * 新用户没有权限进去需要获取登陆验证码和注册
     */
    @POST(AppApi.tree_invitation_phone_register)
    Observable<BaseResBean<Object>> invitationPhoneRegister(@Body UserInvitationListReq req);

    /**
     * 邀请弹出框
     */
    @POST(AppApi.tree_invitation_popup)
    Observable<BaseResBean<TreeInfo>> getTreeInvitePopup(@Body BaseRequest req);


}
