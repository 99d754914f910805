/*
 * Static drawable resource ids read by the app's screens.
 */
package tsou.lib.config;

public class TsouRescourse {

	public static class drawable {
		public static int MENU_BG, NEEDS_RADIO_BUTTON_BG;
		/** The guide pages in order and, for GUID_OR_SKIP, a background colour for each. */
		public static int[] GUARD_ARRAY = {}, GUARD_COLORS = {};
	}
}
