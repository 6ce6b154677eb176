/*
 * Decides whether deleting, issuing or recharging a transit card, or a general service check, may
 * proceed, by asking the loaded TransitService for a status and turning its JSON reply into a
 * Status. Each public entry tests the CoreUtils device checks in a fixed order, where the first
 * one that holds wins, and passes a service-type string to a per-device helper; almost every path
 * ends in checkStatus. Under isHonor or isHuawei with certain configured app codes, a card list is
 * fetched first. The chosen card's AID and card type are saved through PreferenceUtils and written
 * into the caller's AppInfo before checkStatus runs, so the status request carries the updated
 * AppInfo.
 */
package com.elterix.transit.oem.status;

import android.nfc.NfcAdapter;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.oem.card.CardStatus;

import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * The StatusApi class Defines Service Condition Status Confirm for OEM Exit
 */
public class StatusApi {

  /**
   * Holds only static methods; the private constructor keeps it from being instantiated.
   */
  private StatusApi() {
  }

  /**
   * 检查删除交通卡的条件
   *
   * @param cardOemId 交通卡ID
   * @param appInfo 应用Info
   * @return Status
   */
  @SneakyThrows
  public static Status checkDeleteCardServiceStatus(String cardOemId, AppInfo appInfo) {
    // @SneakyThrows lets the checked TransitException from the helpers and the unsupported-device
    // case escape without a throws clause. Under isVivo, isHuawei and isMeizu no request is sent:
    // code 0 is returned directly, with an empty description for isVivo and "success" for the
    // other two.
    TransitLogger.d("检查删卡条件：checkDeleteCardServiceStatus");
    if (CoreUtils.isOppo()) {
      return checkOppoStatus(appInfo, "deletCardService");
    } else if (CoreUtils.isXiaomi()) {
      return checkXiaomiStatus(appInfo, cardOemId);
    } else if (CoreUtils.isVivo()) {
      return new Status(0, "");
    } else if (CoreUtils.isSamsung()) {
      return checkSamsungStatus(appInfo, cardOemId, "deleteCardService");
    } else if (CoreUtils.isHonor()) {
      return checkHonorStatus(appInfo, cardOemId, "deletCardService");
    } else if (CoreUtils.isHuawei()) {
      return new Status(0, "success");
    } else if (CoreUtils.isMeizu()) {
      return new Status(0, "success");
    } else {
      throw TransitException.unsupportedDeviceException();
    }
  }

  /**
   * 检查开卡的条件
   * @param cardOemId 设备卡片ID
   * @param appInfo 应用Info
   * @return Status
   */
  @SneakyThrows
  public static Status checkIssueCardServiceStatus(String cardOemId, AppInfo appInfo) {
    // Every device branch sends a request here. Under isXiaomi the card id goes as cpLDN with no
    // service type, so that reply is the same for issue, recharge and delete checks.
    TransitLogger.d("检查开卡条件：checkIssueCardServiceStatus");
    if (CoreUtils.isOppo()) {
      return checkOppoStatus(appInfo, "issueCardService");
    } else if (CoreUtils.isXiaomi()) {
      return checkXiaomiStatus(appInfo, cardOemId);
    } else if (CoreUtils.isVivo()) {
      return checkVivoStatus(appInfo, "issueCardService");
    } else if (CoreUtils.isSamsung()) {
      return checkSamsungStatus(appInfo, cardOemId, "issueCardService");
    } else if (CoreUtils.isHonor()) {
      return checkHonorStatus(appInfo, cardOemId, "issueCardService");
    } else if (CoreUtils.isHuawei()) {
      return checkHuaweiStatus(appInfo, cardOemId, "issueCardService");
    } else if (CoreUtils.isMeizu()) {
      return checkMeizuStatus(appInfo, cardOemId, "issueCardService");
    } else {
      throw TransitException.unsupportedDeviceException();
    }
  }

  /**
   * 检查充值条件
   * @param cardOemId 设备卡片ID
   * @param appInfo 应用Info
   * @return Status
   */
  @SneakyThrows
  public static Status checkRechargeServiceStatus(String cardOemId, AppInfo appInfo) {
    TransitLogger.d("检查充值条件：checkRechargeServiceStatus");
    if (CoreUtils.isOppo()) {
      return checkOppoStatus(appInfo, "rechargeService");
    } else if (CoreUtils.isXiaomi()) {
      return checkXiaomiStatus(appInfo, cardOemId);
    } else if (CoreUtils.isVivo()) {
      // Under isVivo, "topService" makes checkStatus return the serviceStatus result without
      // looking at condition's OK flag.
      return checkVivoStatus(appInfo, "topService");
    } else if (CoreUtils.isSamsung()) {
      return checkSamsungStatus(appInfo, cardOemId, "rechargeService");
    } else if (CoreUtils.isHonor()) {
      return checkHonorStatus(appInfo, cardOemId, "rechargeService");
    } else if (CoreUtils.isHuawei()) {
      return checkHuaweiStatus(appInfo, cardOemId, "rechargeService");
    } else if (CoreUtils.isMeizu()) {
      return checkMeizuStatus(appInfo, cardOemId, "rechargeService");
    } else {
      throw TransitException.unsupportedDeviceException();
    }
  }

  /**
   * 检查服务是否可用，先检查NFC是否开启
   * @param cardOemId 设备卡片ID
   * @param appInfo 应用Info
   * @return Status
   */
  @SneakyThrows
  public static Status checkServiceStatus(String cardOemId, AppInfo appInfo) {
    TransitLogger.d("检查开卡条件：checkIssueCardServiceStatus");
    // A device without NFC yields a null adapter, and a disabled adapter is treated the same way:
    // both throw nfcServiceException before any device branch or request.
    NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(Transit.getContext());
    if(nfcAdapter == null || !nfcAdapter.isEnabled()){
      throw TransitException.nfcServiceException();
    } else if (CoreUtils.isOppo()) {
      return checkOppoStatus(appInfo, "issueCardService");
    } else if (CoreUtils.isXiaomi()) {
      return checkXiaomiStatus(appInfo, cardOemId);
    } else if (CoreUtils.isVivo()) {
      return checkVivoStatus(appInfo, "issueCardService");
    } else if (CoreUtils.isSamsung()) {
      return checkSamsungStatus(appInfo, cardOemId, "issueCardService");
    } else if (CoreUtils.isHonor()) {
      return checkHonorStatus(appInfo, cardOemId, "issueCardService");
    } else if (CoreUtils.isHuawei()) {
      // "checkServiceStatus" is the only service type that makes checkHuaweiStatus take its
      // card-list lookups, and only this entry passes it.
      return checkHuaweiStatus(appInfo, cardOemId,
          "checkServiceStatus");
    } else if (CoreUtils.isMeizu()) {
      return checkMeizuStatus(appInfo, cardOemId, "issueCardService");
    } else {
      throw TransitException.unsupportedDeviceException();
    }
  }

  /**
   * check Service Oppo status
   * @return Status
   */
  private static Status checkOppoStatus(AppInfo appInfo, String serviceType) throws TransitException {
    // Sends no card id, so the status request depends only on AppInfo and the service type.
    return checkStatus(appInfo, null, serviceType);
  }

  /**
   * check Service Vivo status
   * @return Status
   */
  private static Status checkVivoStatus(AppInfo appInfo, String serviceType) throws TransitException {
    return checkStatus(appInfo, null, serviceType);
  }

  /**
   * check Service Xiaomi status
   * @return Status
   */
  private static Status checkXiaomiStatus(AppInfo appInfo, String cpLDN) throws TransitException {
    // A null service type sends checkStatus down its single-TransitResult branch, because the
    // device is neither isVivo nor isOppo.
    return checkStatus(appInfo, cpLDN, null);
  }

  /**
   * check Service Samsung status
   * @return Status
   */
  private static Status checkSamsungStatus(AppInfo appInfo, String cardOemId, String serviceType) throws TransitException {
    return checkStatus(appInfo, cardOemId, serviceType);
  }

  /**
   * check Service Meizu status
   * @return Status
   */
  private static Status checkMeizuStatus(AppInfo appInfo, String cardOemId, String serviceType) throws TransitException {
    return checkStatus(appInfo, cardOemId, serviceType);
  }

  /**
   * check Service Honor status
   * @return Status
   */
  private static Status checkHonorStatus(AppInfo appInfo, String cardOemId, String serviceType) throws TransitException {
    // Only issue-card checks under app code "1022" or "2022" take the card-list path; recharge and
    // delete go straight to checkStatus. getAppCode() is dereferenced, so it must not be null
    // here.
    if ((Transit.getConfiguration().getAppCode().equals("1022") ||
        Transit.getConfiguration().getAppCode().equals("2022")) &&
        serviceType.equals("issueCardService")) {
      return checkHonorTJCardStatus(appInfo, cardOemId, serviceType);
    } else {
      return checkStatus(appInfo, cardOemId, serviceType);
    }
  }

  /**
   * check Service 荣耀天津卡 status
   * @return Status
   */
  private static Status checkHonorTJCardStatus(AppInfo appInfo, String cardOemId, String serviceType) throws TransitException {
    // Unlike the isHuawei lookups, the stored card AID is not reset first, so an AID saved by an
    // earlier call stays in place when no card matches.
    String json = TransitServiceLoader.getService().getCardList(appInfo, cardOemId);
    try {
      // A reply that is not valid JSON raises JsonSyntaxException, which the catch at the end
      // turns into errorResponseException.
      TransitResult<List<CardStatus>> result = (TransitResult<List<CardStatus>>) GsonUtils.fromJson(json, new TypeToken<TransitResult<List<CardStatus>>>(){}.getType());
      if (result.isOemOK()) {
        List<CardStatus> result_data = result.getData();
        // An absent or empty list selects no card and leaves AppInfo and preferences untouched;
        // only the plain status check runs.
        if (result_data == null || result_data.size() == 0) {
          return checkStatus(appInfo, cardOemId, serviceType);
        } else {
          // Cards are examined in list order. The first with status 0 and an issuer ID from the
          // pair for the current app code wins. A card with status 1 throws at once, even if a
          // usable matching card comes later: the list [status 1, status 0 "tjcsykt"] under "1022"
          // throws. Other statuses and non-matching issuers are skipped.
          for (CardStatus status : result_data) {
            if (Transit.getConfiguration().getAppCode().equals("1022")) {
              if (status.getStatus() == 0 && (
                  status.getIssuerID().equals("tjcsykt") ||
                      status.getIssuerID().equals("tjcsykt_snowball")
              )) {
                // The AID, app code and card type are persisted before the request, so checkStatus
                // sends the AppInfo that now names this card.
                PreferenceUtils.saveCardAid(status.getAid());
                appInfo.setAppCode(Transit.getConfiguration().getAppCode());
                appInfo.setCardType(status.getIssuerID());
                PreferenceUtils.saveAppInfo(appInfo);
                return checkStatus(appInfo, cardOemId, serviceType);
              }

              if (status.getStatus() == 1) {
                throw new TransitException(11000, "卡片状态为不可用");
              }
            } else {
              if (status.getStatus() == 0 && (
                  status.getIssuerID().equals("tjcsykt_jl") ||
                      status.getIssuerID().equals("tjcsykt_jl_snowball")
              )) {
                PreferenceUtils.saveCardAid(status.getAid());
                appInfo.setAppCode(Transit.getConfiguration().getAppCode());
                appInfo.setCardType(status.getIssuerID());
                PreferenceUtils.saveAppInfo(appInfo);
                return checkStatus(appInfo, cardOemId, serviceType);
              }

              if (status.getStatus() == 1) {
                throw new TransitException(11000, "卡片状态为不可用");
              }
            }
          }
          // This is reached when no card matched and none had status 1. A fixed default card type
          // is stored for each app code, and the saved AID is left unchanged.
          if (Transit.getConfiguration().getAppCode().equals("1022")) {
            appInfo.setAppCode(Transit.getConfiguration().getAppCode());
            appInfo.setCardType("tjcsykt_snowball");
            PreferenceUtils.saveAppInfo(appInfo);
          } else if (Transit.getConfiguration().getAppCode().equals("2022")) {
            appInfo.setAppCode(Transit.getConfiguration().getAppCode());
            appInfo.setCardType("tjcsykt_jl_snowball");
            PreferenceUtils.saveAppInfo(appInfo);
          }
          return checkStatus(appInfo, cardOemId, serviceType);
        }
      } else {
        // With showErrorTips the error reaches callers as code 11000 with the reply's message;
        // otherwise the reply's own result code is kept.
        if (result.isShowErrorTips()) {
          throw new TransitException(11000, result.getMessage());
        } else {
          throw new TransitException(result.getResultCode(), result.getMessage());
        }
      }
    } catch (JsonSyntaxException e) {
      throw TransitException.errorResponseException();
    }
  }

  /**
   * check Service Huawei status
   * @return Status
   */
  private static Status checkHuaweiStatus(AppInfo appInfo, String cardOemId, String serviceType) throws TransitException {
    // App codes "1022" and "2022" share one lookup and "0532" uses another. Both are taken only
    // for "checkServiceStatus"; every other combination is a direct status check.
    if (Transit.getConfiguration().getAppCode().equals("1022") ||
        Transit.getConfiguration().getAppCode().equals("2022")) {
      if (serviceType.equals("checkServiceStatus")) {
        return checkHuaweiTJCardStatus(appInfo, cardOemId, serviceType);
      } else {
        return checkStatus(appInfo, cardOemId, serviceType);
      }
    } else if (Transit.getConfiguration().getAppCode().equals("0532")) {
      if (serviceType.equals("checkServiceStatus")) {
        return checkHuaweiQDCardStatus(appInfo, cardOemId, serviceType);
      } else {
        return checkStatus(appInfo, cardOemId, serviceType);
      }
    } else {
      return checkStatus(appInfo, cardOemId, serviceType);
    }
  }

  /**
   * check Service 华为天津卡 status
   * @return Status
   */
  private static Status checkHuaweiTJCardStatus(AppInfo appInfo, String cardOemId, String serviceType) throws TransitException {
    // The saved AID is cleared first, so if no card matches, no AID from an earlier lookup remains
    // stored.
    PreferenceUtils.saveCardAid("");
    String json = TransitServiceLoader.getService().getCardList(appInfo, cardOemId);
    try {
      TransitResult<List<CardStatus>> result = (TransitResult<List<CardStatus>>) GsonUtils.fromJson(json, new TypeToken<TransitResult<List<CardStatus>>>(){}.getType());
      if (result.isOemOK()) {
        List<CardStatus> result_data = result.getData();
        if (result_data == null || result_data.size() == 0) {
          return checkStatus(appInfo, cardOemId, serviceType);
        } else {
          // This follows the same rules as the isHonor loop: the first status-0 card with a
          // matching issuer wins, and any status-1 card met before it throws. Each app code uses
          // its own issuer pair.
          for (CardStatus status : result_data) {
            if (Transit.getConfiguration().getAppCode().equals("1022")) {
              if (status.getStatus() == 0 && (
                  status.getIssuerID().equals("t_xq_tj_mot") ||
                      status.getIssuerID().equals("t_mjh_tianjin")
              )) {
                PreferenceUtils.saveCardAid(status.getAid());
                appInfo.setAppCode(Transit.getConfiguration().getAppCode());
                appInfo.setCardType(status.getIssuerID());
                PreferenceUtils.saveAppInfo(appInfo);
                return checkStatus(appInfo, cardOemId, serviceType);
              }

              if (status.getStatus() == 1) {
                throw new TransitException(11000, "卡片状态为不可用");
              }
            } else {
              if (status.getStatus() == 0 && (
                  status.getIssuerID().equals("t_xq_tj_jlk") ||
                      status.getIssuerID().equals("t_ls_tj_jlk")
              )) {
                PreferenceUtils.saveCardAid(status.getAid());
                appInfo.setAppCode(Transit.getConfiguration().getAppCode());
                appInfo.setCardType(status.getIssuerID());
                PreferenceUtils.saveAppInfo(appInfo);
                return checkStatus(appInfo, cardOemId, serviceType);
              }

              if (status.getStatus() == 1) {
                throw new TransitException(11000, "卡片状态为不可用");
              }
            }
          }
          // This fallback runs when no card matched; the AID stays empty because of the reset
          // above.
          if (Transit.getConfiguration().getAppCode().equals("1022")) {
            appInfo.setAppCode(Transit.getConfiguration().getAppCode());
            appInfo.setCardType("t_xq_tj_mot");
            PreferenceUtils.saveAppInfo(appInfo);
          } else if (Transit.getConfiguration().getAppCode().equals("2022")) {
            appInfo.setAppCode(Transit.getConfiguration().getAppCode());
            appInfo.setCardType("t_xq_tj_jlk");
            PreferenceUtils.saveAppInfo(appInfo);
          }
          return checkStatus(appInfo, cardOemId, serviceType);
        }
      } else {
        if (result.isShowErrorTips()) {
          throw new TransitException(11000, result.getMessage());
        } else {
          // Both branches throw code 11000 with the reply's message, so showErrorTips does not
          // change the outcome here.
          throw new TransitException(11000, result.getMessage());
        }
      }
    } catch (JsonSyntaxException e) {
      throw TransitException.errorResponseException();
    }
  }

  /**
   * check Service 华为青岛卡 status
   * @return Status
   * @throws TransitException
   */
  private static Status checkHuaweiQDCardStatus(AppInfo appInfo, String cardOemId, String serviceType) throws TransitException {
    // The issuer match here uses four IDs and does not depend on the app code. As in the other
    // isHuawei lookup, the AID is cleared so that an unmatched list leaves none stored.
    PreferenceUtils.saveCardAid("");
    String json = TransitServiceLoader.getService().getCardList(appInfo, cardOemId);
    try {
      TransitResult<List<CardStatus>> result = (TransitResult<List<CardStatus>>) GsonUtils.fromJson(json, new TypeToken<TransitResult<List<CardStatus>>>(){}.getType());
      if (result.isOemOK()) {
        List<CardStatus> result_data = result.getData();
        if (result_data == null || result_data.size() == 0) {
          return checkStatus(appInfo, cardOemId, serviceType);
        } else {
          for (CardStatus status : result_data) {
            if (status.getStatus() == 0 && (
                status.getIssuerID().equals("t_xq_qingdao") ||
                    status.getIssuerID().equals("t_xq_qd_sbk") ||
                    status.getIssuerID().equals("t_vfc_qingdao") ||
                    status.getIssuerID().equals("t_vfc_qd_sbk")
            )) {
              PreferenceUtils.saveCardAid(status.getAid());
              // Only the card type is written into AppInfo here; its app code is left as the
              // caller set it.
              appInfo.setCardType(status.getIssuerID());
              PreferenceUtils.saveAppInfo(appInfo);
              return checkStatus(appInfo, cardOemId, serviceType);
            }

            if (status.getStatus() == 1) {
              throw new TransitException(11000, "卡片状态为不可用");
            }
          }
          //未匹配到可用卡片时按卡片子类型设置默认卡种
          if (Transit.getConfiguration().getCardSubType().equals("40")) {
            appInfo.setCardType("t_xq_qd_sbk");
          } else {
            appInfo.setCardType("t_xq_qingdao");
          }
          // The default is persisted in both cases, so later reads of the saved AppInfo see the
          // chosen card type.
          PreferenceUtils.saveAppInfo(appInfo);
          return checkStatus(appInfo, cardOemId, serviceType);
        }
      } else {
        // Any non-OK reply becomes code 11000 with the reply's message, whatever its showErrorTips
        // flag.
        throw new TransitException(11000, result.getMessage());
      }
    } catch (JsonSyntaxException e) {
      throw TransitException.errorResponseException();
    }
  }

  /**
   * 发送状态检测请求
   * @return Status
   */
  private static Status checkStatus(AppInfo appInfo, String cpLDN, String serviceType) throws TransitException {
    // For isVivo and isOppo the reply is a JSON object whose "condition" and "serviceStatus"
    // values are themselves JSON-encoded TransitResult strings. Every other device returns one
    // TransitResult.
    try {
      String json = TransitServiceLoader.getService().checkStatus(appInfo, cpLDN, serviceType);
      if(CoreUtils.isVivo() || CoreUtils.isOppo()){
        Map<String, String> status = (Map<String, String>) GsonUtils.fromJson(json, new TypeToken<Map<String, String>>(){}.getType());
        String condition_json = status.get("condition");
        String serviceStatus_json = status.get("serviceStatus");
        // A missing or empty field throws errorResponseException before either field is parsed, so
        // both must be present for any result.
        if (TextUtils.isEmpty(condition_json)) {
          throw TransitException.errorResponseException();
        }
        TransitResult<String> condition = (TransitResult<String>) GsonUtils.fromJson(condition_json, new TypeToken<TransitResult<String>>(){}.getType());
        if (TextUtils.isEmpty(serviceStatus_json)) {
          throw TransitException.errorResponseException();
        }
        TransitResult<String> serviceStatus = (TransitResult<String>) GsonUtils.fromJson(serviceStatus_json, new TypeToken<TransitResult<String>>(){}.getType());
        // A field whose text parses to null also ends as errorResponseException rather than a null
        // dereference below.
        if(condition == null){
          throw TransitException.errorResponseException();
        }
        if(serviceStatus == null){
          throw TransitException.errorResponseException();
        }
        //Vivo兼容处理
        if(CoreUtils.isVivo() &&
            "topService".equalsIgnoreCase(serviceType)){
          return new Status(serviceStatus.getResultCode(), serviceStatus.getMessage());
        }
        //Oppo兼容处理
        if(CoreUtils.isOppo() &&
            ("rechargeService".equalsIgnoreCase(serviceType) ||
                "deletCardService".equalsIgnoreCase(serviceType))){
          // For these isOppo service types, condition is only checked for null; its OK flag and
          // code are not used.
          return new Status(serviceStatus.getResultCode(), serviceStatus.getMessage());
        }
        // For all other service types a failing condition wins. For example, condition not OK with
        // code 5 and serviceStatus OK returns Status(5, condition's message). Otherwise
        // serviceStatus's code and message are returned, whether OK or not.
        if(!condition.isOemOK()) {
          return new Status(condition.getResultCode(), condition.getMessage());
        }
        if(!serviceStatus.isOemOK()) {
          return new Status(serviceStatus.getResultCode(), serviceStatus.getMessage());
        }
        return new Status(serviceStatus.getResultCode(), serviceStatus.getMessage());
      } else {
        TransitResult<String> status = (TransitResult<String>) GsonUtils.fromJson(json, new TypeToken<TransitResult<String>>(){}.getType());
        // showErrorTips replaces the reply code with 11000 and keeps the message. Code 11000 is in
        // none of the isXiaomi code sets and is not 0, so the code-based checks in Status reject
        // it.
        if (status.isShowErrorTips()) {
          return new Status(11000, status.getMessage());
        } else {
          return new Status(status.getResultCode(), status.getMessage());
        }
      }
    } catch (JsonSyntaxException e) {
      // Only a JSON parse failure anywhere in this method is mapped here; a TransitException
      // thrown by the service call or by the checks above passes through unchanged.
      throw TransitException.errorResponseException();
    }
  }
}
