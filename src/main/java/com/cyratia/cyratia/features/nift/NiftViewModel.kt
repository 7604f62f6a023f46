/*
 * Holds the decoded arguments of NiftBottomSheet and writes the user's choice back through the
 * team repository. The sheet calls initialize in onCreate to fill the three lateinit fields.
 * Later, updatePartnerPreferencesOptionValue sends partnerPreferenceId with the chosen boolean in
 * a fire-and-forget coroutine.
 */
package com.cyratia.cyratia.features.nift

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
class NiftViewModel @Inject constructor(
    val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    lateinit var bottomSheetType: NiftBottomSheet.NiftBottomSheetType
    lateinit var partnerPreferenceId: String
    lateinit var url: String

    /**
     * Looked up from appSession on every access, so the repository of the current team session is
     * used at the moment of the call.
     */
    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    override fun initialize(args: Map<String, Any?>) {
        // The ordinal maps back through values(). A missing or non-Int value falls back to 0,
        // which is AVAILABILITY_GOING.
        bottomSheetType = NiftBottomSheet.NiftBottomSheetType.values()[args["bottom_sheet_type"] as? Int ?: 0]
        url = args["url"] as? String ?: ""
        partnerPreferenceId = args["partner_preference_id"] as? String ?: ""
    }

    fun updatePartnerPreferencesOptionValue(optionValue: Boolean) {
        GlobalScope.launch {
            // Failures are caught and logged here, not rethrown, so the caller never learns
            // whether the update succeeded.
            runCatching { teamRepository.updatePartnersPreferences(partnerPreferenceId, optionValue) }
                .onFailure {
                    Lumberjack().log(
                        "Error updating partnerPreference. partnerPreferenceId: %1\$s. optionValue: %2\$s.".format(partnerPreferenceId, optionValue),
                        it,
                        "NiftViewModel"
                    )
                }
        }
    }
}
