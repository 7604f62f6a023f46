package com.cyratia.core.models

import android.content.Intent

/**
 * Represents the result of a screen. If the result code is 10 or -1, it is a success; 0 means canceled
 */
data class ScreenResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent? = null
) : UiEvent {
    /**
     * Both -1 (Activity.RESULT_OK) and 10 count as success.
     */
    val isOk = resultCode == 10 || resultCode == -1
    val isCanceled = resultCode == 0
}
