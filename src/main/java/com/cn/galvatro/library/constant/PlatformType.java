/*
 * Lists three platform kinds. Each holds a fixed string that toString returns, so string
 * concatenation yields that value and not the constant name.
 */
package com.cn.galvatro.library.constant;

/**
 *
 * 平台 定义
 */

public enum PlatformType {

    PlatformType_User("android_user"),

    PlatformType_Act("android_act"),

    PlatformType_Icon("android_icon");

    private String nCode;

    private PlatformType(String _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.nCode);
    }

}
