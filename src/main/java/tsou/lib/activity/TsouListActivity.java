/*
 * List screen showing the titles of the items that a server file lists. When opened with a
 * ChannelBean in ExtraChannel, it takes the channel's title and loads List_Json for its id.
 * Subclasses call showTitles with other files.
 */
package tsou.lib.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ChannelBean;

public class TsouListActivity extends ListActivity {

	public static final String EXTRA_CHANNEL = "ExtraChannel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra(EXTRA_CHANNEL);
		// Without a channel the list stays empty until a subclass calls showTitles.
		if (channel != null) {
			setTitle(channel.title);
			showTitles("List_Json?id=" + channel.id);
		}
	}

	/**
	 * Loads in the background and swaps in a new adapter on the main thread; a failed request
	 * gives an empty list.
	 */
	protected void showTitles(String file) {
		ChannelBean.load(this, file, beans -> {
			List<String> titles = new ArrayList<String>();
			for (ChannelBean bean : beans) {
				titles.add(bean.title);
			}
			setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		});
	}
}
