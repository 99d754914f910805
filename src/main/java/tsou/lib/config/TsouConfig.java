/*
 * Holds the app's configuration as mutable static fields that the screens read while they build:
 * home parts, bottom tabs, view classes, and ad, splash, guide and grid options. Fields not given
 * a value here start at Java defaults, so flags are off, counts are zero, and arrays, strings and
 * classes are null until set elsewhere.
 */
package tsou.lib.config;

import tsou.lib.view.BaseView;

public class TsouConfig {

	public enum Category { NORMAL }

	public enum HomePart { AD, OTHER }

	public enum BottomType { PERSEONAL, SEARCH, HOME, MAP, MORE }

	/** The server's base address; the system property tsou.app_url points it elsewhere. */
	public static String APP_URL = System.getProperty("tsou.app_url", "http://localhost:8080/");
	public static String APP_CID, APP_SHARE_URL_INDENT;
	public static Category APP_CATEGORY;

	public static boolean BOOT_NEED_SPLASH, BOOT_HAS_MULTI_SPLASH, BOOT_NEED_GUIDE, GUID_OR_SKIP;
	/** Splash length in ms, per image when BOOT_HAS_MULTI_SPLASH. */
	public static int BOOT_SPLASH_TIME = 2000, BOOT_SPLASH_MULTI_NUM = 3;

	public static boolean HOME_HAS_BOTTOM_TAB, HOME_HAS_TITLE_BAR, HOME_HAS_WEATHER;
	/**
	 * Empty by default, so the home screen and the tab host add no parts or tabs until these are
	 * filled.
	 */
	public static HomePart[] HOME_DEFINED_TYPE = {};
	public static BottomType[] TAB_BOTTOM_TYPE = {};
	/**
	 * Each class needs a public constructor taking a Context, because MainHomeActivity builds
	 * these views by reflection.
	 */
	public static Class<? extends BaseView> VIEW_MAIN_TITLE, VIEW_OTHER;
	/**
	 * Sent as the size parameter of the Ad_Json request.
	 */
	public static int AD_SIZE = 10;
	public static boolean AD_AUTO_SCROLL, AD_COMPATIBLE, AD_HAS_TITLE, SPECIAL_INSIDE;

	public static int GRID_COLUMN, GRID_WIDTH, GRID_HEIGHT, GRID_DATA_START, GRID_DATA_END, METRO_DATA_START, METRO_DATA_END;
	public static boolean GRID_HAS_TITLE, MULTI_GRID, SETTING_IS_PERSONAL_IN_SETTING, IS_MENU_SEARCH_ALL, HAS_NOTIFICATION,
			GONGYING_OR_QIUGOU;
	public static int[] MULTI_GRID_COLUMN, MULTI_GRID_WIDTH, MULTI_GRID_HEIGHT, MULTI_GRID_START, MULTI_GRID_END,
			MULTI_GRID_HORIZONTAL_SPACING_ARRAY, MULTI_GRID_VERTICAL_SPACING_ARRAY;
	public static String[] LISTVIEW_NEEDS_MCHILD, NEEDS_IN_QIUGOU, NEEDS_IN_GONGYING;
}
