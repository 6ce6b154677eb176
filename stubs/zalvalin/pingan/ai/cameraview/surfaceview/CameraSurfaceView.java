// Stand-in for the Ping An camera view library (zalvalin.pingan.ai.cameraview), a device wrapper
// that no registry serves: a plain preview over android.hardware.Camera that hands each frame to
// the callback. Where the phone has no camera, opening fails and no frame comes.
package zalvalin.pingan.ai.cameraview.surfaceview;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import zalvalin.pingan.ai.cameraview.impl.PreviewCallback;

public class CameraSurfaceView extends SurfaceView {

    private Camera camera;
    private int cameraId;
    private int width;
    private int height;
    private PreviewCallback previewCallback;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    /** Puts the preview into the frame, for the camera facing given (Camera.CameraInfo). */
    public void initPreview(FrameLayout frameLayout, int facing) {
        frameLayout.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
            }
        }
    }

    public void openCamera() throws IOException {
        camera = Camera.open(cameraId);
        if (camera == null) {
            throw new IOException("no camera " + cameraId);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        width = size.width;
        height = size.height;
        camera.setPreviewDisplay(getHolder());
    }

    public void transformSurfaceSize(Context context) {
    }

    public void setPreviewCallback(PreviewCallback callback) {
        previewCallback = callback;
    }

    public void startPreview() {
        if (camera != null) {
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    if (previewCallback != null) {
                        previewCallback.onPreviewFrame(data);
                    }
                }
            });
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void relaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void relase() {
        relaseCamera();
        previewCallback = null;
    }

    public int getCameraMode() {
        return cameraId;
    }

    public int getCameraOri() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (Camera.getNumberOfCameras() > cameraId) {
            Camera.getCameraInfo(cameraId, info);
        }
        return info.orientation;
    }

    public int getCameraWidth() {
        return width;
    }

    public int getCameraHeight() {
        return height;
    }
}
