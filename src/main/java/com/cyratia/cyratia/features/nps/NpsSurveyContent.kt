/*
 * Renders an NPS survey as one composable that shows the question, follow-up or thank-you screen
 * according to state collected from the view model. Each screen's actions call view model methods,
 * and the state those methods set decides what is shown next. A keyed effect tracks a screen-view
 * analytics event on each screen change and calls onDismiss once the state reaches Dismiss. Back
 * presses go to the view model instead of closing the survey directly.
 */
package com.cyratia.cyratia.features.nps

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.ampli.ScreenViewed.ScreenName
import com.cyratia.cyratia.features.nps.NpsSurveyViewModel.CurrentScreen

@Composable
fun NpsSurveyContent(
    viewModel: NpsSurveyViewModel,
    currentScreen: CurrentScreen,
    onDismiss: () -> Unit,
    npsConfig: NpsScoreConfig,
) {
    val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
    // The displayed screen is driven by the view model's state, not by the parameter.
    val currentScreen by viewModel.currentScreen.collectAsStateWithLifecycle()
    val npsScore by viewModel.npsScore.collectAsStateWithLifecycle()
    val additionalFeedback by viewModel.additionalFeedback.collectAsStateWithLifecycle()

    // Keyed on currentScreen, so the effect reruns only when the screen value changes: each visit
    // to a screen tracks one view event, and recomposition alone does not track again.
    LaunchedEffect(currentScreen) {
        if (currentScreen is CurrentScreen.Dismiss) {
            onDismiss()
        } else {
            when (currentScreen) {
                CurrentScreen.ScoreSelection -> {
                    analytics.track(ScreenViewed(ScreenName.NPS_QUESTION))
                }

                CurrentScreen.AdditionalFeedback -> {
                    analytics.track(ScreenViewed(ScreenName.NPS_FOLLOW_UP))
                }

                CurrentScreen.ThankYouAppRating -> {
                    analytics.track(ScreenViewed(ScreenName.NPS_THANK_YOU))
                }

                CurrentScreen.ThankYouAdditionalFeedback -> {
                    analytics.track(ScreenViewed(ScreenName.NPS_OUTREACH))
                }

                else -> null
            }
        }
    }

    // Back handling is left to processBack; whatever state it sets drives both what is shown and
    // the dismiss effect above.
    BackHandler {
        viewModel.processBack()
    }

    when (currentScreen) {
        CurrentScreen.ScoreSelection -> {
            // These arguments are positional, so their order must match NpsQuestionWidget's
            // parameter list.
            NpsQuestionWidget(
                viewModel::selectNpsScore,
                viewModel.surveyQuestionText,
                npsScore,
                npsConfig,
                )
        }

        CurrentScreen.AdditionalFeedback -> {
            // Skip passes an empty string through the same path as submit, so the view model sees
            // a skip as empty feedback.
            NpsAdditionalFeedbackScreen(
                initialFeedback = additionalFeedback,
                npsFollowUpQuestionText = viewModel.followUpQuestionText,
                onSkip = {
                    viewModel.processAdditionalFeedback("")
                },
                onSubmit = { text ->
                    viewModel.processAdditionalFeedback(text)
                },
            )
        }

        // The boolean records whether the user picked the affirmative button (true) or dismissed
        // (false).
        CurrentScreen.ThankYouAppRating -> NpsThankYouScreen(
            bodyRes = R.string.nps_thank_you_leave_rating,
            onDismiss = {
                viewModel.selectAppStoreOption(false)
            },
            affirmativeRes = R.string.nps_thank_you_rate_the_app,
            onAffirmative = {
                viewModel.selectAppStoreOption(true)
            },
        )

        CurrentScreen.ThankYouAdditionalFeedback -> NpsThankYouScreen(
            bodyRes = R.string.nps_thank_you_more_feedback_body,
            onDismiss = {
                viewModel.selectReachOutOption(false)
            },
            affirmativeRes = R.string.nps_thank_you_interested,
            onAffirmative = {
                viewModel.selectReachOutOption(true)
            },
        )


        else -> {
            // no op. Dismiss is handled by the LaunchedEffect above.
        }
    }
}
