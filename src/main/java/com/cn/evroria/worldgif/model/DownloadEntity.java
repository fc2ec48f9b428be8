/*
 * Holds what a download needs: the owning activity, the URL, a name, and whether the file is an
 * APK.
 */
package com.cn.evroria.worldgif.model;

import android.app.Activity;

import com.cn.galvatro.library.model.BaseModel;

public class DownloadEntity extends BaseModel {
    public Activity activity;
    public String downloadUrl;
    public String downloadName;
    public boolean isDownloadAPK;

    /**
     * Plain downloads default to isDownloadAPK being false.
     */
    public DownloadEntity(Activity activity, String downloadUrl, String downloadName) {
        this(activity, downloadUrl, downloadName, false);
    }

    public DownloadEntity(Activity activity, String downloadUrl, String downloadName, boolean isDownloadAPK) {
        this.downloadUrl = downloadUrl;
        this.activity = activity;
        this.downloadName = downloadName;
        this.isDownloadAPK = isDownloadAPK;
    }

    @Override
    public String toString() {
        // Leaves the activity out of the text.
        return "DownloadEntity{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", isDownloadAPK=" + isDownloadAPK +
                ", downloadName=" + downloadName +
                '}';
    }
}
