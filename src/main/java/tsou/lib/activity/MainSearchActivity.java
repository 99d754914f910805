/*
 * Search screen built on TsouListActivity: a list whose headers are an optional back button and a
 * one-line search field. The keyboard's search action loads Search_Json for the typed word, and
 * the list is replaced by the matching titles.
 */
package tsou.lib.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import tsou.lib.R;
import tsou.lib.config.TsouConfig;

public class MainSearchActivity extends TsouListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ExtraHasBack adds the back button as the first header, ahead of the search field; the
		// button only finishes the screen.
		if (getIntent().getBooleanExtra("ExtraHasBack", false)) {
			Button back = new Button(this);
			back.setText(R.string.back);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			getListView().addHeaderView(back);
		}
		EditText search = new EditText(this);
		search.setSingleLine();
		search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Uri.encode keeps spaces and symbols in the word from breaking the query string.
				showTitles("Search_Json?cid=" + TsouConfig.APP_CID + "&key=" + Uri.encode(v.getText().toString()));
				// Returning true marks the action as handled.
				return true;
			}
		});
		getListView().addHeaderView(search);
		// Without an adapter the list shows no header.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
	}
}
