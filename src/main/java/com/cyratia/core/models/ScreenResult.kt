package com.cyratia.core.models

import android.app.Activity
import android.content.Intent
import com.cyratia.core.activities.BaseMVPActivity

/**
 * Represents the result of a screen. If the result code is RESULT_UPDATED or RESULT_OK, it is a success; RESULT_CANCELED means canceled
 */
data class ScreenResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent? = null
) : UiEvent {
    /**
     * Both Activity.RESULT_OK and BaseMVPActivity.RESULT_UPDATED count as success.
     */
    val isOk = resultCode == BaseMVPActivity.RESULT_UPDATED || resultCode == Activity.RESULT_OK
    val isCanceled = resultCode == Activity.RESULT_CANCELED
}
