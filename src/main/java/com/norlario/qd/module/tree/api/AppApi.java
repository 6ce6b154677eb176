/*
 * Holds the relative request paths of the tree and education-payment endpoints, each a static
 * final String that AppApiService places in its @POST annotations, plus the server base taken from
 * Constant. None of the paths carries a host, so they only become full URLs when resolved against
 * a base. Most sit under /tree, while the education payment path sits under /eduapi.
 */
package com.norlario.qd.module.tree.api;

import com.norlario.qd.core.constant.Constant;

/**
 * The path fields are initialised from string literals, which makes them compile-time constants;
 * that is what lets them appear as annotation values in AppApiService, and turning any of them
 * into a computed value would stop that interface from compiling.
 */
public class AppApi {

    /**
     * 服务器基础地址
     */
    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;

    /**
     * 教育缴费
     */
    public static final String tree_eduapi_payApp = "/eduapi/api/app/payApp";

    /**
     * 活动配置页
     */
    public static final String tree_active = "/tree/openAPI/tree/other/activityConfigPage";

    /**
     * 获取某个小孩信息
     */
    public static final String tree_child_detail = "/tree/mobileAPI/child/detail";

    /**
     * 获取微信分享URL
     */

    public static final String tree_get_wechat_share_url = "/tree/mobileAPI/user/invitation/url";


    /**
     * 解除绑定孩子关系
     */
    public static final String tree_child_unbind = "/tree/mobileAPI/child/unbind";

    /**
     * 获取首页缴费单信息
     */
    public static final String tree_child_billinfo = "/tree/mobileAPI/child/billinfo";

    /**
     * 缴费单点赞
     */
    public static final String tree_child_bill_like = "/tree/mobileAPI/child/bill/like";

    /**
     * 签到分享链接
     */
    public static final String tree_sign_record = "/tree/mobileAPI/user/invitation/url/sign";


    /**
     * Used by AppApiService.getRole, which posts a RelativeReq here and reads back a single
     * RelativeBean rather than a list.
     */
    public static final String tree_get_role = "/tree/mobileAPI/tree/user/role/get";
    /**
     * 更新学校年级班级 权限关系
     */
    public static final String tree_child_bill_update = "/tree/mobileAPI/child/bill/update";

    /**
     * 首页
     */
    public static final String tree_child_index = "/tree/mobileAPI/child/index";

    /**
     * 首页之 添加小孩
     */
    public static final String tree_child_save = "/tree/mobileAPI/child/save";

    /**
     * 首页之调整头像
     */
    public static final String tree_child_change_image = "/tree/mobileAPI/child/change/image";

    /**
     * 文件上传通用
     */
    public static final String tree_file_upload = "/tree/mobileAPI/file/upload";


    /**
     * 邀请信息详情
     */
    public static final String tree_info = "/tree/mobileAPI/user/invitation/verify";

    /**
     * 签到奖励
     */
    public static final String tree_sign_award = "/tree/mobileAPI/sign/v2/getSignAward";

    /**
     * Used by AppApiService.getSignList, which posts a plain BaseRequest with no extra fields and
     * expects a SignVo back.
     */
    public static final String tree_sign_list = "/tree/mobileAPI/sign/queryUserSignRecordList";

    /**
     * Used by AppApiService.getSignInfoByMonth, which posts a SignRecordReq and expects a
     * SignInfoVo; the same request type is also sent to the sign share-link path.
     */
    public static final String tree_sign_info_by_month = "/tree/mobileAPI/sign/querySignInfoByMonth";


    /**
     * 邀请关系
     */

    public static final String tree_pop_invite_url = "/tree/mobileAPI/user/invitation/pop/url";


    /**
     * 邀请页面接受
     */
    public static final String tree_invite_accept = "/tree/mobileAPI/user/invitation/accept";

    /**
     * 家长列表
     */
    public static final String tree_relative_list = "/tree/mobileAPI/tree/user/relation";


    /**
     * 家长全部列表
     */
    public static final String tree_relatives = "/tree//mobileAPI/tree/user/relation/select";

    /**
     * 家长详情
     */
    public static final String tree_relative_info = "/tree/mobileAPI/tree/user/relation/info";

    /**
     * 家长删除权限
     */
    public static final String tree_relative_delete = "/tree/mobileAPI/tree/user/delete";

    /**
     * 更新家长权限
     */
    public static final String tree_relative_update = "/tree/mobileAPI/tree/user/role/update";

    /**
     * 消息列表
     */
    public static final String tree_message_list = "/tree/mobileAPI/message/list";

    /**
     * 消息详情
     */
    public static final String tree_message_detail = "/tree/mobileAPI/message/detail";


    /**
     * 消息删除
     */
    public static final String tree_message_delete = "/tree//mobileAPI/message/delete";


    /**
     * 新用户没有权限进去需要获取登陆验证码和注册
     */

    public static final String tree_invitation_phone_register = "/tree/mobileAPI/user/invitation/phone/register";

    /**
     * 邀请弹出框
     */

    public static final String tree_invitation_popup = "/tree/mobileAPI/user/invitation/pop/v2";
}
