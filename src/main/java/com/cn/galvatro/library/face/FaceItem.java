/*
 * Holds the data for one face: its drawable resource id, the text code that stands for it, and the
 * drawable name. An item with no code acts as blank filler on a page.
 */
package com.cn.galvatro.library.face;

public class FaceItem {
    private int resId;
    private String code;
    private String resName;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }
}
