/*
 * Relative endpoint paths of the property service, used as the @POST values in PropertyApiService,
 * plus a base URL built by appending the service prefix to the shared server URL.
 */
package com.norlario.mudule.property.api;

import com.norlario.qd.core.constant.Constant;

public class PropertyApi {
    /**
     * The trailing slash matters if this serves as a Retrofit base URL, because relative paths are
     * resolved after the last slash.
     */
    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL + "property-service/";
    @Deprecated
    public static final String PropertyAddAddress = "address/verify";//添加收藏地址
    @Deprecated
    public static final String PropertyAddressList = "address/selectByUser";//根据用户查询收藏地址
    @Deprecated
    public static final String PropertyDelAddress = "address/delete/{id}";//删除地址
    @Deprecated
    public static final String PropertyCommunityList = "app/community/selectDropdown";//小区列表
    @Deprecated
    public static final String PropertyBuildingList = "building/selectDropdown";//楼栋列表
    @Deprecated
    public static final String PropertyUnitList = "unit/selectDropdown";//单元列表
    @Deprecated
    public static final String PropertyRoomList = "room/selectRoomDropdown";//房间号列表
    @Deprecated
    public static final String PropertyGetUnFayInfo = "account/findByRoomId";//获取待缴费信息
    @Deprecated
    public static final String PropertyCreateOrder = "order/createOrder";//生成订单
    @Deprecated
    public static final String PropertyCheckOrder = "app/order/orderStatus";//查询订单状态
    @Deprecated
    public static final String PropertyRecordList = "order/findByParam";//缴费记录
    @Deprecated
    public static final String PropertyRecordDetail = "account/findByOrderNo";//订单详情

}
