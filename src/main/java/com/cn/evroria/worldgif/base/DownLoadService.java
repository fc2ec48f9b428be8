/*
 * Bound service that listens on the default EventBus for DownloadEntity events and starts
 * downloads through FileDownloader. A non-APK entity is saved as a .gif under downloadDir. An APK
 * entity, when it carries an activity, switches context to that activity, then shows a progress
 * dialog and notification and opens the package installer at the end. DownloadListener handles
 * progress, errors and completion by reaching back into this service's package-private fields and
 * methods, and UpdateDialogCallback retries or closes the activity from the error dialog. The
 * service subscribes in onCreate and unsubscribes in onDestroy.
 */
package com.cn.evroria.worldgif.base;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.model.DownloadEntity;
import com.cn.evroria.worldgif.share.FileStorage;
import com.cn.evroria.worldgif.share.GifStorageConfig;
import com.cn.galvatro.library.dialog.ExitDialog;
import com.cn.galvatro.library.util2.Logger;
import com.cn.galvatro.library.util2.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * App下载服务
 */

public class DownLoadService extends Service {

    private final String tag = getClass().getSimpleName();
    /**
     * Starts as the application context and is replaced by the requesting activity for APK
     * downloads, so dialogs can attach to a window.
     */
    Context context;

    ProgressDialog progressDialog;
    ExitDialog updateDialog;
    String downloadDir = GifStorageConfig.cameraDirectory;
    String cacheDir = GifStorageConfig.downloadDirectory;
    String apkDir = "";

    int progressValue;
    /**
     * Last total reported by progress; completion reuses it to show a full notification.
     */
    int totalSize;

    /**
     * Set for each APK download; installApk and updateNotification read it, so they assume an APK
     * download has begun.
     */
    File targetFile;

    private PendingIntent pendingIntent;
    private Intent intent;
    private Notification notification;
    private NotificationManager notificationManager;
    private int notificationId = 0;

    String fileUrl;
    String apkPath;

    GifStorageConfig appConfig;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    class LocalBinder extends Binder {
        public DownLoadService getService() {
            // Return this instance so clients can call public methods
            return DownLoadService.this;
        }
    }

    private EventBus getEventBus() {
        return EventBus.getDefault();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        appConfig = new GifStorageConfig();
        apkDir = appConfig.getApkDirectory();
        Logger.error(tag, "onCreate-----------------------------:");
        /**
         * 订阅事件
         */
        getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 取消订阅事件
         */
        getEventBus().unregister(this);

    }

    /**
     * Because of its name, greenrobot EventBus delivers this on the main thread, so dialogs and
     * toasts can be shown directly.
     */
    public void onEventMainThread(DownloadEntity download) {
        log("onEventMainThread:" + download.toString());
        if (!download.isDownloadAPK) {
            FileStorage.createDirectory(downloadDir);
            // A null or empty name falls back to the current time in milliseconds, so each file
            // gets a distinct name.
            String fileName = download.downloadName == null || "".equals(download.downloadName) ? System.currentTimeMillis() + "" :
                    download.downloadName;
            // Adds .gif unless the name contains it after its first character: 'cat' becomes
            // 'cat.gif', 'cat.gif' is kept, while '.gif' alone becomes '.gif.gif'.
            String path = downloadDir + (fileName.indexOf(".gif") > 0 ? fileName : fileName + ".gif");
            download(download.downloadUrl, path).start();
        } else {
            if (download.activity != null) {
                // Using the activity lets the progress and update dialogs attach to its window;
                // the field keeps that activity afterwards.
                context = download.activity;
            }
            FileStorage.createDirectory(apkDir);
            fileUrl = download.downloadUrl;
            // Path is apkDir, then the app name, then downloadName, then .apk; a downloadName of
            // '2.0' ends the path with the app name followed by '2.0.apk'.
            apkPath = apkDir + context.getString(R.string.app_name) + download.downloadName + ".apk";
            targetFile = new File(apkPath);
            download(fileUrl, apkPath, false, true).start();
        }

    }

    void log(String str) {
        Logger.error(tag, str);
    }

    private BaseDownloadTask download(String url, String path) {
        return download(url, path, false);
    }

    private BaseDownloadTask download(String url, String path, boolean forceReDownload) {
        return download(url, path, forceReDownload, false);
    }

    /**
     * 创建下载任务
     */
    final BaseDownloadTask download(String url, String path, boolean forceReDownload, boolean isApk) {
        // Progress is reported at most 300 times per task, speed is recomputed no more often than
        // every 400 ms, and the path is treated as a file, not a directory.
        return FileDownloader.getImpl().create(url).setPath(path, false).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setForceReDownload(forceReDownload).setListener(new DownloadListener(this, isApk, path));
    }

    void showToast(int resId) {
        ToastUtil.showToast(getApplicationContext(), getStringRes(resId));
    }

    private String getStringRes(int resId) {
        return getApplicationContext().getResources().getString(resId);
    }

    void showUpdateDialog(String tip) {
        // The activity that asked for the download may have finished; it can show no dialog then.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        String msg = getStringOrEmpty(R.string.version_update_title);
        msg += tip;
        // Confirm downloads the APK again with a forced restart; cancel finishes the activity, see
        // UpdateDialogCallback.
        updateDialog = new ExitDialog(context, msg, R.string.version_update_re_download, R.string.dialog_button_cancel,
                new UpdateDialogCallback(this));
        updateDialog.show();
    }

    String getStringOrEmpty(int resId) {
        String content = "";
        if (context != null) {
            content = context.getString(resId);
        }
        return content;
    }

    /**
     * 下载完成后自动安装apk
     */
    final void installApk() {
        // Does nothing when the file is missing.
        if (targetFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets this start an activity even when context is the application context,
            // which has no task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + targetFile.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    public void updateNotification(long current, long total) {
        // Rebuilt on every progress callback; the fixed notificationId makes each call replace the
        // same notification instead of adding one.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + targetFile.toString()), "application/vnd.android.package-archive");
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentTitle(getStringOrEmpty(R.string.version_update_loading));
        builder.setContentText(getStringOrEmpty(R.string.app_name) + "下载：" + current + "/" + total);
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_launcher);
        notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 消失进度对话框
     */
    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void showProgressDialog(String msg) {
        try {
            // Created once and reused, so repeated progress callbacks only change its message.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(msg);
            progressDialog.show();
        } catch (Exception e) {
            // Any failure to show, such as with a non-activity context, is only logged, and the
            // download keeps running.
            e.printStackTrace();
        }
    }
}
