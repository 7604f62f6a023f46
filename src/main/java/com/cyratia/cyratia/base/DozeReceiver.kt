/*
 * Broadcast receiver that, when the application's networking manager reports requests in progress,
 * logs that and cancels all of them; otherwise it does nothing.
 */
package com.cyratia.cyratia.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.cyratia.cyratia.CyraTiaApplication

class DozeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // This cast requires the app's Application to be CyraTiaApplication.
        val application = context?.applicationContext as CyraTiaApplication
        if (application.networkingManager.hasRequestsInProgress()) {
            Log.d("DozeReceiver", "Device is dozing with requests in progress")
            application.networkingManager.cancelAll()
        }
    }

}
