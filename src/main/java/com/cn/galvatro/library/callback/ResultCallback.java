/*
 * Reports a result as a status string plus a boolean flag.
 */
package com.cn.galvatro.library.callback;

public interface ResultCallback {
	void onResult(String successStatus, boolean b);
}
