/*
 * Separates the on-screen display of an anniversary notification, and the handling of a tap on it,
 * from the scheduling logic.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.content.Context

import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification

interface DisplayAnniversaryNotification {
    fun showAnniversaryNotification(context: Context, anniversaryNotification: AnniversaryNotification)

    fun anniversaryNotificationClicked(context: Context)

}
