/*
 * Shows a quit confirmation dialog over the given activity.
 */
package bo.boframework.util.System;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 手机工具
 */
public class BoPhoneTools {

	/**
	 * Asks whether to quit: confirm finishes the activity, cancel leaves it open.
	 */
	public static void isQuitOut(final Activity activity) {
		// Built and shown at once, with the activity captured final so the positive listener can
		// finish it later.
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton("取消", null).show();
	}
}
