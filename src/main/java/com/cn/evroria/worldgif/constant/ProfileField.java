package com.cn.evroria.worldgif.constant;

/**
 * Reordering constants changes ordinal(), and renaming them changes name() and valueOf().
 */
public enum ProfileField {
    nickName,   //昵称
    mobile,     //手机号
    heardPicture,   //头像
    passWord,   //密码
    logout,   //退出登录
    collectCount,   // 收藏数量
}
