/*
 * Base activity with helpers to finish with a result code and to start a screen for a result from
 * another activity.
 */
package bo.boframework.app.Activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面基类
 */
public class BoBaseActivity extends Activity {

	// 以结果码关闭页面
	public void doFinish(int resultCode) {
		setResult(resultCode);
		finish();
	}

	// 从指定页面启动，等待结果
	public void doStartActivity(Activity activity, Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}
}
