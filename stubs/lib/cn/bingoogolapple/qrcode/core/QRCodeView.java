// Stand-in for the BGA QR code scanner (not served by any registry here; a camera device, so nothing is
// captured): a plain view usable from XML that keeps the camera and recognition state. scan(text) is what a
// read of a code would do: while the camera is on and recognition runs, the Delegate gets the text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    public void showScanRect() {
    }

    /** Starts recognition; opens the camera first if it is not open. */
    public void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** A code read by the camera; returns whether it reached the Delegate. */
    public boolean scan(String text) {
        if (!cameraOpen || !spotting || delegate == null) {
            return false;
        }
        delegate.onScanQRCodeSuccess(text);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
