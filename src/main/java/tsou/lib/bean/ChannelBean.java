/*
 * Channel item parsed from the server's JSON: an array of objects with id, title and an optional
 * logo URL. The Context overload fetches and parses on the calling thread. The Activity overload
 * runs that fetch on a new thread and delivers the result on the main thread, which is how the
 * screens use it.
 */
package tsou.lib.bean;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import tsou.lib.base.TsouBean;
import tsou.lib.protocol.Protocol;

public class ChannelBean extends TsouBean {

	private String logo;

	public String getLogo() {
		return logo;
	}

	/** The items that the server lists in file; none when the request fails. */
	public static List<ChannelBean> load(Context context, String file) {
		List<ChannelBean> beans = new ArrayList<ChannelBean>();
		try {
			// The body must be a JSON array; an object or a failed request goes to the catch and
			// yields whatever was parsed so far.
			JSONArray array = new JSONArray(Protocol.getInstance(context).getJsonData(file));
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				ChannelBean bean = new ChannelBean();
				// A missing id or title throws, so parsing stops at that item and only the items
				// before it are returned.
				bean.id = object.getString("id");
				bean.title = object.getString("title");
				// A missing logo gives an empty string rather than an exception.
				bean.logo = object.optString("logo");
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/** Loads file off the main thread, which Android keeps from the network, and hands the items to loaded on it. */
	public static void load(Activity activity, String file, Consumer<List<ChannelBean>> loaded) {
		new Thread(() -> {
			List<ChannelBean> beans = load(activity, file);
			// Handed over on the main thread so the callback may touch views.
			activity.runOnUiThread(() -> loaded.accept(beans));
		}).start();
	}
}
