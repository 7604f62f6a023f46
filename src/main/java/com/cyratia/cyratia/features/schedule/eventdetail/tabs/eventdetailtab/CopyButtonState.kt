/*
 * Either hides the copy button or shows it with the given DisplayText title.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import com.cyratia.cyratia.core.models.DisplayText

sealed class CopyButtonState {
    object Hidden : CopyButtonState()
    data class Shown(val title: DisplayText) : CopyButtonState()
}
