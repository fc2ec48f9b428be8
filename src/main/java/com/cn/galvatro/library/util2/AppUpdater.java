/*
 * Downloads an application update package, shows its progress in a dialog and a notification, and
 * starts the package installer when the download finishes. The context, cache directory, target
 * file and the single instance are static and shared. getInstance must run before any other call,
 * because every method reads that static context. download() starts the request and hands events
 * to a DownloadListener, which calls back into the dialog, notification and install methods here.
 * On failure a dialog offers a retry, and RedownloadCallback re-enters download() with the stored
 * URL and the cache directory's base path.
 */
package com.cn.galvatro.library.util2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.cn.galvatro.library.R;
import com.cn.galvatro.library.callback.DownloadCallback;
import com.cn.galvatro.library.dialog.ExitDialog;
import com.cn.galvatro.library.util.download.DownloadClient;

import java.io.File;
import java.io.IOException;

public class AppUpdater {
	/**
	 * Created once and then reused; every later getInstance call still replaces context and
	 * cacheDirectory, so the most recent caller's context is the one used everywhere.
	 */
	static AppUpdater instance;
	static Context context;
	static CacheDirectory cacheDirectory;
	ProgressDialog progressDialog;
	ExitDialog dialog;
    private NotificationManager notificationManager; 
    private Notification notification; 
    private Intent intent; 
    private PendingIntent pendingIntent;  
    /**
     * Both are set by download() and read later by installApk and showDownloadNotification, so
     * those methods need download() to have run first.
     */
    public static File downloadDir = null;
    public static File apkFile = null;
    String downloadUrl;
    private String tag = getClass().getSimpleName();
    /**
     * Bound to this instance; it forwards download events back to the progress, notification,
     * install and retry methods.
     */
    private DownloadCallback downloadCallback = new DownloadListener(this);
    /**
     * Stays 0, so each progress update replaces the one existing notification instead of adding a
     * new one.
     */
    private int notificationId = 0;
	
	public static synchronized AppUpdater getInstance(Context pContext,
			CacheDirectory pCacheDirectory) {
		// Assigned before the context lock and on every call, so a retry uses whatever directory
		// was passed most recently.
		cacheDirectory = pCacheDirectory;
		synchronized (pContext) {
			context = pContext;
			if (instance == null) {
				instance = new AppUpdater();
			}
		}
		return instance;
	}
	
	public void download(String url, String saveDir) {
		downloadUrl = url;
		//下载目录、文件
		downloadDir = new File(saveDir);
		// The file name comes from the app_name string resource, so every download overwrites the
		// same file in the given directory.
		apkFile = new File(downloadDir + "/" + context.getString(R.string.app_name) + ".apk");
		
        if (!downloadDir.exists()) {
        	downloadDir.mkdirs();  
        }
        
        // If creating the file fails, the exception is only printed and the download still goes
        // ahead.
        if (!apkFile.exists()) {
            try {
            	apkFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        
		//显示下载开始
		showProgress(getStringResource(R.string.version_update_start));
		showMessage(tag, "下载地址：" + url); 
		// The last path segment is fetched from the URL's directory.
		int slash = url.lastIndexOf("/") + 1;
		// onStart is called before the request is made, so the start log comes before any progress
		// event.
		downloadCallback.onStart();
		DownloadClient.getInstance(url.substring(0, slash)).download(url.substring(slash),
				new ApkDownloadCallback(apkFile, downloadCallback));
	}
	
	final void showUpdateDialog(String message) {
		String body = getStringResource(R.string.version_update_title);
		// The dialog text is the update title followed by the failure message; its button choice
		// goes to RedownloadCallback.
		dialog = new ExitDialog(context, body + message
				, R.string.version_update_re_download
				, R.string.dialog_button_cancel, new RedownloadCallback(this));
		dialog.show();
	}
	
	String getStringResource(int id) {
		// Returns an empty string instead of throwing when no context has been set.
		return context == null ? "" : context.getString(id);
	}
	
	//安装APK
	final void installApk() {
		// Does nothing if the file is missing, so the installer never opens on an absent file.
		if (apkFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The context may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
			// start an activity from a context that isn't one.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			context.startActivity(intent);   
		}     
	}
	
	/** 
     * 下载通知(更新UI)     
     */ 
    public void showDownloadNotification(long downloadedSize,long totalSize) { 
    	// Runs on every progress event and builds a fresh notification each time; the shared id
    	// makes it replace the previous one.
    	notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    	NotificationCompat.Builder builder = new NotificationCompat.Builder(context);  
    	intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
				"application/vnd.android.package-archive");
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0); 
          
        builder.setContentTitle(getStringResource(R.string.version_update_loading));
        // Shows the raw counts passed in, such as 512/2048, not a percentage.
        builder.setContentText(getStringResource(R.string.app_name) + "下载：" + downloadedSize	+ "/" + totalSize);
        builder.setContentIntent(pendingIntent);  
        builder.setWhen(System.currentTimeMillis());  
        //设置通知的图标  
        builder.setSmallIcon(R.drawable.ic_launcher);  
        // 创建通知  
        notification = builder.build();
        // With auto-cancel, tapping the notification opens the package through the content intent
        // and dismisses the notification.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);  
    } 
	
	final void dismissProgress() {
		// Only hides the dialog and keeps the object, so showProgress can show it again.
		if (progressDialog != null)
			progressDialog.dismiss();
	}
	
	final void showProgress(String message) {
		try {
			// A single dialog is created lazily and reused, so each progress call only changes its
			// message. It is indeterminate, so the percentage appears only in the text.
			if (progressDialog == null)
				progressDialog = new ProgressDialog(context);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(message);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 输出Log日志信息
	 */
	public void showMessage(String tag, String message) {
		Logger.info(tag, message, 0);
	}
	
	/**
	 * 显示Toast提示
	 */
	public void showToast(String message){
		ToastUtil.showToast(context, message);
	}
}
