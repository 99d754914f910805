/*
 * Builds the home screen in code as a vertical stack inside a scroll view. The stack holds an
 * optional title view, then one part per entry of HOME_DEFINED_TYPE. An AD part is a ViewFlipper
 * that gets one image per ad once the ad list arrives. Any other part is a BaseView of class
 * VIEW_OTHER that is handed the channel list. Both lists come through ChannelBean.load on a worker
 * thread, so the screen shows at once and fills in later.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouConfig.HomePart;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class MainHomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature only takes effect before content is set, so it must come ahead of
		// setContentView at the end.
		if (!getIntent().getBooleanExtra("ExtraTitleBarAble", true)) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		if (TsouConfig.HOME_HAS_TITLE_BAR) {
			layout.addView(newView(TsouConfig.VIEW_MAIN_TITLE).getView());
		}
		for (HomePart part : TsouConfig.HOME_DEFINED_TYPE) {
			if (part == HomePart.AD) {
				ViewFlipper flipper = new ViewFlipper(this);
				// The lambda runs later on the main thread, so the flipper is already in the
				// layout when the slides are added.
				ChannelBean.load(this, "Ad_Json?cid=" + TsouConfig.APP_CID + "&size=" + TsouConfig.AD_SIZE, ads -> {
					for (ChannelBean ad : ads) {
						XImageView image = new XImageView(this);
						image.setImageURL(ad.getLogo());
						// Each slide is half the screen width tall, 160 px on a 320 px wide
						// screen.
						flipper.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, StaticConstant.sWidth / 2));
					}
				});
				flipper.setAutoStart(TsouConfig.AD_AUTO_SCROLL);
				layout.addView(flipper);
			} else {
				BaseView other = newView(TsouConfig.VIEW_OTHER);
				layout.addView(other.getView());
				// The channel view is added at once, empty, and receives its data when the request
				// completes.
				ChannelBean.load(this, "Channel_Json?cid=" + TsouConfig.APP_CID, channels -> other.attachData(new AsyncResult<ChannelBean>(channels)));
			}
		}
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(layout);
		setContentView(scrollView);
	}

	/**
	 * The class must have a public constructor taking one Context; otherwise the reflective call
	 * fails and building the screen throws IllegalStateException.
	 */
	private BaseView newView(Class<? extends BaseView> type) {
		try {
			return type.getConstructor(Context.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
