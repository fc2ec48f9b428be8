/*
 * Names the two detail modes, search and details, as enum constants.
 */
package com.cn.evroria.worldgif.constant;

public enum DetailType {
    search,// 搜索
    details,
}
