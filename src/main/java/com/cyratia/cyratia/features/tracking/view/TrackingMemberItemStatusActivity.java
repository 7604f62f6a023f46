/*
 * Shows one member's tracked item statuses in a list and sends status edits from the adapter
 * through a data wrapper. It also tells the caller whether anything changed. onCreate builds the
 * data wrapper from the injected AppSession and passes it to the presenter, which newPresenter
 * builds from the intent extras. onResume wires the toolbar back button and subscribes to status
 * change events, which set mHasChanged. On back, RESULT_OK is set only when that flag is true, and
 * the flag is kept across recreation in the saved-instance bundle.
 */
package com.cyratia.cyratia.features.tracking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.databinding.ActivityTrackingItemStatusListBinding;
import com.cyratia.cyratia.features.tracking.TrackedItemStatusWrapper;
import com.cyratia.cyratia.features.tracking.TrackingItemStatusAdapter;
import com.cyratia.cyratia.features.tracking.TrackingItemStatusChangedEvent;
import com.cyratia.cyratia.features.tracking.data.TrackingMemberItemStatusDataWrapper;
import com.cyratia.cyratia.features.tracking.presenter.TrackingMemberItemStatusPresenter;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class TrackingMemberItemStatusActivity extends Hilt_TrackingMemberItemStatusActivity<TrackingMemberItemStatusPresenter> implements TrackingMemberItemStatusView {
    /**
     * Bundle key used to save and restore mHasChanged.
     */
    private static final String STATE_HAS_CHANGED = "state_has_changed";
    /**
     * Starts false; only ever set to true, by a TrackingItemStatusChangedEvent or by restoring a
     * saved true value.
     */
    private boolean mHasChanged = false;
    @Inject
    AppSession appSession;
    private TrackingItemStatusAdapter adapter;

    private TrackingMemberItemStatusDataWrapper dataWrapper;

    /**
     * Uses the same three extra keys as newBundle; newPresenter passes these extras to the
     * presenter.
     */
    public static Intent getIntent(Context context, String teamId, String roleId, String selectedMemberId) {
        Intent intent = new Intent(context, TrackingMemberItemStatusActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("role_id", roleId);
        intent.putExtra("selected_member_id", selectedMemberId);
        return intent;
    }

    /**
     * Holds the same keys as getIntent but carries no target class, so the caller supplies its own
     * destination.
     */
    public static Bundle newBundle(String teamId, String roleId, String selectedMemberId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putString("selected_member_id", selectedMemberId);
        return bundle;
    }

    private ActivityTrackingItemStatusListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses appSession after super.onCreate, and hands the wrapper to the presenter before any
        // view work.
        dataWrapper = new TrackingMemberItemStatusDataWrapper(appSession);
        getPresenter().setup(dataWrapper);
        binding = ActivityTrackingItemStatusListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter's callback sends each edited status to updateTrackedItemStatus.
        adapter = new TrackingItemStatusAdapter(this, this::updateTrackedItemStatus);

        binding.recyclerViewTrackingItemStatusList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewTrackingItemStatusList.setAdapter(adapter);
        // setRefreshing(false) runs only after init returns, so didUserForceRefresh still returns
        // true if init calls it synchronously.
        binding.swipeRefreshLayoutTrackingItemStatusList.setOnRefreshListener(() -> {
            binding.baseContainerViewTrackingItemStatusList.showLoading();
            getPresenter().init();
            binding.swipeRefreshLayoutTrackingItemStatusList.setRefreshing(false);
        });

        // Restores the flag only when the key is present; a first launch keeps false.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_HAS_CHANGED)) {
            mHasChanged = savedInstanceState.getBoolean(STATE_HAS_CHANGED);
        }
    }

    @Override
    protected void onResume() {
        // Every resume, returning from another screen included, starts by showing the loading
        // state.
        binding.baseContainerViewTrackingItemStatusList.showLoading();
        binding.toolbar.setNavigationOnClickListener(view -> {
            // If nothing changed, no result is set before finishing.
            if (mHasChanged) {
                setResult(RESULT_OK);
            }
            finish();
        });

        // A new subscription is made on every resume; any event simply sets the flag to true.
        observeEvent(TrackingItemStatusChangedEvent.class).subscribe(trackingItemStatusChangedEvent -> {
            mHasChanged = true;
        });

        super.onResume();
    }

    @Override
    protected TrackingMemberItemStatusPresenter newPresenter() {
        return new TrackingMemberItemStatusPresenter(getIntent().getExtras());
    }

    @Override
    public boolean didUserForceRefresh() {
        return binding.swipeRefreshLayoutTrackingItemStatusList.isRefreshing();
    }

    @Override
    public void setTitle(String displayName) {
        binding.toolbar.setTitle(displayName);
    }

    @Override
    public void showEmptyManagerOwner() {
        binding.slateViewEmpty.setIcon("\ue2b5");
        binding.baseContainerViewTrackingItemStatusList.showEmpty();
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewTrackingItemStatusList.showLoading();
    }

    @Override
    public void showEmpty() {
        binding.slateViewEmpty.setIcon("\ue2b5");
        binding.slateViewEmpty.setText(getString(R.string.tracking_item_status_list_empty_text_non_manager_or_owner));
        binding.baseContainerViewTrackingItemStatusList.showEmpty();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewTrackingItemStatusList.showSaving();

    }

    @Override
    public void showContent() {
        binding.baseContainerViewTrackingItemStatusList.showContent();

    }

    @Override
    public void setTrackedItemList(final List<TrackedItemStatusWrapper> items, boolean isManagerOrOwner) {
        adapter.updateItems(items, isManagerOrOwner);
    }

    @Override
    public String getTrackingItemStatusListTitle() {
        return getString(R.string.tracking_item_status_list_title);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the change flag before delegating, so back navigation can still report RESULT_OK
        // after recreation.
        outState.putBoolean(STATE_HAS_CHANGED, mHasChanged);

        super.onSaveInstanceState(outState);
    }

    /**
     * Edits are ignored while dataWrapper is null, that is before onCreate has built it.
     */
    private void updateTrackedItemStatus(TrackedItemStatus trackedItemStatus) {
        if (dataWrapper != null) {
            // The completion callback does nothing; it returns Unit.INSTANCE because the callback
            // type expects a Unit result.
            dataWrapper.updateStatus(trackedItemStatus, () -> Unit.INSTANCE);
        }
    }

}
