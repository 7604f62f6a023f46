/*
 * Lists a team's tracked items or its members under a filter, lets the user create an item through
 * a dialog, and opens one item's status screen for a result. TrackingListPresenter, built from the
 * extras newBundle packs, decides which list, filter options, empty slate and button state appear;
 * each list call builds a new CollectionListAdapter. Row taps arrive as events subscribed in
 * onResume and go to the presenter. mForceRefresh is the shared state: saveComplete and a result
 * other than RESULT_CANCELED set it, didUserForceRefresh reports it, and here only
 * setForceRefreshData clears it.
 */
package com.cyratia.cyratia.features.tracking.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.TrackedItem;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.databinding.ActivityTrackingListBinding;
import com.cyratia.cyratia.features.tracking.data.TrackingListDataWrapper;
import com.cyratia.cyratia.features.tracking.presenter.TrackingListPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class TrackingListActivity extends Hilt_TrackingListActivity<TrackingListPresenter> implements TrackingListView {

    /**
     * onActivityResult never compares this code, so any returning screen with a result other than
     * RESULT_CANCELED sets the flag.
     */
    private static final int REQUEST_TRACKING_ITEM_CODE = 200;

    @Inject
    AdContextProvider adContextProvider;
    @Inject
    AppSession appSession;
    private ActivityTrackingListBinding binding;
    private CollectionListAdapter mAdapter;
    /**
     * Once true it stays true until the presenter calls setForceRefreshData(false), so every load
     * until then is reported as forced.
     */
    boolean mForceRefresh = false;

    /**
     * Same "team_id" and "role_id" keys as the status screen, without an item id; newPresenter
     * passes these extras to the presenter.
     */
    public static Bundle newBundle(String currentTeamId, String currentRoleId) {
        Bundle extras = new Bundle();
        extras.putString("team_id", currentTeamId);
        extras.putString("role_id", currentRoleId);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data wrapper is handed to the presenter and not kept here.
        getPresenter().setup(new TrackingListDataWrapper(appSession));
        binding = ActivityTrackingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerViewTrackingList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads; because the indicator is switched off right after init,
        // isRefreshing helps only code running inside that call, while mForceRefresh lasts longer.
        binding.swipeRefreshLayoutTrackingList.setOnRefreshListener(() -> {
            binding.baseContainerViewTrackingList.showLoading();
            getPresenter().init();
            binding.swipeRefreshLayoutTrackingList.setRefreshing(false);
        });
        // The create button starts hidden; showEmptyManagerOwner or setFabVisibility can show it.
        binding.floatingActionButtonTrackingList.setVisibility(View.GONE);
        binding.floatingActionButtonTrackingList.setOnClickListener(view -> getPresenter().onCreateTrackedItemClicked());
        binding.toolbar.setTitle(R.string.tracking_list_title);
        // Finishing here sets no result itself; a RESULT_UPDATED comes only from saveComplete.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        // Taps on list rows arrive as typed events, and each kind goes to its presenter handler.
        observeEvent(CollectionListItem.TrackedItem.class)
                .subscribe(trackedItem -> getPresenter().onTrackedItemClicked(trackedItem));
        observeEvent(CollectionListItem.Member.class)
                .subscribe(member -> getPresenter().onMemberClicked(member));
        observeEvent(SecondarySelectionEvent.class)
            .subscribe(event -> getPresenter().onSecondarySelectionClicked(event));
        super.onResume();
    }

    @Override
    protected TrackingListPresenter newPresenter() {
        return new TrackingListPresenter(getIntent().getExtras());
    }

    @Override
    public boolean didUserForceRefresh() {
        // True while the pull indicator spins or while the flag is set, e.g. on the reload that
        // saveComplete starts.
        return binding.swipeRefreshLayoutTrackingList.isRefreshing() || mForceRefresh;
    }

    /**
     * Both empty slates share the icon and empty state; they differ only in text and in whether
     * the create button shows.
     */
    @Override
    public void showEmptyManagerOwner() {
        binding.slateViewEmpty.setText(getString(R.string.tracking_list_empty_text_manager_or_owner));
        binding.floatingActionButtonTrackingList.setVisibility(View.VISIBLE);
        setEmptySlate();
    }

    @Override
    public void showEmpty() {
        binding.slateViewEmpty.setText(getString(R.string.tracking_list_empty_text_non_manager_or_owner));
        binding.floatingActionButtonTrackingList.setVisibility(View.GONE);
        setEmptySlate();
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewTrackingList.showLoading();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewTrackingList.showContent();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewTrackingList.showSaving();
    }

    @Override
    public void setFabVisibility(int visible) {
        binding.floatingActionButtonTrackingList.setVisibility(visible);
    }

    @Override
    public void setFilterOptions(ArrayList<String> options) {
        binding.spinnerTrackingListFilter.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_row, options));
        // Expects at least one option; the first becomes the shown text, and a pick sends its
        // position to the presenter.
        binding.spinnerTrackingListFilter.setText(options.get(0));
        binding.spinnerTrackingListFilter.setOnItemClickedListener((adapterView, view, i, l) -> {
            getPresenter().onFilterOptionSelected(i);
        });
    }

    @Override
    public void setMemberList(List<Member> memberList) {
        // A new adapter replaces any earlier one, so the list shows members or tracked items,
        // never both; members get the IMAGE flag, tracked items ICON.
        mAdapter = new CollectionListAdapter(
                adContextProvider,
                this,
                EnumSet.of(CollectionListAdapter.Flag.SINGLE_ITEM, CollectionListAdapter.Flag.IMAGE),
                memberList.stream().map(member -> new CollectionListItem.Member(
                        member.getId(),
                        member.getFirstName(),
                        member.getLastName(),
                        member.isManager(),
                        member.isOwner(),
                        member.isNonPlayer(),
                        member.getJerseyNumber(),
                        member.getPosition(),
                        member.getThumbnailLink()
                )).collect(Collectors.toList())
        );
        binding.recyclerViewTrackingList.setAdapter(mAdapter);
    }

    @Override
    public void setTrackedItemList(List<TrackedItem> trackedItemList) {
        mAdapter = new CollectionListAdapter(
                adContextProvider,
                this,
                EnumSet.of(CollectionListAdapter.Flag.SINGLE_ITEM, CollectionListAdapter.Flag.ICON),
                trackedItemList.stream().map(
                        trackedItem -> new CollectionListItem.TrackedItem(trackedItem.getId(), trackedItem.getName())
                ).collect(Collectors.toList())
        );
        binding.recyclerViewTrackingList.setAdapter(mAdapter);
    }

    @Override
    public void setFilterOptionText(String option) {
        binding.spinnerTrackingListFilter.setText(option);
    }

    @Override
    public void setForceRefreshData(boolean forceRefreshData) {
        // Lets the presenter set or clear the flag that didUserForceRefresh reports.
        mForceRefresh = forceRefreshData;
    }

    @Override
    public ArrayList<String> getNotTrackingNonPlayersFilterOptions() {
        // Each getter builds a new mutable list from its string-array resource on each call.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_not_tracking_non_players)));
    }

    @Override
    public ArrayList<String> getFilterOptions() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_tracking)));
    }

    @Override
    public ArrayList<String> getNotTrackingNonMembersFilterOptions() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_not_tracking_non_members)));
    }

    @Override
    public ArrayList<String> getMemberFilterOptions() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.member_filter_tracking)));
    }

    @Override
    public void showCreateTrackingItemDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tracking_create_edit, null);
        FontEditText validationTextInputLayout = dialogView.findViewById(R.id.validationTextInputLayout_tracking_name);
        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayout_tracking_name);

        AlertDialog createDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.tracking_create_title)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.global_save).toUpperCase(), null)
                .setNegativeButton(getString(R.string.global_cancel).toUpperCase(),
                        (d, i) -> d.dismiss())
                .create();

        // The save listener is set after showing so a failed check doesn't dismiss the dialog.
        createDialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = createDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {
                textInputLayout.setErrorEnabled(false);
                // Whitespace-only input, such as "   ", is cleared from the field before the error
                // shows; a valid name goes to the presenter untrimmed.
                if (TextUtils.isEmpty(validationTextInputLayout.getText().toString().trim())){
                    validationTextInputLayout.setText("");
                    textInputLayout.setError(getString(R.string.tracking_item_required));
                    textInputLayout.setErrorEnabled(true);
                } else {
                    createDialog.dismiss();
                    getPresenter().save(validationTextInputLayout.getText().toString());
                }
            });
        });
        createDialog.show();
    }

    @Override
    public void saveComplete() {
        Notify.info(binding.toolbar ,this.getString(R.string.tracking_item_added));
        // RESULT_UPDATED tells the opener of this screen that an item was added.
        setViewResult(RESULT_UPDATED);
        // Shows loading and sets the flag before init, so the reload that follows the create is
        // reported as forced.
        binding.baseContainerViewTrackingList.showLoading();
        mForceRefresh = true;
        getPresenter().init();
    }

    @Override
    public void saveTrackedItemError() {
        // Shows the error in the alert colour, then reloads without setting the flag.
        Notify.info(binding.toolbar, this.getString(R.string.global_error_sorry_something_went_wrong), Notify.DEFAULT_ALERT_COLOR);
        getPresenter().init();
    }

    @Override
    public void dismissFilterOptions() {
        binding.spinnerTrackingListFilter.getSpinner().dismiss();
    }

    private void setEmptySlate() {
        // The code point passes through a float; 0xe2b5 is 58037, below 2^24, so the cast back to
        // char is exact.
        float trackingIcon = 0xe2b5;
        binding.slateViewEmpty.setIcon(String.valueOf((char) trackingIcon));
        binding.baseContainerViewTrackingList.showEmpty();
    }

    @Override
    public void startViewForTrackingItemStatus(String mCurrentTeamId, String mCurrentRoleId, String trackedItemId) {
        // Opens the status screen with the item's id; its result comes back through
        // onActivityResult.
        startViewForResult(TrackingItemStatusActivity.class, TrackingItemStatusActivity.newBundle(mCurrentTeamId, mCurrentRoleId, trackedItemId), REQUEST_TRACKING_ITEM_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except RESULT_CANCELED forces the next load, including RESULT_OK from
        // cancelRequest and RESULT_UPDATED. Nothing reloads here directly.
        switch (resultCode) {
            case RESULT_CANCELED:
                break;
            default:
                mForceRefresh = true;
                break;
        }
    }
}
