// Stand-in for the Ping An camera view library (zalvalin.pingan.ai.cameraview), a device wrapper
// that no registry serves: told of each preview frame.
package zalvalin.pingan.ai.cameraview.impl;

public interface PreviewCallback {

    void onPreviewFrame(byte[] data);
}
