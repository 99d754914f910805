/*
 * Builds the home-screen title bar, whose search button opens the search activity, and reports
 * login state from the shared user id.
 */
package tsou.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import tsou.activity.wxmudanjiang.ui.R;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;

public class MainHomeTitleView extends BaseView {

	private ImageView home_search;//首页搜索按钮

	public MainHomeTitleView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		// Inflates with no parent and keeps the result in mContainer, the field the base view
		// exposes as this view's content.
		mContainer = inflate(R.layout.main_home_title, null);
		
		home_search = mContainer.findViewById(R.id.home_search);
		
		home_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MainSearchActivity.class);
				// Tells the search screen it was opened with a back option available.
				intent.putExtra("ExtraHasBack", true);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> data)
			throws Exception {

	}

	/**
	 * Any user id other than the empty string counts as logged in.
	 */
	public boolean isLoggedIn(){
		return !AppShareData.userId.equals("");
	}
}
