/*
 * The public field and its getter expose the same value, which is null until something sets it.
 */
package com.cn.evroria.worldgif.ui.Login;

import com.cn.galvatro.library.model.BaseModel;

/**
 * Data of "user/loginToken": the one-time token that salts the hashed password sent to "user/apiToken".
 */
public class LoginTokenModel extends BaseModel {
    public String loginToken;

    public String getLoginToken() {
        return loginToken;
    }
}
