/*
 * Shows a team's media groups as a list whose photos or files mode comes from the view model, and
 * lets the user create a new album through a validated dialog. The fragment sends user actions
 * (pull to refresh, FAB, row taps, save) to TeamMediaGroupsViewModel and redraws from its observed
 * loading, mode, rows, dialog and navigation streams. Connectivity state is read from
 * ConnectivityStatusObserver both on FAB clicks and through an observer, and a single indefinite
 * snackbar is shown or dismissed to match it. The view model is initialized in onCreate, but every
 * view and observer is wired in onViewCreated.
 */
package com.cyratia.cyratia.features.media.teammediagroups

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.databinding.FragmentTeamMediaGroupBinding
import com.cyratia.cyratia.features.media.models.CreateAlbumDialogData
import com.cyratia.cyratia.features.media.models.TeamMediaNavigation
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * Screen lifecycle handling is delegated to SurfingPandaScreenLifecycleHandler, and the fragment
 * serves as the adapter's row-click listener.
 */
@AndroidEntryPoint(Fragment::class)
class TeamMediaGroupsFragment @Inject constructor(
    val router: Router
) : Hilt_TeamMediaGroupsFragment(), ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler(), TeamMediaGroupsAdapter.Listener {
    val viewModel: TeamMediaGroupsViewModel by viewModels()
    private var binding: FragmentTeamMediaGroupBinding by autoCleared()
    val navigation = TeamMediaGroupsNavigation(router)
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to each
     * new RecyclerView.
     */
    private var adapter: TeamMediaGroupsAdapter = TeamMediaGroupsAdapter(this)
    /**
     * Assigned in onViewCreated, so handleNoInternetConnectivity must not run before that point.
     */
    private lateinit var niSnackbar: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment with the delegated ScreenLifecycleHandler.
        registerScreenLifecycleOwner(this@TeamMediaGroupsFragment)
        // Runs once per fragment instance, before any view exists, using the fragment arguments.
        viewModel.initialize(arguments.toArgs())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamMediaGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewTeamMediaGroupList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewTeamMediaGroupList.adapter = adapter
        // The snackbar is built before the FAB listener and observeVm, because both paths call
        // handleNoInternetConnectivity, which reads niSnackbar.
        niSnackbar = Snackbar.make(requireView(), getString(R.string.global_error_no_connection_without_ptr), Snackbar.LENGTH_INDEFINITE)
        // Clears any leftover refresh spinner on a new view; onIsLoading(false) clears it again
        // after each load.
        binding.swipeRefreshLayoutTeamMediaGroups.isRefreshing = false
        binding.swipeRefreshLayoutTeamMediaGroups.setOnRefreshListener { viewModel.onSwipeRefreshed() }
        binding.fab.setOnClickListener {
            // Offline taps skip the view model and only show the no-connection snackbar.
            if (ConnectivityStatusObserver.connected.value) {
                viewModel.onFabClicked()
            } else {
                handleNoInternetConnectivity()
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            router.back()
        }
        observeVm(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun observeVm(vm: TeamMediaGroupsViewModel) {
        with(vm) {
            isLoadingLiveData.observe(viewLifecycleOwner, NonNullObserver(::onIsLoading))
            isPhotosLiveData.observe(viewLifecycleOwner, NonNullObserver(::onIsPhotos))
            rowsLiveData.observe(viewLifecycleOwner, NonNullObserver(::onRows))
            createAlbumEvent.observe(viewLifecycleOwner, NonNullObserver(::onCreateAlbumEvent))
            navigation.observe(viewLifecycleOwner, NonNullObserver(::onNav))
        }
        // The delivered value is ignored; handleNoInternetConnectivity rereads
        // ConnectivityStatusObserver.connected.value itself.
        ConnectivityStatusObserver.connected.observe(viewLifecycleOwner, NonNullObserver<Boolean> {
            handleNoInternetConnectivity()
        })
    }

    /**
     * NoNav is an explicit no-op, so the view model can emit it without causing any navigation.
     */
    private fun onNav(nav: TeamMediaNavigation) {
        when (nav) {
            TeamMediaNavigation.NavToExit -> navigation.navigateToExit()
            is TeamMediaNavigation.AlbumNav -> navigation.navigateToAlbumView(nav)
            TeamMediaNavigation.NoNav -> { }
        }
    }

    private fun onCreateAlbumEvent(createAlbumDialogData: CreateAlbumDialogData) {
        val context = requireContext()
        showCreateGroupDialog(context, createAlbumDialogData)
    }

    /**
     * An empty list only toggles visibility and does not call replaceItems, so the adapter keeps
     * its previous rows while they are hidden.
     */
    private fun onRows(rows: List<TeamMediaGroupsRow>) {
        if (rows.isEmpty()) {
            binding.frameLayoutTeamMediaGroupEmpty.visibility = VISIBLE
            binding.frameLayoutTeamMediaGroupListContent.visibility = GONE
        } else {
            adapter.replaceItems(rows)
            binding.frameLayoutTeamMediaGroupEmpty.visibility = GONE
            binding.frameLayoutTeamMediaGroupListContent.visibility = VISIBLE
        }
    }

    /**
     * Only the false case resets the swipe spinner, so a pull-to-refresh spinner stays up until
     * loading ends.
     */
    private fun onIsLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.teamMediaGroupLoading.visibility = VISIBLE
        } else {
            binding.teamMediaGroupLoading.visibility = GONE
            binding.swipeRefreshLayoutTeamMediaGroups.isRefreshing = false
        }
    }

    /**
     * One flag sets the empty-state content, the toolbar title and FAB visibility together, so
     * album creation via the FAB is only offered in photos mode.
     */
    private fun onIsPhotos(isPhotos: Boolean) {
        updateEmptyViewStatesBasedOnPhotos(isPhotos)
        setTitleAndScreenNameBasedOnPhotos(isPhotos)
    }

    private fun updateEmptyViewStatesBasedOnPhotos(isPhotos: Boolean) {
        val slateView = binding.slateViewEmpty
        with(slateView) {
            val context = requireContext()
            if (isPhotos) {
                setIcon("\uD83C\uDF04")
                setTitle(context.getString(R.string.team_media_group_list_photos_empty_title))
                setText(context.getString(R.string.team_media_group_list_photos_empty_text))
            } else {
                setIcon("\uEC19")
                setTitle(context.getString(R.string.team_media_group_list_files_empty_title))
                setText(context.getString(R.string.team_media_group_list_files_empty_text))
            }
        }
    }

    private fun setTitleAndScreenNameBasedOnPhotos(isPhotos: Boolean) {
        if (isPhotos) {
            binding.toolbar.setTitle(R.string.photos_title)
            binding.fab.visibility = VISIBLE
        } else {
            binding.toolbar.setTitle(R.string.files_title)
            binding.fab.visibility = GONE
        }
    }

    /**
     * Builds a new dialog for each createAlbumEvent, taking its hint and title from createData and
     * a fixed error text for an empty name.
     */
    private fun showCreateGroupDialog(context: Context, createData: CreateAlbumDialogData) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        val dialogTeamMediaGroupCreateEditLayout = inflater.inflate(R.layout.dialog_team_media_group_create_edit, null, false)
        val validationTextInputLayoutTeamMediaGroupName: ValidationTextInputLayout = dialogTeamMediaGroupCreateEditLayout.findViewById(R.id.validationTextInputLayout_team_media_group_name)

        validationTextInputLayoutTeamMediaGroupName.setHint(createData.hint.getText(context))
        validationTextInputLayoutTeamMediaGroupName.setRequiredError(context.getString(R.string.team_media_empty_album_error_message))

        // The positive button gets a null listener here and a real one in the show listener below.
        val createAlbumAlertDialog = AlertDialog.Builder(context)
            .setView(dialogTeamMediaGroupCreateEditLayout)
            .setTitle(createData.title.getText(context))
            .setPositiveButton(R.string.global_save, null)
            .setNegativeButton(R.string.global_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        // The positive button's listener is set on show so the dialog stays open while the input is invalid
        createAlbumAlertDialog.setOnShowListener {
            // getButton returns the button only once the dialog has been shown, which is why this
            // lookup sits inside the show listener.
            val positiveButton: Button = createAlbumAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)

            // Replacing the click listener stops the automatic dismiss, so an invalid name leaves
            // the dialog open with the layout's validation error.
            positiveButton.setOnClickListener {
                if (validationTextInputLayoutTeamMediaGroupName.isValid()) {
                    viewModel.onNewAlbumSave(validationTextInputLayoutTeamMediaGroupName.toString())
                    createAlbumAlertDialog.dismiss()
                }
            }
        }
        createAlbumAlertDialog.show()
    }

    /**
     * Row taps are forwarded unchanged, and any resulting navigation comes back through onNav.
     */
    override fun onTeamMediaGroupsRowClicked(row: TeamMediaGroupsRow) {
        viewModel.onTeamMediaGroupsRowClicked(row)
    }

    /**
     * The same snackbar instance is reused. When online it is dismissed only if visible, and when
     * offline it is reshown with an OK action that dismisses it, so repeated offline events do not
     * stack snackbars.
     */
    private fun handleNoInternetConnectivity() {
        val connected = ConnectivityStatusObserver.connected.value
        if (connected) {
            if (niSnackbar.isShown) {
                niSnackbar.dismiss()
            }
        } else {
            niSnackbar.setAction(getString(R.string.global_ok)) {
                niSnackbar.dismiss()
            }.show()
        }
    }
}
