/*
 * Shows one team media group as either a three-column photo grid or a vertical file list, both
 * driven by TeamMediaViewModel. Arguments packed by newInstance are turned back into view-model
 * arguments with toArgs, at onCreate and on every refresh. The view model publishes state and
 * one-off events, and observeVm turns them into visibility changes, dialogs, navigation and upload
 * subscriptions. User input flows back to the view model: FAB taps, menu items, item clicks,
 * dialog buttons, activity results and upload callbacks. Connectivity changes drive a persistent
 * snackbar and, after an error, a reload once the device is online again.
 */
package com.cyratia.cyratia.features.media.teammedia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.activities.BaseToolbarActivity
import com.cyratia.cyratia.core.adapters.PaddedItemDecoration
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.extensions.width
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.managers.upload.MultiUploadIdDelegateListener
import com.cyratia.cyratia.core.managers.upload.MultiUploadRequest
import com.cyratia.cyratia.core.managers.upload.subscribe
import com.cyratia.cyratia.core.media.MediaUtils
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.utils.getMediaLinkCroppedSquareThumbnail
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.databinding.FragmentTeamMediaBinding
import com.cyratia.cyratia.features.images.ImageData
import com.cyratia.cyratia.features.images.ImagePagerActivity
import com.cyratia.cyratia.features.imagesourcechooser.CustomImageSourceChooserActivity
import com.cyratia.cyratia.features.media.teammedia.files.FileMediaAdapter
import com.cyratia.cyratia.features.media.teammedia.photos.PhotoMediaAdapter
import dagger.hilt.android.AndroidEntryPoint
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import com.cyratia.cyratia.core.fragments.EventBusFragment

/**
 * Hilt entry point whose generated base extends EventBusFragment. It implements the photo-click,
 * file-click and multi-upload listener callbacks, and delegates screen lifecycle handling to
 * SurfingPandaScreenLifecycleHandler.
 */
@AndroidEntryPoint(EventBusFragment::class)
class TeamMediaFragment : Hilt_TeamMediaFragment(), ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler(),
    PhotoMediaAdapter.Listener, MultiUploadIdDelegateListener.Listener, FileMediaAdapter.Listener {

    companion object {
        /**
         * The two request codes must differ, because onActivityResult tells the image pager and
         * the image source chooser apart by this value alone.
         */
        private const val CAMERA_REQUEST_CODE = 201
        private const val VIEW_PHOTO = 202
        /**
         * Bundle keys that newInstance writes the team, role and group IDs and the creation flag
         * under.
         */
        private const val ARG_TEAM = "team_id"
        private const val ARG_ROLE = "role_id"
        private const val ARG_TEAM_MEDIA_GROUP = "album_id"
        private const val ARG_ALBUM_CREATION_EVENT = "album_creation"

        /**
         * Null IDs are stored as null strings, and albumCreationEvent defaults to false when
         * callers omit it.
         */
        @JvmStatic
        fun newInstance(teamId: String?, roleId: String?, teamMediaGroupId: String?, albumCreationEvent: Boolean = false) =
            TeamMediaFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEAM, teamId)
                    putString(ARG_ROLE, roleId)
                    putString(ARG_TEAM_MEDIA_GROUP, teamMediaGroupId)
                    putBoolean(ARG_ALBUM_CREATION_EVENT, albumCreationEvent)
                }
            }
    }

    /**
     * Backed by autoCleared, so every access here happens in onCreateView, onViewCreated or
     * observers bound to viewLifecycleOwner.
     */
    private var binding: FragmentTeamMediaBinding by autoCleared()
    /**
     * A null adapter means none has been set up for the current view. onPhotoItems and onFileItems
     * create one on demand, and onDestroyView resets both so a recreated view gets fresh adapters.
     */
    private var photoAdapter: PhotoMediaAdapter? = null
    private var fileMediaAdapter: FileMediaAdapter? = null
    /**
     * Assigned in onViewCreated before observeVm runs. The connectivity observer may call
     * handleNoInternetConnectivity as soon as it is registered, which would throw if this were
     * still unset.
     */
    private lateinit var niSnackbar: Snackbar

    val viewModel: TeamMediaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScreenLifecycleOwner(this)
        // Runs once per fragment instance, before any view exists; the view-driven load happens
        // later in onViewCreated.
        viewModel.initialize(requireArguments().toArgs())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede observeVm, because onDeleteMenuVisibilityUpdate looks up action_delete,
        // which only exists once setupToolbar has inflated the menu.
        setupToolbar()

        with(binding.slateViewEmpty) {
            setIcon("\ud83c\udf04")
        }

        binding.floatingActionButtonTeamMedia?.setOnClickListener { viewModel.onFabClicked() }

        niSnackbar = Snackbar.make(requireView(), getString(R.string.global_error_no_connection_without_ptr), Snackbar.LENGTH_INDEFINITE)

        binding.swipeRefreshLayoutTeamMedia.isRefreshing = false
        // Starts the initial load with the same arguments that a pull-to-refresh uses, and does so
        // on every view creation.
        viewModel.onSwipeRefresh(requireArguments().toArgs())
        binding.swipeRefreshLayoutTeamMedia.setOnRefreshListener { viewModel.onSwipeRefresh(requireArguments().toArgs()) }

        // The user must pull 300 pixels before a refresh fires.
        binding.swipeRefreshLayoutTeamMedia.setDistanceToTriggerSync(300)
        (requireActivity() as? BaseToolbarActivity)?.let {
            it.toolbar.overflowIcon =
                ContextCompat.getDrawable(it, R.drawable.ic_more_vert_black_24dp)
        }

        observeVm(viewModel)
    }

    override fun hasData(): Boolean = true

    override fun showNoInternetDialog() {
    }

    override fun getData() {
    }

    override fun refreshData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        photoAdapter = null
        fileMediaAdapter = null
    }

    override fun onDestroy() {
        // Called before super so the fragment is still attached; requireContext would throw once
        // it is detached.
        viewModel.logic.removeAllTempPhotos(requireContext())
        super.onDestroy()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all of them stop when the view is
     * destroyed and are registered again by the next onViewCreated.
     */
    private fun observeVm(viewModel: TeamMediaViewModel) {
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner, NonNullObserver { onIsLoading(it) })
        viewModel.photoItemsLiveData.observe(viewLifecycleOwner, NonNullObserver { onPhotoItems(it) })
        viewModel.filesItemsLiveData.observe(viewLifecycleOwner, NonNullObserver { onFileItems(it) })
        viewModel.toolbarTitleLiveData.observe(viewLifecycleOwner, NonNullObserver {
            // A title emission marks a finished load, so it also stops a running pull-to-refresh
            // spinner.
            if(binding.swipeRefreshLayoutTeamMedia.isRefreshing)binding.swipeRefreshLayoutTeamMedia.isRefreshing = false
            onToolbarTitle(it)
        })
        viewModel.deleteMenuItemVisibleLiveData.observe(viewLifecycleOwner, NonNullObserver {
            onDeleteMenuVisibilityUpdate(it)
        })
        viewModel.showEditEventDialogEvent.observe(viewLifecycleOwner, NonNullObserver { showEditDialog(it) })
        viewModel.showDeleteEventDialogEvent.observe(viewLifecycleOwner, NonNullObserver { showDeleteDialog(it) })
        viewModel.navLiveData.observe(viewLifecycleOwner, NonNullObserver { onNavigation(it) })
        viewModel.uploadMultiPartUploadRequestsEvent.observe(viewLifecycleOwner, NonNullObserver { onMultiUploadRequest(it) })

        viewModel.snackBarNotifyEvent.observe(viewLifecycleOwner, NonNullObserver {
            // When offline, a message equal to viewModel.niClickEvent is replaced by the
            // no-connection snackbar. Any other message, or any message while online or with an
            // unknown state, is shown as a normal info notice.
            if (ConnectivityStatusObserver.connected.value == false && it == viewModel.niClickEvent){
                handleNoInternetConnectivity()
            } else {
                onSnackBarMessage(it)
            }
        })

        // Both true and false emissions go to the same handler, which reads the current value
        // itself to decide what to do.
        ConnectivityStatusObserver.connected.observe(viewLifecycleOwner, NonNullObserver {
            handleNoInternetConnectivity()
        })

        viewModel.showError.observe(viewLifecycleOwner, NonNullObserver {
            if(it) showError()
        })
    }

    private fun onMultiUploadRequest(multiUploadRequest: MultiUploadRequest){
        // Upload results come back through onSingleUploadError, onSingleUploadSuccess and
        // onAllCompleted below, and only while the view lifecycle is active.
        multiUploadRequest.subscribe(requireContext(), viewLifecycleOwner, this)
    }

    private fun onSnackBarMessage(snackBarMessage: String){
        Notify.info(view, snackBarMessage)
    }

    /**
     * Showing the loader hides the error view. Hiding it also stops the refresh spinner. Content
     * and empty views are left to showContentOrEmpty.
     */
    private fun onIsLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.teamMediaLoading.visibility = View.VISIBLE
            binding.errorViewTeamMedia.visibility = View.GONE
        } else {
            binding.teamMediaLoading.visibility = View.GONE
            binding.swipeRefreshLayoutTeamMedia.isRefreshing = false
        }
    }

    /**
     * A hard cast, which throws ClassCastException if the host activity is not a
     * BaseToolbarActivity.
     */
    private fun onToolbarTitle(title: String) {
        (requireActivity() as BaseToolbarActivity).toolbar.title = title
    }

    private fun onDeleteMenuVisibilityUpdate(visible: Boolean) {
        (requireActivity() as BaseToolbarActivity).toolbar.menu.findItem(R.id.action_delete).isVisible = visible
    }

    /**
     * Photos and files share recyclerViewTeamMedia. If photos arrive first and files later,
     * setupFileAdapter swaps in its own layout manager and adapter, and the grid is replaced by
     * the list.
     */
    private fun onFileItems(fileItems: List<TeamMediaItem>) {
        if (fileMediaAdapter == null) {
            setupFileAdapter()
        }
        fileMediaAdapter?.replaceItems(fileItems)
        // An empty list shows the empty slate instead of the content layout.
        showContentOrEmpty(fileItems.isNotEmpty())
    }

    private fun onPhotoItems(photoItems: List<PhotoAdapterItem>) {
        if (photoAdapter == null) {
            setupPhotoAdapter()
        }
        photoAdapter?.replaceItems(photoItems)
        showContentOrEmpty(photoItems.isNotEmpty())
    }

    /**
     * Always hides the error view, so a later data emission clears an earlier error state.
     */
    private fun showContentOrEmpty(showContent: Boolean) {
        binding.floatingActionButtonTeamMedia.visibility = View.VISIBLE
        binding.errorViewTeamMedia.visibility = View.GONE
        if (showContent) {
            binding.frameLayoutTeamMediaEmpty.visibility = View.GONE
            binding.relativeLayoutTeamMediaContent.visibility = View.VISIBLE
        } else {
            binding.relativeLayoutTeamMediaContent.visibility = View.GONE
            binding.frameLayoutTeamMediaEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * The only place the error view is shown; onIsLoading(true) and showContentOrEmpty hide it
     * again.
     */
    private fun showError() {
        binding.frameLayoutTeamMediaEmpty.visibility = View.GONE
        binding.relativeLayoutTeamMediaContent.visibility = View.GONE
        binding.errorViewTeamMedia.visibility = View.VISIBLE
    }

    /**
     * Does nothing if getNewFileUri returns null. The shareable form of the Uri goes to the view
     * model before the chooser starts, while the chooser itself receives the raw file Uri. toFile
     * throws for a Uri whose scheme is not file.
     */
    private fun openImageIntent() {
        TeamMediaLogic.getNewFileUri(requireContext())?.let { nonNullUri ->
            val shareableUriForFile = MediaUtils.getShareableUriForFile(requireContext(), nonNullUri.toFile())
            viewModel.cameraUriCreated(shareableUriForFile)
            Intent(requireContext(), CustomImageSourceChooserActivity::class.java).let { intent ->
                intent.putExtras(CustomImageSourceChooserActivity.newBundle(nonNullUri, true))
                startActivityForResult(intent, CAMERA_REQUEST_CODE)
            }
        }
    }

    /**
     * The menu is cleared before inflating, so running this again on each onViewCreated does not
     * duplicate items. Delete starts hidden until deleteMenuItemVisibleLiveData says otherwise.
     */
    private fun setupToolbar() {
        val baseToolbarActivity = requireActivity() as BaseToolbarActivity
        baseToolbarActivity.toolbar.also {
            it.setNavigationOnClickListener { baseToolbarActivity.onBackPressed() }
            it.menu.clear()
            it.inflateMenu(R.menu.menu_media_group)

            baseToolbarActivity.toolbar.menu.findItem(R.id.action_delete).isVisible = false
            baseToolbarActivity.toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_edit_group -> {
                        viewModel.onEditMenuClicked()
                        true
                    }
                    R.id.action_delete -> {
                        viewModel.onDeleteMenuClicked()
                        true
                    }
                    else -> super.onOptionsItemSelected(item)
                }
            }
        }
    }

    override fun onPhotoItemClicked(item: PhotoAdapterItem) {
        viewModel.onTeamMediaItemClicked(item)
    }

    override fun onFileClicked(item: TeamMediaItem) {
        viewModel.onFileClicked(item)
    }

    private fun setupPhotoAdapter() {
        val adapter = PhotoMediaAdapter(this)
        // Three columns, and the lookup returns 1 for every position, so each item takes exactly
        // one cell.
        val gridLayoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = 1
            }
        }

        binding.recyclerViewTeamMedia.apply {
            layoutManager = gridLayoutManager
            this.adapter = adapter
            addItemDecoration(PaddedItemDecoration(3, Utils.dpToPx(2), true))
        }.setHasFixedSize(true)
        photoAdapter = adapter
    }

    /**
     * The file view hides the FAB and uses a vertical list on the same RecyclerView as the photo
     * grid.
     */
    private fun setupFileAdapter() {
        binding.floatingActionButtonTeamMedia.visibility = View.GONE

        val layoutManager = LinearLayoutManager(context)
        val adapter = FileMediaAdapter(this)
        binding.recyclerViewTeamMedia.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        fileMediaAdapter = adapter
    }

    /**
     * Confirming calls onDeleteConfirmed before dismissing. Cancelling only dismisses, and the
     * view model is not told.
     */
    private fun showDeleteDialog(deleteDialogData: DeleteDialogData) {
        AlertDialog.Builder(requireActivity())
                .setTitle(deleteDialogData.title.getText(requireContext()))
                .setMessage(deleteDialogData.message.getText(requireContext()))
                .setPositiveButton(R.string.delete_group_delete_action) { dialogInterface, _ ->
                    viewModel.onDeleteConfirmed()
                    dialogInterface.dismiss()
                }.setNegativeButton(R.string.global_cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
                .show()
    }

    /**
     * The dialog layout is inflated without a parent because AlertDialog attaches it through
     * setView.
     */
    private fun showEditDialog(editDialogData: EditDialogData) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_team_media_group_create_edit_old, null, false)

        val validationTextInputLayout = view.findViewById<View>(R.id.validationTextInputLayout_team_media_group_name) as ValidationTextInputLayout

        validationTextInputLayout.hint = editDialogData.hint.getText(requireContext())

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(editDialogData.title.getText(requireContext()))
            .setPositiveButton(R.string.global_save) { dialogInterface, _ ->
                viewModel.onEditSaveClicked(validationTextInputLayout.isValid(), validationTextInputLayout.toString())
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.global_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setView(view)
            .create()

        // The current name is filled in after the dialog is built but before it is shown, so the
        // field opens pre-filled.
        validationTextInputLayout.setText(editDialogData.groupName.getText(requireContext()))

        dialog.show()
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed results from either activity are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returns early so a pager result is never also checked against the camera request code.
        if (requestCode == VIEW_PHOTO && resultCode == Activity.RESULT_OK) {
            viewModel.onViewPhotoActivityResult()
            return
        }

        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.onCameraActivityResult(requireActivity(), data)
        }
    }

    private fun onNavigation(nav: TeamMediaNavigation) {
        when (nav) {
            // NoNav is a deliberate no-op, covering the state where there is nothing to navigate
            // to.
            TeamMediaNavigation.NoNav -> Unit
            is TeamMediaNavigation.Exit -> {
                // RESULT_OK is set only when the group was edited, so the caller can tell an edit
                // from a plain exit; finish runs in both cases.
                if (nav.wasEdited) {
                    activity?.setResult(Activity.RESULT_OK)
                }
                activity?.finish()
            }
            is TeamMediaNavigation.ViewImage -> {
                activity?.let { activity ->
                    val imageData = nav.media.map { teamMediaItem ->
                        val originalUrl = teamMediaItem.teamMediumPhotoFileLink
                        // The thumbnail is requested at the window's width, for example 1080 on a
                        // 1080-pixel-wide window.
                        val thumbnailUrl = getMediaLinkCroppedSquareThumbnail(originalUrl, activity.window.width)

                        ImageData(
                            originalUrl,
                            thumbnailUrl,
                            teamMediaItem.id,
                            teamMediaItem.memberId
                        )
                    }

                    // Launched with VIEW_PHOTO, so a RESULT_OK return reaches
                    // onViewPhotoActivityResult through onActivityResult.
                    startActivityForResult(
                        ImagePagerActivity.newIntent(
                            activity,
                            imageData,
                            nav.position
                        ),
                        VIEW_PHOTO
                    )
                }
            }
            is TeamMediaNavigation.ViewFile -> {
                // Opens the file Uri with ACTION_VIEW through a system chooser titled with
                // R.string.view.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = nav.uri

                requireContext().startActivity(
                    Intent.createChooser(intent, getString(R.string.view))
                )
            }
            is TeamMediaNavigation.ChooseImage -> openImageIntent()
        }
    }

    override fun onSingleUploadError(uploadInfo: UploadInfo, exception: Throwable) {
        // The three upload callbacks pass their arguments straight to the view model, which owns
        // all upload state.
        viewModel.onSingleUploadError(uploadInfo, exception)
    }

    override fun onSingleUploadSuccess(uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        viewModel.onSingleUploadSuccess(uploadInfo, serverResponse)
    }

    override fun onAllCompleted(allUploadIds: List<String>) {
        viewModel.onAllCompleted(allUploadIds)
    }

    /**
     * Any state other than true, including null before the first status is known, counts as
     * offline.
     */
    private fun handleNoInternetConnectivity(){
        if (ConnectivityStatusObserver.connected.value == true){
            // Back online: the snackbar closes, and a reload runs only if the error view was
            // showing. For example, connected=true with showError=true triggers onSwipeRefresh.
            if (niSnackbar.isShown) niSnackbar.dismiss()
            if(viewModel.showError.value == true) viewModel.onSwipeRefresh(requireArguments().toArgs())
        } else {
            // Offline: a running refresh spinner stops, and the indefinite snackbar appears with
            // an OK action that dismisses it.
            if(binding.swipeRefreshLayoutTeamMedia.isRefreshing) binding.swipeRefreshLayoutTeamMedia.isRefreshing = false

            niSnackbar.setAction(getString(R.string.global_ok)){
                niSnackbar.dismiss()
            }.show()
        }
    }
}
