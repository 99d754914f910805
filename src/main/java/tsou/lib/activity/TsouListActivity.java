package tsou.lib.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ChannelBean;

/**
 * Lists the titles of server items: a channel's items when started with EXTRA_CHANNEL.
 */
public class TsouListActivity extends ListActivity {

	public static final String EXTRA_CHANNEL = "ExtraChannel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra(EXTRA_CHANNEL);
		if (channel != null) {
			setTitle(channel.title);
			showTitles("List_Json?id=" + channel.id);
		}
	}

	protected void showTitles(String file) {
		List<String> titles = new ArrayList<String>();
		for (ChannelBean bean : ChannelBean.load(this, file)) {
			titles.add(bean.title);
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}
}
