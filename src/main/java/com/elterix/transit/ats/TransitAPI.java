package com.elterix.transit.ats;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.model.Order;
import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ticket.TicketRepair;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * API call
 */
public class TransitAPI {

    /**
     * Get order number
     */
    public static Call createOrder(String appCode,
                                   Order.Type orderType,
                                   Order.Payment payment,
                                   String orderAmount,
                                   String cardSubType,
                                   String userId,
                                   String cardNo,
                                   String instanceId) {
        Map<String, Object> param = new HashMap<>();
        param.put("app_code", appCode);
        // orderType must be non-null, since getCode is called on it directly. Payment, amount,
        // card number and instance id are optional.
        param.put("order_type", orderType.getCode());
        if (payment != null) {
            param.put("payment_channel_type", payment.getChannel());
        }
        if (!TextUtils.isEmpty(orderAmount)) {
            // Throws NumberFormatException when orderAmount is not a plain integer string, for
            // example "1.50". When it is null or empty, payment_amount is left out entirely.
            param.put("payment_amount", Integer.parseInt(orderAmount));
        }
        if (!TextUtils.isEmpty(cardNo)) {
            param.put("card_no", cardNo);
        }
        if (!TextUtils.isEmpty(instanceId)) {
            param.put("instance_id", instanceId);
        }
        // Unlike the optional fields above, cardSubType and userId are always put, even when null.
        // Keys here mix snake_case and camelCase, and each is sent exactly as written.
        param.put("cardSubType", cardSubType);
        param.put("userId", userId);
        return TransitHttpClient.post("/v1/get_order_no", param);
    }

    /**
     * scan code access card
     *
     * @param appCode  ApppCode
     * @param authCode alipay order code
     */
    @Deprecated
    public static Call exchangeToken(String appCode, String authCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        param.put("authCode", authCode);
        return TransitHttpClient.post("/v2.0/order/exchangeToken", param);
    }

    /**
     * Get card information by card number
     *
     * @param appCode APP code
     * @param cardNo  card number
     */

    public static Call getCardInfo(String appCode, String cardNo) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        param.put("cardNo", cardNo);
        return TransitHttpClient.post("/v1/queryCardInfo", param);
    }

    /**
     * pay card
     *
     * @param appCode     AppCode
     * @param cardSubType card type
     * @param mobileNo    mobile payment number
     * @param userId      userID
     */
    public static Call bindAccountId(String appCode, String cardSubType, String mobileNo, String userId) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        param.put("mobileNo", mobileNo);
        param.put("userId", userId);
        return TransitHttpClient.post("/v1/bindAccountId", param);
    }

    /**
     * Access card service
     *
     * @param appCode     APPCode
     * @param authCode    scanning authorization code
     * @param alipayCode  Alipay userID
     * @param cardSubType card type
     * @param balance     card balance
     * @param userId      userId
     * @param cardNo      card number
     * @param instanceId  card special code
     */
    public static Call applyToDeleteCard(String appCode,
                                         String authCode,
                                         String alipayCode,
                                         String cardSubType,
                                         int balance,
                                         String userId,
                                         String cardNo,
                                         String instanceId) {

        Map<String, Object> param = new HashMap<>();
        param.put("app_code", appCode);
        // The accounts type is fixed, so callers cannot select another channel through this
        // method.
        param.put("accountsType", "ALIPAY");
        param.put("cardSubType", cardSubType);
        param.put("balance", balance);
        param.put("userId", userId);
        // cardNo and instanceId are left out when null or empty, while balance and the other
        // fields are always put.
        if (!TextUtils.isEmpty(cardNo)) {
            param.put("cardNo", cardNo);
        }
        if (!TextUtils.isEmpty(instanceId)) {
            param.put("instanceId", instanceId);
        }

        // extra field
        Map<String, String> map = new HashMap<>();
        map.put("auth_code", authCode);
        map.put("alipay_userId", alipayCode);

        // extra is sent as a JSON-encoded string inside the request, not as a nested object. Key
        // order inside it follows the HashMap and is not fixed.
        param.put("extra", GsonUtils.toJson(map));
        return TransitHttpClient.post("/v1/ticket/apply", param);
    }

    /**
     * Request refund
     *
     * @param appCode     appCode
     * @param authCode    authCode
     * @param alipayCode  alipayuserId
     * @param cardSubType cardType
     */
    public static Call refund(String appCode, String authCode, String alipayCode, String cardSubType) {
        Map<String, Object> param = new HashMap<>();
        param.put("app_code", appCode);
        param.put("accountsType", "ALIPAY");
        param.put("cardSubType", cardSubType);

        // extra field
        Map<String, String> map = new HashMap<>();
        map.put("auth_code", authCode);
        map.put("alipay_userId", alipayCode);
        // channel_type goes only into extra, alongside the auth values.
        map.put("channel_type", "ALIPAY");

        param.put("extra", GsonUtils.toJson(map));
        return TransitHttpClient.post("/v1/refund_service_fee", param);
    }


    /**
     * Get order status
     *
     * @param cardNo    card number
     * @param appCode   appcode
     * @param beginTime begin time
     * @param endTime   end time
     * @param pages     Number of records per page
     * @param category  Query order classification
     */
    public static Call getOrderList(String cardNo, String appCode, String beginTime, String endTime, String pages, Order.Category category) {
        Map<String, Object> param = new HashMap<>();
        // Without a card number the query uses type 2 and sends no card_no. With one, it uses type
        // 1 and filters by that card.
        if (TextUtils.isEmpty(cardNo)) {
            param.put("query_type", 2);
        } else {
            param.put("query_type", 1);
            param.put("card_no", cardNo);
        }
        param.put("app_code", appCode);
        param.put("start_time", beginTime);
        param.put("end_time", endTime);
        // A null category falls back to all.
        param.put("order_category", category == null ? Order.Category.all : category);
        // pages is sent as the per-page record count, not as a page index.
        param.put("count", pages);
        return TransitHttpClient.post("/v1/get_order_status", param);
    }

    /**
     * Get order details
     *
     * @param snbOrderNo order number
     */
    public static Call getOrderDetail(String snbOrderNo) {
        Map<String, Object> param = new HashMap<>();
        param.put("snb_order_no", snbOrderNo);
        return TransitHttpClient.post("/v1/get_order_detail", param);
    }

    /**
     * Get card details
     *
     * @param cardNo     card number
     * @param appCode    APPCode
     * @param instanceId card special code
     */
    public static Call getCardDetailsInfo(String cardNo, String appCode, String instanceId) {
        Map<String, Object> param = new HashMap<>();
        param.put("cardNo", cardNo);
        param.put("appCode", appCode);
        // instanceId is optional and omitted when null or empty; cardNo is always put.
        if (!TextUtils.isEmpty(instanceId)) {
            param.put("instanceId", instanceId);
        }
        return TransitHttpClient.post("/v1/findCardInfo", param);
    }

    /**
     * Get authorization address
     *
     * @param appCode   APPCode
     * @param cityCode  City Code
     */
    public static Call getAuthUrl(String appCode, String cityCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        // The city code is sent under the schoolCode key.
        param.put("schoolCode", cityCode);
        return TransitHttpClient.post("/v1/getAuthUrl", param);
    }

    /**
     * Get payment information
     *
     * @param appId       merchant AppId
     * @param appCode     APPCode
     * @param cardSubType card type
     * @param userName    user name
     * @param certNo      certificate number
     */
    public static Call getPayInputInfo(String appId,
                                       String appCode,
                                       String cardSubType,
                                       String userName,
                                       String certNo) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        param.put("userName", userName);
        param.put("certNo", certNo);
        return TransitHttpClient.post("/v1/getPayInputInfo", param);
    }

    /**
     * Get the map information of the corresponding server
     *
     * @param appCode     APPCode
     * @param cardSubType card type
     */
    public static Call getServiceNetWord(String appId, String appCode, String cardSubType) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        return TransitHttpClient.post("/v1/getServiceNetwork", param);
    }

    /**
     * Query transit card mall
     *
     * @param appId       merchant AppId
     * @param appCode     APPCode
     * @param cardNo      card number
     * @param cardSubType card type
     */
    public static Call getSkinShopUrl(String appId, String appCode, String cardNo, String cardSubType) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardNo", cardNo);
        param.put("cardSubType", cardSubType);
        return TransitHttpClient.post("/v1/getSkinShopUrl", param);
    }

    /**
     * Query payment card type
     *
     * @param appCode APPCode
     * @param appId   merchant AppId
     */
    public static Call getSdkUIConfig(String appId, String appCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        // platformDivision is fixed to "1" here and in the other UI, card introduction and school
        // list queries.
        param.put("platformDivision", "1");
        return TransitHttpClient.post("/v1/getSdkAppUIConfigNew", param);
    }

    /**
     * Query transit card configuration
     *
     * @param appCode     APPCode
     * @param appId       appId
     * @param cardSubType card type
     */
    public static Call getSdkCardConfig(String appId, String appCode, String cardSubType) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        param.put("platformDivision", "1");
        return TransitHttpClient.post("/v1/getSdkCardUIConfig", param);
    }

    /**
     * Query card introduction
     *
     * @param appId       merchant AppId
     * @param appCode     APPCode
     * @param cardSubType card type
     * @param schoolCode  school coding
     */
    public static Call queryCardIntroduce(String appId,
                                          String appCode,
                                          String cardSubType,
                                          String schoolCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        param.put("schoolCode", schoolCode);
        param.put("platformDivision", "1");
        return TransitHttpClient.post("/v1/queryCardIntroduce", param);
    }

    /**
     * Query payment method discount
     *
     * @param appId   merchant AppId
     * @param appCode APPCode
     * @param userId  userId
     * @param vendor  manufacturer
     */
    public static Call queryPayChannelDiscount(String appId, String appCode, String userId, String vendor) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("userId", userId);
        param.put("vendor", vendor);
        return TransitHttpClient.post("/v1/queryPayChannelDiscount", param);
    }

    /**
     * Get school card transaction records
     *
     * @param appCode      APPCode
     * @param businessType business type
     * @param cardSubType  card type
     * @param userId       user ID
     */
    public static Call getSchoolTradeInfo(String appCode, int businessType, String cardSubType, String userId) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        param.put("businessType", businessType);
        param.put("cardSubType", cardSubType);
        param.put("userId", userId);
        return TransitHttpClient.post("/v1/getSchoolTradeInfo", param);
    }

    /**
     * Query user dedicated school list and arrange to school domain name
     *
     * @param appId   merchant AppId
     * @param appCode APPCode
     */
    public static Call specialQuerySchoolList(String appId, String appCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("platformDivision", "1");
        return TransitHttpClient.post("/v1/specialQuerySchoolList", param);
    }

    /**
     * Save user information
     *
     * @param appId     appId
     * @param appUserId appUserId
     * @param phonrNo   phonrNo
     */
    public static Call saveUserUnified(String appId, String appUserId, String phonrNo) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appUserId", appUserId);
        // The parameter is sent under the key phoneNo.
        param.put("phoneNo", phonrNo);
        return TransitHttpClient.post("/v1/sys/saveUserUnified", param);
    }

    /**
     * Submit work order
     *
     * @param param request parameters
     */
    public static Call feedback(Map<String, Object> param) {
        return TransitHttpClient.post("/v1/ticket/add", param);
    }

    /**
     * Submit APP ticket information
     *
     * @param param request parameters
     */
    public static Call clientUpload(Map<String, Object> param) {
        return TransitHttpClient.post("/v1/ticket/clientUpload", param);
    }

    /**
     * Get the relevant ticket list of the APP
     *
     * @param param request parameters
     */
    public static Call clientTicketList(Map<String, Object> param) {
        return TransitHttpClient.post("/v1/ticket/clientTicketList", param);
    }

    /**
     * Get the detailed information of the relevant tickets of the APP
     *
     * @param param request parameters
     */
    public static Call clientTicketDetail(Map<String, Object> param) {
        return TransitHttpClient.post("/v1/ticket/clientTicketDetail", param);
    }

    /**
     * Comment or reply to ticket
     */
    public static Call clientReply() {
        // This always posts an empty body; no reply text or ticket reference is passed.
        return TransitHttpClient.post("/v1/ticket/clientReply", new HashMap<>());
    }

    /**
     * Indicates that the ticket was resolved successfully
     *
     * @param param request parameters
     */
    public static Call clientResolve(Map<String, Object> param) {
        return TransitHttpClient.post("/v1/ticket/clientResolve", param);
    }

    /**
     * Delete the uploaded file
     *
     * @param param request parameters
     */
    public static Call removeFile(Map<String, Object> param) {
        return TransitHttpClient.post("/v1/ticket/removeFile", param);
    }

    /**
     * Display uploaded file
     *
     * @param uri string path
     */
    public static Call showFile(String uri) {
        Map<String, Object> param = new HashMap<>();
        // uri is appended to the path as given, so any slashes in it add path segments. The query
        // map is always empty.
        return TransitHttpClient.get("/v1/ticket/showFile/" + uri, param);
    }

    /**
     * Get sdk home push information
     *
     * @param appId   appId
     * @param appCode appCode
     * @param vendor  vendor
     */
    public static Call getHomeNotify(String appId, String appCode, String vendor) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("vendor", vendor);
        return TransitHttpClient.post("/v1/queryHomePageNotification", param);
    }

    /**
     * Get corresponding card appcode
     *
     * @param appId   appId
     * @param appCode appCode
     */
    public static Call getAppCode(String appId, String appCode) {
        Map<String, Object> param = new HashMap<>();
        // appId is sent under the partnerId key.
        param.put("partnerId", appId);
        param.put("appCode", appCode);
        return TransitHttpClient.post("/v1/map_appCode", param);
    }

    /**
     * Get processing fees
     *
     * @param appCode     appCode
     * @param orderType   orderType
     * @param cardSubType cardSubType
     */
    public static Call getTransactionFee(String appCode, String orderType, String cardSubType) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        // orderType is sent under the businessType key.
        param.put("businessType", orderType);
        param.put("cardSubType", cardSubType);
        return TransitHttpClient.post("/v1/get_transaction_fee", param);
    }

    /**
     * Real-name authentication
     *
     * @param appId       merchant AppId
     * @param appCode     APPCode
     * @param cardSubType cardSubType
     * @param authCode    authCode
     * @param verifyId    verifyId
     */
    public static Call realNameVerify(String appId, String appCode, String cardSubType, String authCode, String verifyId) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        param.put("authCode", authCode);
        param.put("verifyId", verifyId);
        return TransitHttpClient.post("/v1/realNameVerify", param);
    }

    /**
     * Get PayAuthToken
     *
     * @param appCode     APPCode
     * @param cardSubType cardSubType
     */
    public static Call getPayAuthToken(String appCode, String cardSubType) {
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        return TransitHttpClient.post("/v1/getPayAuthToken", param);
    }

    /**
     * Query refund progress
     *
     * @param workNum Work order number
     */
    public static Call getRefundOrderDetails(String workNum) {
        Map<String, Object> param = new HashMap<>();
        param.put("workNo", workNum);
        return TransitHttpClient.post("/v1/queryCustomerWorkDetail", param);
    }

    /**
     * Query advertising information
     *
     * @param cardNos  card numbers
     * @param position Advertisement Position
     * @param mobileNo Mobile phone number
     * @param appCodes app codes
     */
    public static Call queryAdverts(List<String> cardNos, String position, String mobileNo, List<String> appCodes) {
        Map<String, Object> param = new HashMap<>();
        // Both lists are put as given, including null or empty lists.
        param.put("cardNoList", cardNos);
        param.put("position", position);
        param.put("mobileNo", mobileNo);
        param.put("appCodeList", appCodes);
        return TransitHttpClient.post("/v1/getBannerList", param);
    }

    /**
     * Request an SMS verification code
     *
     * @param param request parameters
     */
    public static boolean sendMessage(Map<String, Object> param) {
        try {
            // execute() runs the request synchronously on the calling thread, so this method
            // blocks until the response arrives. It either returns true or throws; it never
            // returns false.
            return doResponse(TransitHttpClient.post("/v1/ticket/otpRequest", param).execute(), text -> {
                try {
                    if (TextUtils.isEmpty(text)) {
                        throw new TransitException(10013, "短信验证码发送失败");
                    }
                    TransitResult<Boolean> result = (TransitResult<Boolean>) GsonUtils.fromJson(text, new TypeToken<TransitResult<Boolean>>() {
                    }.getType());
                    if (!result.isAtsOK()) {
                        throw new TransitException(10013, result.getMessage());
                    }
                    return true;
                } catch (TransitException e) {
                    // Block.execute declares no checked exceptions, so TransitException is
                    // rethrown through sneakyThrow. It passes out of doResponse unchanged and
                    // reaches the catch below.
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            // A network or I/O failure from the blocking execute() becomes code 10010, the same
            // code doResponse uses for a non-2xx status.
            throw sneakyThrow(new TransitException(10010, e));
        } catch (TransitException e) {
            // Catching TransitException here compiles because doResponse declares it. Rethrowing
            // through sneakyThrow lets this method keep a plain boolean signature.
            throw sneakyThrow(e);
        }
    }

    /**
     * Calculate the refundable amount of a card
     *
     * @param appId       merchant AppId
     * @param appCode     APPCode
     * @param cardNo      card number
     * @param cardAmount  card balance
     * @param cardSubType card type
     */
    public static Call calcRefundableAmount(String appId, String appCode, String cardNo, int cardAmount, String cardSubType) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardNo", cardNo);
        // cardAmount is an int in cents, as validateRefundStatus documents, so 10.50 is sent as
        // 1050.
        param.put("cardAmount", cardAmount);
        // mobileNo is always sent empty and refundType is fixed at "1". validateRefundStatus sends
        // the same pair.
        param.put("mobileNo", "");
        param.put("refundType", "1");
        param.put("cardSubType", cardSubType);
        return TransitHttpClient.post("/v1/calcRefundableAmount", param);
    }

    /**
     * Validate special card information
     *
     * @param appId       merchant AppId
     * @param appCode     APPCode
     * @param cardSubType card type
     * @param userId      userId
     * @param accountId   account ID
     */
    public static Call checkSpecialCard(String appId, String appCode, String cardSubType, String userId, String accountId) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardSubType", cardSubType);
        param.put("userId", userId);
        param.put("accountId", accountId);
        return TransitHttpClient.post("/v1/validateSpecialCardInfo", param);
    }

    /**
     * Quickly verify whether the card can be refunded
     *
     * @param appId       merchant AppId
     * @param appCode     APPCode
     * @param cardNo      card number
     * @param cardAmount  Card balance in cents
     * @param cardSubType card type
     */
    public static Call validateRefundStatus(String appId, String appCode, String cardNo, int cardAmount, String cardSubType, String userId) {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appCode", appCode);
        param.put("cardNo", cardNo);
        param.put("cardAmount", cardAmount);
        param.put("mobileNo", "");
        param.put("refundType", "1");
        param.put("cardSubType", cardSubType);
        param.put("userId", userId);
        return TransitHttpClient.post("/v1/validateRefundStatus", param);
    }

    /**
     * Converts a response body text into a result
     */
    public interface Block<T> {
        /**
         * Implementations receive the raw body text and cannot throw checked exceptions. That is
         * why each lambda below wraps its TransitException with sneakyThrow.
         */
        T execute(String text);
    }

    /**
     * Shared handling for the blocking calls. A non-2xx status throws 10010 with the HTTP status
     * message, and a missing body throws 10012. A failure while reading the body throws 10010. The
     * block then sees the whole body text, which may be empty.
     */
    private static <T> T doResponse(Response response, Block<T> block) throws TransitException {

        if (!response.isSuccessful()) {
            throw new TransitException(10010, response.message());
        }
        ResponseBody body = response.body();
        if (null == body) {
            throw new TransitException(10012, "服务器应答报文错误");
        }
        try {
            // The whole body is read into memory as one string before any parsing.
            return block.execute(body.string());
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    private static List<PayChannelInfo> fromJson(String text) throws TransitException {
        if (TextUtils.isEmpty(text)) {
            throw new TransitException(10076, "支付渠道获取失败");
        }
        TransitResult<List<PayChannelInfo>> result = (TransitResult<List<PayChannelInfo>>) GsonUtils.fromJson(text, new TypeToken<TransitResult<List<PayChannelInfo>>>() {
        }.getType());
        if (!result.isAtsOK()) {
            throw new TransitException(10076, result.getMessage());
        }
        List<PayChannelInfo> list = result.getData();
        if (null == list) {
            throw new TransitException(10012, "错误的返回值");
        }
        return list;
    }

    /**
     * Query bad card refund progress
     *
     * @param param request parameters
     */
    public static List<TicketRepair> queryBadCardRefundRecord(Map<String, Object> param) {
        // The path depends only on whether the key is present. A bizSerialNo entry mapped to null
        // still selects the single-record path.
        String path = param.containsKey("bizSerialNo") ? "/v1/ticket/queryBadCardRefundRecord"
                : "/v1/ticket/queryBadCardRefundHistoryRecord";
        try {
            return doResponse(TransitHttpClient.post(path, param).execute(), text -> {
                try {
                    if (TextUtils.isEmpty(text)) {
                        throw new TransitException(10077, "获取退卡退款进度失败");
                    }
                    // The anonymous TypeToken subclass keeps the full generic type, so list
                    // elements are built as TicketRepair objects rather than generic maps.
                    TransitResult<List<TicketRepair>> result = (TransitResult<List<TicketRepair>>) GsonUtils.fromJson(text, new TypeToken<TransitResult<List<TicketRepair>>>() {
                    }.getType());
                    if (result.isAtsOK()) {
                        List<TicketRepair> list = result.getData();
                        // A success reply without data is treated as malformed (10012), not as an
                        // empty list.
                        if (null == list) {
                            throw new TransitException(10012, "错误的返回值");
                        }
                        return list;
                    }
                    // Only these three server codes get their own SDK code and fixed message. Any
                    // other failure falls through to a generic 10077 that drops the server's
                    // message.
                    if ("8352".equals(result.getCode())) {
                        throw new TransitException(10083, "验证码已过期");
                    }
                    if ("8351".equals(result.getCode())) {
                        throw new TransitException(10084, "验证码错误");
                    }
                    if ("1123".equals(result.getCode())) {
                        throw new TransitException(10077, "维修单号不存在,请检查维修单号是否输错");
                    }
                    throw new TransitException(10077, "退款进度获取失败");
                } catch (TransitException e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw sneakyThrow(new TransitException(10010, e));
        } catch (TransitException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Submit a broken card refund application.
     *
     * @param param request parameters
     */
    public static boolean refundBadCard(Map<String, Object> param) {
        try {
            return doResponse(TransitHttpClient.post("/v1/ticket/refundBadCard", param).execute(), text -> {
                try {
                    if (TextUtils.isEmpty(text)) {
                        throw new TransitException(10079, "申请坏卡退款失败");
                    }
                    TransitResult<Boolean> result = (TransitResult<Boolean>) GsonUtils.fromJson(text, new TypeToken<TransitResult<Boolean>>() {
                    }.getType());
                    // Every non-OK reply throws 10079 with the server's message, so a true return
                    // means the server accepted the request.
                    if (!result.isAtsOK()) {
                        throw new TransitException(10079, result.getMessage());
                    }
                    return true;
                } catch (TransitException e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw sneakyThrow(new TransitException(10010, e));
        } catch (TransitException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Query bad card refund details
     *
     * @param param request parameters
     */
    public static List<TicketRefundDetail> queryBadCardRefundDetails(Map<String, Object> param) {
        try {
            return doResponse(TransitHttpClient.post("/v1/ticket/queryBadCardRefundDetails", param).execute(), text -> {
                try {
                    if (TextUtils.isEmpty(text)) {
                        throw new TransitException(10078, "获取坏卡退款详情失败");
                    }
                    TransitResult<List<TicketRefundDetail>> result = (TransitResult<List<TicketRefundDetail>>) GsonUtils.fromJson(text, new TypeToken<TransitResult<List<TicketRefundDetail>>>() {
                    }.getType());
                    // Same rule as the other list query: success with null data throws 10012. Any
                    // other failure keeps the server's message under 10078.
                    if (result.isAtsOK()) {
                        List<TicketRefundDetail> list = result.getData();
                        if (null == list) {
                            throw new TransitException(10012, "错误的返回值");
                        }
                        return list;
                    }
                    throw new TransitException(10078, result.getMessage());
                } catch (TransitException e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw sneakyThrow(new TransitException(10010, e));
        } catch (TransitException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves exactly as it came in. At
        // each call site T is inferred as RuntimeException, which lets a checked TransitException
        // escape a method or lambda that does not declare it. The RuntimeException return type
        // exists only so callers can write "throw sneakyThrow(e)" and the compiler sees the flow
        // end here. This method never returns.
        throw (T) thrown;
    }
}
