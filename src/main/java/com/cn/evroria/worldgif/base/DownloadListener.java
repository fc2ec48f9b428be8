/*
 * FileDownloader callbacks for one task created by DownLoadService, with behaviour split by
 * whether the task is the app APK. For an APK, progress drives the service's percentage dialog and
 * notification, an error replaces the dialog with a retry prompt, and completion fills the
 * notification, closes the dialog and starts installation. For other files only error and
 * completion act: a toast, plus a media-scan broadcast on success.
 */
package com.cn.evroria.worldgif.base;

import android.content.Intent;
import android.net.Uri;

import com.cn.evroria.worldgif.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

class DownloadListener extends FileDownloadListener {
    final DownLoadService service;
    final boolean isApk;
    final String filePath;

    DownloadListener(DownLoadService service, boolean isApk, String filePath) {
        this.service = service;
        this.isApk = isApk;
        this.filePath = filePath;
    }

    /**
     * Pending and paused need no action.
     */
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        String tip = String.format("sofar: %d total: %d", soFarBytes, totalBytes);
        service.log("FileDownload progress:" + tip);
        if (isApk) {
            // Stored so completed can show total out of total.
            service.totalSize = totalBytes;
            // Percentage is soFar over total times 100, truncated: 512 of 2048 bytes shows 25/100.
            service.showProgressDialog(service.getStringOrEmpty(R.string.version_update_loading) + (int) ((1.0 * soFarBytes / totalBytes) * 100) + "/100");
            service.updateNotification(soFarBytes, totalBytes);
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable err) {
        String msg = err.getMessage();
        service.log("FileDownload error:" + msg);
        if (isApk) {
            service.dismissProgressDialog();
            service.showUpdateDialog(service.getStringOrEmpty(R.string.version_update_re_download_title) + err.getMessage());
        } else {
            service.showToast(R.string.toast_download_error);
        }
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        service.log("FileDownload connected:" + task.getUrl());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        service.log("FileDownload completed:");
        if (isApk) {
            // Uses the total saved by progress, since completion receives no byte counts.
            service.updateNotification(service.totalSize, service.totalSize);
            // 取消进度对话框
            service.dismissProgressDialog();
            // 下载完成后自动安装apk
            service.installApk();
        } else {
            service.showToast(R.string.toast_download_success);
            // The scan makes the new GIF visible to gallery and media apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath)));
            service.sendBroadcast(intent);
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        service.log("FileDownload warn:");
    }
}
