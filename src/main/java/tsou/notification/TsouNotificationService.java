/*
 * Background service that asks the server for the current push message and posts it as a
 * notification. Each start fetches Push_Json for APP_CID, and an empty object means there is no
 * message. Tapping the notification opens NotificationActivity with the message text and the
 * ExtraData screen name that came with the start, which is passed on unchanged.
 */
package tsou.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import org.json.JSONObject;

import tsou.lib.config.TsouConfig;
import tsou.lib.protocol.Protocol;

public class TsouNotificationService extends IntentService {

	public static final String EXTRA_DATA = "ExtraData";

	public TsouNotificationService() {
		super("TsouNotificationService");
	}

	/** The Intent that starts this service; data names the screen that the push screen opens. */
	public static Intent newIntent(Context context, Serializable data) {
		return new Intent(context, TsouNotificationService.class).putExtra(EXTRA_DATA, data);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			JSONObject push = new JSONObject(Protocol.getInstance(this).getJsonData("Push_Json?cid=" + TsouConfig.APP_CID));
			// An empty JSON object means there is nothing to show, so no notification is posted.
			if (push.length() == 0) {
				return;
			}
			// A missing content or title throws and lands in the catch, so no notification is
			// posted.
			String content = push.getString("content");
			Intent open = new Intent(this, NotificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra(NotificationActivity.EXTRA_MESSAGE, content).putExtra(EXTRA_DATA, intent.getSerializableExtra(EXTRA_DATA));
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// The channel is created on every run; creating one with an existing id does not add a
			// second channel.
			manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
			// The fixed id 1 makes a newer message replace the earlier notification instead of
			// stacking; the PendingIntent is immutable, so its extras are fixed when it is built.
			manager.notify(1, new Notification.Builder(this, "push").setSmallIcon(R.drawable.notification)
					.setContentTitle(push.getString("title")).setContentText(content).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE)).build());
		} catch (Exception e) {
			// Network, status and JSON failures all end here with only a stack trace.
			e.printStackTrace();
		}
	}
}
