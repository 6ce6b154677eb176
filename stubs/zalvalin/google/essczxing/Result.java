/*
 * Stand-in for the e-SSC SDK's repackaged ZXing (zalvalin.google.essczxing): a decoded code, handed
 * on from the served com.google.zxing core's result.
 */
package zalvalin.google.essczxing;

public final class Result {

    private final com.google.zxing.Result result;

    public Result(com.google.zxing.Result result) {
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }

    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.valueOf(result.getBarcodeFormat().name());
    }
}
