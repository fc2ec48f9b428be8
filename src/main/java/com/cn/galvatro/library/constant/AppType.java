/*
 * Lists application kinds with numeric codes. toString gives the code as text and toInt gives the
 * raw int, so AppType_Anchor_no yields 150.
 */
package com.cn.galvatro.library.constant;

/**
 *
 * 应用程序的 类型
 */

public enum AppType {

    AppType_Common(100),
    AppType_Anchor(200),
    AppType_Anchor_no(150);

    private int nCode;

    private AppType(int _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.nCode);
    }

    public int toInt() {
        return nCode;
    }
}
