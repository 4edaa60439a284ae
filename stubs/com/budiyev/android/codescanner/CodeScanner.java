// Stand-in for code-scanner (stubs/, named in the README): the scanner with the members the app calls.
// The camera is a device: it is stood in by one frame (a Bitmap) that a run supplies with
// setCameraFrame; decoding is real, handed to zxing core's MultiFormatReader.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes what the camera sees while its preview runs. What the camera sees is the frame last given
 * to {@link #setCameraFrame(Bitmap)}: it is decoded when a preview starts and, for every running
 * preview, when a new frame is given. A decoded code goes to the DecodeCallback on that same thread;
 * in SINGLE mode the preview then stops until startPreview is called again.
 */
public class CodeScanner {

    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;

    private static Bitmap cameraFrame;
    private static final List<CodeScanner> runningPreviews = new ArrayList<>();

    private final Context context;
    private final CodeScannerView scannerView;
    private int cameraId = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled = false;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.scannerView = view;
    }

    /**
     * Stand-in hook (not part of the real library; for tests and runs, never called by the app): sets
     * what the camera sees and decodes it in every running preview. Null: the camera sees nothing.
     */
    public static void setCameraFrame(Bitmap frame) {
        List<CodeScanner> scanners;
        synchronized (runningPreviews) {
            cameraFrame = frame;
            scanners = new ArrayList<>(runningPreviews);
        }
        if (frame != null) {
            for (CodeScanner scanner : scanners) {
                scanner.scanFrame(frame);
            }
        }
    }

    /**
     * In this stub the id is only stored and never read; the real scanner switches to the chosen
     * camera.
     */
    public void setCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    /**
     * The flag is only stored here, while the real scanner turns the torch on or off.
     */
    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    /**
     * This stub never calls the error callback; the real scanner reports camera and decoding
     * errors through it.
     */
    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Starts the preview and decodes the frame the camera sees now, if any.
     */
    public void startPreview() {
        Bitmap frame;
        synchronized (runningPreviews) {
            previewActive = true;
            if (!runningPreviews.contains(this)) {
                runningPreviews.add(this);
            }
            frame = cameraFrame;
        }
        if (frame != null) {
            scanFrame(frame);
        }
    }

    /**
     * Stops the preview and frees the camera.
     */
    public void releaseResources() {
        stopRunning();
    }

    private void stopRunning() {
        synchronized (runningPreviews) {
            previewActive = false;
            runningPreviews.remove(this);
        }
    }

    private void scanFrame(Bitmap frame) {
        if (!previewActive || scanMode == ScanMode.PREVIEW) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            // No code in this frame: the preview keeps running.
            return;
        }
        if (scanMode == ScanMode.SINGLE) {
            stopRunning();
        }
        DecodeCallback callback = decodeCallback;
        if (callback != null) {
            callback.onDecoded(result);
        }
    }
}
