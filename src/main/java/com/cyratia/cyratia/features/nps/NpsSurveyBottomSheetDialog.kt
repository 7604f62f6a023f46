/*
 * Shows the NPS survey as a Compose modal bottom sheet inside a Hilt-injected dialog fragment. The
 * visible sheet is drawn only by Compose: `NpsSheetFrame` supplies a header with back and close
 * buttons, and the survey content fills the area below it. The screen state lives in an
 * activity-scoped view model, so the dialog resets it on a fresh start and reads it back in
 * `dismiss`. There it sends the analytics event and submits the score. A separate collector
 * watches the same screen flow and starts the in-app review once.
 */
package com.cyratia.cyratia.features.nps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyratia.ui.theme.Spacing
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.SurveyAnswerGiven
import com.cyratia.cyratia.base.extensions.launchInAppReview
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

/**
 * Lays out the header row above a padded content slot; the caller decides whether the back button
 * appears.
 */
@Composable
internal fun NpsSheetFrame(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    showBackButton: Boolean,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(bottom = Spacing.spacing6)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With `SpaceBetween`, a lone child is placed at the start, so the `Spacer` of equal
            // size keeps the close button pinned to the end.
            if (showBackButton) {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.size(NpsBottomSheetDimens.iconButtonSize)
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            } else {
                Spacer(Modifier.size(NpsBottomSheetDimens.iconButtonSize))
            }
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(NpsBottomSheetDimens.iconButtonSize)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close"
                )
            }
        }

        // Content region
        Box(
            modifier = Modifier
                .padding(
                    start = NpsBottomSheetDimens.spacerLarge,
                    end = NpsBottomSheetDimens.spacerLarge,
                    top = NpsBottomSheetDimens.spacerMedium
                )
                .fillMaxWidth()
                .imePadding()
                .navigationBarsPadding(),    // ✅ keep content above system/gesture nav
            contentAlignment = Alignment.TopStart
        ) {
            // Whatever the current survey screen renders goes here, aligned top-start.
            content()
        }
    }
}

/**
 * Bottom sheet dialog displaying the NPS (Net Promoter Score) survey.
 *
 * Displays a bottom sheet with step-based navigation for:
 * - Score selection
 * - Negative feedback
 * - Positive feedback/app store rating
 *
 * Analytics: Tracks a SurveyAnswerGiven event when the dialog is dismissed with a score.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NpsSurveyBottomSheetDialog : Hilt_NpsSurveyBottomSheetDialog() {

  // View model shared with parent activity
  private val viewModel: NpsSurveyViewModel by activityViewModels()

  // Track if review dialog has been launched to prevent duplicate launches
  private var reviewLaunched = false

  /**
   * Hilt injects these fields during attach, before `onCreateView`, so `npsConfig` can read them
   * lazily.
   */
  @Inject
  lateinit var remoteConfig: RemoteConfigRepository

  @Inject
  lateinit var cyraTiaAnalytics: CyraTiaAnalytics

  /**
   * Built on first access from remote values; if those values break `NpsScoreConfig`'s `require`
   * checks (for example minimum 5, maximum 3), that first access throws
   * `IllegalArgumentException`.
   */
  private val npsConfig by lazy {
    NpsScoreConfig(
      minimumScore = remoteConfig.npsSurveyMinimumScore,
      maximumScore = remoteConfig.npsSurveyMaximumScore,
      minimumPositiveThreshold = remoteConfig.npsSurveyPositiveScoreThreshold,
      interval = remoteConfig.npsSurveyStepInterval
    )
  }

  override fun onStart() {
    super.onStart()
    // Suppress the dialog window's default background and animations
    val dialog = getDialog()
    // A transparent window with no window animation leaves `ModalBottomSheet` as the only visible
    // surface and the only animation.
    dialog?.window?.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      decorView.setBackgroundColor(Color.TRANSPARENT)
      setWindowAnimations(0)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // `repeatOnLifecycle` restarts collection on each return to STARTED, and the flow hands the
    // collector its current value again, so the flag is what stops a second review prompt.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.currentScreen.collect { screen ->
          // Launch in-app review dialog when reaching GooglePlayRating screen
          if (!reviewLaunched && screen == NpsSurveyViewModel.CurrentScreen.GooglePlayRating) {
            // The flag is set before the launch call, so any emission that arrives while the
            // review is running is ignored.
            reviewLaunched = true
            // The callback given to `launchInAppReview` routes to the view model's `dismiss`, not
            // the fragment's.
            this@NpsSurveyBottomSheetDialog.launchInAppReview { viewModel.dismiss() }
          }
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Reset ViewModel state for fresh survey
    if (savedInstanceState == null) {
      // The view model is shared with the activity and outlives this dialog, so a new survey
      // clears it; a restore after recreation keeps the answers already given.
      viewModel.reset()
    }

    return ComposeView(requireContext()).apply {
      // Ensure transparent background for ComposeView
      setBackgroundColor(Color.TRANSPARENT)

      // The composition is disposed with the fragment's view lifecycle rather than when the view
      // detaches.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        AppTheme {
          val coroutineScope = rememberCoroutineScope()
          // `skipPartiallyExpanded` makes `show()` go straight to fully expanded instead of
          // stopping at half height.
          val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

          // Show sheet on first composition
          LaunchedEffect(Unit) {
            // Wait for the first frame before showing the sheet
            awaitFrame()
            // Keyed on `Unit`, this runs once each time the content enters composition; waiting
            // one frame lets the sheet measure before it animates in.
            sheetState.show()
          }

          val currentScreen by viewModel.currentScreen.collectAsStateWithLifecycle()

          // Swiping or tapping the scrim has already hidden the sheet, so this path calls
          // `dismiss()` directly without a hide animation.
          ModalBottomSheet(
            onDismissRequest = { dismiss() },
            sheetState = sheetState,
            shape = RoundedCornerShape(
              topStart = NpsBottomSheetDimens.modalSheetCornerShape,
              topEnd = NpsBottomSheetDimens.modalSheetCornerShape
            )
          ) {

            // `hide()` suspends until the slide-out animation finishes, so the fragment is removed
            // only after the sheet has left the screen.
            val dismissWithAnimation: () -> Unit = {
              coroutineScope.launch {
                sheetState.hide()
                dismiss()
              }
            }

            // The back button shows on every screen except `ScoreSelection`; back navigation is
            // left to `processBack`.
            NpsSheetFrame(
              onBackClick = { viewModel.processBack() },
              onCloseClick = dismissWithAnimation,
              showBackButton = currentScreen != NpsSurveyViewModel.CurrentScreen.ScoreSelection
            ) {
              NpsSurveyContent(
                viewModel = viewModel,
                currentScreen = currentScreen,
                onDismiss = dismissWithAnimation,
                npsConfig = npsConfig
              )
            }
          }
        }
      }
    }
  }

  /**
   * The fragment is dismissed first; tracking and submission happen only when a score was chosen,
   * and closing before a score is picked sends nothing.
   */
  override fun dismiss() {
    // With the default config and a score of 9, the event records minimum 0.0, maximum 10.0,
    // interval 1.0 and score "9". The analytics event gets the raw feedback, while the submission
    // turns an empty string into null ("" → null, "ok" → "ok").
    super.dismiss()

    // Track analytics if score was provided
    viewModel.npsScore.value?.let { npsScore ->
      cyraTiaAnalytics.track(
        SurveyAnswerGiven(
          maximumScore = npsConfig.maximumScore.toDouble(),
          minimumScore = npsConfig.minimumScore.toDouble(),
          scoreInterval = npsConfig.interval.toDouble(),
          surveyScore = npsScore.value.toString(),
          surveyType = SurveyAnswerGiven.SurveyType.NPS,
          appStoreRating = viewModel.appStoreRating.value,
          surveyQualitativeResponse = viewModel.additionalFeedback.value,
          surveyReachOut = viewModel.allowReachOut.value
        )
      )

      // Submit NPS score and feedback
      viewModel.submitNpsAndLog(
        score = npsScore.value,
        consentToReachOut = viewModel.allowReachOut.value,
        feedback = viewModel.additionalFeedback.value?.takeIf { it.isNotEmpty() }
      )
    }
  }
}

/**
 * Composable lambdas shared by the NPS survey bottom sheet.
 */


/**
 * Back arrow icon.
 */
private val `lambda-1`: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
        contentDescription = stringResource(R.string.top_app_bar_back),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * Close icon.
 */
private val `lambda-2`: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.global_close),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}
