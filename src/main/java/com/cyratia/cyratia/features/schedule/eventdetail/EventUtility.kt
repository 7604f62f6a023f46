/*
 * Shows an availability cut-off dialog, with its title and message taken from string resources.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.cyratia.cyratia.R

class EventUtility {
    companion object {
        fun showAvailabilityCutOffDialog(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.availability_cutOff_dialog_title))
                .setMessage(context.getString(R.string.availability_cutOff_dialog_message))
                .setNegativeButton(R.string.global_dismiss, null)
                .show()
        }
    }
}
