/*
 * Device stand-in: the riding-code reader by the door of a bus. No bus can be had here: a phone's
 * screen is held to it, its camera decodes the QR code the screen shows, and it hands the code with
 * its line and fare to the riding-code backend (server.qdt.QdtApi.readerScan), which takes the fare
 * from the rider's account and records the trip. Its display shows the backend's answer.
 */
package device;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import server.qdt.QdtApi;

public class BusReader {

    private final String line;
    private final long fare;

    /** The reader of a bus of this line, taking this fare (fen) a ride. */
    public BusReader(String line, long fare) {
        this.line = line;
        this.fare = fare;
    }

    /** Reads the picture held to its camera (ARGB pixels, row by row) and returns what its display shows. */
    public String read(int[] argb, int width, int height) {
        String code;
        try {
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return "未识别到乘车码";
        }
        return line + " " + QdtApi.readerScan(code, line, fare);
    }
}
