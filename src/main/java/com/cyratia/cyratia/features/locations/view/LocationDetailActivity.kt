/*
 * Shows one location's name, address, notes, website and map pin, filled in from LiveData that
 * LocationDetailViewModel publishes after onCreate passes it the intent extras. onCreate wires the
 * toolbar, click listeners, menu, map and observers in that order, so views and menu items exist
 * before any state arrives. Edit and delete start hidden and appear only when the menu state
 * allows them. Delete needs a connection and a confirmation, and the deletion result finishes the
 * screen. Results from the edit screen are passed back to the caller, and the MapView is given the
 * activity's lifecycle callbacks by hand.
 */
package com.cyratia.cyratia.features.locations.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.ampli.NavigationStarted
import com.cyratia.cyratia.base.extensions.setVisible
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.databinding.FragmentLocationDetailBinding
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsBottomSheet
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsLogic
import dagger.hilt.android.AndroidEntryPoint
import com.cyratia.cyratia.core.activities.EdgeToEdgeViewBindingActivity

@AndroidEntryPoint(EdgeToEdgeViewBindingActivity::class)
class LocationDetailActivity : Hilt_LocationDetailActivity<FragmentLocationDetailBinding>() {
    /**
     * Obtained through the viewModels delegate, so the same instance is returned across
     * configuration changes of this activity.
     */
    private val viewModel: LocationDetailViewModel by viewModels()

    /**
     * Assigned only inside the getMapAsync callback, so any use before then is a no-op through the
     * safe calls.
     */
    private var mapView: GoogleMap? = null
    /**
     * Cached from the last location shown; the directions sheet does nothing while this is null.
     */
    private var address: String? = null
    /**
     * Built once in onCreate, before any listener or observer can fire, so isShown can stop a
     * second banner from appearing.
     */
    private lateinit var niSnackbar: Snackbar
    /**
     * Only true has an effect; null and false both leave the result alone in onResume.
     */
    private var wasActivityResultUpdated: Boolean? = null
    private var pendingMapLocation: Location? = null

    override fun inflateBinding(inflater: LayoutInflater) = FragmentLocationDetailBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are expected to carry the keys written by newBundle.
        viewModel.initialize(intent.extras.toArgs())
        niSnackbar = Snackbar.make(binding.root, R.string.global_error_no_connection_without_ptr, Snackbar.LENGTH_SHORT)
        setupToolbar()
        setupListeners()
        setupMenu()
        // MapView.onCreate needs the saved state, so setupMap must run from onCreate.
        setupMap(savedInstanceState)
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // MapView does not follow the activity lifecycle by itself, so resume, pause and destroy
        // are all passed through here.
        binding.mapView.onResume()
        // The value stays null until a child result arrives. onActivityResult runs before
        // onResume, so a child reporting RESULT_UPDATED leaves RESULT_OK as the result passed back.
        if (wasActivityResultUpdated == true) {
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child result code becomes this activity's result, whatever the request code. The
        // flag is sticky: if a child returns RESULT_UPDATED and a later child returns
        // RESULT_CANCELED, onResume still sets RESULT_OK.
        setResult(resultCode)
        // Result code RESULT_UPDATED reports a change to the location
        wasActivityResultUpdated = wasActivityResultUpdated == true || resultCode == BaseMVPActivity.RESULT_UPDATED
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.overflowIcon = ContextCompat.getDrawable(this, R.drawable.ic_more_vert_black_24dp)

    }

    private fun handleNoInternetConnectivity() {
        // A connection dismisses the banner. No connection shows it only if it is not already
        // visible, so repeated offline events do not stack banners.
        when (ConnectivityStatusObserver.isConnected()) {
            true -> niSnackbar.dismiss()
            false -> if (!niSnackbar.isShown) {
                niSnackbar.setAction(getString(R.string.global_ok)) {
                    niSnackbar.dismiss()
                }.show()
            }
        }
    }

    private fun setupListeners() {
        binding.textViewLocationName.setOnClickListener {
            showGetDirectionsBottomSheet()
        }

        binding.textViewLocationAddress.setOnClickListener {
            showGetDirectionsBottomSheet()
        }

        binding.textViewLocationWebsite.setOnClickListener {
            val url = viewModel.getWebsiteLink()
            if (url != null) {
                startLinkIntent(url)
            }
        }
    }

    private fun setupMenu() {
        // Clearing first means a second call replaces the items instead of adding duplicates.
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.menu_location_detail)

        // Hidden until a MenuState.Success with showDelete reveals it.
        binding.toolbar.menu.findItem(R.id.action_delete).isVisible = false
        binding.toolbar.menu.findItem(R.id.action_delete).setOnMenuItemClickListener {
            if (ConnectivityStatusObserver.isConnected()) {
                showDeleteConfirmationDialog()
            } else {
                handleNoInternetConnectivity()
            }
            // Returning true marks the click as handled in both branches.
            return@setOnMenuItemClickListener true
        }

        binding.toolbar.menu.findItem(R.id.action_edit).isVisible = false
        binding.toolbar.menu.findItem(R.id.action_edit).setOnMenuItemClickListener {
            showLocationCreateEditActivity()
            return@setOnMenuItemClickListener true
        }
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)

        binding.mapView.getMapAsync {
            // This stays null until the map is ready. Until then, changeMap keeps the location and
            // still shows the view, and the marker and camera are applied here once it is ready.
            mapView = it
            it.mapType = GoogleMap.MAP_TYPE_NORMAL
            it.setOnMapClickListener {
                showGetDirectionsBottomSheet()
            }
            // Replays a location that arrived before the map was ready. Because mapView is now
            // set, that call also clears the pending value.
            pendingMapLocation?.let { location -> changeMap(location) }
        }
    }

    private fun setupObservers() {
        with(viewModel) {
            isLoadingLiveData.observe(this@LocationDetailActivity) { isLoading ->
                if (isLoading) showLoading() else showContent()
            }

            toolbarMenuState.observe(this@LocationDetailActivity) { state ->
                when (state) {
                    is LocationDetailViewModel.MenuState.Success -> changeToolbar(state)
                }
            }

            locationState.observe(this@LocationDetailActivity) { state ->
                when (state) {
                    is LocationDetailViewModel.LocationState.Success -> changeLocation(state.location)
                    is LocationDetailViewModel.LocationState.Failure -> showError(state.throwable.message)
                }
            }

            mapState.observe(this@LocationDetailActivity) { state ->
                when (state) {
                    is LocationDetailViewModel.MapState.Success -> changeMap(state.location)
                }
            }

            // The emitted value is unused. isConnected() is queried again inside the handler.
            ConnectivityStatusObserver.connected.observe(this@LocationDetailActivity, NonNullObserver<Boolean> {
                handleNoInternetConnectivity()
            })

            viewModel.locationDeletedLiveData.observe(this@LocationDetailActivity, NonNullObserver<Boolean> {
                onLocationDeleted(it)
            })
        }
    }

    /**
     * A false result still closes the screen, keeping whatever result was set before.
     */
    private fun onLocationDeleted(locationDeleted: Boolean) {
        if (locationDeleted) {
            // The activity finishes either way. RESULT_UPDATED is set only when the delete succeeded.
            setResult(BaseMVPActivity.RESULT_UPDATED)
        }
        finish()
    }

    private fun changeToolbar(menuState: LocationDetailViewModel.MenuState.Success) {
        // Flags can only reveal items. A false flag never hides an item that an earlier state
        // showed.
        if (menuState.showEdit) showEditMenu()
        if (menuState.showDelete) showDeleteMenu()
    }

    private fun changeMap(location: Location) {
        binding.mapView.setVisible()
        // Both coordinates must be non-null, or the !! operators throw here.
        val latLng = LatLng(location.latitude!!, location.longitude!!)
        val update = CameraUpdateFactory.newLatLngZoom(latLng, 16F)
        // Example: the state arrives before the map, so the location is stored and the marker
        // calls do nothing. When getMapAsync later calls this again, mapView is set, so the
        // pending value becomes null and the pin is added at zoom 16.
        pendingMapLocation = if (mapView == null) location else null
        mapView?.addMarker(MarkerOptions().position(latLng))
        mapView?.animateCamera(update)
    }

    private fun changeLocation(location: Location) {
        // Kept so taps on the name, address or map can open directions to it.
        address = location.addressForDisplay
        binding.textViewLocationName.setText(location.name)
        binding.textViewLocationAddress.setText(location.addressForDisplay)
        binding.textViewLocationNotes.setText(location.notes)
        binding.textViewLocationWebsite.setText(location.url)
    }

    private fun showDeleteConfirmationDialog() {
        AlertDialog.Builder(this)
            .setTitle(this.resources.getString(R.string.location_delete_title))
            .setMessage(this.resources.getString(R.string.location_delete_message))
            .setPositiveButton(getString(R.string.global_delete)) { _, _ ->
                viewModel.deleteLocation()
            }
            .setNegativeButton(R.string.global_cancel, null)
            .create()
            .show()
    }

    private fun showLocationCreateEditActivity() {
        // The ids come from this activity's launch intent. role_id is not passed on.
        val bundle = LocationCreateEditActivity.newBundle(
            intent.getStringExtra("team_id"),
            intent.getStringExtra("location_id")
        )
        // This local intent shadows the activity's own intent from here on.
        val intent = Intent(this, LocationCreateEditActivity::class.java)
        intent.putExtras(bundle)
        // The outcome comes back through onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_CREATE_EDIT_LOCATION)
    }

    private fun startLinkIntent(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Starts only when some app can handle the link; otherwise the tap does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun showLoading() {
        binding.baseContainerViewLocationDetail.showLoading()
    }

    private fun showContent() {
        binding.baseContainerViewLocationDetail.showContent()
    }

    private fun showEditMenu() {
        binding.toolbar.menu.findItem(R.id.action_edit).isVisible = true
    }

    private fun showDeleteMenu() {
        binding.toolbar.menu.findItem(R.id.action_delete).isVisible = true
    }

    private fun showGetDirectionsBottomSheet() {
        address?.let { address ->
            if (GetDirectionsLogic().canResolveGeoUri(this, address)) {
                GetDirectionsBottomSheet.newInstance(address, NavigationStarted.ScreenName.LOCATION_DETAIL).show(supportFragmentManager)
            }
        }
    }

    private fun showError(message: String?) {
        // Failures without a message are dropped without notice.
        if (message == null) return
        Notify.info(binding.toolbar, message, Notify.DEFAULT_ALERT_COLOR)
    }

    companion object {
        /**
         * Used only to launch the edit screen; onActivityResult does not check it.
         */
        const val REQUEST_CODE_CREATE_EDIT_LOCATION = 124

        /**
         * These keys match the ones showLocationCreateEditActivity reads back from the intent.
         */
        fun newBundle(teamId: String, roleId: String, locationId: String) = bundleOf(
            "team_id" to teamId,
            "role_id" to roleId,
            "location_id" to locationId
        )
    }
}
