package hc.mhis.paic.com.essclibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.module.social.elecard.EleCardActivity;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.PageCall;
import com.welrator.coband.host.Phone;
import com.welrator.coband.host.PhoneApps;
import com.welrator.coband.host.ShadowPhoneSettings;
import com.welrator.coband.host.ShadowPhoneCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import server.Accounts;

/**
 * The e-SSC page, opened from the e-card screen as the app opens it, calls the SDK
 * through its `Native` bridge as its script does (the phone's js), and gets the SDK's answers as
 * the `javascript:Hybrid.<callBack>(...)` the SDK loads into it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EsscPageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ESSCMainActivity> controller;
    private ESSCMainActivity page;

    @Before
    public void openPage() throws Exception {
        ShadowPhoneSettings.install(app);
        RouteScreen.signIn(Accounts.REAL_NAMED_MOBILE);
        Constant.isGOVFaceFlag = true; // the face check passed earlier in this run
        RouteScreen.open("/module_social/EleCardActivity", new Bundle(), EleCardActivity.class);
        Intent[] started = new Intent[1];
        TabScreen.waitFor("the e-SSC page", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        page = (controller = Robolectric.buildActivity(ESSCMainActivity.class, started[0])).setup().get();
    }

    /** The page's script calls the bridge; what the SDK last loaded into the page. */
    private String call(String line) throws Exception {
        PageCall.call(page, line, System.out);
        TabScreen.idle();
        return loaded();
    }

    private String loaded() {
        return shadowOf((WebView) page.findViewById(R.id.essc_web_content)).getLastLoadedUrl();
    }

    /** The page reads the phone's details and its id, dials the service number and closes the SDK. */
    @Test
    public void bridgeAnswersDialsAndCloses() throws Exception {
        String info = call("Native.esscJSCallNativePhoneInfo {\"callBack\":\"infoCb\"}");
        assertTrue(info, info.startsWith("javascript:Hybrid.infoCb('") && info.contains("\"versionSDK\":\"2.1.8\""));
        String id = call("Native.esscJSCallNativeDevicID {\"callBack\":\"idCb\"}");
        assertTrue(id, id.contains(ShadowPhoneSettings.ANDROID_ID));
        call("Native.esscJSCallNativeCallPhone {\"phoneNo\":\"12333\"}");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12333", dial.getDataString());
        call("Native.esscJSCallNativeCloseSDK {}");
        assertTrue(page.isFinishing());
    }

    /** A file the page hands over is saved under its name, the page told where, and shared, or saved where the user picks. */
    @Test
    public void pageFileIsSavedAndShared() throws Exception {
        String answer = call("Native.esscJSCallNativeDownloadPdf {\"data\":\"JVBERi0xLjQK\",\"fileType\":\"pdf\","
                + "\"fileName\":\"card\",\"isShare\":\"1\",\"callBack\":\"fileCb\"}");
        File file = new File(page.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "card.pdf");
        assertEquals("javascript:Hybrid.fileCb('{\"result\":\"" + file.getAbsolutePath() + "\"}')", answer);
        assertEquals("%PDF-1.4\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // saved where the phone's document picker is told: its Download folder
        call("Native.esscJSCallNativeDownloadPdf {\"data\":\"JVBERi0xLjQK\",\"fileType\":\"pdf\","
                + "\"fileName\":\"card\",\"isShare\":\"0\",\"callBack\":\"saveCb\"}");
        PhoneApps.opened(page, shadowOf(app).getNextStartedActivity(), System.out);
        TabScreen.idle();
        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/card.pdf");
        assertEquals("javascript:Hybrid.saveCb('{\"result\":\"" + saved.getAbsolutePath() + "\"}')", loaded());
        assertEquals("%PDF-1.4\n", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    /** With AMap installed, the page's address opens in AMap's navigation. */
    @Test
    public void addressOpensInTheMapApp() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        call("Native.esscJSCallNativeOpenLocalMap {\"addressName\":\"青岛市社会保险事业中心\"}");
        Phone.click(page, "tv_map_gaode");
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertEquals("青岛市社会保险事业中心", map.getData().getQueryParameter("keyword"));
    }

    /** The phone's front camera lets the face request reach the face SDK, whose refusal the page hears. */
    @Test
    public void faceRequestReachesTheSdk() throws Exception {
        String answer = call("Native.esscJSCallNativePAFace {\"callBack\":\"faceCb\",\"faceType\":\"1\"}");
        assertTrue(answer, answer.startsWith("javascript:Hybrid.esscGlobalListenNativeEvent('")
                && answer.contains("\"action\":\"faceFail\""));
    }

    /** The scan asks for the camera; the SDK's scanner decodes the code aimed at its viewfinder and the page gets the text. */
    @Test
    public void scannedCodeReachesThePage() throws Exception {
        call("Native.esscJSCallNativeScan {\"callBack\":\"scanCb\"}");
        Phone.answerPermissions(page, true);
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        ESSCScanCodeActivity scanner = Robolectric.buildActivity(ESSCScanCodeActivity.class, scan).setup().get();
        ShadowPhoneCamera.scan(scanner, "37020219900101123X viewfinder_view", System.out);
        TabScreen.waitFor("the scanner closes", scanner::isFinishing);
        shadowOf(page).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        String answer = loaded();
        assertTrue(answer, answer.startsWith("javascript:Hybrid.scanCb('") && answer.contains("\"code\":\"001\"")
                && answer.contains("\"result\":\"37020219900101123X\""));
    }

    /**
     * The progress bar has gone once the page loaded; the page's title shows in the bar; a photo picked from the album or taken for its file input
     * reaches the page; back from the camera app hands it none, as does turning the phone while the picker is up.
     */
    @Test
    public void titleShowsAndPickedPhotoReachesThePage() throws Exception {
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());
        WebView web = page.findViewById(R.id.essc_web_content);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "电子社保卡"); // the web engine's report of the page
        assertEquals("电子社保卡", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        Uri[][] picked = new Uri[1][];
        Phone.file(page, "essc_web_content", uris -> picked[0] = uris);
        TabScreen.idle();
        Phone.click(page, "从相册选择");
        assertArrayEquals(new Uri[]{Phone.pick(page)}, picked[0]);
        Phone.file(page, "essc_web_content", uris -> picked[0] = uris);
        TabScreen.idle();
        Phone.click(page, "拍照");
        Phone.back(page); // the camera app closes: no file chosen, the page stays
        assertNull(picked[0]);
        assertFalse(page.isFinishing());
        // a photo taken with the camera app reaches the page too; allow with no permission dialog up changes nothing
        Phone.file(page, "essc_web_content", uris -> picked[0] = uris);
        TabScreen.idle();
        Phone.click(page, "拍照");
        assertThrows(IllegalStateException.class, () -> Phone.answerPermissions(page, true));
        PhoneApps.shoot(page, System.out);
        assertTrue(String.valueOf(picked[0][0]), picked[0][0].toString().startsWith("content://media/external/images/media/"));
        // the phone turned while the picker is up: the page hears no file chosen, the turned screen shows no picker
        Phone.file(page, "essc_web_content", uris -> picked[0] = uris);
        TabScreen.idle();
        page = controller.recreate().get();
        TabScreen.idle();
        assertNull(picked[0]);
        assertThrows(IllegalArgumentException.class, () -> Phone.click(page, "从相册选择"));
    }
}
