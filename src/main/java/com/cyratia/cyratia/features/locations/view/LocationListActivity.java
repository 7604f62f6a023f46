/*
 * Shows a team's locations in a RecyclerView driven by LocationListPresenter, built from the
 * launch extras. A floating menu opens the create and import screens, and tapping a row opens the
 * detail screen, all for a result. On each resume the list is refreshed from cache so edits made
 * elsewhere appear. Pull-to-refresh reruns the presenter's init, and the adapter is attached only
 * between onStart and onStop.
 */
package com.cyratia.cyratia.features.locations.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.databinding.FragmentLocationListBinding;
import com.cyratia.cyratia.features.imports.locations.view.ImportLocationActivity;
import com.cyratia.cyratia.features.locations.data.LocationListDataWrapper;
import com.cyratia.cyratia.features.locations.presenter.LocationListPresenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class LocationListActivity extends Hilt_LocationListActivity<LocationListPresenter> implements LocationListView {
    @Inject AdContextProvider adContextProvider;
    @Inject AppSession appSession;
    /**
     * Request codes for the create and import screens. The detail screen is started with the
     * literal 125 instead.
     */
    private final static int REQUEST_NEW_LOCATION = 1;
    private final static int REQUEST_IMPORT_LOCATION = 2;
    private FragmentLocationListBinding binding;
    private CollectionListAdapter locationListAdapter;

    /**
     * LocationListPresenter reads these keys back, and so do this activity's click handlers
     * through getIntent.
     */
    public static Bundle newBundle(final String teamId, final String roleId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        return bundle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appSession is injected during super.onCreate, so the data wrapper is built after that
        // call.
        getPresenter().setup(new LocationListDataWrapper(appSession));
        binding = FragmentLocationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final EnumSet flags = EnumSet.of(CollectionListAdapter.Flag.DOUBLE_ITEM, CollectionListAdapter.Flag.ICON);
        // Starts with no items. configureLocationList replaces the collection once data arrives.
        locationListAdapter = new CollectionListAdapter(adContextProvider, this, flags, new ArrayList<>());
        binding.recyclerViewLocationList.setAdapter(locationListAdapter);
        binding.recyclerViewLocationList.setLayoutManager(new LinearLayoutManager(this));

        // The refresh spinner is cleared right after init returns, so didUserForceRefresh reports
        // true only while init runs. The container's loading state is shown instead of the
        // spinner.
        binding.swipeRefreshLayoutLocationListContent.setOnRefreshListener(() -> {
            binding.baseContainerViewLocationList.showLoading();
            getPresenter().init();
            binding.swipeRefreshLayoutLocationListContent.setRefreshing(false);
        });
        binding.floatingActionButtonLocationListAddLocation.setOnClickListener(view -> onCreateLocationClicked());
        binding.floatingActionButtonLocationListImportFromTeam.setOnClickListener(view -> onImportLocationClicked());
        binding.toolbar.setNavigationOnClickListener(view -> finishView());
        binding.slateViewEmpty.setIcon("\ue6d0");

        setTitle(getString(R.string.overflow_menu_feature_team_locations));
    }

    @Override
    protected void onResume() {
        // Subscribed before super.onResume. Row taps arrive as events here and open the detail
        // screen.
        observeEvent(CollectionListItem.Location.class).subscribe(this::onLocationClicked);
        super.onResume();
        // Reloads from cache so changes made on the create, import or detail screens show when
        // this screen returns.
        getPresenter().refreshLocationsFromCache();
    }

    @Override
    public void configureLocationList(List<Location> locationList) {
        // Turns each Location into a list item of id, name and display address, and replaces the
        // adapter's whole collection with them.
        locationListAdapter.setCollection(locationList.stream().map(location ->
                new CollectionListItem.Location(location.getId(), location.getName(), location.getAddressForDisplay())
        ).collect(Collectors.toList()));

        binding.baseContainerViewLocationList.showContent();
    }

    @Override
    public void onLocationClicked(CollectionListItem.Location location) {
        // Team and role come from this activity's own extras and are forwarded along with the
        // tapped location's id.
        String teamId = getIntent().getStringExtra("team_id");
        String roleId = getIntent().getStringExtra("role_id");
        startViewForResult(LocationDetailActivity.class, LocationDetailActivity.Companion.newBundle(teamId, roleId, location.getId()), 125);
    }

    @Override
    public void onCreateLocationClicked() {
        String teamId = getIntent().getStringExtra("team_id");
        // A null location id starts LocationCreateEditPresenter in create mode: nothing is loaded,
        // the title is "New Location" and a save reports "Location added.".
        final Bundle bundle = LocationCreateEditActivity.newBundle(teamId, null);
        startViewForResult(LocationCreateEditActivity.class, bundle, REQUEST_NEW_LOCATION);
        // Closes the floating menu after launching, so it is not left open when this screen
        // returns.
        binding.floatingActionMenuLocationList.close(true);
    }

    @Override
    public void onImportLocationClicked(){
        String teamId = getIntent().getStringExtra("team_id");
        final Bundle bundle = ImportLocationActivity.newBundle(teamId);
        startViewForResult(ImportLocationActivity.class, bundle, REQUEST_IMPORT_LOCATION);
        binding.floatingActionMenuLocationList.close(true);
    }

    @Override
    public void displayFloatingActionMenu(final int visibility){
        // Receives View.VISIBLE or View.GONE from the presenter, depending on whether the role is
        // a manager or owner.
        binding.floatingActionMenuLocationList.setVisibility(visibility);
    }

    @Override
    protected LocationListPresenter newPresenter() {
        return new LocationListPresenter(getIntent().getExtras());
    }

    @Override
    public boolean didUserForceRefresh() {
        return binding.swipeRefreshLayoutLocationListContent.isRefreshing();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showLoading() {
        binding.baseContainerViewLocationList.showLoading();
    }

    @Override
    public void showEmpty() {
        binding.baseContainerViewLocationList.showEmpty();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewLocationList.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewLocationList.showContent();
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.setTitle(title);
    }

    @Override
    protected void onStart() {
        // Reattaches the adapter that onStop removed. The adapter keeps its items, so the list
        // reappears without a reload.
        if(locationListAdapter != null) binding.recyclerViewLocationList.setAdapter(locationListAdapter);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Removed here and restored in onStart, so the adapter is attached only while the screen
        // is started.
        binding.recyclerViewLocationList.setAdapter(null);
        super.onStop();
    }
}
