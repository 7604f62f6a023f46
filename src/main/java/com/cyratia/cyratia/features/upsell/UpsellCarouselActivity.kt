/*
 * Shows a swipeable carousel of upsell pages chosen by the launch parameters, under a single
 * call-to-action button that opens plan upgrade, sends an upsell email, or is hidden. onCreate
 * reads serialized UpsellCarouselParameters from the intent, builds the page view models in a
 * fixed order (availabilities, photos and files, stats and more), and hands them to a ViewPager
 * adapter. Page changes replay the selected page's animation and feed analytics. After the first
 * layout the pager jumps once to the requested initial tab. Back press and a successful email both
 * return a result carrying the feature and whether an email was sent.
 */
package com.cyratia.cyratia.features.upsell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.ampli.TeamSubscriptionInformationRequested
import com.cyratia.cyratia.analytics.utils.getUpsellCarouselPageScreenName
import com.cyratia.cyratia.analytics.utils.observeUpsellCarouselScreenViewedAnalytics
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.plans.PlanUpgradeActivity
import com.cyratia.cyratia.features.upsell.view.UpsellFeatureRowViewModel
import com.cyratia.cyratia.features.upsell.view.UpsellPageView
import com.cyratia.cyratia.features.upsell.view.UpsellPageViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class UpsellCarouselActivity : Hilt_UpsellCarouselActivity() {

    /**
     * Builds a new UpsellPageView for each position from the matching view model. The view itself
     * is returned as the page key, so the adapter needs no separate key objects.
     */
    private class UpsellCarouselAdapter(val viewModels: List<UpsellPageViewModel>) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so a direct equality check
            // is enough to match them.
            return view == obj
        }

        override fun getCount(): Int {
            return viewModels.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val viewModel = viewModels[position]
            val context = container.context

            val view = UpsellPageView(context)
            // The position tag lets onPageSelected find this page with findViewWithTag. The lookup
            // only succeeds while the page is still attached to the pager.
            view.tag = position
            view.render(viewModel)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is always the view returned by instantiateItem, so the cast holds.
            container.removeView(obj as View)
        }
    }

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    @Inject
    lateinit var appSession: AppSession

    private lateinit var viewPager: ViewPager

    /**
     * Set in onCreate before anything else reads it. generateViewModels, the button handlers, the
     * layout listener and onBackPressed all depend on it.
     */
    internal lateinit var parameters: UpsellCarouselParameters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentArgs = intent.extras
        // If the extras or this key are missing, the cast of null to a non-null type throws.
        // Callers must therefore launch through newIntent, or put newBundle's contents into the
        // intent extras.
        parameters = intentArgs?.getSerializable(ARG_PARAMETERS) as UpsellCarouselParameters

        setContentView(R.layout.activity_upsell_carousel)
        viewPager = findViewById(R.id.viewPager_upsell)

        // Must run after parameters is assigned, because generateViewModels decides which pages
        // exist from its flags.
        val viewModels = generateViewModels()
        val adapter = UpsellCarouselAdapter(viewModels)
        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The boxed position equals the Integer tag set in instantiateItem. If the page is
                // not attached, nothing is found and no animation replays.
                val view = viewPager.findViewWithTag<View>(position)
                if (view is UpsellPageView) {
                    view.replayAnimation()
                }
            }
        })

        // Receives the same list the adapter uses, so page positions line up with view models for
        // analytics.
        viewPager.observeUpsellCarouselScreenViewedAnalytics(viewModels, cyraTiaAnalytics)

        val createCtaButton = findViewById<Button>(R.id.fontButton_create_payment_account_action)
        // canUpgrade takes precedence over canEmail. The email branch applies only when upgrading
        // is not allowed.
        if (parameters.canUpgrade) {
            createCtaButton.setOnClickListener {
                val currentItem = viewPager.currentItem
                // Uses the second element of the pair, cast to the upsell event's screen-name
                // type. onResume uses the first element for ScreenViewed.
                val screenName = getUpsellCarouselPageScreenName(
                    position = currentItem,
                    viewModels = viewModels
                ).second as TeamSubscriptionInformationRequested.ScreenName

                cyraTiaAnalytics.track(
                    TeamSubscriptionInformationRequested(
                        screenName = screenName,
                        teamId = parameters.teamId
                    )
                )

                startActivity(
                    PlanUpgradeActivity.newIntent(
                        context = this,
                        userId = parameters.userId,
                        teamId = parameters.teamId
                    )
                )
                // Finishing removes the carousel from the back stack, so leaving the upgrade
                // screen does not return here.
                finish()
            }
        } else if (parameters.canEmail) {
            createCtaButton.text = getString(R.string.upsell_email_owner)
            createCtaButton.setOnClickListener {
                // The send runs in a coroutine tied to this activity's lifecycle, so the button
                // handler itself does not block.
                lifecycleScope.launchWhenCreated {
                    try {
                        val userSession = appSession.userSession()
                        val teamRepository = userSession.teamSession().teamRepository
                        teamRepository.sendUpsellEmail(parameters.contactId, parameters.feature)
                        Toast.makeText(this@UpsellCarouselActivity, R.string.upsell_email_sent, Toast.LENGTH_LONG).show()

                        val intent = Intent()
                        // The literal keys "upsell_feature" and "has_sent_upsell_email" must match
                        // what the caller reads. Here the flag is true; onBackPressed sends false.
                        this@UpsellCarouselActivity.setResult(Activity.RESULT_OK, intent
                            .putExtra("upsell_feature", parameters.feature)
                            .putExtra("has_sent_upsell_email", true))
                        this@UpsellCarouselActivity.finish()
                    } catch (throwable: Throwable) {
                        // On failure the activity stays open with the button still active, so the
                        // user can try again.
                        Lumberjack().log("Error sending upsell email", throwable)
                        Toast.makeText(this@UpsellCarouselActivity, R.string.upsell_email_send_error, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            // With neither canUpgrade nor canEmail set, the button is removed from the layout
            // entirely.
            createCtaButton.visibility = View.GONE
        }


        val observer = viewPager.viewTreeObserver
        // Jump to the requested initial tab once the pager has been laid out
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Each index is the number of shown pages that come before the target page in
                // generateViewModels. For example, if availabilities is shown and photos is
                // hidden, STATS_AND_MORE resolves to 1. Any other initialTab value leaves the
                // pager on page 0.
                when (parameters.initialTab) {
                    UpsellCarouselParameters.PHOTOS_AND_FILES -> viewPager.currentItem =
                        if (parameters.showAvailabilitiesTab) 1 else 0
                    UpsellCarouselParameters.STATS_AND_MORE -> viewPager.currentItem =
                        listOf(parameters.showAvailabilitiesTab, parameters.showPhotosAndFilesTab).count { it }
                    // At most three pages are ever built, so ViewPager clamps index 3 to the last
                    // available page.
                    UpsellCarouselParameters.TSL -> viewPager.currentItem = 3
                }
                // Removing the listener makes the jump happen only once. Otherwise every later
                // layout pass would reset the page the user had swiped to.
                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

        observer.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so each resume logs one ScreenViewed event for
        // the page currently shown.
        val currentItem = viewPager.currentItem
        // The cast holds because onCreate always installs an UpsellCarouselAdapter.
        val adapter = viewPager.adapter as UpsellCarouselAdapter

        val pair = getUpsellCarouselPageScreenName(
            position = currentItem,
            viewModels = adapter.viewModels
        )

        cyraTiaAnalytics.track(
            ScreenViewed(
                screenName = pair.first
            )
        )
    }

    override fun onBackPressed() {
        // Leaving with back still reports RESULT_OK, but with has_sent_upsell_email false, so the
        // caller can tell this apart from a successful send.
        val intent = Intent()
        this@UpsellCarouselActivity.setResult(Activity.RESULT_OK, intent
            .putExtra("upsell_feature", parameters.feature)
            .putExtra("has_sent_upsell_email", false))

        // The result is set before super, because super finishes the activity and a result has to
        // be in place by then.
        super.onBackPressed()
    }

    /**
     * Pages are added in a fixed order: availabilities, photos and files, then stats and more.
     * onGlobalLayout relies on this order to compute tab indices. The list is empty when none of
     * the three show flags is set.
     */
    private fun generateViewModels(): List<UpsellPageViewModel> {
        val viewModels = mutableListOf<UpsellPageViewModel>()

        if (parameters.showAvailabilitiesTab) {
            val availabilitiesFeatureRows = mutableListOf<UpsellFeatureRowViewModel>()

            availabilitiesFeatureRows += UpsellFeatureRowViewModel(
                iconDrawableResId = R.drawable.icon_avail1,
                titleStringResId = R.string.upsell_availability_row_1_title,
                descriptionStringResid = R.string.upsell_availability_row_1_description,
                isPremiumFeature = false
            )

            availabilitiesFeatureRows += UpsellFeatureRowViewModel(
                iconDrawableResId = R.drawable.icon_avail2,
                titleStringResId = R.string.upsell_availability_row_2_title,
                descriptionStringResid = R.string.upsell_availability_row_2_description,
                isPremiumFeature = false
            )

            // This is the only row marked as premium on the availabilities page.
            availabilitiesFeatureRows += UpsellFeatureRowViewModel(
                iconDrawableResId = R.drawable.icon_avail3,
                titleStringResId = R.string.upsell_availability_row_3_title,
                descriptionStringResid = R.string.upsell_availability_row_3_description,
                isPremiumFeature = true
            )

            val availabilityViewModel = UpsellPageViewModel(
                tabTitleStringResId = R.string.upsell_availability_title,
                titleStringResId = R.string.basic_plan,
                featureRowViewModelList = availabilitiesFeatureRows,
                dataAnimationAssetFileName = "animations/availability/data.json",
                dataAnimationImageAssetsFolderName = "animations/availability/images/",
                dataSortIndex = 0,
                upsellFeature = parameters.feature,
                deprecated = false
            )
            viewModels += availabilityViewModel
        }

        if (parameters.showPhotosAndFilesTab) {
            val photosAndFilesRows = mutableListOf<UpsellFeatureRowViewModel>()

            photosAndFilesRows += UpsellFeatureRowViewModel(
                iconDrawableResId = R.drawable.icon_photo1,
                titleStringResId = R.string.upsell_photos_files_row_1_title,
                descriptionStringResid = R.string.upsell_photos_files_row_1_description,
                isPremiumFeature = false
            )

            photosAndFilesRows += UpsellFeatureRowViewModel(
                iconDrawableResId = R.drawable.icon_photo2,
                titleStringResId = R.string.upsell_photos_files_row_2_title,
                descriptionStringResid = R.string.upsell_photos_files_row_2_description,
                isPremiumFeature = false
            )

            photosAndFilesRows += UpsellFeatureRowViewModel(
                iconDrawableResId = R.drawable.icon_photo3,
                titleStringResId = R.string.upsell_photos_files_row_3_title,
                descriptionStringResid = R.string.upsell_photos_files_row_3_description,
                isPremiumFeature = false
            )

            val photosAndFilesViewModel = UpsellPageViewModel(
                tabTitleStringResId = R.string.upsell_photos_files_title,
                titleStringResId = R.string.basic_plan,
                featureRowViewModelList = photosAndFilesRows,
                dataAnimationAssetFileName = "animations/photos/data.json",
                dataAnimationImageAssetsFolderName = "animations/photos/images/",
                dataSortIndex = 0,
                upsellFeature = parameters.feature,
                deprecated = false
            )
            viewModels += photosAndFilesViewModel
        }

        if (parameters.showStatsAndMoreTab) {
            val statsAndMoreRows = mutableListOf<UpsellFeatureRowViewModel>()

            statsAndMoreRows += UpsellFeatureRowViewModel(
                iconDrawableResId = R.drawable.icon_stats1,
                titleStringResId = R.string.upsell_stats_and_more_row_1_title,
                descriptionStringResid = R.string.upsell_stats_and_more_row_1_description,
                isPremiumFeature = false
            )

            if (parameters.showAvailabilitiesTab) {
                // No need to show the "Availabilities" feature, since we showed it on a previous tab
                statsAndMoreRows += UpsellFeatureRowViewModel(
                    iconDrawableResId = R.drawable.icon_upsell_alerts,
                    titleStringResId = R.string.upsell_stats_and_more_alerts_title,
                    descriptionStringResid = R.string.upsell_stats_and_more_alerts_description,
                    isPremiumFeature = false
                )
            } else {
                // We still need to show the "Availabilities" feature, if we didn't show it on a previous tab
                statsAndMoreRows += UpsellFeatureRowViewModel(
                    iconDrawableResId = R.drawable.icon_avail3,
                    titleStringResId = R.string.upsell_availability_row_3_title,
                    descriptionStringResid = R.string.upsell_availability_row_3_description,
                    isPremiumFeature = false
                )

                // Without an availabilities page, the stats page gets three rows (stats,
                // availability, perks). With one, it gets two (stats, alerts).
                statsAndMoreRows += UpsellFeatureRowViewModel(
                    iconDrawableResId = R.drawable.icon_perks,
                    titleStringResId = R.string.upsell_stats_and_more_perks_title,
                    descriptionStringResid = R.string.upsell_stats_and_more_perks_description,
                    isPremiumFeature = false
                )
            }

            // The stats page is titled with the premium plan string, while the other two pages use
            // the basic plan string.
            val statsAndMoreViewModel = UpsellPageViewModel(
                tabTitleStringResId = R.string.upsell_stats_and_more,
                titleStringResId = R.string.premium_plan,
                featureRowViewModelList = statsAndMoreRows,
                dataAnimationAssetFileName = "animations/stats/data.json",
                dataAnimationImageAssetsFolderName = "animations/stats/images/",
                dataSortIndex = 0,
                upsellFeature = parameters.feature,
                deprecated = false
            )
            viewModels += statsAndMoreViewModel
        }

        return viewModels
    }

    companion object {
        /**
         * Request code callers can pair with the result this activity sets on back press or after
         * sending the email.
         */
        const val REQUEST_CODE_UPSELL = 100
        private const val ARG_PARAMETERS = "upsell_carousel_parameters"

        @JvmStatic
        fun newIntent(context: Context, upsellCarouselParameters: UpsellCarouselParameters): Intent {
            val intent = Intent(context, UpsellCarouselActivity::class.java)
            // Stored as a Serializable extra under the same key onCreate reads it from.
            intent.putExtra(ARG_PARAMETERS, upsellCarouselParameters)
            return intent
        }

        @JvmStatic
        fun newBundle(upsellCarouselParameters: UpsellCarouselParameters): Bundle {
            val bundle = Bundle()
            // Uses the same key as newIntent, so the bundle's contents work when they are placed
            // in the launching intent's extras.
            bundle.putSerializable(ARG_PARAMETERS, upsellCarouselParameters)

            return bundle
        }
    }
}
