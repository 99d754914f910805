package tsou.config;

import android.app.Application;

/**
 * Applies this app's config before any screen reads it.
 */
public class AppApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.initConstants();
		AppResource.initResource();
	}
}
