/*
 * Holds five fixed string constants that callers can use as shared message keys.
 */
package com.cn.galvatro.library.util2;

public class MessageKeys {
	public static final String message1 = "msg1";
	public static final String message2 = "msg2";
	public static final String message3 = "msg3";
	public static final String message4 = "msg4";
	public static final String message5 = "msg5";
}
