/*
 * Ties the camera to the preview surface and the decode thread to resume and pause. The camera
 * opens from surfaceCreated, and again from onResume while the surface is still held. onPause and
 * surfaceDestroyed each close it. Frames are handled one at a time: requestFrame asks for a single
 * frame, and onPreviewFrame posts the decode to the worker thread. The result comes back on the UI
 * thread and either ends the screen or asks for the next frame. mDone stops this loop after the
 * first successful read.
 */
package com.quarador.sznc.ui.home;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner. Camera preview frames are decoded one at a time on a worker thread; the first code
 * read is returned as the "result_string" extra with RESULT_OK. The caller holds the camera
 * permission before starting this screen.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.view_status)
    View mViewStatus;

    private SurfaceView mSurfaceView;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * The reader is used from the decode thread and is reset after every decode.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private HandlerThread mDecodeThread;
    /**
     * Null while paused. onPreviewFrame copies it into a local, so a pause between the check and
     * the post cannot clear it mid-use.
     */
    private Handler mDecodeHandler;
    /**
     * Set once a code is read, so later frames are ignored.
     */
    private volatile boolean mDone = false;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_capture_scan;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorTransparent;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mSurfaceView = findViewById(R.id.sv_preview);
        // The hints limit the reader to QR codes and read their content as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Camera start depends on surfaceCreated, which is registered here.
        mSurfaceView.getHolder().addCallback(this);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume needs a new thread, because onPause quits the old one and a quit
        // HandlerThread cannot be started again.
        mDecodeThread = new HandlerThread("qr-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        // The surface survives a pause, so the camera is reopened here when it is still there.
        if (mHolder != null) {
            openCamera(mHolder);
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before the thread quits. quit drops any decodes that have not
        // started yet.
        closeCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept so that onResume can reopen the camera on the same surface.
        mHolder = holder;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first, so a later onResume does not open the camera on a destroyed surface.
        mHolder = null;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Returns at once when a camera is already open, so the calls from onResume and
        // surfaceCreated together open it only once.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Camera.open() returns null on a device without a back-facing camera.
            if (mCamera == null) {
                showMsg("未找到可用的相机");
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous focus is set only when the device lists it; otherwise the camera keeps
            // its default focus mode.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // The screen is locked to portrait; the back camera's picture is landscape.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // Starts the one-frame-at-a-time loop.
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases a partly opened camera so that a later open can start afresh.
            closeCamera();
            showMsg("相机打开失败，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no further frames reach this activity.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Asks for a single frame; the next one is asked for only after this one is decoded.
     */
    private void requestFrame() {
        // Does nothing once a code has been read or while no camera is open, and that is what ends
        // the loop.
        if (mCamera != null && !mDone) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        final Handler decodeHandler = mDecodeHandler;
        // mDone is checked again here, because a frame may have been requested just before a code
        // was read.
        if (data == null || decodeHandler == null || mDone) {
            return;
        }
        // The preview size is read now, because the camera may already be released by the time the
        // worker runs.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A found code ends the scan. A frame with no code asks for the next one,
                        // so only one frame is decoded at a time.
                        if (text != null) {
                            deliver(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads a QR code from the frame's luminance (the Y plane of the NV21 preview), or returns null
     * when the frame holds none.
     */
    private String decode(byte[] data, int width, int height) {
        // The crop is the whole frame from offset 0,0, with no mirroring. Only the first
        // width*height bytes are read, for example 1280*720 = 921600 bytes for a 1280x720 preview.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // decodeWithState reuses the hints set in initView instead of resetting them.
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // reset runs on every path, so state from one frame does not carry into the next.
            mReader.reset();
        }
    }

    private void deliver(String text) {
        // Makes delivery happen at most once, even if two decodes finish before finish() takes
        // effect.
        if (mDone) {
            return;
        }
        // Setting mDone first also stops requestFrame and onPreviewFrame from starting any more
        // work.
        mDone = true;
        setResult(RESULT_OK, new Intent().putExtra("result_string", text));
        finish();
    }
}
