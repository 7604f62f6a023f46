/*
 * Shows a swipeable carousel of upsell pages described by the UpsellCarouselParameters carried in
 * the launching intent, plus one action button. onCreate reads those parameters, builds the page
 * models, hands them to the pager adapter and the screen-view analytics, and wires the button.
 * After the first layout, it moves the pager to the requested initial page. The button asks the
 * team repository to send an upsell email; on success it returns RESULT_OK with
 * has_sent_upsell_email true and closes, while a back press returns RESULT_OK with it set to
 * false. onResume logs a screen view for whichever page is current.
 */
package com.cyratia.cyratia.features.upsell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.ampli.TeamSubscriptionInformationRequested
import com.cyratia.cyratia.analytics.utils.getUpsellCarouselPageScreenName
import com.cyratia.cyratia.analytics.utils.observeUpsellCarouselScreenViewedAnalytics
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.databinding.ActivityUpsellCarouselBinding
import com.cyratia.cyratia.features.upsell.view.UpsellFeatureRowViewModel
import com.cyratia.cyratia.features.upsell.view.UpsellPageView
import com.cyratia.cyratia.features.upsell.view.UpsellPageViewModel
import com.cyratia.cyratia.utils.RefreshRateLimiter
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cyratia.cyratia.core.activities.EdgeToEdgeViewBindingActivity

/**
 * Upsell carousel using ViewBinding.
 */
@AndroidEntryPoint(EdgeToEdgeViewBindingActivity::class)
class UpsellCarouselViewBindingActivity : Hilt_UpsellCarouselViewBindingActivity<ActivityUpsellCarouselBinding>() {
    /**
     * Injected by Hilt; both send paths reach the team repository through
     * userSession().teamSession() on this object.
     */
    @Inject
    lateinit var appSession: AppSession

    /**
     * Assigned at the start of onCreate. generateViewModels, the click and layout listeners and
     * onBackPressed all read it, so none of them may run before that assignment.
     */
    private lateinit var parameters: UpsellCarouselParameters

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * One limiter per activity instance, built with a 30,000 ms window and shared by both send
     * branches. When its call returns false, the tap shows no toast, sets no result and leaves the
     * activity open.
     */
    private val upsellEmailRateLimiter = RefreshRateLimiter(TimeUnit.SECONDS.toMillis(30))

    override fun inflateBinding(inflater: LayoutInflater): ActivityUpsellCarouselBinding =
        ActivityUpsellCarouselBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null and makes this non-null cast throw, so the activity must be
        // started with newIntent or with newBundle's extras.
        parameters = intent.extras?.getSerializable(ARG_PARAMETERS) as UpsellCarouselParameters

        // The order of this list fixes the page positions used by the adapter, the analytics
        // observer, the click handler and the layout listener.
        val viewModels = generateViewModels()

        binding.viewPagerUpsell.adapter = UpsellCarouselAdapter(viewModels)

        binding.viewPagerUpsell.observeUpsellCarouselScreenViewedAnalytics(
            viewModels = viewModels,
            cyraTiaAnalytics = cyraTiaAnalytics,
        )

        // The label is set before the branch below, so it is also applied when the button ends up
        // hidden.
        binding.fontButtonCreatePaymentAccountAction.text = getString(R.string.learn_more)

        // canUpgrade is checked first, so with both flags true the owner-send path is used and
        // canEmail is ignored.
        if (parameters.canUpgrade) {
            binding.fontButtonCreatePaymentAccountAction.setOnClickListener {
                // Takes the second element of the returned pair for the current page, while
                // onResume takes the first.
                val screenName = getUpsellCarouselPageScreenName(binding.viewPagerUpsell.currentItem, viewModels).second
                cyraTiaAnalytics.track(
                    TeamSubscriptionInformationRequested(screenName, parameters.teamId)
                )
                // Launched in lifecycleScope, so a send still in flight is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    runCatching {
                        val sent = upsellEmailRateLimiter.refreshUnlessRateLimited {
                            appSession
                                .userSession()
                                .teamSession()
                                .teamRepository
                                .sendUpsellEmailFromOwner(parameters.contactId, parameters.feature)
                        }
                        // A successful send reports the feature with has_sent_upsell_email true
                        // and finishes, so the caller sees the same extras keys as in
                        // onBackPressed.
                        if (sent) {
                            Toast.makeText(this@UpsellCarouselViewBindingActivity, R.string.upsell_email_sent, Toast.LENGTH_LONG).show()
                            val result = Intent().putExtra("upsell_feature", parameters.feature).putExtra("has_sent_upsell_email", true)
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        }
                    }.getOrElse {
                        // runCatching also catches cancellation, so it is rethrown here to let the
                        // coroutine stop instead of showing the error toast.
                        if (it is CancellationException) throw it
                        Timber.e(it, "Error sending upsell email")
                        Toast.makeText(this@UpsellCarouselViewBindingActivity, R.string.upsell_email_send_error, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else if (parameters.canEmail) {
            // Same flow as the upgrade branch, except that no TeamSubscriptionInformationRequested
            // event is tracked and sendUpsellEmail is called instead of sendUpsellEmailFromOwner.
            binding.fontButtonCreatePaymentAccountAction.setOnClickListener {
                lifecycleScope.launch {
                    runCatching {
                        val sent = upsellEmailRateLimiter.refreshUnlessRateLimited {
                            appSession
                                .userSession()
                                .teamSession()
                                .teamRepository
                                .sendUpsellEmail(parameters.contactId, parameters.feature)
                        }
                        if (sent) {
                            Toast.makeText(this@UpsellCarouselViewBindingActivity, R.string.upsell_email_sent, Toast.LENGTH_LONG).show()
                            val result = Intent().putExtra("upsell_feature", parameters.feature).putExtra("has_sent_upsell_email", true)
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        }
                    }.getOrElse {
                        if (it is CancellationException) throw it
                        Timber.e(it, "Error sending upsell email")
                        Toast.makeText(this@UpsellCarouselViewBindingActivity, R.string.upsell_email_send_error, Toast.LENGTH_LONG).show()
                    }
                }

            }
        } else {
            // With neither permission there is no click handler, so no email can be sent from this
            // screen.
            binding.fontButtonCreatePaymentAccountAction.visibility = View.GONE
        }

        val viewTreeObserver = binding.viewPagerUpsell.viewTreeObserver
        // Runs once, after the pager's first global layout, and unregisters itself at the end so
        // later layouts don't pull the user back to the initial page.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // These are adapter positions in the list built by generateViewModels. They count
                // only the pages actually added. TSL has no page here, and it, a hidden page or any
                // other initialTab value leaves the pager on position 0.
                val photosPosition = if (parameters.showAvailabilitiesTab) 1 else 0
                // Example: with all three pages shown, photosPosition is 1 and statsPosition is 2.
                // With availabilities hidden and the other two shown, they are 0 and 1.
                val statsPosition = photosPosition + if (parameters.showPhotosAndFilesTab) 1 else 0
                when (parameters.initialTab) {
                    UpsellCarouselParameters.PHOTOS_AND_FILES -> {
                        if (parameters.showPhotosAndFilesTab) binding.viewPagerUpsell.currentItem = photosPosition
                    }

                    UpsellCarouselParameters.STATS_AND_MORE -> {
                        if (parameters.showStatsAndMoreTab) binding.viewPagerUpsell.currentItem = statsPosition
                    }

                    UpsellCarouselParameters.TSL -> {
                        binding.viewPagerUpsell.currentItem = 0
                    }
                }

                // Removed on the first call so the jump happens only once per activity instance.
                binding.viewPagerUpsell.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reads the list back from the adapter, which holds the same list built in onCreate, and
        // keeps only the first component of the result.
        val (screenName) = getUpsellCarouselPageScreenName(
            position = binding.viewPagerUpsell.currentItem,
            viewModels = (binding.viewPagerUpsell.adapter as UpsellCarouselAdapter).viewModels
        )
        cyraTiaAnalytics.track(
            ScreenViewed(screenName = screenName)
        )
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK with has_sent_upsell_email false, so the caller receives
        // the feature whether or not an email went out.
        val resultIntent = Intent().putExtra("upsell_feature", parameters.feature).putExtra("has_sent_upsell_email", false)
        setResult(Activity.RESULT_OK, resultIntent)
        super.onBackPressed()
    }

    /**
     * Adds pages in a fixed order (availabilities, photos and files, stats and more), each with
     * three feature rows, skipping any whose show flag is false. With all flags false it returns
     * an empty list and the pager has no pages.
     */
    private fun generateViewModels(): List<UpsellPageViewModel> {
        val viewModels = ArrayList<UpsellPageViewModel>()
        if (parameters.showAvailabilitiesTab) {
            val rows = ArrayList<UpsellFeatureRowViewModel>()
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.icon_avail1,
                    title = R.string.upsell_availability_row_1_title,
                    description = R.string.upsell_availability_row_1_description
                )
            )
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.icon_avail2,
                    title = R.string.upsell_availability_row_2_title,
                    description = R.string.upsell_availability_row_2_description
                )
            )
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.icon_avail3,
                    title = R.string.upsell_availability_row_3_title,
                    description = R.string.upsell_availability_row_3_description
                )
            )
            viewModels.add(
                UpsellPageViewModel(
                    title = R.string.upsell_availability_title,
                    description = R.string.upsell_availability_description,
                    rows = rows,
                    heroImage = R.drawable.availability_and_alerts,
                    upsellFeature = parameters.feature
                )
            )
        }

        if (parameters.showPhotosAndFilesTab) {
            val rows = ArrayList<UpsellFeatureRowViewModel>()
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.icon_photo1,
                    title = R.string.upsell_photos_files_row_1_title,
                    description = R.string.upsell_photos_files_row_1_description
                )
            )
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.icon_photo2,
                    title = R.string.upsell_photos_files_row_2_title,
                    description = R.string.upsell_photos_files_row_2_description
                )
            )
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.icon_photo3,
                    title = R.string.upsell_photos_files_row_3_title,
                    description = R.string.upsell_photos_files_row_3_description
                )
            )
            viewModels.add(
                UpsellPageViewModel(
                    title = R.string.upsell_photos_files_title,
                    description = R.string.upsell_photos_files_description,
                    rows = rows,
                    heroImage = R.drawable.photos_and_files,
                    upsellFeature = parameters.feature
                )
            )
        }

        if (parameters.showStatsAndMoreTab) {
            val rows = ArrayList<UpsellFeatureRowViewModel>()
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.ic_training_stats1,
                    title = R.string.upsell_stats_and_more_row_1_title,
                    description = R.string.upsell_stats_and_more_row_1_description
                )
            )
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.ic_training_stats2,
                    title = R.string.upsell_stats_and_more_row_2_title,
                    description = R.string.upsell_stats_and_more_row_2_description
                )
            )
            rows.add(
                UpsellFeatureRowViewModel(
                    icon = R.drawable.ic_training_stats3,
                    title = R.string.upsell_stats_and_more_row_3_title,
                    description = R.string.upsell_stats_and_more_row_3_description
                )
            )

            // The stats page's description depends on canUpgrade, matching the button branch
            // chosen in onCreate.
            viewModels.add(
                UpsellPageViewModel(
                    title = R.string.upsell_stats_and_more,
                    description = if (parameters.canUpgrade) {
                        R.string.upsell_stats_and_more_description_coach_manager
                    } else {
                        R.string.upsell_stats_and_more_description_other
                    },
                    rows = rows,
                    heroImage = R.drawable.training_stats_and_more,
                    upsellFeature = parameters.feature
                )
            )
        }

        return viewModels
    }

    /**
     * Creates one UpsellPageView per position on demand and returns that view itself as the page
     * key, which is why isViewFromObject can compare the two directly.
     */
    private class UpsellCarouselAdapter(
        val viewModels: List<UpsellPageViewModel>
    ) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount() = viewModels.size

        /**
         * Each call builds a fresh view and renders the model at that position; position must be
         * below getCount or the list lookup throws.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val viewModel = viewModels[position]
            val upsellPageView = UpsellPageView(container.context).apply {
                tag = position
                render(viewModel)
            }

            container.addView(upsellPageView)
            return upsellPageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes exactly the view returned by instantiateItem for this page.
            container.removeView(`object` as View)
        }
    }

    companion object {
        const val REQUEST_CODE_UPSELL = 100

        /**
         * Used by newIntent, newBundle and onCreate, so all three must keep the same key.
         */
        private const val ARG_PARAMETERS = "upsell_carousel_parameters"

        @JvmStatic
        fun newIntent(context: Context, upsellCarouselParameters: UpsellCarouselParameters): Intent {
            val intent = Intent(context, UpsellCarouselViewBindingActivity::class.java)
            intent.putExtra(ARG_PARAMETERS, upsellCarouselParameters)
            return intent
        }

        @JvmStatic
        fun newBundle(upsellCarouselParameters: UpsellCarouselParameters): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ARG_PARAMETERS, upsellCarouselParameters)
            return bundle
        }
    }
}
