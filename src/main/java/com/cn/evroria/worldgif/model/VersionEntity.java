/*
 * Describes an app version record: version code, minimum version, version name, description,
 * download URL and app name. Fields start at 0 or as empty strings. The integer setters skip null,
 * but the string setters store null as given.
 */
package com.cn.evroria.worldgif.model;

import com.cn.galvatro.library.model.BaseModel;

public class VersionEntity extends BaseModel {
    /**
     * Serialization id, which only matters when instances go through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    public VersionEntity() {
        versionCode = 0;
        minVersion = 0;
        appVersion = "";
        description = "";
        downloadUrl = "";
        app = "";
    }

    public Integer versionCode;
    public Integer minVersion;
    public String appVersion;
    public String description;
    public String downloadUrl;
    public String app;

    public void setVersionCode(Integer versionCode) {
        if (null != versionCode) {
            this.versionCode = versionCode;
        }
    }

    public void setMinVersion(Integer minVersion) {
        if (null != minVersion) {
            this.minVersion = minVersion;
        }
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
