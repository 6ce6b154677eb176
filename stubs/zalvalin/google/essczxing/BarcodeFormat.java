/*
 * Stand-in for the e-SSC SDK's repackaged ZXing (zalvalin.google.essczxing), which no registry
 * serves: the formats of the served com.google.zxing core, under the SDK's package.
 */
package zalvalin.google.essczxing;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417,
    QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION;

    /** The served core's format of the same name. */
    public com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
