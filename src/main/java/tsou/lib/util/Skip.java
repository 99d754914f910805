/*
 * Opens screens from a stored Context.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.TsouListActivity;
import tsou.lib.bean.ChannelBean;

public class Skip {

	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public void skipToListActivity(ChannelBean channel) {
		// The channel travels as a Serializable extra, from which TsouListActivity takes its title
		// and list id.
		mContext.startActivity(new Intent(mContext, TsouListActivity.class).putExtra(TsouListActivity.EXTRA_CHANNEL, channel));
	}
}
