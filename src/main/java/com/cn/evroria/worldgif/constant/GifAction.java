/*
 * Names the actions a user can take on a GIF, from opening details to sharing.
 */
package com.cn.evroria.worldgif.constant;

public enum GifAction {
    gifClick,
    details,
    collect,
    downLoad,
    tagClick,
    shareQQ,
    shareWeiXin,
    shareWeiBo,
}
