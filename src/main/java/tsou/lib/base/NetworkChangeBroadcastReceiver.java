/*
 * On each broadcast it receives, restarts the push service while a network is connected. It hands
 * the service the object saved in the NotifyData file. A broadcast that arrives offline does
 * nothing.
 */
package tsou.lib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.ObjectInputStream;
import java.io.Serializable;

import tsou.lib.activity.AppStart;
import tsou.lib.util.Utils;
import tsou.notification.TsouNotificationService;

public class NetworkChangeBroadcastReceiver extends BroadcastReceiver {

	/** The class name of the screen that the push screen opens. */
	public static String sIntentData = AppStart.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Utils.isConnect(context)) {
			return;
		}
		// The object read back goes unchanged to the service as its ExtraData, the screen that the
		// push screen opens.
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput("NotifyData"))) {
			context.startService(TsouNotificationService.newIntent(context, (Serializable) in.readObject()));
		} catch (Exception e) {
			// No NotifyData: push is off.
		}
	}
}
