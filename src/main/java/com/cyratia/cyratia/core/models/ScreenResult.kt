package com.cyratia.cyratia.core.models

import android.app.Activity
import android.content.Intent
import com.cyratia.cyratia.core.activities.BaseMVPActivity

/**
 * Wraps the result returned to a screen.
 */
data class ScreenResult(val requestCode: Int, val resultCode: Int, val data: Intent? = null): UiEvent {

    /**
     * BaseMVPActivity.RESULT_UPDATED also counts as ok; other codes leave both flags false.
     */
    val isOk = resultCode == BaseMVPActivity.RESULT_UPDATED || resultCode == Activity.RESULT_OK
    val isCanceled = resultCode == Activity.RESULT_CANCELED
}
