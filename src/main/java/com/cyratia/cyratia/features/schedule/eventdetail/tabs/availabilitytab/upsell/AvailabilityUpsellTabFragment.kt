/*
 * Shows an upsell carousel inside an event detail tab and offers one action button under it. The
 * fragment reads UpsellCarouselParameters from its arguments in onCreate. onViewCreated turns
 * those flags into one page model per enabled feature and hands the list to a ViewPager with a
 * page indicator. On the first layout pass the pager jumps to the requested tab. The button either
 * tracks a subscription request and asks the parent's EventDetailViewModel to send an email, or
 * only asks it to send an email. Each case ends in a Toast. parameters must be set in onCreate
 * before any view method or click handler reads it.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.ampli.TeamSubscriptionInformationRequested
import com.cyratia.cyratia.analytics.utils.getUpsellCarouselPageScreenName
import com.cyratia.cyratia.analytics.utils.observeUpsellCarouselScreenViewedAnalytics
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentAvailabilityUpsellTabBinding
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.features.upsell.view.UpsellFeatureRowViewModel
import com.cyratia.cyratia.features.upsell.view.UpsellPageView
import com.cyratia.cyratia.features.upsell.view.UpsellPageViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * Hilt injects cyraTiaAnalytics through the generated Hilt_AvailabilityUpsellTabFragment base
 * class, so the field is filled in before onViewCreated and onResume use it.
 */
@AndroidEntryPoint(Fragment::class)
class AvailabilityUpsellTabFragment @Inject constructor() : Hilt_AvailabilityUpsellTabFragment() {

    companion object {
        private const val UPSELL_PARAMS = "UPSELL_PARAMS"

        /**
         * Stores params as a Serializable under UPSELL_PARAMS, the key onCreate reads back. A
         * fragment built without this function has no arguments, so the non-null cast in onCreate
         * throws.
         */
        fun newInstance(params: UpsellCarouselParameters): AvailabilityUpsellTabFragment {
            return AvailabilityUpsellTabFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(UPSELL_PARAMS, params)
                }
            }
        }
    }

    /**
     * Assigned once in onCreate; every later lifecycle method, page builder and click handler
     * reads it.
     */
    private lateinit var parameters: UpsellCarouselParameters

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Scoped to the parent fragment, so both email requests go through the same
     * EventDetailViewModel instance the event detail screen holds. requireParentFragment throws if
     * this fragment is not hosted as a child fragment.
     */
    private val viewModel: EventDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var binding by autoCleared<FragmentAvailabilityUpsellTabBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a non-null type, so missing arguments or a missing key make this line
        // throw rather than leave parameters unset.
        parameters = arguments?.getSerializable(UPSELL_PARAMS) as UpsellCarouselParameters
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAvailabilityUpsellTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list order decides the page indices that the initial-tab logic below recomputes from
        // the same flags.
        val viewModels = generateViewModels()

        binding.viewPagerUpsell.adapter = UpsellCarouselAdapter(viewModels)
        // The analytics observer gets the same list instance as the adapter, so page positions
        // mean the same page in both.
        binding.viewPagerUpsell.observeUpsellCarouselScreenViewedAnalytics(viewModels, cyraTiaAnalytics)

        // The indicator is attached only when the pager has at least one page. With all three show
        // flags false the list is empty and the adapter count is zero.
        if (viewModels.isNotEmpty()) {
            binding.circlePageIndicatorUpsell.setViewPager(binding.viewPagerUpsell)
        }

        with(binding.fontButtonCreatePaymentAccountAction) {
            // canUpgrade is checked first, so when both flags are true the button runs the upgrade
            // path. Both visible cases use the same learn_more label and differ only in the click
            // handler.
            when {
                parameters.canUpgrade -> {
                    visibility = View.VISIBLE
                    text = getString(R.string.learn_more)
                    setOnClickListener { onUpgradeClicked() }
                }
                parameters.canEmail -> {
                    visibility = View.VISIBLE
                    text = getString(R.string.learn_more)
                    setOnClickListener { onEmailClicked() }
                }
                else -> visibility = View.GONE
            }
        }

        // Defers the jump to the initial page until the pager has been laid out. The listener
        // removes itself at the end of its first call, so later layout passes never move the pager
        // again.
        binding.viewPagerUpsell.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A null initialTab skips the jump, and the pager stays on page 0.
                parameters.initialTab?.let { initialTab ->
                    // These page indices follow the same flags, in the same order, as the list
                    // built by generateViewModels. There is no TSL page in that list, so the pager
                    // stays on its first page for it.
                    val photosPosition = if (parameters.showAvailabilitiesTab) 1 else 0
                    // Example: with availability and photos shown, photosPosition is 1 and
                    // statsPosition is 2. With only stats shown, both are 0, which is the stats
                    // page's index in a one-page list.
                    val statsPosition = photosPosition + if (parameters.showPhotosAndFilesTab) 1 else 0
                    when (initialTab) {
                        // Each target is guarded by its own show flag, so a request for a page
                        // that was not built leaves the pager where it is.
                        UpsellCarouselParameters.PHOTOS_AND_FILES -> if (parameters.showPhotosAndFilesTab) {
                            binding.viewPagerUpsell.currentItem = photosPosition
                        }
                        UpsellCarouselParameters.STATS_AND_MORE -> if (parameters.showStatsAndMoreTab) {
                            binding.viewPagerUpsell.currentItem = statsPosition
                        }
                        UpsellCarouselParameters.TSL -> Unit
                    }
                }

                binding.viewPagerUpsell.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Pages are added in a fixed order: availability, then photos and files, then stats. Each is
     * added only when its flag is set, so the result holds between zero and three pages.
     */
    private fun generateViewModels(): MutableList<UpsellPageViewModel> {
        val viewModels = mutableListOf<UpsellPageViewModel>()

        if (parameters.showAvailabilitiesTab) viewModels.add(getAvailabilityUpsellTab())
        if (parameters.showPhotosAndFilesTab) viewModels.add(getPhotosAndFilesUpsellTab())
        if (parameters.showStatsAndMoreTab) viewModels.add(getStatsUpsellTab())

        return viewModels
    }

    /**
     * Builds three fixed feature rows plus a hero image. The page carries parameters.feature like
     * every other page, so all pages report the same feature.
     */
    private fun getAvailabilityUpsellTab(): UpsellPageViewModel {
        val rows = mutableListOf<UpsellFeatureRowViewModel>()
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
        return UpsellPageViewModel(
            title = R.string.upsell_availability_title,
            description = R.string.upsell_availability_description,
            rows = rows,
            heroImage = R.drawable.availability_and_alerts,
            upsellFeature = parameters.feature
        )
    }

    /**
     * Same structure as the availability page, with the photos and files rows and hero image.
     */
    private fun getPhotosAndFilesUpsellTab(): UpsellPageViewModel {
        val rows = mutableListOf<UpsellFeatureRowViewModel>()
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
        return UpsellPageViewModel(
            title = R.string.upsell_photos_files_title,
            description = R.string.upsell_photos_files_description,
            rows = rows,
            heroImage = R.drawable.photos_and_files,
            upsellFeature = parameters.feature
        )
    }

    private fun getStatsUpsellTab(): UpsellPageViewModel {
        val rows = mutableListOf<UpsellFeatureRowViewModel>()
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

        // Uses the same canUpgrade flag that routes the button to onUpgradeClicked, so the stats
        // text matches the action offered below it.
        val description = when {
            parameters.canUpgrade -> R.string.upsell_stats_and_more_description_coach_manager
            else -> R.string.upsell_stats_and_more_description_other
        }

        return UpsellPageViewModel(
            title = R.string.upsell_stats_and_more,
            description = description,
            rows = rows,
            heroImage = R.drawable.training_stats_and_more,
            upsellFeature = parameters.feature
        )
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle is
     * destroyed. Failures can arrive two ways: the view model reports them through result, or the
     * call throws, which runCatching catches. Both end in the same log line and error Toast.
     */
    private fun onEmailClicked() {
        lifecycleScope.launch {
            runCatching {
                viewModel.sendUpsellEmailToOwner(parameters.contactId, parameters.feature) { result ->
                    if (result.isSuccess) {
                        Toast.makeText(requireContext(), R.string.upsell_email_sent, Toast.LENGTH_LONG).show()
                    } else {
                        Timber.e(result.error, "Error sending upsell email")
                        Toast.makeText(requireContext(), R.string.upsell_email_send_error, Toast.LENGTH_LONG).show()
                    }
                }
            }.onFailure {
                Timber.e(it, "Error sending upsell email")
                Toast.makeText(requireContext(), R.string.upsell_email_send_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onUpgradeClicked() {
        // Reads the page the user is on when tapping. The screen name reported below therefore
        // follows the visible page, not the initial tab.
        val currentItem = binding.viewPagerUpsell.currentItem
        // The cast holds because onViewCreated always installs an UpsellCarouselAdapter before the
        // button gets a click listener.
        val pageViewModels = (binding.viewPagerUpsell.adapter as UpsellCarouselAdapter).viewModels
        // Uses the second element of the pair, while onResume uses the first for its ScreenViewed
        // event.
        val screenName = getUpsellCarouselPageScreenName(currentItem, pageViewModels).second
        // Tracking happens before the request starts, so the event is recorded whether or not the
        // email succeeds.
        cyraTiaAnalytics.track(TeamSubscriptionInformationRequested(screenName, parameters.teamId))

        lifecycleScope.launch {
            runCatching {
                // Calls sendUpsellEmailFromOwner, whereas onEmailClicked calls
                // sendUpsellEmailToOwner. Result and exception handling are otherwise identical.
                viewModel.sendUpsellEmailFromOwner(parameters.contactId, parameters.feature) { result ->
                    if (result.isSuccess) {
                        Toast.makeText(requireContext(), R.string.upsell_email_sent, Toast.LENGTH_LONG).show()
                    } else {
                        Timber.e(result.error, "Error sending upsell email")
                        Toast.makeText(requireContext(), R.string.upsell_email_send_error, Toast.LENGTH_LONG).show()
                    }
                }
            }.onFailure {
                Timber.e(it, "Error sending upsell email")
                Toast.makeText(requireContext(), R.string.upsell_email_send_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from other screens, so ScreenViewed is tracked
        // again for whichever page is showing.
        val currentItem = binding.viewPagerUpsell.currentItem
        val pageViewModels = (binding.viewPagerUpsell.adapter as UpsellCarouselAdapter).viewModels
        val screenName = getUpsellCarouselPageScreenName(currentItem, pageViewModels).first
        cyraTiaAnalytics.track(
            ScreenViewed(screenName)
        )
    }

    /**
     * Each page is a fresh UpsellPageView, and that view itself is the key object ViewPager
     * tracks. For that reason isViewFromObject compares the view with the key directly, and
     * destroyItem removes the same object.
     */
    private class UpsellCarouselAdapter(val viewModels: MutableList<UpsellPageViewModel>) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return viewModels.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // position always lies within 0 until getCount, so indexing viewModels here stays in
            // range.
            val viewModel = viewModels[position]
            val view = UpsellPageView(container.context)
            view.tag = position
            view.render(viewModel)
            container.addView(view)

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
