/*
 * Tab host screen with one tab for each entry of TAB_BOTTOM_TYPE that has a screen. Each tab is
 * tagged and labelled with the type's name and runs that screen as its content.
 */
package tsou.lib.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouConfig.BottomType;

public class MainTabhostActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!getIntent().getBooleanExtra("ExtraTitleBarAble", true)) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		TabHost tabHost = getTabHost();
		for (BottomType type : TsouConfig.TAB_BOTTOM_TYPE) {
			// Only HOME and SEARCH map to screens; every other type gets null and no tab.
			Class<?> screen = type == BottomType.HOME ? MainHomeActivity.class
					: type == BottomType.SEARCH ? MainSearchActivity.class : null;
			if (screen != null) {
				tabHost.addTab(tabHost.newTabSpec(type.name()).setIndicator(type.name()).setContent(new Intent(this, screen)));
			}
		}
		// Starts on HOME by tag, whatever order the types are listed in.
		tabHost.setCurrentTabByTag(BottomType.HOME.name());
	}
}
