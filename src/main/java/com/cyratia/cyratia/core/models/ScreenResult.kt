package com.cyratia.cyratia.core.models

import android.app.Activity
import android.content.Intent

/**
 * Wraps the result returned to a screen.
 */
data class ScreenResult(val requestCode: Int, val resultCode: Int, val data: Intent? = null): UiEvent {

    /**
     * Result code 10 also counts as ok; other codes leave both flags false.
     */
    val isOk = resultCode == 10 || resultCode == Activity.RESULT_OK
    val isCanceled = resultCode == Activity.RESULT_CANCELED
}
