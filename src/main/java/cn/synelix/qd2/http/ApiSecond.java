package cn.synelix.qd2.http;

/**
 * Every field is a static final String built only from literals and the two prefixes, so each is a
 * compile-time constant that javac copies into the classes that read it. After changing a value,
 * recompile those classes too, or they keep the old path.
 */
public class ApiSecond {

    /**
     * The trailing slash separates the prefix from each endpoint path. "aisports-api/" +
     * "api/venue/venueList" gives "aisports-api/api/venue/venueList"; without the slash it would
     * be "aisports-apiapi/venue/venueList". With no leading slash, every path here stays relative.
     */
    private static final String BASE_URL = "aisports-api/";
    /**
     * Paths built on this prefix have no "api/" segment. Some start with "priv/" and some do not
     * (for example "boards/getAll" and "posts/get"), so copy the segment exactly when adding an
     * endpoint.
     */
    private static final String BASE_URL_COMMUNITY = "synelix-community-api/";

    /**
     * @Describe: 获取校区列表
     */
    public static final String QUERY_VENUES = BASE_URL + "api/venue/venueList";
    /**
     * @Describe: 获取验证码
     * mobile：手机号
     */
    public static final String SEND_VERIFY_CODE = BASE_URL + "api/common/sendVerifyCode";
    /**
     * Counterpart of SEND_VERIFY_CODE; both sit under "api/common/", while the bind-card code is
     * sent from "api/user/".
     */
    public static final String CHECK_VERIFY_CODE = BASE_URL + "api/common/checkVerifyCode";
    /**
     * @Description: 查询用户信息，内部参数custId/openId/mobile三选一
     */
    public static final String GET_USER_INFO = BASE_URL + "api/user/getUserInfo";
    /**
     * @Describe: 课程列表
     */
    public static final String COACH_COURSE = BASE_URL + "api/training/queryCoachCourse";
    public static final String TERM_LESSON = BASE_URL + "api/training/queryTermAndLesson";
    public static final String COURSE_ENROLL_ELEMENT = BASE_URL + "api/training/queryCourseEnrollElement";
    /**
     * @Describe: 查询课程优惠
     */
    public static final String COURSE_PROMS = BASE_URL + "api/training/queryCourseProms";
    /**
     * @Describe: 查询私教课排期
     */
    public static final String COURSE_SCHEDULE = BASE_URL + "api/training/queryPrivateCourseSchedule";
    /**
     * @Describe: 活动
     * venueId：校区ID
     */
    public static final String CAMPAIGN_LIST = BASE_URL + "api/camp/enroll/getCampaignList";
    /**
     * The path ends in "getCampaignInfo", while the constant name says DETAIL.
     */
    public static final String CAMPAIGN_DETAIL = BASE_URL + "api/camp/enroll/getCampaignInfo";


    /**
     * 1. 查询体验课产品列表
     */
    public static final String GET_PRODUCTS = BASE_URL + "api/product/getProducts";
    /**
     * 2. 查询产品详情
     */
    public static final String GET_PRODUCT_INFO = BASE_URL + "api/product/getProductInfo";

    /**
     * @Describe: 查询用户课程列表
     * custId: 用户ID
     */
    public static final String MY_COURSE_LIST = BASE_URL + "api/training/getMyCourseList";
    /**
     * The final segment is "getMyCourseDetailsNew"; the constant name does not carry the "New".
     */
    public static final String MY_COURSE_DETAIL = BASE_URL + "api/training/getMyCourseDetailsNew";

    /**
     * @Describe: 查询老友卡权益
     */
    public static final String CARD_LIST = BASE_URL + "api/user/getCardList";

    /**
     * @Describe: 查询老友卡详情
     */
    public static final String CARD_DETAIL = BASE_URL + "api/user/queryEcardDetail";

    /**
     * @Describe: 绑卡
     */
    public static final String BIND_CARD = BASE_URL + "api/user/bindCard";

    /**
     * @Describe: 解绑卡
     */
    public static final String UNBIND_CARD = BASE_URL + "api/user/unbindCard";

    /**
     * @Describe: 充值规则
     * point:钻石数
     * venueId:校区ID
     */
    public static final String GET_RECHARGE_RULE = BASE_URL + "api/recharge/getEcardRechargeRule";
    /*@Describe:其他业务消费充值规则*/
    public static final String GET_RECHARGE_PROM = BASE_URL + "api/recharge/getEcardRechargePromotion";

    /**
     * 订单
     */
    public static final String RECHARGE_ORDER = BASE_URL + "api/recharge/createOrder";
    /**
     * Shares the final "createOrder" segment with RECHARGE_ORDER; only the parent path
     * ("api/camp/enroll/" against "api/recharge/") tells the two apart.
     */
    public static final String CAMP_CREATE_ORDER = BASE_URL + "api/camp/enroll/createOrder";
    /**
     * 领取优惠券
     */
    public static final String GET_COUPON = BASE_URL + "api/coupon/collectCoupon";

    /**
     * @Describe: 分享（生成二维码）
     * custId：用户ID
     * page：页面路径（老友卡：pages/newpage/index） (体验课：/packA/page/book/index) (体验课券：/packA/page/book/newuser/index)
     * （分享活动：/packA/page/camping/index） (教练卡推荐：/packA/page/coachcard/bindqrcode) (老友卡推荐：/packA/page/memcard/bindqrcode)
     */
    public static final String QR_CODE = BASE_URL + "api/user/userQrcode";

    /**
     * 6. 创建专课预约订单: 创建订单-不送卡
     * courseId 产品 ID
     * custId 用户 ID
     * orderType 订单购买类型：1-续费，2-新购
     * venueId 校区代码
     * bookDate 预约日期
     * beginTime 预约开始时间
     * termId 期 ID
     */
    public static final String COURSE_RESV = BASE_URL + "api/training/privateCourseResv";

    /**
     * 7. 取消专课预约-不送卡
     * scheduleId 预约日程 ID-不送卡
     */
    public static final String CANCEL_COURSE_RESV = BASE_URL + "api/training/cancelPrivateResv";

    /**
     * @Describe: 发送绑卡验证码
     */
    static final String VERIFY_CODE = BASE_URL + "api/user/sendBindCardVerifyCode";

    /**
     * @Describe: 获取用户信息
     * custId: 用户ID
     */
    public static final String GET_CUST_INFO = BASE_URL + "api/user/getCustInfo";

    /**
     * @Describe: 提交反馈
     */
    public static final String FEED_BACK = BASE_URL + "api/user/feedback";

    /**
     * 查询待使用课程列表
     */
    public static final String COURSE_RESV_LIST = BASE_URL + "api/miniApp/member/findMyAppoints";
    /**
     * 会员中心信息
     */
    public static final String GET_USER_COUPON_INFO = BASE_URL + "api/miniApp/member/memberCenter";
    public static final String USER_FILTER_INFO = BASE_URL + "api/training/queryUserFilterInfo";
    /*
     *查询约课详情
     * resvId: 预约ID(必填)Number*/
    public static final String COURSE_RESV_DETAIL = BASE_URL + "api/miniApp/lesson/findResvDetailsByResvId";
    public static final String QUERY_USER_SCHEDULE = BASE_URL + "api/training/queryUserSchedule";
    /*
     *查询评分详情
     * beginTime:评分开始时间(开始时间之前的可以取消预约，之后的不可取消)String
     * coachCustId :教练custId(创建预约是定)Number
     * coachName:教练 自取  姓名String*/
    public static final String COMMENT_GRADE_DETAIL = BASE_URL + "api/miniApp/lesson/findCommentGradeDetail";
    /* 课程评价提交
     * beginTime:评分开始时间(开始时间之前的可以取消预约，之后的不可取消)String
     * analyze:钻石点评
     * bookCardId:老友卡Number
     * brilliant(custInfo):你的精彩
     * comCustId：教练custId
     * coachCanvasCustScore* 是ccd能力评级
     * custId:用户id
     * resvId:预约id 评分时自取
     * 评分由下列项  建议从评分接口返回的
     * appointId  评论id
     * excellent   优秀还是太需要加强
     * customId 用户id
     * isGrade 是否评分(Y N )
     * imgs:评论图片数组Object*/
    public static final String COMMENT_SUBMIT = BASE_URL + "api/miniApp/lesson/commentSubmit";
    /* 兑换优惠券 */
    public static final String EXCHANGE_GOODS = BASE_URL + "api/po/exchangeCouponByCustId";
    /*
     * 查询礼品兑换列表
     * custId:用户Id
     * graceCouponName：商品名称   若为空则查询全部
     * pageNo：页数  若为空则不翻页
     * pageSize：每页大小  若为空则不翻页
     */
    public static final String POINTS_EXCHANGE_List = BASE_URL + "api/po/queryExchangeCoupons";
    /*
     * 查询礼品兑换历史列表
     * custId:用户Id
     * ecardNo：实体卡号
     * startTime：兑换开始时间
     * endTime：兑换结束时间
     * pageNo：页数  若为空则不翻页
     * pageSize：每页大小  若为空则不翻页
     */
    public static final String POINTS_EXCHANGE_HIST = BASE_URL + "api/po/queryExchangeHistByEcardNo";
    /*
     * 查询钻石收支明细
     * custId:用户Id
     * ecardNo：实体卡号
     * startTime：收支开始时间
     * endTime：收支结束时间
     * inOrOut 0入账，1出账  若为空则不翻页
     * pageNo：页数  若为空则不翻页
     * pageSize：每页大小  若为空则不翻页
     */
    /*积分明细*/
    public static final String POINTS_DETIAL_LSIT = BASE_URL + "api/po/queryInAndOutNew";
    /*
     * 查询钻石兑换详情
     * couponSkuId:优惠券Id
     */
    /*积分兑换详情*/
    public static final String POINTS_EXCHANGE_DETAIL = BASE_URL + "api/po/queryExchangeDetail";
    /*积分兑换说明*/
    public static final String POINTS_EXCHANGE_DESC = BASE_URL + "api/po/queryExchangeDesc";
    /**
     * 8. 提交专课上课结果
     * scheduleId 预约日程 ID
     * learnAttr 学习评价属性
     * otherAttr 补充评价属性
     */
    public static final String SUBMIT_TRAINING = BASE_URL + "api/training/submitTraining";


    /**
     * 11. 查询优惠券详情
     * userCouponId: 用户优惠券ID
     */
    public static final String GET_MY_COUPON_DETAIL = BASE_URL + "api/coupon/getCouponInfo";

    /**
     * 9. 查询我的优惠券
     * couponFlag 优惠券类型 1 有效  0 未生效 2 已使用
     */
    public static final String GET_MY_COUPONS = BASE_URL + "api/coupon/getUserCouponList";

    /*获取搜索标签*/
    public static final String TRAIN_FILTER_PARAM = BASE_URL + "api/training/getFilterParam";
    /*查询具体课程详情*/
    public static final String TRAIN_DETAIL = BASE_URL + "api/training/queryTrainingDetail";
    /*查询课程数据列表
     * courseCode:课程Code*/
    public static final String TRAIN_LIST = BASE_URL + "api/training/queryTrainings";
    /*
     *查询学员列表
     * custId:用户Id*/
    public static final String STUDENT_LIST = BASE_URL + "api/training/getStudents";
    /*
     * 编辑学员信息
     * custId:新增学员人的Id,
     * id自增Id, name姓名, identityMode 证件类型，身份证为1,护照为1，identityNumber证件号,
     * gender性别 男为1
     * mobile手机号，nationality国籍，relation学员关系.*/
    public static final String EDIT_STUDENT = BASE_URL + "api/training/editStudent";
    /*新增学员信息
     * custId:新增学员人的Id,
     * name姓名, identityMode 证件类型，身份证为1,护照为1，identityNumber证件号,
     * gender性别 男为1
     * mobile手机号，nationality国籍，relation学员关系.
     * */
    public static final String ADD_STUDENT = BASE_URL + "api/training/addStudent";
    /**
     * These three circle queries all use "priv/circle/"; GET_RECOMMEND_LIST points at
     * "getBillboards".
     */
    public static final String GET_MY_JOIN_CIRCLE = BASE_URL_COMMUNITY + "priv/circle/getJoinedCircles";
    public static final String GET_BOARD_CIRCLE = BASE_URL_COMMUNITY + "priv/circle/findCircle";
    public static final String GET_RECOMMEND_LIST = BASE_URL_COMMUNITY + "priv/circle/getBillboards";
    /**
     * Uses BASE_URL, not the community prefix, although it sits among the circle constants. Its
     * path differs from SUBMIT_TRAINING only by "Private".
     */
    public static final String submitPrivateTraining = BASE_URL + "api/training/submitPrivateTraining";
    /**
     * 请求全部版块
     */
    public static final String GET_ALL_BOARDS = BASE_URL_COMMUNITY + "boards/getAll";

    /**
     * 获取我的帖子
     */
    public static final String GET_MY_POSTS = BASE_URL_COMMUNITY + "priv/posts/getMyPosts";

    /**
     * 获取指定用户的帖子
     */
    public static final String GET_BY_ACCOUNT_ID = BASE_URL_COMMUNITY + "posts/getByAccountId";
    public static final String GET_MY_JOIN_CIRCLE_POSTS = BASE_URL_COMMUNITY + "priv/posts/getByJoinedCircles";
    /**
     * 发布帖子
     *
     */
    public static final String ISSUE_POSTS = BASE_URL_COMMUNITY + "priv/posts/add";

    /**
     * 圈子个人中心
     *
     */
    public static final String GET_CIRCLE_MY_CENTER_INFO = BASE_URL_COMMUNITY + "priv/circle/personalCenter";
    /**
     * Same "priv/circle/personalCenter" route as GET_CIRCLE_MY_CENTER_INFO with "ByAccountId"
     * appended.
     */
    public static final String GET_CIRCLE_OTHER_CENTER = BASE_URL_COMMUNITY + "priv/circle/personalCenterByAccountId";

    /**
     * 获取圈子详情
     *
     */
    public static final String GET_CIRCLE_DETAIL_INFO = BASE_URL_COMMUNITY + "priv/circle/getCircleInfo";
    public static final String GET_WAIT_AUDIT_APPLY = BASE_URL_COMMUNITY + "priv/circle/getWaitAuditApply";
    /**
     * One of the community paths without "priv/", alongside GET_CIRCLE_DETAIL_POSTS,
     * GET_BY_ACCOUNT_ID and COMMENT_BY_POST_ID.
     */
    public static final String GET_POST_DETAIL = BASE_URL_COMMUNITY + "posts/get";
    public static final String GET_INTERACT_MSG_NEW = BASE_URL_COMMUNITY + "priv/circle/interactiveNews";
    public static final String GET_CIRCLE_DETAIL_POSTS = BASE_URL_COMMUNITY + "posts/getByCircleId";
    public static final String DELETE_POST = BASE_URL_COMMUNITY + "priv/posts/delete";

    public static final String AUDIT_JOIN_CIRCLE_APPLY = BASE_URL_COMMUNITY + "priv/circle/auditApply";
    public static final String CREATE_CIRCLE = BASE_URL_COMMUNITY + "priv/circle/add";
    public static final String DELETE_CIRCLE = BASE_URL_COMMUNITY + "priv/circle/delete";
    public static final String UPDATE_CIRCLE = BASE_URL_COMMUNITY + "priv/circle/update";

    /**
     * LIKE_ADD and LIKE_DELETE share "priv/like/" and differ only in the last segment.
     */
    public static final String LIKE_ADD = BASE_URL_COMMUNITY + "priv/like/add";
    public static final String LIKE_DELETE = BASE_URL_COMMUNITY + "priv/like/delete";

    public static final String APPLY_JOIN_CIRCLE = BASE_URL_COMMUNITY + "priv/circle/applyJoinCircle";
    public static final String UPDATE_READ_TIME = BASE_URL_COMMUNITY + "priv/circle/updateLastReadTime";

    public static final String ADD_COMMENT = BASE_URL_COMMUNITY + "priv/comments/add";
    public static final String COMMENT_BY_POST_ID = BASE_URL_COMMUNITY + "comments/getByPostId";
    public static final String SET_ROLE = BASE_URL_COMMUNITY + "priv/circle/setRole";
    public static final String CIRCLE_MEMBER = BASE_URL_COMMUNITY + "priv/circle/getCircleMemberInfo";
    /**
     * This upload goes to the community service under "priv/posts/media/", while UPLOAD_IMG uses
     * BASE_URL; the two are not interchangeable.
     */
    public static final String UPLOAD_FILE = BASE_URL_COMMUNITY + "priv/posts/media/upload";
    /**
     * 删除评论
     *
     */

    public static final String DELETE_COMMENT = BASE_URL_COMMUNITY + "priv/comments/delete";
    public static final String REMOVE_MEMBER = BASE_URL_COMMUNITY + "priv/circle/removeMember";
    /**
     * Sits under "api/camp/enroll/" like CAMPAIGN_LIST, and its path reads "getEnrolledCampaigns".
     */
    public static final String MY_CAMPAIGNS = BASE_URL + "api/camp/enroll/getEnrolledCampaigns";
    public static final String ITEM_ENROLLMENT_DETAIL = BASE_URL + "api/camp/enroll/getItemEnrollmentDetail";
    /**
     * 6.14  朋友邀请详情
     * campaignId：活动ID
     * teamId：作为朋友的辅导队ID
     * customId:用户ID
     * 说明：返回值encourageMsg消息数组，如果有新消息就立即调用已读接口
     */
    public static final String INVITED_INFO = BASE_URL + "api/camp/enroll/getInvitedInfo";

    /**
     * 11. 获取可用券
     * entityType	 实体类型(1.营地  2.训练  3.赛事    4.营地活动),
     * serviceVersion, 假如是实体类型为1 时，则要去跟后台对接这个字段  c
     * skuId	 产品ID
     */
    public static final String GET_COUPON_SERVICES = BASE_URL + "api/coupon/camp/queryServiceList";
    /**
     * Ends in the same "getCouponInfo" as GET_MY_COUPON_DETAIL but sits under "api/coupon/camp/",
     * so the two are different endpoints and cannot be swapped.
     */
    public static final String GET_COUPON_DETAIL = BASE_URL + "api/coupon/camp/getCouponInfo";
    public static final String GET_COUPON_LIST = BASE_URL + "api/coupon/camp/queryGroupCouponList";
    public static final String SPECIAL_CARD_ORDER = BASE_URL + "api/product/specialCardOrder";
    /**
     * 0.队伍信息
     * <p>
     * teamId 队伍ID
     * custId 用户ID
     */
    public static final String TEAM_INFO = BASE_URL + "api/camp/enroll/getTeamInfo";
    /**
     * 获取比赛排名
     */
    public static final String GET_CAMP_SCORE_RANK = BASE_URL + "api/camp/enroll/getCampScoreRank";

    /**
     * Together with ADD_PLAYER and REMOVE_PLAYER, covers player changes under "api/camp/enroll/".
     */
    public static final String UPDATE_PLAYER = BASE_URL + "api/camp/enroll/updatePlayer";
    /**
     * 添加参赛者
     * campaignId   比赛ID
     * teamName     队伍名称
     * captainCustId 队长customId
     * ecardFlag    老友卡标识(N否\Y是)
     * playerInfo  参赛者对象{campaignId   比赛ID,  customId:用户id,name:队员名称}
     */
    public static final String ADD_PLAYER = BASE_URL + "api/camp/enroll/addPlayer";
    public static final String REMOVE_PLAYER = BASE_URL + "api/camp/enroll/removePlayer";

    /**
     * 获取比赛类型对应的属性和属性值
     */
    public static final String GET_CAMP_ATTR = BASE_URL + "api/camp/enroll/getCampAttr";
    /**
     * campaignId	 比赛ID
     * customId	 用户customId
     * playerName	 队员名称
     * 验证用户能否参加比赛
     */
    public static final String CHECK_QUALIFICATION = BASE_URL + "api/camp/enroll/checkEnrollQualification";
    /**
     * resourceCode 文件格式 图片 压缩
     */
    public static final String UPLOAD_IMG = BASE_URL + "api/upload/image";

    /**
     * 12. 查询线下场馆（场馆参数）
     *
     */
    public static final String GET_VENUE_PARAMS = BASE_URL + "api/common/getVenueParam";
    /**
     * 获取报名要素
     */
    public static final String GET_ELEMENTS= BASE_URL + "api/camp/enroll/getEnrollElements";
    /**
     * 7. 新增成功项目报名
     *
     * campaignId	 比赛ID
     * payId	 支付单号
     * custId	 用户customId
     * campaignNo	 比赛编号
     * remark	 备注信息
     * createSource	订单来源类 1.微信公众号  2.报名店端
     * campEnrollDetailList
     *[{productId: 产品ID productName  产品名称 payAmount 支付金额 tutorCustId 教练customId tutorName 教练名称 payType  支付类型 promsInfoId 优惠券ID price 价格 prodDetailId 产品详情ID journey 负责人 mobile  电话 playerId  队员ID  　learnAttr 学习评价(可选) otherAttr 其他评价(可选) isGroupProd是否为组合产品}]
     */
    public static final String ADD_ENROLLMENT= BASE_URL + "api/camp/enroll/addEnrollment";
    /**
     * Differs from ADD_ENROLLMENT only by "Item" in the last segment; ITEM_ENROLLMENT_DETAIL
     * follows the same naming.
     */
    public static final String ADD_ITEM_ENROLLMENT= BASE_URL + "api/camp/enroll/addItemEnrollment";

    /**
     * 8. 获取具体项目的参赛者信息
     * campaignId  比赛ID
     * orderNo 订单号
     * campEnrollDetailId 细项ID
     * custId   custId
     */
    public static final String PLAYER_INFO= BASE_URL + "api/camp/enroll/getPlayerInfo";
    /**
     * 获取比赛所有细项
     */
    public static final String CAMPAIGN_ITEM_LIST = BASE_URL + "api/camp/enroll/getCampItemList";


}
