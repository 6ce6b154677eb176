/*
 * Stand-in for the e-SSC SDK's repackaged ZXing (zalvalin.google.essczxing): a point the served
 * com.google.zxing core found while decoding.
 */
package zalvalin.google.essczxing;

public class ResultPoint extends com.google.zxing.ResultPoint {

    public ResultPoint(float x, float y) {
        super(x, y);
    }
}
