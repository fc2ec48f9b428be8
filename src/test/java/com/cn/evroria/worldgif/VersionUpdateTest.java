/*
 * Checks the update flow between the home screen and DownLoadService. Each test sets the versions
 * the API server reports and launches the app. It builds the service by hand from the intent the
 * welcome screen started, because Robolectric does not run started services itself. Dialogs are
 * found through ShadowDialog, and the installer through the activity's started intents. tearDown
 * restores the server's answer and destroys the service, so later tests begin from the baseline.
 */
package com.cn.evroria.worldgif;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cn.evroria.worldgif.base.DownLoadService;
import com.cn.evroria.worldgif.model.DownloadEntity;
import com.cn.evroria.worldgif.share.GifStorageConfig;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.galvatro.library.dialog.ExitDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Version check on the home screen and the APK update that DownLoadService (started by the welcome
 * screen) runs when the update dialog's "go" is tapped.
 */
public class VersionUpdateTest extends AppTest {
    private ServiceController<DownLoadService> service;

    @After
    public void tearDown() throws Exception {
        // The server outlives each test, so a changed version answer would leak into later tests
        // unless it is set back here.
        TestServer.get().setVersion(1, 1);
        if (service != null) service.destroy();
    }

    /** Launches the app with the download service running as the welcome screen started it. */
    private HomeActivity startApp() {
        Activity welcome = launch();
        // A second launch in one test would otherwise leave the earlier service alive next to the
        // new one.
        if (service != null) service.destroy();
        // getNextStartedService returns the intent the welcome screen passed to startService; only
        // create() runs here, so onStartCommand is never called.
        service = Robolectric.buildService(DownLoadService.class, shadowOf(welcome).getNextStartedService()).create();
        return next(welcome);
    }

    private static ExitDialog waitForExitDialog(Dialog seen) throws Exception {
        // A one-element array carries the result out of the lambda, which can capture only
        // effectively final locals.
        ExitDialog[] shown = new ExitDialog[1];
        TestServer.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof ExitDialog && d != seen && d.isShowing()) shown[0] = (ExitDialog) d;
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The installer the screen opened (an ACTION_VIEW intent), or null; other started intents are skipped. */
    private static Intent installer(Activity activity) {
        // Each call consumes started intents until it finds an ACTION_VIEW one, so the skipped
        // ones are lost and a later call sees only later starts.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        }
        return null;
    }

    private static void tap(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void newerVersionDownloadsApkWithProgressAndOpensInstaller() throws Exception {
        // With a newer version reported, the home screen's check shows the update prompt; tapping
        // ok starts the download.
        TestServer.get().setVersion(2, 1);
        HomeActivity home = startApp();
        ExitDialog prompt = waitForExitDialog(null);
        String text = ((TextView) prompt.findViewById(R.id.message)).getText().toString();
        assertTrue(text, text.contains("First release."));
        tap(prompt, R.id.btn_exit_ok);

        Intent[] opened = new Intent[1];
        // The found intent is kept from inside the lambda because installer() removes it from the
        // queue, so it cannot be fetched again.
        TestServer.waitFor(() -> (opened[0] = installer(home)) != null);
        Intent installer = opened[0];
        // The APK is saved in GifStorageConfig's directory under the app name plus the version
        // string plus .apk.
        File apk = new File(new GifStorageConfig().getApkDirectory(), home.getString(R.string.app_name) + "1.0.apk");
        System.out.println("Installer opened on " + installer.getData() + " (" + apk.length() + " bytes)");
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(apk.getPath(), installer.getData().getPath());
        // Matching the size of the file the server serves shows that the whole body was written.
        assertEquals(new File("stubs/stubserver/files/app.apk").length(), apk.length());
        assertFalse(home.isFinishing());

        ProgressDialog progress = null;
        // The last ProgressDialog shown is the download's; it must have reached full progress and
        // then been dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog) progress = (ProgressDialog) d;
        assertEquals(home.getString(R.string.version_update_loading) + "100/100", shadowOf(progress).getMessage());
        assertFalse(progress.isShowing());
        // Notification id 0 carries the download progress; its text is the app name, a fixed
        // label, then the received bytes over the total.
        Notification n = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(home.getString(R.string.app_name) + "下载：" + apk.length() + "/" + apk.length(),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void decliningForcedUpdateClosesAppButOptionalOneDoesNot() throws Exception {
        TestServer.get().setVersion(2, 1);
        HomeActivity home = startApp();
        ExitDialog prompt = waitForExitDialog(null);
        tap(prompt, R.id.btn_exit_cancel);
        // Cancelling an update that is not forced leaves home running.
        assertFalse(home.isFinishing());

        // The second answer makes the update forced; the new launch shows a new dialog, so the
        // first prompt is passed as already seen.
        TestServer.get().setVersion(3, 2);
        HomeActivity forced = startApp();
        tap(waitForExitDialog(prompt), R.id.btn_exit_cancel);
        // Declining a forced update closes the screen and never opens the installer.
        assertTrue(forced.isFinishing());
        assertNull(installer(forced));
    }

    @Test
    public void failedDownloadOffersForcedRedownloadAndCancelClosesScreen() throws Exception {
        HomeActivity home = startApp();
        File apk = new File(new GifStorageConfig().getApkDirectory(), home.getString(R.string.app_name) + "9.9.apk");
        // Deleted first so a file from an earlier run is not taken for a finished download.
        apk.delete();
        // Posting on the default EventBus reaches the running service directly; the url names a
        // file the download cannot get, as the retry dialog then shows.
        EventBus.getDefault().post(new DownloadEntity(home, TestServer.get().getHost() + "/files/missing.apk", "9.9", true));
        ExitDialog retry = waitForExitDialog(null);
        String text = ((TextView) retry.findViewById(R.id.message)).getText().toString();
        assertTrue(text, text.startsWith(home.getString(R.string.version_update_title) + home.getString(R.string.version_update_re_download_title)));

        // A file left at the APK path must not pass for the download: re-download forces it.
        new FileOutputStream(apk).close();
        tap(retry, R.id.btn_exit_ok);
        // The forced re-download fails again against the same url, so another dialog appears
        // instead of the installer.
        ExitDialog again = waitForExitDialog(retry);
        assertNull(installer(home));

        tap(again, R.id.btn_exit_cancel);
        // Cancelling the failure dialog closes the screen; the empty file is deleted so it cannot
        // affect other runs.
        assertTrue(home.isFinishing());
        apk.delete();
    }
}
