/*
 * Collects the seven XImageView children of a given view, in fixed order, into a list;
 * initOtherView stores the view first so the private lookup can search it.
 */
package tsou.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.wxmudanjiang.ui.R;
import tsou.widget.XImageView;

public class InitOtherView {

	private int[] otherIds = { R.id.ximageview1, R.id.ximageview2,
			R.id.ximageview3, R.id.ximageview4, R.id.ximageview5,
			R.id.ximageview6, R.id.ximageview7 };

	private View view;

	public InitOtherView() {
	}

	public List<XImageView> initOtherView(View view) {
		this.view = view;
		return findViewById(otherIds);
	}

	private List<XImageView> findViewById(int[] ids) {
		// A null or empty id array gives a count of zero, so an empty list is returned.
		int count = ids != null && ids.length > 0 ? ids.length : 0;

		List<XImageView> xImageViews = new ArrayList<XImageView>();
		for (int i = 0; i < count; i++) {
			// List order follows otherIds, so callers can rely on each index meaning the same
			// slot.
			xImageViews.add(view.findViewById(ids[i]));
		}
		return xImageViews;
	}

}
