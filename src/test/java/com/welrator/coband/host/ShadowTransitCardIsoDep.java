/*
 * Robolectric shadow for IsoDep that routes commands for the card's tag to NfcTap. The constructor
 * runs IsoDep's own constructor, so getTag returns the tag the app passed in. transceive asks
 * NfcTap whether that tag is the card's and then hands the command bytes to NfcTap.transceive; any
 * other tag goes to Robolectric's IsoDep.
 */
package com.welrator.coband.host;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;

/**
 * The phone's NFC radio for an ISO-DEP tag: the IsoDep keeps its tag as on a phone, and each command
 * to the stand-in card's tag goes to the card held to the reader (NfcTap); other tags answer as
 * Robolectric's IsoDep does.
 */
@Implements(IsoDep.class)
public class ShadowTransitCardIsoDep extends ShadowIsoDep {

    @RealObject
    private IsoDep realIsoDep;

    @Override
    @Implementation
    protected void __constructor__(Tag tag) {
        // Needed because transceive below reads the tag back from the real object.
        Shadow.invokeConstructor(IsoDep.class, realIsoDep, ClassParameter.from(Tag.class, tag));
    }

    @Override
    @Implementation
    protected byte[] transceive(byte[] data) throws IOException {
        Tag tag = realIsoDep.getTag();
        return NfcTap.isCardTag(tag) ? NfcTap.transceive(data) : super.transceive(data);
    }
}
