/*
 * Shows a single chat conversation. It turns the view model's LiveData states and one-shot events
 * into changes to the toolbar, message list, send and camera buttons, error view and ad slots.
 * User actions go back to ConversationViewModel: taps, long presses, bottom-sheet choices and
 * activity results. onViewCreated wires the views and subscribes to the view model's streams, and
 * onResume and onPause start and stop message observation. A Sentry LoadConversation transaction
 * opened in onCreate is closed by the first-load event, or as cancelled in onDestroyView. Back
 * navigation returns the conversation id as a result, then shows or closes any preloaded
 * interstitial.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Timestamp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.AdInterstitialViewed
import com.cyratia.cyratia.analytics.sentry.OperationFailureAction
import com.cyratia.cyratia.analytics.sentry.SentryTransaction
import com.cyratia.cyratia.analytics.sentry.SentryTransactionManager
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.analytics.sentry.screenload.ScreenLoadEndState
import com.cyratia.cyratia.analytics.sentry.setTags
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.activities.BridgeActivity
import com.cyratia.cyratia.core.activities.PhotoEditActivity
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd
import com.cyratia.cyratia.core.advertising.interstitial.showOrClose
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.media.MediaUtils
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.ErrorState
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.notifications.getIntentToSystemNotificationSettings
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.databinding.FragmentConversationBinding
import com.cyratia.cyratia.features.imagesourcechooser.CustomImageSourceChooserActivity
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheet
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheetViewModel
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheet
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.ConversationMessagesAdapter
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationMessageAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationPlacardAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationTeamPlacardAdapterItem
import com.cyratia.cyratia.features.messaging.model.BaseReaction
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.DisplayMuteState
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.getDisplayMuteState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationAppVersionState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationBannerViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationInterstitialViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMenuInfoViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMenuMuteViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMessagesState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationReactionViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationTitleState
import com.cyratia.cyratia.features.messaging.util.copyMessageToClipboardAndNotifyView
import com.cyratia.cyratia.features.messaging.util.displayDeleteMessageDialog
import com.cyratia.cyratia.features.messaging.util.displayEditTitleDialog
import com.cyratia.cyratia.features.messaging.util.displayNotificationsDisabledDialog
import com.cyratia.cyratia.features.messaging.util.displayUnMuteConversationDialog
import com.cyratia.cyratia.features.messaging.util.displayUpgradeDialog
import com.cyratia.cyratia.features.messaging.util.getSendImageDrawable
import com.cyratia.cyratia.navigation.IntentDestination
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import com.cyratia.cyratia.core.fragments.BaseEdgeToEdgeFragment
import io.sentry.SpanStatus
import javax.inject.Inject

/**
 * Dependencies arrive through the constructor. The fragment is also the message adapter's listener
 * and decides whether incoming pushes are displayed while it is open. Between onStart and onStop
 * it also receives back stack changes from the parent fragment manager.
 */
@AndroidEntryPoint(BaseEdgeToEdgeFragment::class)
class ConversationFragment @Inject constructor(
    val appSession: AppSession,
    val router: Router,
    private val appPrefs: AppPrefs,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) :
    Hilt_ConversationFragment(), ScreenLifecycleHandler, ConversationMessagesAdapter.Listener,
    BridgeActivity.ShouldDisplayNotification, FragmentManager.OnBackStackChangedListener {

    /**
     * Sets the base fragment's window flags before any view exists: status and navigation bar
     * icons are not dark, and this fragment consumes the window insets.
     */
    init {
        statusBarIconsDark = false
        navigationBarIconsDark = false
        shouldConsumeInsets = true
    }

    /**
     * Scoped to this fragment by viewModels(), so every handler below talks to the same instance
     * across view recreation.
     */
    val viewModel: ConversationViewModel by viewModels()
    /**
     * Built once from the injected router. All screen-to-screen moves and activity launches here
     * go through it, except the upgrade link, which uses router directly.
     */
    val navigation = ConversationNavigation(router)

    /**
     * Valid only while the view exists. The lambda receives the binding being cleared and removes
     * any injected banner views from the ad container before it is dropped.
     */
    private var binding by autoCleared<FragmentConversationBinding> { binding ->
        binding.frameLayoutAdContainer.removeAllViews()
    }
    /**
     * Created once per fragment instance, not per view, with this fragment as its Listener. Items
     * are replaced wholesale by onMessageState.
     */
    private val conversationMessagesAdapter: ConversationMessagesAdapter =
        ConversationMessagesAdapter(this)
    /**
     * Set at most once per ShowInterstitial state because onInterstitialViewState skips loading
     * while it is non-null. It is reset to null by NoInterstitial and consumed by navigateBack.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Created in onViewCreated before observeVm runs, so showNiSnackBar, reached only through the
     * error observer, always finds it initialised.
     */
    private lateinit var niSnackBar: Snackbar

    /**
     * Lazy so one listener instance is reused across mute menu renders. If the fragment has no
     * context the click does nothing, but it still returns true to mark the click handled.
     */
    private val unMuteMenuItemClickedListener: MenuItem.OnMenuItemClickListener by lazy {
        MenuItem.OnMenuItemClickListener {
            this.context?.let {
                showUnMuteConversationDialog(it)
            }
            true
        }
    }

    /**
     * Same pattern as the unmute listener, but it opens the dialog that leads to the system
     * notification settings.
     */
    private val notificationDisabledItemClickedListener: MenuItem.OnMenuItemClickListener by lazy {
        MenuItem.OnMenuItemClickListener {
            this.context?.let {
                showNotificationsDisabledDialog(it)
            }
            true
        }
    }

    /**
     * Receives all ScreenLifecycleHandler calls delegated at the end of the class. It is bound to
     * this fragment in onCreate.
     */
    private val screenLifecycleHandler = SurfingPandaScreenLifecycleHandler()

    /**
     * Both managers are kept so onMessageState can switch between top-down layout for a lone
     * placard and reversed layout for real messages without building new managers each update.
     */
    private lateinit var normalLayoutManager: LinearLayoutManager
    private lateinit var reversedLayoutManager: LinearLayoutManager

    /**
     * The transaction starts first so the measured load covers view creation and the first data
     * load. The back callback is enabled from the start and bound to this fragment's lifecycle. It
     * sends system back presses through navigateBack, so they produce the same result and
     * interstitial handling as the toolbar arrow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SentryTransactionManager.startTransaction(SentryTransaction.LoadConversation)
        registerScreenLifecycleOwner(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        appSession.sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Action.ConversationOpened)
    }

    /**
     * Registered only while started. onStop removes it, so the parent fragment manager holds no
     * reference to a stopped fragment.
     */
    override fun onStart() {
        super.onStart()
        parentFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        parentFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. The toolbar menu must be inflated before the observers run, because the
     * menu handlers look up items by id. The snackbar must exist before observeVm, because an
     * error state can show it straight away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSendButton()
        setupCamera()
        setupRecyclerView()
        // Indefinite length keeps the no-connection message on screen until its OK action
        // dismisses it.
        niSnackBar =
            Snackbar.make(requireView(), R.string.global_error_no_connection_without_ptr, Snackbar.LENGTH_INDEFINITE)


        // Subscribes last, after all views are wired, so the first emitted states find a ready UI.
        observeVm(viewModel)
    }

    /**
     * Re-checks notification permission on every resume. The user may be coming back from the
     * system settings opened by the notifications-disabled dialog, and the mute menu depends on
     * that flag.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkAndUpdateNotificationsEnabled()
        viewModel.startObservingMessages()
    }

    /**
     * Message observation runs only between onResume and onPause. Stopping before super.onPause
     * keeps updates from arriving while the screen is pausing.
     */
    override fun onPause() {
        viewModel.stopObservingMessages()
        super.onPause()
    }

    /**
     * Clears the picture files while a context may still be attached. If the first-load event
     * never arrived, the load transaction is closed here as CANCELLED with failure action NOTHING.
     */
    override fun onDestroyView() {
        context?.let { MediaUtils.clearPicturesDirectory(it) }
        super.onDestroyView()
        Utils.hideKeyboard(this)
        SentryTransactionManager.finishTransaction(
            SentryTransaction.LoadConversation,
            SpanStatus.CANCELLED,
            TRACE_SPAN_STATUS_MESSAGE_CANCELLED,
            failureAction = OperationFailureAction.NOTHING
        )
    }

    /**
     * Both menu items start hidden; their later visibility comes only from the menu info and menu
     * mute view states. The info item opens conversation details, and its result returns to
     * onActivityResult as REQUEST_CODE_CONVERSATION_DETAIL, which reloads the data.
     */
    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_info)
        binding.toolbar.menu.findItem(R.id.action_info)?.let { actionInfo ->
            actionInfo.isVisible = false
            actionInfo.setOnMenuItemClickListener {
                navigation.navToConversationDetail(viewModel.teamId, viewModel.conversationId, REQUEST_CODE_CONVERSATION_DETAIL)
                true
            }
        }
        binding.toolbar.menu.findItem(R.id.action_menu_mute)?.let { actionMenuMute ->
            actionMenuMute.isVisible = false
        }



        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    /**
     * The raw text, possibly null or empty, goes to the view model, which decides what to send.
     * The field is cleared right after the call whatever the outcome.
     */
    private fun setupSendButton() {
        binding.buttonConversationSend.setImageDrawable(getSendImageDrawable(requireContext()))
        binding.buttonConversationSend.setOnClickListener {
            viewModel.sendMessageBody(binding.editTextConversationMessage.text?.toString())
            binding.editTextConversationMessage.setText(null)
        }
    }

    /**
     * The view model answers by emitting showChoosePhotoSourceDialogEvent with a file uri. That
     * starts the chain chooser → editor → send, carried through onActivityResult.
     */
    private fun setupCamera() {
        binding.buttonConversationCamera.setOnClickListener {
            viewModel.startChoosePhotoSourceFlow(requireContext())
        }
    }

    /**
     * Starts with the normal manager; onMessageState picks the real one once messages arrive.
     */
    private fun setupRecyclerView() {
        normalLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        reversedLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)

        binding.recyclerViewConversation.layoutManager = normalLayoutManager
        binding.recyclerViewConversation.adapter = conversationMessagesAdapter


    }

    /**
     * First hands the navigation layer a RESULT_OK result carrying this fragment's target request
     * code and the conversation id under "conversationId". Only if the fragment is still added
     * does it then ask the interstitial to show or close. An actual display is tracked as
     * AdInterstitialViewed with screen name CHAT_LIST.
     */
    private fun navigateBack() {
        navigation.navBack(
            NavigationResult(
                getTargetRequestCode(),
                Activity.RESULT_OK,
                hashMapOf(
                    RESULT_EXTRA_CONVERSATION_ID to viewModel.conversationId
                )
            )
        )
        if (isAdded) {
            interstitialAd.showOrClose(requireActivity(), onDisplay = {
                cyraTiaAnalytics.track(
                    AdInterstitialViewed(
                        AdInterstitialViewed.ScreenName.CHAT_LIST
                    ),
                    null
                )
            })
        }
    }

    /**
     * Every subscription uses viewLifecycleOwner, so it ends when the view is destroyed and is
     * registered again on the next onViewCreated without duplicate observers.
     */
    private fun observeVm(vm: ConversationViewModel) {
        ConnectivityStatusObserver.connected.observe(viewLifecycleOwner, { expression ->

        })
        // Fires once when the view model's load monitor reports the first load; it closes the
        // Sentry transaction.
        vm.screenLoadMonitor.firstLoadEvent.observe(viewLifecycleOwner, NonNullObserver {
            onFirstLoad(it)
        })

        vm.conversationAppVersionLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onAppVersionState(it)
        })
        vm.errorStateLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onErrorState(it)
        })
        vm.messagesStateLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onMessageState(it)
        })
        vm.titleStateLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onTitleState(it)
        })
        vm.menuInfoViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onMenuInfoVisibilityState(it)
        })
        vm.menuMuteViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onMenuMuteVisibility(it)
        })
        vm.bannerAdViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onBannerAdViewState(it)
        })
        vm.interstitialAdViewStateLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onInterstitialViewState(it)
        })

        // The photo chooser, image error, editor, message options, reaction details, image detail
        // and title dialog are driven by view model events, not by direct clicks. User taps only
        // ask the view model to emit them.
        vm.showChoosePhotoSourceDialogEvent.observe(viewLifecycleOwner, NonNullObserver {
            onShowChoosePhotoSourceDialog(it)
        })
        vm.showErrorGettingImageEvent.observe(viewLifecycleOwner, NonNullObserver {
            onShowErrorGettingImageEvent(it)
        })
        vm.showImageEditorEvent.observe(viewLifecycleOwner, NonNullObserver {
            onShowImageEditorEvent(it)
        })
        vm.showMessageOptionsEvent.observe(viewLifecycleOwner, NonNullObserver {
            onShowReactionsOptionsEvent(it)
        })
        vm.showReactionDetailsEvent.observe(viewLifecycleOwner, NonNullObserver {
            onShowReactionDetailsEvent(it)
        })
        vm.showImageDetailEvent.observe(viewLifecycleOwner, NonNullObserver { onShowImageDetail(it) })
        vm.showTitleDialogEvent.observe(viewLifecycleOwner, NonNullObserver { onShowTitleDialogEvent(it) })
        // Navigates to the team list only when the event carries true; false is ignored.
        vm.removedFromTeamEvent.observe(viewLifecycleOwner, NonNullObserver {
            if(it) {
                navigation.navToTeamList(it)
            }
        })
    }

    /**
     * The status, message and tags all come from endState. The tags are attached to the
     * transaction inside the configuration lambda before it finishes.
     */
    private fun onFirstLoad(endState: ScreenLoadEndState) {
        SentryTransactionManager.finishTransaction(
            SentryTransaction.LoadConversation,
            endState.status,
            endState.message,
            {
                it.setTags(endState.tags)
            }
        )
    }

    /**
     * DisplayText is resolved against the current context, so it follows the active locale.
     */
    private fun onTitleState(titleState: ConversationTitleState) {
        binding.toolbar.title = titleState.getTitle().getText(requireContext())
    }

    /**
     * NoError hides the view. ShowError shows the state's own message only when online. Offline,
     * it shows a generic error and the no-connection snackbar instead.
     */
    private fun onErrorState(errorState: ErrorState) {
        when(errorState) {
            is ErrorState.NoError -> {
                binding.errorView.visibility = View.GONE
            }
            is ErrorState.ShowError -> {
                binding.errorView.visibility = View.VISIBLE
                if(ConnectivityStatusObserver.isConnected()) {
                    binding.errorView.text = errorState.message.getText(requireContext())
                }
                else {
                    binding.errorView.text = getString(R.string.global_error_sorry_something_went_wrong)
                    showNiSnackBar()
                }
            }
        }
    }

    private fun showChatUpdateRequired(invalidConversationAppVersion: ConversationAppVersionState.InvalidAppVersion) {
        showUpgradeDialog(requireContext(), invalidConversationAppVersion)
    }

    /**
     * Hides or shows only the send and camera buttons; the text field stays visible either way.
     */
    private fun setChatEnabled(isChatEnabled: Boolean) {
        val visibility = if (isChatEnabled) View.VISIBLE else View.GONE
        binding.buttonConversationSend.visibility = visibility
        binding.buttonConversationCamera.visibility = visibility
    }

    /**
     * Suppresses only a DM push for the conversation whose id is in this fragment's
     * "conversation_id" argument. Example: with conversation "a" open, a DM for "a" returns false,
     * a DM for "b" returns true, and any non-DM push returns true. Without that argument the id is
     * null, so any DM with a non-null conversation id is shown.
     */
    override fun shouldDisplayNotification(pushMessage: PushMessage): Boolean {
        val currentConversationId = arguments?.getString("conversation_id")
        return if (pushMessage.isDM()) {
            pushMessage.isDM() && pushMessage.conversationId != currentConversationId
        } else {
            true
        }
    }

    private fun onShowTitleDialogEvent(currentTitle: DisplayText) {
        showTitleDialog(requireContext(), currentTitle.getText(requireContext()))
    }

    private fun onMenuMuteVisibility(menuMuteViewState: ConversationMenuMuteViewState) {
        binding.toolbar.menu.findItem(R.id.action_menu_mute)?.let { actionMenuMute ->
            renderMuteMenuItem(actionMenuMute, menuMuteViewState)
        }
    }

    /**
     * Only the Show state makes the info item visible; every other state hides it.
     */
    private fun onMenuInfoVisibilityState(menuInfoViewState: ConversationMenuInfoViewState) {
        binding.toolbar.menu.findItem(R.id.action_info)?.let { actionInfo ->
            actionInfo.isVisible = menuInfoViewState is ConversationMenuInfoViewState.Show
        }
    }

    private fun onShowReactionDetailsEvent(viewState: ConversationReactionViewState.ShowConversationReactions) {
        showViewReactionsBottomSheet(viewState)
    }

    /**
     * Text long press, image long press and the add-reaction button all reach this through
     * viewModel.showMessageOptions, so they open the same bottom sheet.
     */
    private fun onShowReactionsOptionsEvent(messageRowAdapterItem: ConversationMessageAdapterItem) {
        showMessageOptionsBottomSheet(messageRowAdapterItem)
    }

    /**
     * The editor's result returns as REQUEST_CODE_EDIT_PHOTO, where a successful result sends the
     * edited image.
     */
    private fun onShowImageEditorEvent(imageUri: Uri) {
        startActivityForResult(
            PhotoEditActivity.newIntent(requireContext(), imageUri, false, true), REQUEST_CODE_EDIT_PHOTO
        )
    }

    private fun onShowErrorGettingImageEvent(show: Boolean) {
        if (show) {
            Toast.makeText(requireContext(), getString(R.string.error_getting_image_from_device), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * The chooser is launched through navigation under the "photo_edit" tag. Its result returns as
     * REQUEST_CODE_SELECT_PHOTO, which opens the image editor for the chosen photo.
     */
    private fun onShowChoosePhotoSourceDialog(fileUri: Uri) {
        val intent = Intent(requireContext(), CustomImageSourceChooserActivity::class.java)
        intent.putExtras(CustomImageSourceChooserActivity.newBundle(fileUri))
        navigation.navToPhotoEdit(
            "photo_edit",
            intent,
            REQUEST_CODE_SELECT_PHOTO
        )
    }

    /**
     * Chat input is enabled only for ValidAppVersion. Only InvalidAppVersion also shows the
     * upgrade dialog; any other state just hides the controls.
     */
    private fun onAppVersionState(conversationAppVersionState: ConversationAppVersionState) {
        setChatEnabled(conversationAppVersionState is ConversationAppVersionState.ValidAppVersion)
        if (conversationAppVersionState is ConversationAppVersionState.InvalidAppVersion) {
            showChatUpdateRequired(conversationAppVersionState)
        }
    }

    /**
     * A single placard item is shown top-down with the normal manager so it sits at the top. Any
     * other list is reversed and laid out with reverseLayout, so it anchors to the bottom while
     * keeping its incoming order on screen. Example: [m1, m2, m3] becomes [m3, m2, m1], so m1 is
     * drawn highest and m3 lowest, at the bottom. Any state other than ShowMessages only reveals
     * the list and hides the loader, keeping the current items.
     */
    private fun onMessageState(messageState: ConversationMessagesState) {
        if (messageState is ConversationMessagesState.ShowMessages) {
            binding.recyclerViewConversation.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE

            val messages = messageState.messageAdapterItems
            val isPlacard = messages.size == 1 && (
                messages[0] is ConversationTeamPlacardAdapterItem || messages[0] is ConversationPlacardAdapterItem
            ) // A lone placard is shown with the normal (non-reversed) layout manager.

            if (isPlacard) {
                binding.recyclerViewConversation.layoutManager = normalLayoutManager
                conversationMessagesAdapter.replaceItems(messages)
            } else {
                binding.recyclerViewConversation.layoutManager = reversedLayoutManager
                val reversed = messages.asReversed()
                conversationMessagesAdapter.replaceItems(reversed)
            }
        } else {
            binding.recyclerViewConversation.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE
        }
    }


    private fun onShowImageDetail(conversationImageDetail: ConversationImageDetail) {
        navigation.navToImageDetail(requireContext(), conversationImageDetail)
    }

    /**
     * The adapter callbacks below only forward to the view model. Any resulting UI comes back
     * through the observed events.
     */
    override fun onMessageImageClicked(messageRow: ConversationMessageAdapterItem) {
        viewModel.showImageDetail(messageRow)
    }

    override fun onMessageImageLongClicked(messageRow: ConversationMessageAdapterItem) {
        viewModel.showMessageOptions(messageRow)
    }

    override fun onTextMessageLongClicked(messageRow: ConversationMessageAdapterItem) {
        viewModel.showMessageOptions(messageRow)
    }

    override fun onAddMessageReactionClicked(messageRow: ConversationMessageAdapterItem) {
        viewModel.showMessageOptions(messageRow)
    }

    override fun onMessageReactionClicked(
        messageRow: ConversationMessageAdapterItem, messageReactionItem: MessageReactionAdapterItem.MessageReactionItem
    ) {
        viewModel.addOrRemoveReaction(messageRow, messageReactionItem)
    }

    override fun onMessageReactionLongClicked(
        messageRow: ConversationMessageAdapterItem, messageReactionItem: MessageReactionAdapterItem.MessageReactionItem
    ) {
        viewModel.showReactionDetails(messageRow)
    }

    override fun onTitleClicked(title: DisplayText?) {
        viewModel.showTitleDialog()
    }

    /**
     * Archived team chat opens only when the view model has a role id; with no role the tap does
     * nothing.
     */
    override fun onArchivedClicked() {
        viewModel.roleId?.let { roleId ->
            navigation.navToArchivedTeamChat(viewModel.teamId, roleId, REQUEST_CODE_ARCHIVED_CHAT)
        }
    }

    /**
     * A null timestamp means there is no anchor to page from, so no earlier page is requested.
     */
    override fun onScrolledToTheTop(timestamp: Timestamp?) {
        timestamp?.let { viewModel.loadNextConversationPage(it) }
    }

    /**
     * The reaction targets the message by its rowId, the same id used for deletion.
     */
    private fun onOptionAddReactionClicked(messageAdapterItem: ConversationMessageAdapterItem, reactionType: BaseReaction) {
        viewModel.addReaction(messageAdapterItem.rowId, reactionType)
    }

    private fun onOptionViewReactionsClicked(messageAdapterItem: ConversationMessageAdapterItem) {
        viewModel.showReactionDetails(messageAdapterItem)
    }

    /**
     * Deletion needs confirmation. The view model's deleteMessage runs only from the dialog's
     * confirm callback, and only if a context is still attached.
     */
    private fun onOptionDeleteMessageClicked(messageAdapterItem: ConversationMessageAdapterItem) {
        context?.let { context ->
            showDeleteDialog(context, messageAdapterItem.rowId)
        }
    }

    /**
     * Copies only when the message has a body. An image-only row does nothing. The confirmation is
     * anchored to the message list.
     */
    private fun onOptionCopyMessageClicked(messageAdapterItem: ConversationMessageAdapterItem) {
        context?.let { context ->
            messageAdapterItem.body?.let { body ->
                copyMessageToClipboardAndNotifyView(context, binding.recyclerViewConversation, body)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code RESULT_UPDATED and RESULT_OK are both accepted. Any other code, including
        // RESULT_CANCELED, drops the photo, edit or mute result without notice.
        val isBridgeActivityResultSuccess = (resultCode == BaseMVPActivity.RESULT_UPDATED || resultCode == Activity.RESULT_OK)

        // Conversation detail always triggers a reload, whatever its result code. The other three
        // requests act only on a successful code.
        when (requestCode) {
            REQUEST_CODE_SELECT_PHOTO -> {
                if (isBridgeActivityResultSuccess) {
                    viewModel.showImageEditorForSelectedPhoto(requireContext(), data)
                }
            }
            REQUEST_CODE_EDIT_PHOTO -> {
                if (isBridgeActivityResultSuccess) {
                    viewModel.sendEditedImageMessage(data)
                }
            }
            REQUEST_CODE_MUTE -> {
                if(isBridgeActivityResultSuccess){
                    viewModel.muteConversation(data)
                }
            }
            REQUEST_CODE_CONVERSATION_DETAIL -> {
                viewModel.loadData()
            }
        }
    }

    /**
     * The copy flag can be overridden by forceCanCopyValue. Reactions can be viewed only when the
     * row's reaction state is ShowConversationReactions and hasReactions() returns true; any other
     * state, or a null cast, gives false.
     */
    private fun showMessageOptionsBottomSheet(
        messageAdapterItem: ConversationMessageAdapterItem,
        forceCanCopyValue: Boolean? = null
    ) {
        val canCopyMessage = forceCanCopyValue ?: messageAdapterItem.canCopyMessage
        val canDeleteMessage = messageAdapterItem.canDeleteMessage
        val showConversationReactions =
            messageAdapterItem.reactionViewState as? ConversationReactionViewState.ShowConversationReactions

        MessageOptionsBottomSheet.newInstance(
            canCopy = canCopyMessage,
            canDelete = canDeleteMessage,
            canViewReactions = (showConversationReactions?.hasReactions() == true),
            sportId = messageAdapterItem.sportId
        ).show(getMessageOptionsListener(messageAdapterItem), parentFragmentManager)
    }

    /**
     * Shows the reaction details sheet on the parent fragment manager, so it is not tied to this
     * fragment's child manager.
     */
    private fun showViewReactionsBottomSheet(reactions: ConversationReactionViewState.ShowConversationReactions) {
        MessageReactionsDetailBottomSheet.newInstance(reactions).show(parentFragmentManager)
    }

    /**
     * A new listener per sheet captures the message that opened it, so the chosen option always
     * applies to that row.
     */
    private fun getMessageOptionsListener(messageAdapterItem: ConversationMessageAdapterItem): MessageOptionsBottomSheet.Listener {
        return object : MessageOptionsBottomSheet.Listener {
            override fun onBottomSheetOptionSelected(bottomSheetOption: MessageOptionsBottomSheetViewModel.BottomSheetOption) {
                when (bottomSheetOption) {
                    is MessageOptionsBottomSheetViewModel.BottomSheetOption.AddReactionOption -> {
                        onOptionAddReactionClicked(messageAdapterItem, bottomSheetOption.reaction)
                    }
                    is MessageOptionsBottomSheetViewModel.BottomSheetOption.ViewReactionOption -> {
                        onOptionViewReactionsClicked(messageAdapterItem)
                    }
                    is MessageOptionsBottomSheetViewModel.BottomSheetOption.DeleteMessageOption -> {
                        onOptionDeleteMessageClicked(messageAdapterItem)
                    }
                    is MessageOptionsBottomSheetViewModel.BottomSheetOption.CopyMessageOption -> {
                        onOptionCopyMessageClicked(messageAdapterItem)
                    }
                }
            }
        }
    }

    /**
     * Hide simply hides the item. For Show, the conversation's mute state and the notifications
     * flag are reduced to one of three displays. Each display sets an icon and a click listener,
     * so every render replaces the previous listener.
     */
    private fun renderMuteMenuItem(menuItem: MenuItem, menuMuteViewState: ConversationMenuMuteViewState) {
        when (menuMuteViewState) {
            is ConversationMenuMuteViewState.Hide -> {
                menuItem.isVisible = false
            }
            is ConversationMenuMuteViewState.Show -> {
                menuItem.isVisible = true

                when( val displayMuteState =
                    getDisplayMuteState(
                        menuMuteViewState.conversationMuteState,
                        menuMuteViewState.notificationsEnabled
                    )
                ) {
                    is DisplayMuteState.MutedDisplay -> {
                        setupViewsForMutedConversation(
                            menuItem
                        )
                    }
                    is DisplayMuteState.UnMutedDisplay -> {
                        setupViewsForUnMutedConversation(
                            menuItem,
                            menuMuteViewState.isTeamChat
                        )
                    }
                    is DisplayMuteState.NotificationDisabledDisplay -> {
                        setupViewsForNotificationsDisabled(
                            menuItem
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the muted icon, like a muted conversation, but tapping leads to the notification
     * settings dialog instead of unmuting.
     */
    private fun setupViewsForNotificationsDisabled(menuItem: MenuItem) {
        menuItem.setIcon(R.drawable.ic_muted_24dp)
        menuItem.setOnMenuItemClickListener(notificationDisabledItemClickedListener)
    }

    private fun setupViewsForMutedConversation(menuItem: MenuItem) {
        menuItem.setIcon(R.drawable.ic_muted_24dp)
        menuItem.setOnMenuItemClickListener(unMuteMenuItemClickedListener)
    }

    private fun setupViewsForUnMutedConversation(menuItem: MenuItem, isTeamChat: Boolean) {
        menuItem.setIcon(R.drawable.ic_unmuted_24dp)
        menuItem.setOnMenuItemClickListener(getMuteMenuItemClickedListener(isTeamChat))
    }

    /**
     * Built anew on each render because it captures isTeamChat. The chosen mute option returns as
     * REQUEST_CODE_MUTE and is passed to muteConversation.
     */
    private fun getMuteMenuItemClickedListener(isTeamChat: Boolean): MenuItem.OnMenuItemClickListener {
        return MenuItem.OnMenuItemClickListener {
            navigation.navToMuteConversationOptions(isTeamChat, REQUEST_CODE_MUTE)
            true
        }
    }

    // Dialogs
    private fun showUpgradeDialog(context: Context, invalidConversationAppVersion: ConversationAppVersionState.InvalidAppVersion) {
        // The dialog hands back a link, which is opened through the router as an ACTION_VIEW
        // intent under the "upgrade" tag.
        displayUpgradeDialog(context, invalidConversationAppVersion) { link ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            router.navigateTo(
                IntentDestination(
                    "upgrade",
                    intent
                )
            )
        }
    }
    private fun showDeleteDialog(context: Context, messageId: String) {
        displayDeleteMessageDialog(context) {
            viewModel.deleteMessage(messageId)
        }
    }

    /**
     * Unmuting runs only from the dialog's confirm callback; dismissing the dialog leaves the mute
     * state untouched.
     */
    private fun showUnMuteConversationDialog(context: Context) {
        displayUnMuteConversationDialog(context) {
            viewModel.unMuteConversation()
        }
    }

    /**
     * Confirming opens the system notification settings. The next onResume then re-checks the
     * permission.
     */
    private fun showNotificationsDisabledDialog(context: Context) {
        displayNotificationsDisabledDialog(context) {
            context.startActivity(getIntentToSystemNotificationSettings(context))
        }
    }

    /**
     * The new title goes to the view model; the final empty lambda means cancelling does nothing.
     */
    private fun showTitleDialog(context: Context, currentTitle: String) {
        displayEditTitleDialog(context, currentTitle, { newTitle -> viewModel.setNewTitle(newTitle)}) { }
    }

    // Ads
    private fun onBannerAdViewState(bannerViewState: ConversationBannerViewState) {
        // NoBanner removes and hides any banner. ShowBanner injects a view only into an empty
        // container. Repeated ShowBanner emissions therefore keep the existing ad instead of
        // stacking new ones.
        when (bannerViewState) {
            is ConversationBannerViewState.NoBanner -> {
                binding.frameLayoutAdContainer.removeAllViews()
                binding.frameLayoutAdContainer.visibility = View.GONE
            }
            is ConversationBannerViewState.ShowBanner -> {
                if (binding.frameLayoutAdContainer.childCount == 0) { // If an ad is already showing, don't request a new one.
                    binding.frameLayoutAdContainer.visibility = View.VISIBLE
                    bannerViewState.adContext.injectAdView(binding.frameLayoutAdContainer, bannerViewState.bannerAdRequest)
                }
            }
        }
    }

    /**
     * Loading starts only when no ad is held. A null result from the provider leaves the field
     * null, so the next ShowInterstitial state tries again. A loaded ad preloads with all bidders
     * on lifecycleScope, which ties the work to the fragment's lifecycle.
     */
    private fun onInterstitialViewState(interstitialViewState: ConversationInterstitialViewState) {
        when (interstitialViewState) {
            is ConversationInterstitialViewState.NoInterstitial -> {
                interstitialAd = null
            }
            is ConversationInterstitialViewState.ShowInterstitial -> {
                if (interstitialAd == null) {
                    interstitialViewState.adContext.provideInterstitialAd(
                        context = requireContext(),
                        adRequest = interstitialViewState.interstitialAdRequest,
                        appPrefs = appPrefs
                    ).also { adWrapper ->
                        interstitialAd = adWrapper
                        adWrapper?.preload(lifecycleScope, AdBidder.allBidders())
                    }
                }
            }
        }
    }

    /**
     * The isShown check keeps repeated offline errors from re-showing the snackbar while it is
     * visible. The OK action dismisses it.
     */
    private fun showNiSnackBar() {
        if (!niSnackBar.isShown) {
            niSnackBar.setAction(getString(R.string.global_ok)) {
                niSnackBar.dismiss()
            }.show()
        }
    }


    /**
     * The ScreenLifecycleHandler members below only delegate to screenLifecycleHandler.
     * onBackStackChanged reaches it only while the fragment is started.
     */
    override val screenLifecycleOwner: LifecycleOwner
        get() = screenLifecycleHandler.screenLifecycleOwner

    override var screenLifecycleRegistry: LifecycleRegistry
        get() = screenLifecycleHandler.screenLifecycleRegistry
        set(registry) {
            screenLifecycleHandler.screenLifecycleRegistry = registry
        }

    override fun onBackStackChanged() = screenLifecycleHandler.onBackStackChanged()

    override fun registerScreenLifecycleOwner(fragment: Fragment) = screenLifecycleHandler.registerScreenLifecycleOwner(fragment)

    /**
     * The request codes tell results apart in onActivityResult. REQUEST_CODE_MUTE is public, while
     * the others stay private to this class. Of the trace messages, this class itself uses only
     * TRACE_SPAN_STATUS_MESSAGE_CANCELLED.
     */
    companion object {

        private const val REQUEST_CODE_SELECT_PHOTO = 23
        private const val REQUEST_CODE_EDIT_PHOTO = 25
        private const val REQUEST_CODE_ARCHIVED_CHAT = 27
        private const val REQUEST_CODE_CONVERSATION_DETAIL = 425
        const val REQUEST_CODE_MUTE = 33

        private const val RESULT_EXTRA_CONVERSATION_ID = "conversationId"

        const val TRACE_TAG_VALUE_EMPTY_ROLES = "emptyRoles"
        const val TRACE_TAG_VALUE_ZERO_MESSAGE_COUNT = "0"

        const val TRACE_SPAN_STATUS_MESSAGE_SUCCESS = "Successfully loaded conversation."
        const val TRACE_SPAN_STATUS_MESSAGE_CANCELLED = "Page was destroyed before fetch completed."
        const val TRACE_SPAN_STATUS_MESSAGE_NOT_LOGGED_IN = "User is not logged in."
        const val TRACE_SPAN_STATUS_MESSAGE_CHECK_TEAM = "Check team."
        const val TRACE_SPAN_STATUS_MESSAGE_NO_SELECTED_TEAM = "No selected team found."
        const val TRACE_SPAN_STATUS_MESSAGE_TEAM_NOT_FOUND = "Team not found."
        const val TRACE_SPAN_STATUS_MESSAGE_DOCUMENT_NOT_FOUND = "Conversation document not found."
        const val TRACE_SPAN_STATUS_MESSAGE_INVALID_DOCUMENT = "Invalid conversation document."
        const val TRACE_SPAN_STATUS_CURRENT_USER_RESPONSE_EMPTY = "User response 'Me' is empty."
        const val TRACE_SPAN_STATUS_MESSAGE_FIREBASE_AUTHENTICATION_ERROR = "Firebase authentication failed."
        const val TRACE_SPAN_STATUS_MESSAGE_NOT_AUTHENTICATED_FOR_TEAM =
            "Firebase authentication check failed because" +
            " user is not authenticated for team."
        const val TRACE_SPAN_STATUS_MESSAGE_MESSAGES = "Error getting messages."
        const val TRACE_SPAN_STATUS_MESSAGE_OTHER_ERROR = "Other error."
    }
}
