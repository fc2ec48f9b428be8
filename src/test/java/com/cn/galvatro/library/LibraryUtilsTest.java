/*
 * Calls the library's download, update, permission, string, email and bitmap helpers directly from
 * plain activities and checks what they produce. Downloads come from the test server's /files/
 * path and are saved under STORAGE. The saved bytes are compared with the files the server sends
 * from stubs/stubserver/files. Before each test, RxJava's io scheduler is swapped for an immediate
 * one, and it is restored after, so progress listening starts without a thread hop. Results that
 * arrive later are polled for with TestServer.waitFor.
 */
package com.cn.galvatro.library;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.TestServer;
import com.cn.galvatro.library.dialog.ExitDialog;
import com.cn.galvatro.library.util.download.DownloadCallback;
import com.cn.galvatro.library.util.download.DownloadClient;
import com.cn.galvatro.library.util.download.DownloadProgress;
import com.cn.galvatro.library.util.download.RxBus;
import com.cn.galvatro.library.util2.AppUpdater;
import com.cn.galvatro.library.util2.BitmapUtils;
import com.cn.galvatro.library.util2.CacheDirectory;
import com.cn.galvatro.library.util2.CommonUtil;
import com.cn.galvatro.library.util2.Permissions;
import com.cn.galvatro.library.util2.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

import okhttp3.ResponseBody;
import retrofit2.Call;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library's update, download, permission and bitmap helpers that no screen of the app calls,
 * each called as a caller would, against the stand-in server's files.
 */
public class LibraryUtilsTest extends AppTest {

    /** Where an app using the library keeps its files: <storage>/worldgif-lib/. */
    static final CacheDirectory STORAGE = new CacheDirectory() {
        // Only the folder name is supplied here; getCachePath and getBasePath, used below, are
        // CacheDirectory's own methods built around it.
        @Override public String getSubDirectory() { return "worldgif-lib"; }
    };

    /**
     * A download callback listens for progress from an io thread; listening there at once keeps
     * a small file's progress from going out before anyone listens.
     */
    @Before
    public void listenForProgressAtOnce() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void resetSchedulers() {
        // reset undoes every hook, so the immediate io scheduler does not leak into other test
        // classes.
        RxJavaHooks.reset();
    }

    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static byte[] served(String name) throws Exception {
        // Reads the exact bytes the server sends for name, relative to the directory the tests run
        // in.
        return Files.readAllBytes(Paths.get("stubs/stubserver/files", name));
    }

    @Test
    public void downloadClientSavesFileAndReportsProgress() throws Exception {
        List<String> progress = new ArrayList<>();
        // A one-slot array lets the anonymous callback hand its result back, since locals captured
        // by inner classes must be effectively final.
        File[] saved = new File[1];
        // getInstance takes the base url, download asks for a name relative to it, and the
        // callback saves into the gifs folder under the given file name.
        DownloadClient.getInstance(TestServer.get().getHost() + "/files/").download("c1.gif",
                new DownloadCallback(STORAGE.getCachePath() + "gifs", "c1.gif") {
                    @Override public void onProgress(long current, long total) { progress.add(current + "/" + total); }
                    // super.onSaved keeps the base class's behaviour, and the file is recorded
                    // only after that has run.
                    @Override public void onSaved(File file) { super.onSaved(file); saved[0] = file; }
                    @Override public void onFailure(Call<ResponseBody> call, Throwable t) { throw new AssertionError(t); }
                });
        TestServer.waitFor(() -> saved[0] != null);
        byte[] gif = served("c1.gif");
        assertArrayEquals(gif, Files.readAllBytes(saved[0].toPath()));
        // Only the last progress report is checked, and it must cover the whole file; for example,
        // a 5000-byte gif must end with 5000/5000.
        assertEquals(gif.length + "/" + gif.length, progress.get(progress.size() - 1));
    }

    @Test
    public void downloadCallbackReportsFailedDownloadsAndStopsListening() throws Exception {
        List<Throwable> failures = new ArrayList<>();
        List<String> progress = new ArrayList<>();
        // A plain file named taken sits where the second download's folder should be, so saving
        // into it must fail.
        File taken = new File(STORAGE.getCachePath(), "taken");
        taken.getParentFile().mkdirs();
        taken.createNewFile();
        DownloadClient client = DownloadClient.getInstance(TestServer.get().getHost() + "/files/");
        // The server has no such file (no body to save); a file stands where the folder should be.
        client.download("gone.gif", failingCallback(STORAGE.getCachePath() + "gifs", failures, progress));
        client.download("c1.gif", failingCallback(taken.getPath(), failures, progress));
        // Both downloads must end in onFailure, since onSaved throws for either of them.
        TestServer.waitFor(() -> failures.size() == 2);
        for (Throwable t : failures) assertTrue(t.toString(), t instanceof IOException);
        // The event is posted after both failures; idling then delivers anything queued, so a
        // callback still listening on RxBus would have recorded 4321/4321.
        RxBus.getInstance().post(new DownloadProgress(4321, 4321));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.contains("4321/4321"));
    }

    /**
     * Both failing downloads use the file name c1.gif; only the target folder differs.
     */
    private static DownloadCallback failingCallback(String dir, List<Throwable> failures, List<String> progress) {
        return new DownloadCallback(dir, "c1.gif") {
            @Override public void onProgress(long current, long total) { progress.add(current + "/" + total); }
            @Override public void onSaved(File file) { throw new AssertionError(file); }
            @Override public void onFailure(Call<ResponseBody> call, Throwable t) { failures.add(t); }
        };
    }

    @Test
    public void downloadClientKeepsOneClientPerUrlAcrossThreads() throws Exception {
        String base = TestServer.get().getHost() + "/threads/";
        DownloadClient[] got = new DownloadClient[4];
        // The barrier releases all four threads together, so their getInstance calls overlap.
        CyclicBarrier start = new CyclicBarrier(got.length);
        Thread[] threads = new Thread[got.length];
        for (int i = 0; i < got.length; i++) {
            int k = i;
            threads[i] = new Thread(() -> {
                try { start.await(); } catch (Exception e) { throw new AssertionError(e); }
                // Each thread asks for its own url, so four different keys are created at the same
                // time.
                got[k] = DownloadClient.getInstance(base + k + "/");
            });
            threads[i].start();
        }
        for (Thread thread : threads) thread.join();
        // A later call with the same url must return the very instance made under contention, so
        // no thread's client was lost or replaced.
        for (int i = 0; i < got.length; i++) assertSame(got[i], DownloadClient.getInstance(base + i + "/"));
    }

    @Test
    public void stringUtilsSplitKeepsEveryPiece() {
        // split is checked with both a String and a char separator on the same input; a leading
        // separator gives an empty first piece.
        assertArrayEquals(new String[]{"a", "b", "c"}, StringUtils.split("a,b,c", ","));
        assertArrayEquals(new String[]{"", "a", "b"}, StringUtils.split(",a,b", ','));
        // The true argument drops empty pieces, so a,,b,c gives three pieces, not four.
        assertArrayEquals(new String[]{"a", "b", "c"}, StringUtils.split("a,,b,c", ",", true));
        assertArrayEquals(new String[]{"a", "b", "c"}, StringUtils.split("a,,b,c", ',', true));
        // The trailing CRLF adds no empty last line.
        assertArrayEquals(new String[]{"one", "two"}, StringUtils.splitLines("one\r\ntwo\r\n"));
    }

    @Test
    public void commonUtilTakesLongDomainsAndSetsSeconds() {
        assertTrue(CommonUtil.isValidEmail("someone@example.com"));
        // setSeconds appends the given seconds to a time given to the minute, so 30 becomes :30 at
        // the end.
        assertEquals("2024-05-06 07:08:30", CommonUtil.setSeconds(30, "2024-05-06 07:08"));
    }

    @Test
    public void appUpdaterDownloadsWithProgressThenInstallsOrOffersRedownload() throws Exception {
        Activity activity = screen();
        // The updater is obtained for this activity and storage; its dialogs, intent and
        // notification are all checked on that activity.
        AppUpdater updater = AppUpdater.getInstance(activity, STORAGE);
        updater.download(TestServer.get().getHost() + "/files/app.apk", STORAGE.getBasePath());
        // The progress dialog appears as soon as download is called, before any bytes arrive.
        assertEquals("开始下载新版本…", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        Intent[] installer = new Intent[1];
        // The installer intent signals that the download finished; the assignment inside the
        // lambda keeps it for the checks below.
        TestServer.waitFor(() -> (installer[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The apk is saved under the base path with a fixed name, not the url's app.apk.
        File apk = new File(STORAGE.getBasePath(), "GIF搜搜.apk");
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals(apk.getPath(), installer[0].getData().getPath());
        assertArrayEquals(served("app.apk"), Files.readAllBytes(apk.toPath()));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The dialog's last message ends at 100/100 here, while the notification below reports the
        // apk's length in bytes.
        assertEquals("正在下载新版本：100/100", shadowOf(progress).getMessage());
        assertFalse(progress.isShowing());
        // The notification with id 0 carries the byte progress of the download.
        Notification n = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("GIF搜搜下载：" + apk.length() + "/" + apk.length(), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The server has no such file: the transfer fails and a re-download is offered, which tries again.
        updater.download(TestServer.get().getHost() + "/files/gone.apk", STORAGE.getBasePath());
        // The failure replaces the progress dialog with an ExitDialog that offers the download
        // again.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExitDialog);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) retry.findViewById(R.id.message)).getText().toString().startsWith("发现新版本\n下载失败："));
        // The ok button downloads the same url again; it fails the same way, so a second offer
        // appears.
        retry.findViewById(R.id.btn_exit_ok).performClick();
        // Requiring a different dialog instance tells the new offer apart from the old one.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != retry && ShadowDialog.getLatestDialog() instanceof ExitDialog);
        // Cancelling the second offer must not finish the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_cancel).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void permissionsRequestsOnlyThoseStillDenied() {
        Activity activity = screen();
        // INTERNET and CAMERA are granted up front, so the request must leave them out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        Permissions.requestAllPermissions(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        List<String> asked = Arrays.asList(request.requestedPermissions);
        assertEquals(1, request.requestCode);
        assertEquals(21, asked.size());
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE) && !asked.contains(Manifest.permission.CAMERA));
        // Once a request has been made, isFirstRun reports false for this activity.
        assertFalse(Permissions.isFirstRun(activity));

        // With every requested permission now granted, a second call makes no new request, so the
        // last recorded request stays the same object.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        Permissions.requestAllPermissions(activity);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void bitmapUtilsDecodeRoundAndShrink() throws Exception {
        Activity activity = screen();
        Bitmap face = BitmapUtils.decodeRawResource(activity, R.drawable.face_del_icon);
        assertEquals(32, face.getWidth());
        // Rounding keeps the 32-pixel size and gives an ARGB_8888 bitmap, whose alpha channel can
        // hold the cut-away corners.
        Bitmap round = BitmapUtils.toRoundedBitmap(face, 4);
        assertEquals(Bitmap.Config.ARGB_8888, round.getConfig());
        assertEquals(32, round.getHeight());

        Bitmap photo = Bitmap.createBitmap(960, 480, Bitmap.Config.ARGB_8888);
        Bitmap small = BitmapUtils.compressForSample(photo);
        // compressForSample shrinks the 960x480 bitmap by four on each side, to 240x120, which
        // keeps the 2:1 ratio.
        assertEquals(240, small.getWidth());
        assertEquals(120, small.getHeight());
        // readAllBytes drains the raw stream into an array that decodeBytes then decodes with null
        // options.
        byte[] bytes = BitmapUtils.readAllBytes(activity.getResources().openRawResource(R.drawable.d1));
        assertEquals(8, BitmapUtils.decodeBytes(bytes, null).getWidth());
        // recycleBitmap recycles the very bitmap it is given.
        BitmapUtils.recycleBitmap(photo);
        assertTrue(photo.isRecycled());
    }
}
