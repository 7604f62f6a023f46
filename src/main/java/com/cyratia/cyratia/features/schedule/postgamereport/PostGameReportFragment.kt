/*
 * Shows a post-game report screen with a final result, a chat row, a three-image preview, a game
 * roster list, an add-photo button, a native video ad and a banner ad. Taps are forwarded to
 * PostGameReportViewModel, whose LiveData streams are observed against the view lifecycle and
 * drawn into the binding. Each navigation state becomes either a Router call or an activity launch
 * for a result. Edit-score results return as a fragment result, and live room results return
 * through onActivityResult; both make the view model refresh. The native ad is kept in a field so
 * the mute button can reach it and so it can be destroyed with the view.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.editScore
import com.cyratia.cyratia.base.navigation.memberDetail
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.advertising.request.CorrelatorGenerator
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentPostGameReportBinding
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase
import com.cyratia.cyratia.features.schedule.postgamereport.PgrNavigationState.Exit
import com.cyratia.cyratia.features.schedule.postgamereport.PgrNavigationState.ExitWithNewRoot
import com.cyratia.cyratia.features.schedule.postgamereport.PgrNavigationState.NavToEditResultDialog
import com.cyratia.cyratia.features.schedule.postgamereport.PgrNavigationState.NavToMemberDetail
import com.cyratia.cyratia.features.schedule.postgamereport.PgrNavigationState.NavToTsl
import com.cyratia.cyratia.features.schedule.postgamereport.PgrNavigationState.NavToTslPhotos
import com.cyratia.cyratia.features.schedule.postgamereport.PgrNavigationState.NavToTslWithAddPhotoAction
import com.cyratia.cyratia.features.schedule.postgamereport.PgrTslChatState.PgrTslChatRow
import com.cyratia.cyratia.features.schedule.postgamereport.PgrTslImagesState.PgrTslImages
import com.cyratia.cyratia.features.schedule.postgamereport.gameroster.PgrGameRosterAdapter
import com.cyratia.cyratia.features.schedule.postgamereport.view.PgrImagePreviewView
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * The Router comes in through the constructor, the fragment listens for roster item taps, and
 * screen lifecycle handling is delegated to a SurfingPandaScreenLifecycleHandler instance.
 */
@AndroidEntryPoint(Fragment::class)
class PostGameReportFragment @Inject constructor(
    val router: Router
) : Hilt_PostGameReportFragment(), PgrGameRosterAdapter.Listener,
    ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler() {

    private val viewModel: PostGameReportViewModel by viewModels()
    private var binding: FragmentPostGameReportBinding by autoCleared()
    /**
     * Created once per fragment instance and reattached to the RecyclerView each time a view is
     * created.
     */
    private val adapter = PgrGameRosterAdapter(this)
    /**
     * Holds the last ad passed to renderVideoAd, so the mute listener and destroyHeaderAd can
     * reach it; it is null before any ad arrives and after destroyHeaderAd.
     */
    private var headerAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerScreenLifecycleOwner(this)
        // Runs in onCreate, before onViewCreated attaches any observers, so the view model has its
        // arguments before the first emissions are read.
        viewModel.initWithArgs(arguments)
        // Registered in onCreate so it is in place before the edit-score screen, opened with this
        // same key in onNavState, returns. The view model then refreshes the score. If the
        // fragment was given a "request_key" argument, an empty result is re-posted under that key
        // so the screen that opened the report also learns of the change; without that argument
        // nothing is forwarded.
        setFragmentResultListener(REQUEST_KEY_EDIT_SCORE) { _, _ ->
            viewModel.onScoreUpdated()
            arguments?.getString("request_key")?.let { rootKey ->
                setFragmentResult(
                    rootKey,
                    Bundle.EMPTY
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentPostGameReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pgrGameRosterRv.layoutManager = LinearLayoutManager(requireContext())
        binding.pgrGameRosterRv.adapter = adapter
        // The roster RecyclerView does not take part in nested scrolling with its parent.
        binding.pgrGameRosterRv.isNestedScrollingEnabled = false
        binding.pgrTslChatRow.setOnClickListener { viewModel.onTslChatRowClicked() }
        binding.pgrFab.setOnClickListener { viewModel.onAddPhotosFabClicked() }
        // Closing goes straight back through the Router without going through the view model.
        binding.pgrCloseIcon.setOnClickListener { router.back() }

        observeVm(viewModel)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so a re-created view subscribes again and the
     * old subscriptions end with the old view.
     */
    private fun observeVm(vm: PostGameReportViewModel) {
        vm.isLoading.observe(viewLifecycleOwner, NonNullObserver(::onIsLoading))
        // When adContextLiveData returns null, no ad is ever requested.
        vm.adContextLiveData()
            ?.observe(viewLifecycleOwner, NonNullObserver(::onAdContext))
        vm.finalResultMlv
            .observe(viewLifecycleOwner, NonNullObserver(::onFinalResultSection))
        vm.tslChatRowMlv.observe(viewLifecycleOwner, NonNullObserver(::onTslChatState))
        vm.tslImagesStateLv.observe(viewLifecycleOwner, NonNullObserver(::onTslImagesState))
        vm.gameRosterMlv.observe(viewLifecycleOwner, NonNullObserver(::onGameRoster))
        vm.showAddPhotoFab.observe(viewLifecycleOwner, NonNullObserver(::onShowAddPhotoFab))
        vm.navState.observe(viewLifecycleOwner, NonNullObserver(::onNavState))
    }

    /**
     * When canDisplayAds is false, nothing is requested and the ad views keep their layout
     * defaults. Otherwise, one native video request is made. Its first callback hides the native
     * ad view and its second renders the delivered ad, and both then load the banner. Each
     * callback does nothing once the fragment is no longer visible.
     */
    private fun onAdContext(adContext: AdContext) {
        if (adContext.canDisplayAds()) {
            // A new correlator is generated on each emission, and both the video and the banner
            // request share it.
            val correlator = CorrelatorGenerator.generateCorrelator()

            adContext.provideNativeAd(
                requireContext(),
                AdRequest.PgrVideoAdRequest(correlator),
                {
                    if (isVisible) {
                        binding.unifiedNativeAd.visibility = GONE
                        loadBannerAd(adContext, correlator)
                    }
                }, {
                    if (isVisible) {
                        renderVideoAd(it)
                        loadBannerAd(adContext, correlator)
                    }
                }
            )
        }
    }

    /**
     * If the banner callback fires, it hides the whole offer section rather than only the banner
     * container.
     */
    private fun loadBannerAd(adContext: AdContext, correlator: String) {
        adContext.injectAdView(
            binding.postGameReportOfferAdContainer,
            AdRequest.PgrBannerAdRequest(correlator),
            { binding.postGameReportOfferSectionLayout.visibility = GONE }
        )
    }

    /**
     * Hidden hides the image row; PgrTslImages shows it and fills it.
     */
    private fun onTslImagesState(imagesState: PgrTslImagesState) {
        when (imagesState) {
            is PgrTslImages -> onPgrTslImages(imagesState)
            PgrTslImagesState.Hidden -> binding.pgrTslImageRow.visibility = GONE
        }
    }

    /**
     * Always fills exactly three previews, in first, second, third order.
     */
    private fun onPgrTslImages(imagesState: PgrTslImages) {
        binding.pgrTslImageRow.visibility = VISIBLE
        setupImagePreviewViewWithPgrImage(
            imagesState.firstImage,
            binding.pgrTslImageRow1
        )
        setupImagePreviewViewWithPgrImage(
            imagesState.secondImage,
            binding.pgrTslImageRow2
        )
        setupImagePreviewViewWithPgrImage(
            imagesState.thirdImage,
            binding.pgrTslImageRow3
        )
    }

    private fun setupImagePreviewViewWithPgrImage(pgrImage: PgrImage, previewImageView: PgrImagePreviewView) {
        previewImageView.bind(pgrImage)
        // The listener captures this particular image, so the view model is told which preview was
        // tapped.
        previewImageView.setOnClickListener { viewModel.onPgrImageClicked(pgrImage) }
    }

    private fun onIsLoading(isLoading: Boolean) {
        binding.pgrLoading.visibility = if (isLoading) VISIBLE else GONE
    }

    private fun onShowAddPhotoFab(shouldShow: Boolean) {
        binding.pgrFab.visibility = if (shouldShow) VISIBLE else GONE
    }

    /**
     * The ad is stored before the visibility check, so it is destroyed in onDestroyView even when
     * it was never drawn.
     */
    @SuppressLint("VisibleForTests")
    private fun renderVideoAd(ad: NativeAd) {
        headerAd = ad
        if (isVisible && context != null) {
            binding.unifiedNativeAd.visibility = VISIBLE
            binding.unifiedNativeAd.setMediaView(binding.unifiedNativeAdMediaView)
            binding.unifiedNativeAd.setCallToActionView(binding.ctaView)
            binding.unifiedNativeAd.setNativeAd(ad)

            @Suppress("DEPRECATION")
            ad.mediaContent?.let {
                it.videoController?.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoStart() {
                        super.onVideoStart()
                        // view?.let skips the update when the video starts after the fragment's
                        // view is gone.
                        view?.let {
                            binding.featuredTopFallbackImage.visibility = GONE
                        }
                    }
                })
            }

            // A missing media content or video controller counts as muted, so the icon starts as
            // muted.
            val isMuted = ad.mediaContent?.videoController?.isMuted ?: true

            setCustomMuteIcon(isMuted)

            // Each tap reads the current mute state and applies the opposite. For example, when
            // isMuted is false, mute becomes true, the video is muted and the muted icon is shown.
            binding.customMute.setOnClickListener {
                // Does nothing once destroyHeaderAd has cleared the field.
                headerAd?.let {
                    val mute = !(ad.mediaContent?.videoController?.isMuted ?: true)
                    headerAd?.mediaContent?.videoController?.mute(mute)
                    setCustomMuteIcon(mute)
                }
            }
        }
    }

    private fun onFinalResultSection(finalResultState: PgrFinalResultState) {
        // The argument that setResult passes to the callback goes to the view model unchanged, and
        // the view model decides whether to open the edit dialog.
        binding.pgrResultView.setResult(finalResultState) {
            viewModel.onEditScoreCtaClicked(it)
        }
    }

    private fun onTslChatState(tslChatState: PgrTslChatState) {
        when (tslChatState) {
            is PgrTslChatRow -> onTslChatRow(tslChatState)
            PgrTslChatState.Hidden -> binding.pgrTslChatRow.visibility = GONE
        }
    }

    private fun onTslChatRow(chatRow: PgrTslChatRow) {
        binding.pgrTslChatRow.visibility = VISIBLE
        // The title is always set, while a null subtitle becomes an empty string rather than
        // keeping the previous text.
        binding.pgrTslRowTitle.text = chatRow.rowTitle.getText(requireContext())
        binding.pgrTslRowSubtitle.text =
            chatRow.rowSubTitle?.getText(requireContext()).orEmpty()
        // A null or blank URL shows the app icon directly; otherwise Picasso loads the URL and
        // shows the same icon until the image arrives.
        if (chatRow.imageUrl.isNullOrBlank()) {
            binding.pgrTslImage.setImageResource(R.drawable.ic_cyratia)
        } else {
            Picasso.get().load(chatRow.imageUrl)
                .placeholder(R.drawable.ic_cyratia)
                .into(binding.pgrTslImage)
        }
    }

    private fun onGameRoster(gameRosterItem: List<PgrGameRosterItem>) {
        // Each emission replaces the whole roster rather than appending to it.
        adapter.replaceItems(gameRosterItem)
    }

    private fun setCustomMuteIcon(isMuted: Boolean) {
        if (isMuted) {
            binding.customMute.setImageResource(R.drawable.ic_muted)
        } else {
            binding.customMute.setImageResource(R.drawable.ic_unmuted)
        }
    }

    override fun onGameRosterItemClicked(item: PgrGameRosterItem) {
        viewModel.onGameRosterItemClicked(item)
    }

    /**
     * Maps each navigation state to exactly one action. Edit score passes REQUEST_KEY_EDIT_SCORE
     * so its result reaches the listener set in onCreate. The chat and add-photo launches share
     * REQUEST_CODE_TSL_CHAT, and the photo gallery uses REQUEST_CODE_TSL_IMAGES.
     */
    private fun onNavState(navState: PgrNavigationState) {
        when (navState) {
            is NavToEditResultDialog -> {
                router.navigateTo(
                    editScore(navState.teamId, navState.roleId, navState.eventId, REQUEST_KEY_EDIT_SCORE)
                )
            }
            is Exit -> router.back()
            is NavToMemberDetail -> {
                router.navigateTo(
                    memberDetail(navState.teamId, navState.roleId, navState.memberId)
                )
            }
            is NavToTslPhotos -> {
                startActivityForResult(
                    LiveRoomActivityBase.newIntentWithPhotoGalleryStart(
                        requireContext(),
                        navState.teamId,
                        navState.eventId,
                        navState.roleId
                    ),
                    REQUEST_CODE_TSL_IMAGES
                )
            }
            is NavToTsl -> {
                startActivityForResult(
                    LiveRoomActivityBase.newIntent(
                        requireContext(),
                        navState.teamId,
                        navState.eventId,
                        navState.roleId
                    ),
                    REQUEST_CODE_TSL_CHAT
                )
            }
            is NavToTslWithAddPhotoAction -> {
                startActivityForResult(
                    LiveRoomActivityBase.newIntentWithNewImageBottomSheet(
                        requireContext(),
                        navState.teamId,
                        navState.eventId,
                        navState.roleId
                    ),
                    REQUEST_CODE_TSL_CHAT
                )
            }
            is ExitWithNewRoot -> router.newRoot(navState.newRoot)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 11 from either live room launch triggers a refresh; every other result
        // code, including a cancelled one, is ignored.
        if ((requestCode == REQUEST_CODE_TSL_CHAT || requestCode == REQUEST_CODE_TSL_IMAGES) &&
            resultCode == 11
        ) {
            viewModel.onReturnedFromTslWithUpdate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is destroyed with the view, not the fragment, because it was rendered into this
        // view's binding.
        destroyHeaderAd()
    }

    private fun destroyHeaderAd() {
        headerAd?.destroy()
        // Clearing the field after destroy makes a repeat call a no-op and stops the mute listener
        // from acting on a destroyed ad.
        headerAd = null
    }

    companion object {
        /**
         * Shared by setFragmentResultListener in onCreate and by the editScore route, so both must
         * use this same value.
         */
        private const val REQUEST_KEY_EDIT_SCORE = "pgr_edit_score"
        /**
         * The two request codes are distinct so onActivityResult can tell the launches apart,
         * though both currently lead to the same refresh.
         */
        private const val REQUEST_CODE_TSL_CHAT = 8
        private const val REQUEST_CODE_TSL_IMAGES = 7
    }
}
