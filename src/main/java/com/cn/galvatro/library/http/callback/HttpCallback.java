/*
 * One callback gets every HTTP outcome, success or error, together with its request code and
 * method.
 */
package com.cn.galvatro.library.http.callback;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;

/**
 * Http请求结果的回调事件
 *
 */
public interface HttpCallback {

	void onResult(HttpModel result, String requestCode, HttpMethod httpType);

}
