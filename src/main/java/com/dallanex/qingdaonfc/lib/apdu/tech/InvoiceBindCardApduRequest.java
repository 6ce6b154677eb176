/*
 * Reads a card's identity for invoice binding: selects 3F01, reads 30 bytes with 00B095001E, and
 * derives card ASN, card number, printed number, city code and card type from fixed offsets of
 * that one reply. Either execute call throws on a status other than 9000, and then no response is
 * built.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;

public class InvoiceBindCardApduRequest extends ApduRequest {

    public InvoiceBindCardApduRequest() {
    }

    @Override
    public InvoiceBindCardApduResponse run(BaseApduExecutor executor) throws Exception {
        InvoiceBindCardApduResponse bindCardApduResponse = null;
        byte[] result;

        //打开应用目录
        executor.execute("00A40000023F01");
        result = executor.execute("00b095001E");
        String cardasn = toCardAsnForJn(result);
        LogUtils.e("卡序列号为:" + cardasn);
        String cardId = getCardId(cardasn);
        LogUtils.e("卡号为:" + cardId);
        String cardView = CardNoUtils.getCardNo(cardId);
        LogUtils.e("卡面编号为:" + cardView);
        String cityCode = getCityCode(result);
        LogUtils.e("城市代码为:" + cityCode);
        // Main kind then sub kind, bytes 28 and 29 of the reply.
        String cardType = getCardMainKind(result) + getCardSubKind(result);
        LogUtils.e("卡类型为:" + cardType);

        bindCardApduResponse = new InvoiceBindCardApduResponse(cardView,cardId, cityCode, cardType);
        return bindCardApduResponse;
    }

}
