/*
 * Application subclass that adds nothing beyond calling the platform onCreate.
 */
package bo.boframework.app;

import android.app.Application;

public class BoBaseApp extends Application {

	// ====================================================================
	// 业务方法
	// ====================================================================
	@Override
	public void onCreate() {
		super.onCreate();
	}

}
