/*
 * Lists three app-key kinds. Each one holds a fixed string, and toString returns that string
 * instead of the constant name.
 */
package com.cn.galvatro.library.constant;

/**
 *
 * appKey 类型定义
 */

public enum AppKeyType {

    AppKeyType_User("picpic_android_user"),

    AppKeyType_Act("picpic_android_act"),

    AppKeyType_Icon("picpic_android_icon");

    private String nCode;

    private AppKeyType(String _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.nCode);
    }

}
