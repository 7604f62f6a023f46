/*
 * Holds a shown state with the bottom-sheet type, a URL and a partner preference id.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import com.cyratia.cyratia.features.nift.NiftBottomSheet

sealed class NiftState {
    data class Shown(
        val type: NiftBottomSheet.NiftBottomSheetType,
        val url: String,
        val partnerPreferenceId: String
    ) : NiftState()
}
