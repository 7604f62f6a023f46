/*
 * Shows a team's health-check list in a RecyclerView and lets the user export it as a CSV file.
 * The view model's adapterItems, navigation and isLoading streams are observed against the view
 * lifecycle and drive the adapter, the router and the loading overlay, while member taps and
 * toolbar clicks are forwarded back to it. Export is a round trip through a document picker: the
 * menu action opens the picker, onActivityResult receives the chosen URI, the view model writes
 * into its stream, and a share chooser follows. Handled navigation events are reported back
 * through onNavigated.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentTeamHealthCheckStatusBinding
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.adapter.TeamHealthCheckAdapter
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.getHealthCheckStatusDestination
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TeamHealthCheckFragment @Inject constructor(
    val router: Router
) : Hilt_TeamHealthCheckFragment(), TeamHealthCheckAdapter.Listener {

    companion object {
        /**
         * Tells the status screen's result apart from the file picker's result in
         * onActivityResult.
         */
        private const val HEALTH_CHECK_STATUS_REQUEST_CODE = 8

        private const val CREATE_HEALTH_CHECK_STATUSES_FILE_REQUEST_CODE = 9
    }

    val viewModel: TeamHealthCheckViewModel by viewModels()

    private var binding by autoCleared<FragmentTeamHealthCheckStatusBinding>()

    /**
     * The adapter is created once with the fragment, so it outlives each view and is reattached to
     * the new RecyclerView in onViewCreated.
     */
    private val adapter = TeamHealthCheckAdapter(listener = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is set up from the fragment arguments before any view exists, so its
        // streams are ready when observeViewModel subscribes.
        viewModel.initWithArgs(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamHealthCheckStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.teamHealthCheckToolbar.setNavigationOnClickListener {
            viewModel.onXClicked()
        }
        binding.teamHealthCheckToolbar.inflateMenu(R.menu.menu_team_health_check)
        // The toolbar is not the activity's action bar, so its menu clicks are routed by hand into
        // onOptionsItemSelected, and its Boolean return marks the click as consumed.
        binding.teamHealthCheckToolbar.setOnMenuItemClickListener { menuItem ->
            onOptionsItemSelected(menuItem)
        }

        binding.teamHealthCheckRv.layoutManager = LinearLayoutManager(context)
        binding.teamHealthCheckRv.adapter = adapter

        observeViewModel(viewModel)
    }

    /**
     * Returns true only for the export action; every other item falls through as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        when (item.itemId) {
            R.id.action_export -> {
                createStatusesFile()
                result = true
            }
        }

        return result
    }

    override fun onMemberItemClicked(item: TeamHealthCheckAdapterItem.Member) {
        viewModel.onMemberItemClicked(item)
    }

    /**
     * Observing with viewLifecycleOwner ties each subscription to the current view, so callbacks
     * that touch binding only run while that view exists.
     */
    private fun observeViewModel(vm: TeamHealthCheckViewModel) {
        vm.adapterItems.run {
            observe(
                viewLifecycleOwner,
                NonNullObserver { onAdapterItems(it) }
            )
        }

        vm.navigation.run {
            observe(
                viewLifecycleOwner,
                NonNullObserver { onNavigation(it) }
            )
        }

        vm.isLoading.run {
            observe(viewLifecycleOwner, NonNullObserver { onLoading(it) })
        }
    }

    private fun onLoading(isLoading: Boolean) {
        binding.teamHealthCheckLoadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * NoNav is ignored; each other branch acts once and then calls onNavigated.
     */
    private fun onNavigation(nav: TeamHealthCheckNavigation) {
        when (nav) {
            TeamHealthCheckNavigation.NoNav -> Unit

            TeamHealthCheckNavigation.Exit -> {
                router.back()
                viewModel.onNavigated()
            }

            is TeamHealthCheckNavigation.NavToHealthCheckStatus -> {
                // Builds the status screen's deep link from the event, role, team and member
                // health-check ids carried by the navigation event.
                val deeplinkDestination = getHealthCheckStatusDestination(
                    nav.eventId,
                    nav.roleId,
                    nav.teamId,
                    nav.memberHealthCheckId
                )

                navigateToDeeplinkDestination(deeplinkDestination, HEALTH_CHECK_STATUS_REQUEST_CODE)
                viewModel.onNavigated()
            }
        }
    }

    private fun onAdapterItems(items: List<TeamHealthCheckAdapterItem>) {
        adapter.setNewItems(items)
    }

    /**
     * If the view model returns no file name, nothing is launched and the export click does
     * nothing.
     */
    private fun createStatusesFile() {
        viewModel.getTeamHealthCheckStatusesFileName()?.let { fileName ->
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The picker creates a CSV document, and EXTRA_TITLE offers the view model's file
                // name as the default name.
                type = "text/csv"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }
            // Opening the file system when the user clicks the export icon
            startActivityForResult(intent, CREATE_HEALTH_CHECK_STATUSES_FILE_REQUEST_CODE)
        }
    }

    /**
     * The view model writes into the content resolver's stream, and use closes that stream when
     * the block ends, even if writing throws.
     */
    private fun writeStatusesToFile(uri: Uri) {
        activity?.contentResolver?.openOutputStream(uri)?.use { outputStream ->
            viewModel.onWriteStatusesToFile(outputStream)
        }
        // The share step runs after the use block has closed the stream.
        shareStatusesFile(uri)
    }

    private fun shareStatusesFile(uri: Uri) {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "text/csv"
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.action_share)))
    }

    /**
     * Opens UserActivity with a single deep link under the "deep_links" extra and waits for its
     * result under the given request code.
     */
    private fun navigateToDeeplinkDestination(deepLinkDestination: DeeplinkDestination, requestCode: Int) {
        val openDeepLinkIntent = Intent(requireContext(), UserActivity::class.java).apply {
            val deepLinks = arrayListOf(deepLinkDestination.link.toString())
            putExtra("deep_links", deepLinks)
        }
        startActivityForResult(openDeepLinkIntent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs whenever the status screen returns, whatever its result code, so the view model can
        // react to the user coming back.
        if (requestCode == HEALTH_CHECK_STATUS_REQUEST_CODE) {
            viewModel.onHealthCheckStatusExit()
        }

        // Writing the output for export when the user selects a location and passes the file.
        if (resultCode == Activity.RESULT_OK && requestCode == CREATE_HEALTH_CHECK_STATUSES_FILE_REQUEST_CODE && data != null) {
            data.data?.also { uri ->
                writeStatusesToFile(uri)
            }
        }
    }
}
