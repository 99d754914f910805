/*
 * Runs config setup, then resource setup, when the app process starts.
 */
package tsou.config;

import android.app.Application;

public class AppApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.initConstants();
		AppResource.initResource();
	}
}
