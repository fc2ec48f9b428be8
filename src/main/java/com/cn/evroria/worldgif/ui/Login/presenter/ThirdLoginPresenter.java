/*
 * login starts platform authorization in an Activity, whose onActivityResult must be forwarded
 * here so the SDK can finish.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.constant.LoginType;

public interface ThirdLoginPresenter extends Presenter {
    void login(LoginType accountType, Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
