/*
 * Binds the trial conversion dialog's views and redraws them from view state. While loading it
 * shows a spinner; otherwise it shows expired or expiring-soon artwork and text. The explore-plans
 * button logs an event and routes through the injected Router, to the upsell carousel when the
 * trial is expired or to the plans screen when it is not, then dismisses the dialog. The other
 * button only logs and dismisses. setUpWithRootView must run before render, because every view
 * field is lateinit.
 */
package com.cyratia.cyratia.features.upsell.trialconversion

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.plans
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters

import io.reactivex.Observable

import javax.inject.Inject

class TrialConversionRenderer @Inject constructor(
    private val router: Router
) : Renderer<TrialConversionViewState>() {

    private lateinit var graphicImageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var explorePlansButton: MaterialButton
    private lateinit var maybeLaterButton: MaterialButton
    private lateinit var loadingProgress: ProgressBar
    private lateinit var contentGroup: Group

    override fun getEventsObservable(): Observable<UiEvent> = relay

    override fun setUpWithRootView(dialogFragment: DialogFragment, view: View) {
        super.setUpWithRootView(dialogFragment, view)

        graphicImageView = view.findViewById(R.id.imageView_trial_conversion_graphic)
        titleTextView = view.findViewById(R.id.textView_trial_conversion_title)
        descriptionTextView = view.findViewById(R.id.textView_trial_conversion_description)
        explorePlansButton = view.findViewById(R.id.button_explore_plans)
        maybeLaterButton = view.findViewById(R.id.button_maybe_later)
        contentGroup = view.findViewById(R.id.content_group)
        loadingProgress = view.findViewById(R.id.loading_progress)
    }

    override fun render(state: TrialConversionViewState) {
        // While loading only visibility changes, so the texts, image and listeners from the last
        // non-loading render stay in place behind the spinner.
        if (state.isLoading) {
            contentGroup.visibility = View.INVISIBLE
            loadingProgress.visibility = View.VISIBLE
        } else {
            // isExpired is nullable and only true selects the expired variants, so null renders
            // the same as expiring soon.
            graphicImageView.setImageResource(
                if (state.isExpired == true) {
                    R.drawable.trial_expired_disabled_features
                } else {
                    R.drawable.trial_expiring_soon
                }
            )

            titleTextView.setText(if (state.isExpired == true) R.string.trial_expired_title else R.string.trial_expiring_title)
            descriptionTextView.setText(if (state.isExpired == true) R.string.trial_expired_description else R.string.trial_expiring_description)

            // Listeners are replaced on every non-loading render and capture that render's state,
            // so a click acts on the most recently drawn state.
            explorePlansButton.setOnClickListener {
                // A click that arrives before upsell data is present does nothing and leaves the
                // dialog open.
                if (state.hasUpsellData()) {
                    // When isExpired is null, neither branch runs, so the click neither navigates
                    // nor dismisses.
                    if (state.isExpired == true) {
                        Analytics.logEvent("You’re on a free plan", "Learn more")
                        router.navigateTo(
                            upsell(
                                UpsellCarouselParameters(
                                    plan = state.plan.item!!,
                                    role = state.role.item!!,
                                    team = state.team.item!!,
                                    initialTab = UpsellCarouselParameters.AVAILABILITY,
                                    feature = UpsellCarouselParameters.AVAILABILITY
                                )
                            )
                        )
                        (fragment as DialogFragment).dismiss()
                    } else if (state.isExpired == false) {
                        Analytics.logEvent("Trial Modal", "Upgrade Attempt")
                        router.navigateTo(plans(state.team.item!!.id, state.role.item!!.id))
                        (fragment as DialogFragment).dismiss()
                    }
                }
            }

            // Dismisses without checking the state, so this button works even when no upsell data
            // has loaded.
            maybeLaterButton.setOnClickListener {
                Analytics.logEvent("Trial Modal", "Dismissed")
                (fragment as DialogFragment).dismiss()
            }

            // The content group is revealed only after its views are filled. INVISIBLE keeps the
            // spinner's layout space, whereas GONE would free it.
            contentGroup.visibility = View.VISIBLE
            loadingProgress.visibility = View.INVISIBLE
        }
    }

    /**
     * Errors are not displayed, and the dialog keeps whatever it last rendered.
     */
    override fun renderError(message: String?) {
        // No-op
    }
}
