/*
 * GETs a file name relative to the client's base URL, returning the raw body.
 */
package com.cn.galvatro.library.util.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DownloadApi {

    @GET("{fileName}")
    Call<ResponseBody> downloadFile(@Path("fileName") String fileName);

}
