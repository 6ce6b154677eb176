/*
 * Runs NfcWorkHelper.readTradeRecord against a scripted card instead of an IsoDep and checks what
 * reaches the screen bridge. ScriptedCard maps upper-case hex APDU commands to hex replies, and
 * Screen records the callbacks. The test pumps the main looper until data or an error arrives. It
 * then asserts the balance, card number, card kind, trade count and end date parsed from the
 * scripted answers.
 */
package com.dallanex.qingdaonfc.lib.apdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.nfc.tech.IsoDep;
import android.os.Looper;

import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.apdu.tech.ApduRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcTradeInfoResponse;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * A tapped transit card is read the way MainActivity does it (NfcWorkHelper.readTradeRecord
 * with a subscriber bridge). The card is outside hardware: a scripted card answers the APDUs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadCardTest {

    /** A card that answers from a table; unknown commands get 16 zero bytes + 9000. */
    static class ScriptedCard implements BaseApduExecutor {
        /**
         * Keys must be upper-case hex, because lookups upper-case the command. Values are hex
         * replies that end in their status word.
         */
        final Map<String, String> answers = new HashMap<>();

        @Override
        public boolean isConnect() {
            // Reports a live connection at all times, and connect does nothing.
            return true;
        }

        @Override
        public void connect() {
        }

        @Override
        public byte[] execute(String apdu) throws Exception {
            byte[] rsp = executeNoCheck(apdu);
            // Any reply whose getSW1SW2 is not 0x9000 is thrown with the reply in hex. So the 6A83
            // answer below fails through execute but passes through executeNoCheck.
            if (TransportUtils.getSW1SW2(rsp) != 0x9000) {
                throw new Exception(TransportUtils.bytesToHexString(rsp));
            }
            return rsp;
        }

        @Override
        public byte[] executeNoCheck(String apdu) {
            String answer = answers.get(apdu.toUpperCase());
            // An unscripted command gets 16 zero bytes then 9000. The reader can therefore issue
            // commands the test does not script and still get a successful reply.
            return TransportUtils.hexStringToBytes(answer != null ? answer : "00000000000000000000000000000000" + "9000");
        }

        @Override
        public byte[] executeNoCheck(byte[] apdu) {
            // Byte commands are turned into hex so that both overloads share one answer table.
            return executeNoCheck(TransportUtils.bytesToHexString(apdu));
        }

        @Override
        public ApduResponse runApdu(ApduRequest request) {
            return null;
        }

        @Override
        public IsoDep getIsoDep() {
            return null;
        }

        @Override
        public void shutdown() {
        }
    }

    /**
     * Acts as the UI for the reader. It keeps the last data, the last error code and whether
     * finish was called; the test polls data and errorCode.
     */
    static class Screen implements NfcDataBridge<NfcTradeInfoResponse> {
        NfcTradeInfoResponse data;
        Integer errorCode;
        boolean finished;

        @Override
        public void onNfcStart() {
        }

        @Override
        public void onNfcGetData(NfcTradeInfoResponse response) {
            data = response;
        }

        @Override
        public void onNfcError(int code, String msg) {
            errorCode = code;
        }

        @Override
        public void onNfcFinish() {
            finished = true;
        }
    }

    @Before
    public void appStart() {
        // The library's state is set up once on the main thread when the app starts.
        QdtApplication.getInstance();
    }

    @Test
    public void tapShowsBalanceCardNumberAndTrades() throws Exception {
        ScriptedCard card = new ScriptedCard();
        // balance 100.00 yuan = 0x2710 fen
        card.answers.put("805C000204", "000027109000");
        // 0015 file: issuer, city 2660, industry, RFU, enabled, version, city, ASN 02660000 0001E240,
        // start 20200101, end 20301231, main kind 01, sub kind 00
        card.answers.put("00B095001E", "0266" + "2660" + "0000" + "0000" + "01" + "01" + "2660"
                + "026600000001E240" + "20200101" + "20301231" + "01" + "00" + "9000");
        // metro entry 2024-01-01 08:00:00 (bytes 9-15), exit 09:00:00 (bytes 7-13)
        card.answers.put("00B203CC20", "000000000000000000" + "20240101080000" + "0000000000000000000000000000000000" + "9000");
        card.answers.put("00B207CC20", "00000000000000" + "20240101090000" + "0000000000000000" + "00000064" + "000000000000" + "9000");
        // one trade: no 0001, overdraft 000000, amount 200 fen, type 06, terminal, 2024-02-03 10:11:12
        card.answers.put("00B201C417", "0001" + "000000" + "000000C8" + "06" + "100000050001" + "20240203" + "101112" + "9000");
        // The second trade record answers 6A83 instead of 9000. Together with the first record,
        // this yields the single trade and no error that the assertions expect.
        card.answers.put("00B202C417", "6A83");

        Screen screen = new Screen();
        // The subscriber forwards results to screen. Any delivery posted to the main looper runs
        // only when the loop below idles it.
        NfcWorkHelper.readTradeRecord(card, new NfcSubscriber<NfcTradeInfoResponse>(screen));
        // Polls up to 500 times at 10 ms each, about 5 seconds. Each pass idles the main looper so
        // posted callbacks run, and the loop stops at the first data or error.
        for (int i = 0; i < 500 && screen.data == null && screen.errorCode == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(screen.errorCode);
        assertNotNull(screen.data);
        // The 805C reply carries 0x2710 fen, expected here as the decimal string "10000".
        assertEquals("10000", screen.data.balance);
        assertEquals("0000001234563357", screen.data.cardNo);
        // cardKind joins main kind 01 and sub kind 00 from the 0015 answer into "0100".
        assertEquals("0100", screen.data.cardKind);
        assertEquals(1, screen.data.tradeInfos.size());
        // endDate is the end field of the 0015 answer, 20301231, unchanged.
        assertEquals("20301231", screen.data.endDate);
    }
}
