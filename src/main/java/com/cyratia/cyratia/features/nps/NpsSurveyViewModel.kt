/*
 * Runs a multi-step NPS survey as a small state machine. Each user action writes its answer into
 * its own StateFlow and moves currentScreen to the next step for the UI to observe. A score leads
 * either to feedback and a reach-out choice or to an app-store choice, and each branch ends at
 * Dismiss or GooglePlayRating. submitNpsAndLog stands apart from that state: it takes its values
 * as arguments, marks the survey completed, and only logs the repository result.
 */
package com.cyratia.cyratia.features.nps

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.android.mojito.library.data.repository.SurveyRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class NpsSurveyViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    private val appPrefs: AppPrefs,
    private val surveyRepository: SurveyRepository
) : ViewModel() {

    /**
     * processBack leaves Dismiss and GooglePlayRating unchanged, so these two are where the back
     * flow stops.
     */
    sealed class CurrentScreen {
        object ScoreSelection : CurrentScreen()
        object AdditionalFeedback : CurrentScreen()
        object ThankYouAdditionalFeedback : CurrentScreen()
        object ThankYouAppRating : CurrentScreen()
        object GooglePlayRating : CurrentScreen()
        object Dismiss : CurrentScreen()
    }

    /**
     * Shared by the initial flow values and by reset, so a reset survey starts from the same state
     * as a new one.
     */
    companion object {
        private val startScreenDefault = CurrentScreen.ScoreSelection
        private val npsScoreDefault: NpsScore? = null
        private const val ADDITIONAL_FEEDBACK_DEFAULT = ""
        private val allowReachOutDefault: Boolean? = null
        private val appStoreRatingDefault: Boolean? = null
    }

    /**
     * Each mutable flow is private and exposed read-only, so only this class's methods change
     * survey state.
     */
    private val _currentScreen = MutableStateFlow<CurrentScreen>(startScreenDefault)
    val currentScreen: StateFlow<CurrentScreen> = _currentScreen

    private val _npsScore = MutableStateFlow<NpsScore?>(npsScoreDefault)
    val npsScore: StateFlow<NpsScore?> = _npsScore

    private val _additionalFeedback = MutableStateFlow(ADDITIONAL_FEEDBACK_DEFAULT)
    val additionalFeedback: StateFlow<String> = _additionalFeedback

    private val _allowReachOut = MutableStateFlow<Boolean?>(allowReachOutDefault)
    val allowReachOut: StateFlow<Boolean?> = _allowReachOut

    private val _appStoreRating = MutableStateFlow<Boolean?>(appStoreRatingDefault)
    val appStoreRating: StateFlow<Boolean?> = _appStoreRating

    /**
     * Read once at construction, so later remote config changes do not reach an existing instance.
     */
    val surveyQuestionText: String = remoteConfigRepository.npsSurveyQuestionText
    val followUpQuestionText: String = remoteConfigRepository.npsFollowUpQuestionText

    fun processBack() {
        // Steps back one screen without clearing stored answers. For example,
        // ThankYouAdditionalFeedback returns to AdditionalFeedback with the earlier feedback still
        // held.
        when (currentScreen.value) {
            CurrentScreen.ScoreSelection -> _currentScreen.value = CurrentScreen.Dismiss
            CurrentScreen.AdditionalFeedback -> _currentScreen.value = CurrentScreen.ScoreSelection
            CurrentScreen.ThankYouAppRating -> _currentScreen.value = CurrentScreen.ScoreSelection
            CurrentScreen.ThankYouAdditionalFeedback -> _currentScreen.value = CurrentScreen.AdditionalFeedback
            else -> {}
        }
    }

    fun selectNpsScore(score: NpsScore) {
        _npsScore.value = score

        // A score whose isNegative is true asks for more feedback. Any other score goes straight
        // to the app-rating prompt.
        _currentScreen.value = if (score.isNegative) {
            CurrentScreen.AdditionalFeedback
        } else {
            CurrentScreen.ThankYouAppRating
        }
    }

    fun processAdditionalFeedback(feedback: String) {
        _additionalFeedback.value = feedback
        _currentScreen.value = CurrentScreen.ThankYouAdditionalFeedback
    }

    /**
     * The reach-out answer is the last step of the negative branch, so it always ends the survey.
     */
    fun selectReachOutOption(allow: Boolean) {
        _allowReachOut.value = allow
        _currentScreen.value = CurrentScreen.Dismiss
    }

    fun selectAppStoreOption(allow: Boolean) {
        _appStoreRating.value = allow
        // For example, true opens GooglePlayRating and false closes the survey. Either answer is
        // kept in appStoreRating.
        _currentScreen.value = if (allow) {
            CurrentScreen.GooglePlayRating
        } else {
            CurrentScreen.Dismiss
        }
    }

    fun dismiss() {
        _currentScreen.value = CurrentScreen.Dismiss
    }

    fun submitNpsAndLog(score: Int, consentToReachOut: Boolean?, feedback: String?) {
        // Set before the request starts, so the survey counts as completed even if submission
        // later fails or the scope is cancelled.
        appPrefs.hasCompletedNpsSurvey.value = true
        viewModelScope.launch {
            // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
            // InProgress emissions are filtered out, so only final results reach the when.
            surveyRepository
                .submitNpsSurvey(
                    npsScore = score,
                    consentToReachOut = consentToReachOut,
                    feedback = feedback
                )
                .filterNot { it is RepositoryResult.InProgress }
                .collect { result ->
                    when (result) {
                        is RepositoryResult.Success -> {
                            Timber.d("Successfully submitted NPS response internally")
                        }
                        is RepositoryResult.Error.ClientError -> {
                            // ClientError carries a throwable cause that is logged with its stack
                            // trace. ServerError is logged with its problem details text.
                            Timber.e(result.cause, "Error submitting NPS response (client error)")
                        }
                        is RepositoryResult.Error.ServerError -> {
                            Timber.e("Error submitting NPS response (server error): ${result.problemDetailsError}")
                        }
                        else -> {} // InProgress
                    }
                }
        }
    }

    /**
     * Restores every flow to its starting value, so an instance can run the survey again from
     * ScoreSelection.
     */
    fun reset() {
        _currentScreen.value = startScreenDefault
        _npsScore.value = npsScoreDefault
        _additionalFeedback.value = ""
        _allowReachOut.value = allowReachOutDefault // Nullable, can be set to null
        _appStoreRating.value = appStoreRatingDefault // Nullable, can be set to null
    }
}
