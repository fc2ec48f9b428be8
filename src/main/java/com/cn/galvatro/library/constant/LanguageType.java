/*
 * Lists three interface languages. Each maps to a lowercase locale tag, and toString returns that
 * tag instead of the constant name.
 */
package com.cn.galvatro.library.constant;

/**
 *
 * 应用程序语言
 *
 */

public enum LanguageType {

    Language_CN("zh-cn"), Language_EN("en-us"),Language_KO("ko-kr");

    private String nCode;

    private LanguageType(String _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.nCode);
    }
}
