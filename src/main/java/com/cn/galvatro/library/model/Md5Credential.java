/*
 * Holds two strings and a long time value, all set by the constructor and kept as public fields
 * that can change later.
 */
package com.cn.galvatro.library.model;

/**
 *
 * 这个特殊的用于缓存用途，为 md5Pwd、nowTime、md5PwdTime 组合的缓存密码
 */

public class Md5Credential extends BaseModel {



    public String  md5PwdTime;
    public String md5Pwd;
    public long nowTime;

    public Md5Credential(String md5Pwd ,long nowTime , String md5PwdTime){
        this.md5Pwd=md5Pwd;
        this.nowTime=nowTime;
        this.md5PwdTime=md5PwdTime;
    }
}
