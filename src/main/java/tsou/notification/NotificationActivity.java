/*
 * Push message screen. It shows the app's label and the pushed text, with one button that opens
 * the screen named in ExtraData and one that only closes.
 */
package tsou.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class NotificationActivity extends Activity implements View.OnClickListener {

	public static final String EXTRA_MESSAGE = "ExtraMessage";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		((TextView) findViewById(R.id.AppText)).setText(getApplicationInfo().loadLabel(getPackageManager()));
		((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra(EXTRA_MESSAGE));
		findViewById(R.id.btnEnterApp).setOnClickListener(this);
		findViewById(R.id.btnExit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnEnterApp) {
			// The extra holds a class name string, opened inside this package.
			String screen = (String) getIntent().getSerializableExtra(TsouNotificationService.EXTRA_DATA);
			startActivity(new Intent().setClassName(this, screen));
		}
		// Runs for both buttons, so the screen always closes after a tap.
		finish();
	}
}
