package com.cn.evroria.worldgif.constant;

/**
 * Reordering constants changes ordinal(), and renaming them changes name() and valueOf().
 */
public enum PageType {
    home, // 首页
    details, // 详情
    search  //搜索
}
