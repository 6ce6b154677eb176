/*
 * Keeps the card in statics shared by tap, transceive and card. install must run first, so that
 * NfcAdapter.getDefaultAdapter returns an enabled adapter. tap builds a mock ISO-DEP Tag and
 * delivers the NFC intent to the activity that enabled foreground dispatch. It then keeps the main
 * looper running for as long as the app keeps sending commands. transceive answers each command
 * from the TransitCard and refreshes lastCommand, which is what keeps tap's wait going.
 */
package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowLooper;

import java.io.PrintStream;
import java.util.Arrays;

import device.TransitCard;

/**
 * The phone's NFC reader and the transit card a user holds to it. `tap [balance in fen]` holds the
 * card (a new one with that balance when given, else the same card as before) and Android's NFC
 * dispatch delivers its tag to the activity in front that asked for ISO-DEP tags (foreground
 * dispatch); the card stays on the reader while the app talks to it.
 */
public final class NfcTap {

    /** ASN of the stand-in card: its card id is 3150000100077191. */
    public static final String CARD_ASN = "3150000100012D87";
    /**
     * Sent as EXTRA_ID and compared by isCardTag, so the delivered tag and the check always use
     * the same bytes.
     */
    private static final byte[] TAG_ID = {0x04, 0x31, 0x50, 0x12, 0x2D, (byte) 0x87, 0x01};

    /**
     * Replaced only when tap is given a balance; otherwise it keeps its state from earlier taps.
     */
    private static TransitCard card = new TransitCard(CARD_ASN, 1000);
    /**
     * volatile because transceive writes it from whatever thread the app talks to the tag on,
     * while tap's wait loop reads it.
     */
    private static volatile long lastCommand;

    private NfcTap() {
    }

    /** The phone has an NFC adapter, switched on. */
    public static void install(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(app);
        // Without an adapter nothing is enabled, and tap later reports that no app reads the card.
        if (adapter != null) {
            shadowOf(adapter).setEnabled(true);
        }
    }

    /** The card now on the reader. */
    public static TransitCard card() {
        return card;
    }

    /** Holds the card to the reader: a fresh card with this balance, or the same card when null. */
    public static void tap(Application app, Integer balance, PrintStream out) {
        if (balance != null) {
            card = new TransitCard(CARD_ASN, balance);
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(app);
        // Foreground dispatch: the activity that enabled it and the PendingIntent it gave; a
        // disabled or finishing activity reads nothing.
        Activity activity = adapter == null ? null : shadowOf(adapter).getEnabledActivity();
        PendingIntent pending = adapter == null ? null : shadowOf(adapter).getIntent();
        if (activity == null || pending == null || activity == shadowOf(adapter).getDisabledActivity()
                || activity.isFinishing()) {
            out.println("[nfc] no app in front reads this card");
            return;
        }
        Bundle isoDep = new Bundle();
        // One extras Bundle per technology, in the same order as the technology list passed to
        // createMockTag.
        isoDep.putByteArray("histbytes", new byte[]{0x31, 0x50, 0x26, 0x60});
        Tag tag = Tag.createMockTag(TAG_ID, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{isoDep}, 0L);
        // The delivered intent starts from the activity's own saved intent and adds what a
        // dispatched tag carries.
        Intent intent = new Intent(shadowOf(pending).getSavedIntent())
                .setAction(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_ID, TAG_ID);
        // Stamped before delivery, so the app gets a full 2 s to send its first command.
        lastCommand = System.currentTimeMillis();
        out.println("[nfc] card " + card.cardId() + " held to the reader");
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
        // the user holds the card until the app has stopped talking to it
        long end = System.currentTimeMillis() + 60_000;
        // The card stays until 2 s pass with no command, and at most 60 s in all; commands at 0,
        // 0.5 and 1.2 s end the wait at about 3.2 s.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastCommand < 2000) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Printed only once the card is taken away, so the events the exchange raised show
        // together.
        RnCall.printEventsToJs(app, out);
    }

    /** Whether this is the tag of the stand-in card. */
    static boolean isCardTag(Tag tag) {
        return tag != null && Arrays.equals(tag.getId(), TAG_ID);
    }

    /** A command from the phone's radio to the card on the reader. */
    static byte[] transceive(byte[] command) {
        // Each command pushes back the end of tap's wait by restarting its 2 s quiet period.
        lastCommand = System.currentTimeMillis();
        return card.transceive(command);
    }
}
