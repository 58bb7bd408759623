/*
 * Passes error messages straight to Android's Log.e, tag and text unchanged.
 */
package bo.boframework.util.System;

import android.util.Log;

/**
 * 日志工具
 */
public class BoLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
