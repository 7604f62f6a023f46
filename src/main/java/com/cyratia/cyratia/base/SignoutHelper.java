/*
 * Tears down signed-in state and reads push-messaging identifiers from a private preferences file.
 * prepSignout clears app preferences, caches, role and team managers, notifications and live
 * managers, resets analytics consent to unknown and cancels scheduled anniversary notifications.
 * It then returns an intent for the walkthrough screen, which the caller must start itself.
 */
package com.cyratia.cyratia.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyratia.core.managers.DataManager;
import com.cyratia.core.managers.RoleManager;
import com.cyratia.core.managers.TeamManager;
import com.cyratia.core.managers.live.LiveManagerProvider;
import com.cyratia.core.notifications.TsNotificationHelper;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.features.comscore.ComScoreUtil;
import com.cyratia.cyratia.features.login.WalkthroughActivity;
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler;
import com.cyratia.cyratia.features.notifications.anniversary.SystemDisplayAnniversaryNotification;
import com.cyratia.cyratia.features.notifications.anniversary.SystemJobSchedulerWrapper;

public class SignoutHelper {
    public static Intent prepSignout( Context context ) {
        CyraTiaApplication.Companion.getInstance().clearSharedPreferences();
        DataManager.getInstance().clearCache();
        RoleManager.getInstance().clear();
        TeamManager.getInstance().clear();
        TsNotificationHelper.INSTANCE.clear( context );
        LiveManagerProvider.clear();
        ComScoreUtil.INSTANCE.updateUserConsentUnknown();
        // A scheduler is built here only to cancel every pending anniversary notification for this
        // context.
        new JobSchedulerNotificationScheduler( CyraTiaApplication.Companion.getInstance().getAppPrefs(), new SystemDisplayAnniversaryNotification(), new SystemJobSchedulerWrapper() ).cancelAllNotifications( context );

        Intent intent = new Intent( context, WalkthroughActivity.class );
        // CLEAR_TOP drops any activities above an existing walkthrough instance, and NEW_TASK lets
        // the intent be started from a context that is not an activity.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
        return intent;
    }

    public static String getGcmDeviceId( final Context context ) {
        final SharedPreferences prefs = context.getSharedPreferences(
                context.getString( R.string.push_preferences ), Context.MODE_PRIVATE );
        // Returns null when the device id key is absent from the push preferences file; the key
        // name itself comes from a string resource.
        if ( prefs.contains( context.getString( R.string.prefs_gcm_device_id ) ) ) {
            return prefs.getString( context.getString( R.string.prefs_gcm_device_id ), null );
        }
        return null;
    }

    public static String getFcmToken( final Context context ) {
        // The FCM token sits in the same push preferences file under the literal key "token"; null
        // comes back when it was never stored.
        return context.getSharedPreferences(
                context.getString( R.string.push_preferences ), Context.MODE_PRIVATE)
                .getString( "token", null );
    }
}
