/*
 * Fills TsouRescourse drawable slots with this app's resources: no menu background (-1), an empty
 * guide image list and its own radio button background.
 */
package tsou.config;

import tsou.activity.wxmudanjiang.ui.R;
import tsou.lib.config.TsouRescourse;

public class AppResource {

	public static void initResource(){
		initDrawable();
	}
	
    private static void initDrawable(){
        TsouRescourse.drawable.MENU_BG = -1;
        TsouRescourse.drawable.GUARD_ARRAY = new int[]{};
        TsouRescourse.drawable.NEEDS_RADIO_BUTTON_BG = R.drawable.fb_radiobutton_bg;
    }
    
}
