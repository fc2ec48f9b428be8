package com.cn.galvatro.library.util.download;

import d.ba;

import f.c.r;

public interface DownloadApi {

    /**
     * The fileName argument is bound by name to the {fileName} placeholder.
     */
    @f.c.f_2(a = "{fileName}")
    f.c_2<ba> downloadFile(@r(a = "fileName") String fileName);

}
