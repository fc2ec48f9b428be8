package com.cn.galvatro.library.util2;

import com.cn.galvatro.library.constant.AppKeyType;
import com.cn.galvatro.library.constant.LanguageType;
import com.cn.galvatro.library.constant.PlatformType;

/**
 * Process-wide settings held in public static fields; setters only assign, so writing a field
 * directly has the same effect.
 */
public class GlobalConfig {

    public static boolean logEnabled = true;

    public static int pageSize = 10;

    // 语言类型
    public static LanguageType language = LanguageType.Language_CN;

    // APP KEY 类型
    public static AppKeyType appKeyType = AppKeyType.AppKeyType_User;

    // platform 类型
    public static PlatformType platformType = PlatformType.PlatformType_User;

    // app Key
    public static String appKey = "";

    // 用户Id
    public static Integer userId = -100;

    public static void setLanguage(LanguageType language) {
        GlobalConfig.language = language;
    }

    public static void setAppKeyType(AppKeyType appKeyType) {
        GlobalConfig.appKeyType = appKeyType;
    }

    public static void setPlatformType(PlatformType platformType) {
        GlobalConfig.platformType = platformType;
    }

    public static void setAppKey(String appKey) {
        GlobalConfig.appKey = appKey;
    }

    /**
     * userId is a boxed Integer, so null is accepted here, and unboxing it later would throw.
     */
    public static void setUserId(Integer userId) {
        GlobalConfig.userId = userId;
    }

}
