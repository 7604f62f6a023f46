/*
 * Hosts the create/edit location form, built from a view binding and backed by a
 * LocationCreateEditPresenter constructed from the launch extras. The toolbar menu item saves only
 * when validation passes, and navigation closes the screen without saving. The getters and setters
 * connect the presenter to the four input layouts, and errors appear as a notification anchored on
 * the toolbar.
 */
package com.cyratia.cyratia.features.locations.view;

import android.os.Bundle;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.databinding.ActivityLocationCreateEditBinding;
import com.cyratia.cyratia.features.locations.data.LocationCreateEditDataWrapper;
import com.cyratia.cyratia.features.locations.presenter.LocationCreateEditPresenter;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.ValidateableActivity;

/**
 * With an explicit base class, Hilt generates Hilt_LocationCreateEditActivity on top of
 * ValidateableActivity, and this class extends that generated class.
 */
@AndroidEntryPoint(ValidateableActivity.class)
public class LocationCreateEditActivity extends Hilt_LocationCreateEditActivity<LocationCreateEditPresenter> implements LocationCreateEditView {
    @Inject AppSession appSession;
    private ActivityLocationCreateEditBinding binding;

    /**
     * A null locationId opens the screen in create mode. The keys are the ones
     * LocationCreateEditPresenter reads in its constructor.
     */
    public static Bundle newBundle(String teamdId, String locationId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamdId);
        bundle.putString("location_id", locationId);

        return bundle;
    }


    @Override
    protected LocationCreateEditPresenter newPresenter() {
        return new LocationCreateEditPresenter(getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appSession is injected during super.onCreate, so the data wrapper can only be built
        // after that call.
        getPresenter().setup(new LocationCreateEditDataWrapper(appSession));
        binding = ActivityLocationCreateEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.inflateMenu(R.menu.menu_member_create_edit);

        binding.toolbar.setOnMenuItemClickListener(item -> {
            // Invalid input skips onSave. Returning true marks the click as handled either way.
            if (isValid()) {
                getPresenter().onSave();
            }
            return true;
        });

        binding.toolbar.setNavigationOnClickListener(view -> finishView());
    }

    @Override
    public String getName() {
        return binding.validationTextInputLayoutLocationName.toString();
    }

    @Override
    public String getAddress() {
        return binding.validationTextInputLayoutLocationAddress.toString();
    }

    @Override
    public String getLink() {
        return binding.validationTextInputLayoutLocationLink.toString();
    }

    @Override
    public String getNotes() {
        return binding.validationTextInputLayoutLocationNotes.toString();
    }

    @Override
    public void setName(String name) {
        binding.validationTextInputLayoutLocationName.setText(name);
    }

    @Override
    public void setAddress(String address) {
        binding.validationTextInputLayoutLocationAddress.setText(address);
    }

    @Override
    public void setLink(String link) {
        binding.validationTextInputLayoutLocationLink.setText(link);
    }

    @Override
    public void setNotes(String notes) {
        binding.validationTextInputLayoutLocationNotes.setText(notes);
    }

    @Override
    public void showError(String error) {
        Notify.info(binding.toolbar, error, Notify.DEFAULT_ALERT_COLOR);
    }

    @Override
    public void showSubmitError(Boolean isCreate) {
        // The flag comes from the presenter's submit-error handler and picks the create or edit
        // error text.
        showError(getString(isCreate ? R.string.location_create_error : R.string.location_edit_error));
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.setTitle(title);
    }

    @Override
    public void saveComplete() {
        finishView();
    }

    @Override
    public boolean didUserForceRefresh() {
        // This screen has no pull-to-refresh, so it never reports a user-forced refresh.
        return false;
    }
}
