/*
 * A contract for recording when an anniversary notification was last shown and checking how recent
 * that was.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.content.Context

interface AnniversaryNotificationRepo {

    fun hasShownNotificationInDays(context: Context, days: Int): Boolean

    fun updateShown(context: Context)

    fun clearAll(context: Context)
}
