/*
 * Tests the scan flow from the home tab. Tapping the scan icon first issues a camera permission
 * request, and answer feeds the system's reply back to the activity; only a grant leads to the
 * scanner screen. The scanner is driven by firing the preview surface callbacks by hand and
 * handing the shadow camera a synthetic NV21 frame that holds a QR code. Its result intent is then
 * passed back to the main activity, which opens the web page screen. Permission requests and real
 * screen starts share one queue of started intents, so nextScreen skips entries that have no
 * component.
 */
package com.quarador.sznc.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.CaptureActivity;
import com.quarador.sznc.ui.main.H5Activity;
import com.quarador.sznc.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.quarador.sznc.home.HomeTest.pause;
import static com.quarador.sznc.home.HomeTest.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's scan icon, the scanner (CaptureActivity) and the web page it opens (H5Activity). */
public class ScanTest extends AppTest {
    /**
     * The text encoded in the QR code, expected back both as the scan result and as the web page's
     * url extra.
     */
    private static final String URL = "http://appapi.example/h5/farm?id=101";

    /**
     * Extra keys the platform uses on a permission request intent and on its reply; names are read
     * from the request, and the grant results are written into the reply.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** Taps the scan icon; returns the system's permission request it starts. */
    private static Intent tapScan(MainActivity main) {
        // Drains intents started before this tap so that next returns the permission request and
        // not an older screen; the body is empty because getNextStartedActivity removes each entry
        // it returns.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // older screens
        }
        pause();
        main.findViewById(R.id.iv_sys).performClick();
        Intent request = next(main);
        // Exactly one permission, the camera, must be requested.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.getStringArrayExtra(NAMES));
        return request;
    }

    /** The user answers the system's permission dialog. */
    private static void answer(MainActivity main, Intent request, boolean grant) {
        if (grant) {
            // Grants in the shadow application as well as in the reply, so later permission checks
            // also see the camera as granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // Replies as the system dialog would: RESULT_OK with the requested names and one result
        // per name, granted or denied.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(NAMES, request.getStringArrayExtra(NAMES))
                .putExtra(RESULTS, new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        // Runs the main looper so that anything the activity posts in reaction to the reply has
        // run before the caller looks for started screens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screens the activity started since the last look (the permission dialog is not one). */
    private static Intent nextScreen(Activity a) {
        Intent i;
        // Entries with no component, such as the permission request, are skipped; returns null
        // once the queue is empty.
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    /** A camera preview frame (NV21) showing a QR code of the text. */
    private static byte[] frameShowing(String text, Camera camera) throws Exception {
        // The code is a square on the shorter side of the preview so it fits the frame; for
        // example, 640x480 gives a 480x480 code in the top-left corner.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full luminance plane followed by half as many interleaved chroma bytes, so
        // width*height*3/2 bytes in all; 640x480 gives 307200 plus 153600 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A value of 128 makes the chroma neutral, so only the luminance written below carries the
        // picture.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is written: dark modules of the code become 0, and
                // everything else, including the area outside the square, becomes 255.
                frame[y * size.width + x] = (byte) (x < side && y < side && code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void scanAsksForTheCameraReadsACodeAndOpensItsPage() throws Exception {
        MainActivity main = HomeTest.openHome();
        answer(main, tapScan(main), true);
        Intent scan = nextScreen(main);
        assertEquals(CaptureActivity.class.getName(), screen(scan));

        CaptureActivity capture = open(CaptureActivity.class, scan);
        SurfaceView preview = capture.findViewById(R.id.sv_preview);
        SurfaceHolder holder = preview.getHolder();
        // The fake surface holder creates no surface by itself, so each registered callback is
        // told the surface exists; the assertion below expects the camera to be previewing
        // afterwards.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        // The camera is read from the activity's private mCamera field by reflection, so renaming
        // that field breaks this test.
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        // Hands the synthetic frame to the preview callback as if the camera had captured it; the
        // result is awaited because the test waits for the scanner to finish rather than checking
        // at once.
        shadowOf(camera).invokePreviewCallback(frameShowing(URL, camera));
        waitFor("the scanner to return", capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(URL, shadowOf(capture).getResultIntent().getStringExtra("result_string"));

        // Delivers the scanner's result to the main activity by hand, under the same request
        // intent, as the framework would on return.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Intent page = next(main);
        assertEquals(H5Activity.class.getName(), screen(page));
        assertEquals(URL, page.getStringExtra("url"));
    }

    @Test
    public void scanOpensNothingWhenTheCameraIsRefusedOrTheScannerIsLeft() {
        MainActivity main = HomeTest.openHome();
        // A denied camera must start no screen at all.
        answer(main, tapScan(main), false);
        assertNull(nextScreen(main));
        // a later tap asks again; granted, the scanner opens, and leaving it opens nothing
        answer(main, tapScan(main), true);
        Intent scan = nextScreen(main);
        assertEquals(CaptureActivity.class.getName(), screen(scan));
        // A cancelled scanner with no data must start nothing.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(nextScreen(main));
    }

    @Test
    public void webPageShowsTheUrlAndBackClosesIt() {
        // The page is expected to load the url extra into its WebView, whose shadow records the
        // last loaded url.
        H5Activity page = open(H5Activity.class, new Intent().putExtra("url", URL));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        pause();
        // An empty url shows a toast and loads nothing, so the WebView's last loaded url stays
        // null.
        H5Activity empty = open(H5Activity.class, new Intent().putExtra("url", ""));
        assertEquals("链接地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
