/*
 * Names the four ways to log in: a plain account or one of three social services.
 */
package com.cn.evroria.worldgif.constant;

public enum LoginType {
    Account,
    QQ,
    WeiXin,
    Sina
}
