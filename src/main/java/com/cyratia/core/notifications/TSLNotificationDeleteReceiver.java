/*
 * Broadcast receiver that drops a stored notification when its delete intent arrives. newIntent
 * builds an explicit intent with the action constant and puts the PushMessage in as a serializable
 * extra. onReceive reads that extra back and passes its id to TsNotificationHelper.remove.
 */
package com.cyratia.core.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyratia.core.models.PushMessage;

public class TSLNotificationDeleteReceiver extends BroadcastReceiver {

    private static String INTENT_FILTER = "com.cyratia.cyratia.NOTIFICATION_DELETED";
    private static String INTENT_NOTIFICATION_EXTRA = "notification";

    public static Intent newIntent(Context context, PushMessage notification) {
        final Intent i = new Intent(context, TSLNotificationDeleteReceiver.class);
        i.setAction(INTENT_FILTER);
        i.putExtra(INTENT_NOTIFICATION_EXTRA, notification);

        return i;
    }

    @Override
    public void onReceive(
            Context context,
            Intent intent) {
        Log.d("NotificationDelete", "Receiver called");
        // A missing extra gives a null message, and it fails on getId. That failure and a bad cast
        // both land in the catch and are only logged.
        try {
            PushMessage message = (PushMessage)intent.getSerializableExtra(INTENT_NOTIFICATION_EXTRA);
            TsNotificationHelper.INSTANCE.remove(message.getId());
        } catch (Exception e) {
            Log.e(TSLNotificationDeleteReceiver.class.getSimpleName(), "Error with PushMessage parsing" + e.getMessage());
        }
    }

}
