/*
 * Shows up to seven channel images in a fixed grid; initView inflates the layout and collects the
 * image slots, and onDataAttached then fills those slots from the channel list. Each filled image
 * carries its channel as a tag and opens that channel's list screen when tapped.
 */
package tsou.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tsou.activity.wxmudanjiang.ui.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.Skip;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class OtherView extends BaseView {

	private List<ChannelBean> channelBeans;
	private List<XImageView> xImageViews;

	public OtherView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.other_layout, null);
		xImageViews = new InitOtherView().initOtherView(mContainer);
	}

	private void fillView(int size) {
		// With fewer channels than images, the first image is hidden and the rest shift by one
		int offset = 0;
		if (size < xImageViews.size()) {
			xImageViews.get(offset).setVisibility(View.INVISIBLE);
			offset = 1;
		}

		// Heights scale with screen width against a 640-wide design: at sWidth 720, slot 2 gets
		// 720*272/640 = 306.
		for (int i = 0; i < xImageViews.size(); i++) {
			ViewGroup.LayoutParams lp = xImageViews.get(i).getLayoutParams();
			if (i == 2) {
				lp.height = StaticConstant.sWidth * 272 / 640;
			} else if (i == 3 || i == 4) {
				lp.height = StaticConstant.sWidth * 136 / 640;
			} else {
				lp.height = StaticConstant.sWidth * 150 / 640;
			}
			xImageViews.get(i).setLayoutParams(lp);

			// Example with 7 slots and 5 channels: slot 0 is hidden, channels 0 to 4 fill slots 1
			// to 5, and slot 6 stays empty.
			if (i < size) {
				final ChannelBean channelBean = channelBeans.get(i);
				xImageViews.get(i + offset).setImageURL(channelBean.getLogo());
				xImageViews.get(i + offset).setTag(channelBean);
				xImageViews.get(i + offset).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Reads the channel from the tapped view's tag rather than the
								// loop variable.
								new Skip(mContext).skipToListActivity((ChannelBean)v.getTag());
							}
						});
			}
		}
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> data)
			throws Exception {
		// fillView uses the slots from initView, so the layout must be inflated before data
		// arrives.
		channelBeans = (List<ChannelBean>) data.list;
		fillView(channelBeans.size());
	}
}
