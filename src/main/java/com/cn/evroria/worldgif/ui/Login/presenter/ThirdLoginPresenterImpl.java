/*
 * Runs third-party login as a chain of callbacks. login picks the platform and authorize starts
 * OAuth. ThirdAuthListener then posts to the handler, which fetches the profile.
 * ThirdUserInfoListener fills openId, nickname, picture and sex, then posts again, so
 * loginWithOpenId sends them and ThirdLoginCallback handles the reply. Every step reads and writes
 * this presenter's package-private fields, so only one login should run at a time, and attachView
 * must be called before login.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.ui.Login.LoginView;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 第三方登录实现
 */
public class ThirdLoginPresenterImpl extends EntryFactory implements ThirdLoginPresenter {

    LoginView view;
    Context context;
    String accessToken, openId, headPicture, nickName;
    /**
     * 登录类型的code 1：qq,2:wechat 3:weibo
     */
    private int loginTypeCode;

    /**
     * 性别 1：男，0：女
     */
    int sex = 1;

    /**
     * Set only in authorize; until then onActivityResult does nothing.
     */
    UMShareAPI shareApi;
    Activity activity;
    HttpCallback loginCallback = new ThirdLoginCallback(this);
    SHARE_MEDIA platform;
    /**
     * Stays QQ until login sets it; the callback stores it as the user's login state.
     */
    LoginType platformType = com.cn.evroria.worldgif.constant.LoginType.QQ;
    /**
     * 登录授权的回调接口
     */
    private UMAuthListener authListener = new ThirdAuthListener(this);
    /***
     * 获取用户信息回调接口
     **/
    UMAuthListener platformInfoListener = new ThirdUserInfoListener(this);
    /**
     * 登录信息返回后handler处理
     **/
    Handler handler = new ThirdLoginHandler(this);

    /**
     * The Handler field is built here with no Looper argument, so it binds to the Looper of the
     * thread that constructs the presenter.
     */
    @Inject
    public ThirdLoginPresenterImpl(@ContextQualifier(value = "Activity") Context context) {
        this.context = context;
    }

    @Override
    public void start() {
    }

    @Override
    public void login(LoginType accountType, Activity activity) {
        platformType = accountType;
        this.activity = activity;
        // LoginType values other than QQ, WeiXin and Sina start nothing, but platformType and
        // activity have already been replaced.
        switch (accountType) {
            case QQ:
                authorize(SHARE_MEDIA.QQ);
                break;
            case WeiXin:
                authorize(SHARE_MEDIA.WEIXIN);
                break;
            case Sina:
                authorize(SHARE_MEDIA.SINA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != shareApi) {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 友盟第三方登录
     */
    private void authorize(SHARE_MEDIA platform) {
        view.showLoading();
        shareApi = UMShareAPI.get(this.activity);
        this.platform = platform;
        // Any platform other than QQ or Sina keeps code 2; through login, only WEIXIN reaches this
        // default.
        loginTypeCode = 2;
        if (platform == SHARE_MEDIA.QQ) {
            loginTypeCode = 1;
        } else if (platform == SHARE_MEDIA.SINA) {
            loginTypeCode = 3;
        }

        shareApi.isInstall(this.activity, platform);
        // The OAuth result arrives at authListener, which continues the chain.
        shareApi.doOauthVerify(this.activity, platform, authListener);
    }

    @Override
    public void attachView(@NonNull BaseView baseView) {
        view = (LoginView) baseView;
    }

    /**
     * openId登录接口
     */
    final void loginWithOpenId() {

        HashMap<String, Object> params = new HashMap<>();
        // A null or empty picture or nickname is replaced by "-100" before sending.
        if (headPicture == null || "".equals(headPicture)) {
            headPicture = "-100";
        }
        if (nickName == null || "".equals(nickName)) {
            nickName = "-100";
        }
        params.put("deviceToken", view.getMyApplication().getUserPrefs().getDeviceToken());
        params.put("headPicture", headPicture);
        params.put("nickName", nickName);
        // For Sina, openId comes from the auth step; for QQ and WeChat, from the profile. sex is
        // whatever the profile listener last set, 1 by default.
        params.put("openId", openId);
        params.put("sex", sex);
        params.put("type", loginTypeCode);

        view.showLoading();

        view.getDataManager().get(loginCallback, "user/openId", params);
    }
}
