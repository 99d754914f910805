package tsou.activity.wxmudanjiang.ui;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
