/*
 * Shows the statuses recorded for one tracked item, with a filter, and lets the user rename or
 * delete the item through dialogs. TrackingItemStatusPresenter drives the screen: it is built from
 * the extras that newBundle packs, and it calls back here to set the title, list, filter and
 * dialogs, while clicks, filter picks, saves and deletes go back to it. A status picked in the
 * list goes straight to the TrackingItemStatusDataWrapper created in onCreate, the same instance
 * the presenter receives. mHasChanged survives recreation through saved state and decides which
 * result the toolbar exit reports.
 */
package com.cyratia.cyratia.features.tracking.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.snapi.TrackedItem;
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.databinding.ActivityTrackingItemStatusListBinding;
import com.cyratia.cyratia.features.tracking.TrackedItemStatusWrapper;
import com.cyratia.cyratia.features.tracking.TrackingItemStatusAdapter;
import com.cyratia.cyratia.features.tracking.TrackingItemStatusChangedEvent;
import com.cyratia.cyratia.features.tracking.data.TrackingItemStatusDataWrapper;
import com.cyratia.cyratia.features.tracking.presenter.TrackingItemStatusPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class TrackingItemStatusActivity extends Hilt_TrackingItemStatusActivity<TrackingItemStatusPresenter> implements TrackingItemStatusView {

    @Inject
    AppSession appSession;

    /**
     * Bundle key under which mHasChanged survives recreation; onSaveInstanceState writes it and
     * the end of onCreate reads it back.
     */
    private static final String STATE_HAS_CHANGED = "state_has_changed";
    private ActivityTrackingItemStatusListBinding binding;
    private TrackingItemStatusAdapter adapter;
    /**
     * Set once a status or the name changes. It decides whether leaving through the toolbar sets
     * RESULT_UPDATED or keeps the default RESULT_CANCELED.
     */
    private boolean mHasChanged = false;
    /**
     * One instance is shared: the presenter gets it through setup, and updateTrackedItemStatus
     * writes status changes through it.
     */
    private TrackingItemStatusDataWrapper dataWrapper;
    /**
     * Packs the ids under "team_id", "role_id" and "tracked_item_id"; newPresenter hands the
     * launching intent's extras to the presenter, so these keys are what it receives.
     */
    public static Bundle newBundle(String currentTeamId, String currentRoleId, String trackedItemId) {
        Bundle extras = new Bundle();
        extras.putString("team_id", currentTeamId);
        extras.putString("role_id", currentRoleId);
        extras.putString("tracked_item_id", trackedItemId);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appSession is already injected once super.onCreate returns, and this must come before
        // setup and the adapter, since both use this instance.
        this.dataWrapper = new TrackingItemStatusDataWrapper(appSession);
        getPresenter().setup(dataWrapper);
        binding = ActivityTrackingItemStatusListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter reports each status the user picks; updateTrackedItemStatus passes it on to
        // the data wrapper.
        adapter = new TrackingItemStatusAdapter(this, this::updateTrackedItemStatus);
        binding.recyclerViewTrackingItemStatusList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewTrackingItemStatusList.setAdapter(adapter);
        // Pull-to-refresh shows loading and asks the presenter to reload; the indicator is
        // switched off right after init returns, so didUserForceRefresh is true only for code
        // running inside that init call.
        binding.swipeRefreshLayoutTrackingItemStatusList.setOnRefreshListener(() -> {
            binding.baseContainerViewTrackingItemStatusList.showLoading();
            getPresenter().init();
            binding.swipeRefreshLayoutTrackingItemStatusList.setRefreshing(false);
        });
        // Restores the flag after recreation, so a change made before a rotation still yields
        // RESULT_UPDATED on toolbar exit.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_HAS_CHANGED)) {
            mHasChanged = savedInstanceState.getBoolean(STATE_HAS_CHANGED);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_HAS_CHANGED, mHasChanged);
    }

    @Override
    protected void onResume() {
        // Every resume starts in the loading state; it changes only when the presenter calls
        // showContent, showEmpty or showSaving.
        binding.baseContainerViewTrackingItemStatusList.showLoading();
        // Only this toolbar exit reads mHasChanged; when it is false no result is set here and the
        // earlier one stands, RESULT_CANCELED unless saveComplete already set RESULT_UPDATED.
        binding.toolbar.setNavigationOnClickListener(view -> {
            if (mHasChanged) {
                setResult(RESULT_UPDATED);
            }
            finish();
        });
        // Any TrackingItemStatusChangedEvent marks the screen changed; the event's contents are
        // not read.
        observeEvent(TrackingItemStatusChangedEvent.class)
                .subscribe(event -> {
                        mHasChanged = true;
                }
        );
        super.onResume();
    }

    @Override
    protected TrackingItemStatusPresenter newPresenter() {
        return new TrackingItemStatusPresenter(getIntent().getExtras());
    }

    @Override
    public boolean didUserForceRefresh() {
        return binding.swipeRefreshLayoutTrackingItemStatusList.isRefreshing();
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.setTitle(title);
    }

    @Override
    public void setEditMenuItem() {
        // The menu is empty only before the first call, so repeated calls add the edit item once.
        if (binding.toolbar.getMenu().size() == 0) {
            MenuItem edit = binding.toolbar.getMenu().add(getString(R.string.action_edit))
                    .setIcon(R.drawable.ic_pencil_white_24dp);
            edit.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            edit.setOnMenuItemClickListener(item -> {
                getPresenter().onEditTrackedItemClicked();
                return true;
            });
        }
    }

    @Override
    public void showContent() {
        binding.baseContainerViewTrackingItemStatusList.showContent();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewTrackingItemStatusList.showSaving();
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewTrackingItemStatusList.showLoading();
    }

    @Override
    public void showEmpty() {
        binding.baseContainerViewTrackingItemStatusList.showEmpty();
    }

    @Override
    public void setFilterVisibility(int visible) {
        binding.cardViewTrackingItemStatusListFilterWrapper.setVisibility(visible);
    }

    @Override
    public void setTrackedItemList(List<TrackedItemStatusWrapper> trackedItems, boolean shouldPromptForStatus) {
        adapter.updateItems(trackedItems, shouldPromptForStatus);
    }

    @Override
    public void setFilterOptionText(String status) {
        binding.spinnerTrackingItemStatusListFilter.setText(status);
    }

    @Override
    public void configureFilterOptions(ArrayList<String> options) {
        // An empty list gets an adapter but keeps the current text; a pick reports its position in
        // options to the presenter.
        binding.spinnerTrackingItemStatusListFilter.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_row, options));
        if (!options.isEmpty()) {
            binding.spinnerTrackingItemStatusListFilter.setText(options.get(0));
        }
        binding.spinnerTrackingItemStatusListFilter.setOnItemClickedListener((adapterView, view, i, l) -> {
            getPresenter().onFilterOptionSelected(i);
        });
    }

    @Override
    public void dismissFilterOptions() {
        binding.spinnerTrackingItemStatusListFilter.getSpinner().dismiss();
    }

    @Override
    public ArrayList<String> getFilterOptions() {
        // Builds a new mutable list from the string-array resource on each call, so callers may
        // change it freely.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_tracking_status)));
    }

    @Override
    public ArrayList<String> getFilterOptionsNonSportGroup() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_tracking_status_non_sport_group)));
    }

    @Override
    public void cancelRequest(String message) {
        // Ends the screen with RESULT_OK and the message under "extra_intent_message".
        Intent responseIntent = new Intent();
        responseIntent.putExtra("extra_intent_message", message);
        setResult(RESULT_OK, responseIntent);
        finish();
    }

    @Override
    public void showEditTrackedItemDialog(TrackedItem trackedItem) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tracking_create_edit, null);
        FontEditText validationTextInputLayout = dialogView.findViewById(R.id.validationTextInputLayout_tracking_name);
        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayout_tracking_name);

        // Save and delete get null listeners here and real ones in the OnShowListener, because
        // listeners set on the buttons replace the default auto-dismiss, so a failed check leaves
        // the dialog open.
        AlertDialog editDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.tracking_edit_title))
                .setView(dialogView)
                .setPositiveButton(getString(R.string.global_save).toUpperCase(), null)
                .setNeutralButton(getString(R.string.global_delete).toUpperCase(), null)
                .setNegativeButton(getString(R.string.global_cancel).toUpperCase(), null)
                .create();

        // Pre-fills the field with the current name so the user edits rather than retypes it.
        validationTextInputLayout.setText(trackedItem.getName());
        editDialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = editDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {
                textInputLayout.setErrorEnabled(false);
                // Whitespace-only input fails: "  " trims to empty and shows the required error. A
                // valid name is passed untrimmed, so " Weight " keeps its spaces.
                if (TextUtils.isEmpty(validationTextInputLayout.getText().toString().trim())) {
                    textInputLayout.setError(getString(R.string.tracking_item_required));
                    textInputLayout.setErrorEnabled(true);
                } else {
                    editDialog.dismiss();
                    getPresenter().updateTrackedItemName(validationTextInputLayout.getText().toString());
                }
            });
            Button neutralButton = editDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            // Delete closes this dialog and leaves the next step to the presenter.
            neutralButton.setOnClickListener(view -> {
                editDialog.dismiss();
                getPresenter().onDeleteTrackedItemClicked();
            });
        });
        editDialog.show();
    }

    @Override
    public void showConfirmDeleteDialog(TrackedItem trackedItem) {
        // The name is put into tracking_delete_message with String.format; OK closes and asks the
        // presenter to delete, cancel only closes.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.tracking_delete_title))
                .setMessage(String.format(getResources().getString(R.string.tracking_delete_message), trackedItem.getName()))
                .setPositiveButton(getString(R.string.global_ok).toUpperCase(),
                        (d, i) -> {
                            d.dismiss();
                            getPresenter().deleteTrackedItem();
                        })
                .setNegativeButton(getString(R.string.global_cancel),
                        (d, i) -> d.dismiss())
                .create()
                .show();
    }

    @Override
    public void deleteComplete() {
        // RESULT_UPDATED is not RESULT_CANCELED, so the list screen will force a reload.
        setResult(RESULT_UPDATED);
        finish();
    }

    @Override
    public void saveComplete(String newTrackedItemName) {
        // Sets RESULT_UPDATED at once, so even leaving by the system back button after a rename
        // reports the change.
        setTitle(newTrackedItemName);
        mHasChanged = true;
        Notify.info(binding.toolbar, this.getString(R.string.tracking_item_updated, newTrackedItemName));
        setResult(RESULT_UPDATED);
        binding.baseContainerViewTrackingItemStatusList.showContent();
    }

    /**
     * The completion callback only returns Unit.INSTANCE. This method does not set mHasChanged;
     * that happens only through the observed event or saveComplete.
     */
    private void updateTrackedItemStatus(TrackedItemStatus trackedItemStatus) {
        if (dataWrapper != null) {
            dataWrapper.updateStatus(trackedItemStatus, () -> Unit.INSTANCE);
        }
    }
}
