/*
 * Keeps login, account and settings values in two private SharedPreferences files, "autoLogin" and
 * "userAccount", behind one shared instance from getInstance. Each setter writes through an editor
 * created once per file in the constructor and then calls apply. As a result, readers see the
 * value at once and it is written to disk in the background. Getters return a fixed default when a
 * key is absent. clearLoginState touches both files, while clearAll wipes only the autoLogin file.
 */
package com.cn.evroria.worldgif.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.galvatro.library.util.response.JsonParseHelper;

public class PreferenceManager {

    private final String autoLoginPrefName = "autoLogin";
    private final String accountPrefName = "userAccount";

    /**
     * This key lives in the userAccount file. loginUserNameKey has the same text but lives in the
     * autoLogin file, so the two user names are stored separately.
     */
    private final String userNameKey = "userName";
    private final String userInfoKey = "userInfo";
    private final String userPasswordKey = "userPassword";
    private final String isStopGifKey = "isStopGif";
    private final String isAutoLoginKey = "isAutoLogin";
    private final String deviceTokenKey = "deviceToken";
    private final String isFirstKey = "isFirst";
    private final String networkLimitationsKey = "networkLimitations";//网络限制
    private final String automaticPushKey = "automatic_push";//是否推送消息
    private final String isThirdLoginKey = "isThirdLogin";

    private final String loginUserNameKey = "userName";
    private final String typeKey = "type";
    private final String headPictureKey = "headPicture";

    private SharedPreferences autoLoginPrefs;
    private SharedPreferences accountPrefs;

    /**
     * These editors are reused for every write, and changes put on one stay pending until its next
     * apply or commit.
     */
    private SharedPreferences.Editor autoLoginEditor;
    private SharedPreferences.Editor accountEditor;

    public PreferenceManager(Context context) {
        autoLoginPrefs = context.getSharedPreferences(autoLoginPrefName, Context.MODE_PRIVATE);
        accountPrefs = context.getSharedPreferences(accountPrefName, Context.MODE_PRIVATE);
        autoLoginEditor = autoLoginPrefs.edit();
        accountEditor = accountPrefs.edit();
    }

    /**
     * Built on the first getInstance call with that call's context; contexts passed later are
     * ignored.
     */
    static PreferenceManager instance;

    /**
     * The method is synchronized so two threads can't both see null and create two instances.
     */
    public synchronized static PreferenceManager getInstance(Context context) {
        if (null == instance) {
            instance = new PreferenceManager(context);
        }
        return instance;
    }

    /**
     * Turns auto-login off in the autoLogin file and blanks the stored account name and password
     * in the userAccount file; all other values stay.
     */
    public void clearLoginState() {
        setAutoLogin(false);
        setAccountUserName("");
        setAccountPassword("");
    }

    public void setUserName(String userName) {
        autoLoginEditor.putString(loginUserNameKey, userName);
        autoLoginEditor.apply();
    }

    public String getUserName() {
        return autoLoginPrefs.getString(loginUserNameKey, "");
    }

    public void setType(int type) {
        autoLoginEditor.putInt(typeKey, type);
        autoLoginEditor.apply();
    }

    public int getType() {
        return autoLoginPrefs.getInt(typeKey, 0);
    }

    public void setHeadPicture(String headPicture) {
        autoLoginEditor.putString(headPictureKey, headPicture);
        autoLoginEditor.apply();
    }

    public String getHeadPicture() {
        return autoLoginPrefs.getString(headPictureKey, "");
    }

    public void setThirdLogin(boolean isThirdLogin) {
        autoLoginEditor.putBoolean(isThirdLoginKey, isThirdLogin);
        autoLoginEditor.apply();
    }

    public boolean isThirdLogin() {
        return autoLoginPrefs.getBoolean(isThirdLoginKey, false);
    }

    /**
     * 账户的用户名
     */
    public void setAccountUserName(String userName) {
        accountEditor.putString(userNameKey, userName);
        accountEditor.apply();
    }

    public String getAccountUserName() {
        return accountPrefs.getString(userNameKey, "");
    }

    /**
     * 账户的密码
     */
    public void setAccountPassword(String password) {
        accountEditor.putString(userPasswordKey, password);
        accountEditor.apply();
    }

    public String getAccountPassword() {
        return accountPrefs.getString(userPasswordKey, "");
    }

    public void setStopGif(boolean isStopGif) {
        accountEditor.putBoolean(isStopGifKey, isStopGif);
        accountEditor.apply();
    }

    /**
     * This flag is stored in the userAccount file, unlike the other setting flags.
     */
    public boolean isStopGif() {
        return accountPrefs.getBoolean(isStopGifKey, false);
    }

    public void setAutoLogin(boolean isAuto) {
        autoLoginEditor.putBoolean(isAutoLoginKey, isAuto);
        autoLoginEditor.apply();
    }

    public boolean isAutoLogin() {
        return autoLoginPrefs.getBoolean(isAutoLoginKey, false);
    }

    public void setFirst(boolean isFirst) {
        autoLoginEditor.putBoolean(isFirstKey, isFirst);
        autoLoginEditor.apply();
    }

    /**
     * Defaults to true, so it reads true until setFirst(false) is called, and again after
     * clearAll.
     */
    public boolean isFirst() {
        return autoLoginPrefs.getBoolean(isFirstKey, true);
    }

    public void setNetworkLimitations(boolean networkLimitations) {
        autoLoginEditor.putBoolean(networkLimitationsKey, networkLimitations);
        autoLoginEditor.apply();
    }

    /**
     * Defaults to true, as does isAutomaticPush, when nothing has been saved.
     */
    public boolean isNetworkLimitations() {
        return autoLoginPrefs.getBoolean(networkLimitationsKey, true);
    }

    public void setAutomaticPush(boolean automaticPush) {
        autoLoginEditor.putBoolean(automaticPushKey, automaticPush);
        autoLoginEditor.apply();
    }

    public boolean isAutomaticPush() {
        return autoLoginPrefs.getBoolean(automaticPushKey, true);
    }

    /**
     * Stores the model as its JSON text; a null info throws NullPointerException at toJson.
     */
    public void setUserInfo(UserInfoModel info) {
        autoLoginEditor.putString(userInfoKey, info.toJson());
        autoLoginEditor.apply();
    }

    public UserInfoModel getUserInfo() {
        String json = autoLoginPrefs.getString(userInfoKey, "");
        UserInfoModel model;
        // When nothing is stored, the empty default yields a fresh UserInfoModel instead of a
        // parse.
        if ("".equals(json)) {
            model = new UserInfoModel();
        } else {
            model = JsonParseHelper.parseObject(json, UserInfoModel.class);
        }
        return model;
    }

    public void setDeviceToken(String deviceToken) {
        autoLoginEditor.putString(deviceTokenKey, deviceToken);
        autoLoginEditor.apply();
    }

    public String getDeviceToken() {
        // Returns the literal "Device_token" when no token has been saved.
        return autoLoginPrefs.getString(deviceTokenKey, "Device_token");
    }

    public void clearAll() {
        // Removes every key in the autoLogin file, including the device token and isFirst, and
        // leaves the userAccount file untouched. commit writes synchronously, unlike the setters'
        // apply.
        autoLoginEditor.clear();
        autoLoginEditor.commit();
    }
}
