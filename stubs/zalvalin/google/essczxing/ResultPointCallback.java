/*
 * Stand-in for the e-SSC SDK's repackaged ZXing (zalvalin.google.essczxing): told of each possible
 * result point while decoding.
 */
package zalvalin.google.essczxing;

public interface ResultPointCallback {

    void foundPossibleResultPoint(ResultPoint point);
}
