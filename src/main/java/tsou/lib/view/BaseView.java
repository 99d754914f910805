/*
 * Base for views built in code. The constructor stores the Context and calls initView, which must
 * set mContainer for getView to return it. Data arrives later through attachData, which forwards
 * it to onDataAttached and prints any exception instead of passing it on.
 */
package tsou.lib.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;

public abstract class BaseView {

	protected Context mContext;
	protected View mContainer;

	public BaseView(Context context) {
		mContext = context;
		// initView runs inside this constructor, before a subclass's own field initialisers, so it
		// must not rely on them.
		initView();
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> data) throws Exception;

	protected View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	protected void startActivity(Intent intent) {
		mContext.startActivity(intent);
	}

	public View getView() {
		return mContainer;
	}

	public void attachData(AsyncResult<? extends TsouBean> data) {
		try {
			onDataAttached(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
