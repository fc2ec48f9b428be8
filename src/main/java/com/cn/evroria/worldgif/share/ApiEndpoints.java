/*
 * Computes the API base URL once, when the class first loads, and holds relative endpoint paths
 * that callers append to it. Each path joins a group prefix to a name, so "user/" + "loginToken"
 * gives "user/loginToken" and the full URL is apiBaseUrl + path.
 */
package com.cn.evroria.worldgif.share;

import com.cn.galvatro.library.util2.GlobalConfig;

/**
 *  API Endpoints Url
 */
public class ApiEndpoints {
    /**
     * Assigned only in the static block and always ending in "/api/", so the paths below must not
     * start with a slash.
     */
    public static final String apiBaseUrl;
    private static final String apiHost;
    private static final String apiHostMain = "http://api.imagehub.example";
    private static final String apiHostAlt = "http://api.imagehub.example";
    /**
     * User Control
     */
    private static final String categoryPathPrefix = "category/";
    private static final String gifPathPrefix = "gif/";
    private static final String userPathPrefix = "user/";
    public static final String loginTokenPath = userPathPrefix+"loginToken";
    public static final String apiTokenPath = userPathPrefix+"apiToken";
    public static final String openIdPath = userPathPrefix+"openId";
    public static final String userInfoPath = userPathPrefix+"info";
    public static final String forgetPasswordPath = userPathPrefix+"forget";
    /**
     * Resolves to the same string as userInfoPath, "user/info".
     */
    public static final String userInfoDetailPath = userPathPrefix+"info";
    public static final String headPicturePath = userPathPrefix+"headPicture";
    public static final String nickNamePath = userPathPrefix+"nickName";
    public static final String sexPath = userPathPrefix+"sex";
    public static final String userPath = userPathPrefix+"user";
    public static final String passwordPath = userPathPrefix+"password";
    /**
     * Carries no group prefix, so it sits directly under the base as "verifyCode/mobile".
     */
    public static final String mobileVerifyCodePath = "verifyCode/mobile";
    public static final String phonePath = userPathPrefix+"phone";
    public static final String birthdayPath = userPathPrefix+"birthday";

    /*******category**********/
    public static final String firstCategoryPath = categoryPathPrefix+"first";
    public static final String secondCategoryPath = categoryPathPrefix+"second";


    /**
     *  gif
     */
    public static final String collectGifPath = gifPathPrefix+"collect";
    public static final String hotGifPath = gifPathPrefix+"hot";
    public static final String gifListPath = gifPathPrefix+"list";
    public static final String randomGifPath = gifPathPrefix+"random";
    /**
     * Resolves to the same "gif/collect" as collectGifPath.
     */
    public static final String collectGifAltPath = gifPathPrefix+"collect";
    public static final String gifInfoPath = gifPathPrefix+"info";
    public static final String similarGifPath = gifPathPrefix+"similar";
    public static final String similarCountPath=gifPathPrefix+"similarCount";


    /**
     * Version
     */
    public static final String versionInfoPath = "version/info";


    static {
        // both configurations currently use the same host
        if (GlobalConfig.logEnabled) {
            // A "worldgif.apiHost" system property, when set, takes precedence over the default in
            // either branch.
            apiHost = System.getProperty("worldgif.apiHost", "http://api.imagehub.example");
        } else {
            apiHost = System.getProperty("worldgif.apiHost", "http://api.imagehub.example");
        }
        // With a host H, the base becomes "H/api/", and loginTokenPath then resolves to
        // "H/api/user/loginToken".
        apiBaseUrl = apiHost+"/api/";
    }
}
