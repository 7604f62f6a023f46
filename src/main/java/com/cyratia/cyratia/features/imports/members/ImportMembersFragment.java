/*
 * Shows a team's importable members in a searchable list and imports the members the user picks.
 * When the ViewModel's LiveData delivers the active teams, sport and importable members, init sets
 * the toolbar title and menu, builds the adapter and search view, and swaps the loading state for
 * the list. A save sends the adapter's selected ids and the invite checkbox to the ViewModel. On
 * success the host activity finishes with RESULT_UPDATED, a count and a message; on failure the
 * list returns with an error notice. The mIsSaving flag keeps a second import from starting while
 * one is pending.
 */
package com.cyratia.cyratia.features.imports.members;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.analytics.ampli.ScreenViewed;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.databinding.FragmentImportMembersListBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import com.cyratia.cyratia.core.fragments.EventBusFragment;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects through Hilt_ImportMembersFragment, which extends EventBusFragment; getData,
 * refreshData and hasData override methods of that base.
 */
@AndroidEntryPoint(EventBusFragment.class)
public class ImportMembersFragment extends Hilt_ImportMembersFragment {

    private static final String TAG = "ImportMembersFragment";
    private static final String ARG_TEAM_ID = "teamId";

    private FragmentImportMembersListBinding binding;
    private ImportMembersViewModel viewModel;
    /**
     * Read from the arguments in onCreate and again in onResume, then handed to the adapter in
     * init.
     */
    private String mTeamId;
    /**
     * Stays null until the first LiveData value arrives; hasData counts data as present only once
     * this list and mImportableMembers are both set.
     */
    private List<Team> mTeams;
    /**
     * Chooses between the members title and the players title in init.
     */
    private boolean mIsNonSportGroup = false;
    private List<Member> mImportableMembers;
    private ImportMembersAdapter adapter;
    /**
     * Package-visible so ImportMembersFragment_MembersInjector can assign it. Hilt sets it when
     * the fragment attaches, before onResume uses it.
     */
    @Inject
    CyraTiaAnalytics cyraTiaAnalytics;
    private boolean mIsSaving = false;
    /**
     * The host activity's toolbar, kept so setupSearchView can find the search item in the menu
     * that init inflated. It is null before init runs.
     */
    private Toolbar mToolbar;

    /**
     * Stores the ids as fragment arguments, which the framework keeps when it re-creates the
     * fragment.
     */
    public static ImportMembersFragment newInstance(String teamId, String roleId) {
        ImportMembersFragment fragment = new ImportMembersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEAM_ID, teamId);
        args.putString("role_id", roleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws a NullPointerException if the fragment was not created with arguments, as
        // newInstance sets them.
        mTeamId = getArguments().getString(ARG_TEAM_ID);
        // A provider scoped to this fragment returns the same ViewModel instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(ImportMembersViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImportMembersListBinding.inflate(inflater, container, false);


        // The loading state stays until the first LiveData value reaches the observer below.
        binding.baseContainerViewImportMembersList.showLoading();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewImportMembersList.setLayoutManager(layoutManager);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, and a
        // new view receives the latest value again. Each value runs init, which rebuilds the
        // toolbar menu, adapter and search view.
        viewModel.getImportMembersDataLiveData().observe(getViewLifecycleOwner(), data -> {
            mTeams = data.getActiveTeams();

            // A null sport counts as a sport team, so the players title is used.
            mIsNonSportGroup = data.getSport() != null && data.getSport().isNonSportGroup();
            mImportableMembers = data.getImportableMembers();
            init();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment holds no view after this point. Callbacks that can outlive the view must
        // check binding for null, as the failed-import branch in doSave does.
        binding = null;
    }

    @Override
    public void onResume() {
        mTeamId = getArguments().getString(ARG_TEAM_ID);
        super.onResume();
        // Logs a screen view on every resume, including returns from other screens, not just once
        // per creation.
        cyraTiaAnalytics.track(new ScreenViewed(ScreenViewed.ScreenName.IMPORT_ROSTER_FROM_TEAM),
                null);
    }

    @Override
    protected void getData() {
        binding.baseContainerViewImportMembersList.showLoading();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected boolean hasData() {
        // An empty list still counts as data; only null means nothing has arrived yet.
        return mTeams != null && mImportableMembers != null;
    }

    private void init() {
        // Throws a ClassCastException if the host activity is not a BaseToolbarActivity.
        mToolbar = ((BaseToolbarActivity)getActivity()).getToolbar();


        if (mIsNonSportGroup) {
            mToolbar.setTitle(R.string.import_members_as_members);
        } else {
            mToolbar.setTitle(R.string.import_members_as_players);
        }
        mToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        // Clearing the menu first stops a second init call from adding a second copy of the menu
        // items.
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(R.menu.menu_import_members_fragment);
        // Only save is handled here; other items go to the superclass's onOptionsItemSelected.
        mToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_save:
                    requestSave();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        });

        Drawable closeIcon = AppCompatResources.getDrawable(
                requireActivity(),
                R.drawable.ic_close_black_24dp
        );
        // getDrawable can return null, so the collapse icon is set only when the resource loaded.
        if (closeIcon != null) {
            mToolbar.setCollapseIcon(closeIcon);
        }

        adapter = new ImportMembersAdapter(mTeamId, mTeams, mImportableMembers);
        binding.recyclerViewImportMembersList.setAdapter(adapter);

        // Must run after inflateMenu, because setupSearchView looks up the search item in that
        // menu.
        setupSearchView();

        binding.baseContainerViewImportMembersList.showContent();
    }

    /**
     * Wires the search item's action view, if the menu supplies one. Each text change filters the
     * adapter, and submitting does nothing more. If focus leaves an empty field, the view
     * collapses, and collapsing hides the keyboard.
     */
    public void setupSearchView() {
        MenuItem searchItem = mToolbar.getMenu().findItem(R.id.action_search);

        // Without an action view, the search item stays in the menu but filters nothing.
        if (searchItem.getActionView() != null) {

            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(String query) {
                    // Filtering runs on every change, so deleting all the text passes an empty
                    // query to the adapter.
                    adapter.filterMembers(query);
                    return true;
                }

                public boolean onQueryTextSubmit(String query) {
                    return true;
                }
            });

            searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    // A non-empty query keeps the field open after focus leaves, so the filtered
                    // list stays in view.
                    if (searchView.getQuery().toString().isEmpty()) {
                        searchItem.collapseActionView();
                        // Clears the text without submitting it.
                        searchView.setQuery("", false);
                    }
                }
            });

            MenuItemCompat.setOnActionExpandListener(searchItem,
                    new MenuItemCompat.OnActionExpandListener() {
                        public boolean onMenuItemActionCollapse(MenuItem item) {
                            if (item.getItemId() == R.id.action_search) {
                                Utils.hideKeyboard(getActivity());
                            }
                            return true;
                        }
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            // Returning true lets the expand go ahead; the collapse callback above
                            // returns true for the same reason.
                            return true;
                        }
                    });
        }
    }

    private void requestSave() {
        // showSaving runs before the flag check, so a repeated tap shows the saving state again
        // but starts no second import.
        binding.baseContainerViewImportMembersList.showSaving();

        // Only a failed import resets the flag, so after a save request later taps return early
        // until the screen finishes or the import fails.
        if (mIsSaving) {
            return;
        } else {
            mIsSaving = true;
        }

        doSave();
    }

    private void doSave() {
        // Copying the ids into a new list keeps the imported ids and the count used in the message
        // fixed, even if the adapter's selection changes later.
        List selectedMembers = new ArrayList<>(adapter.getSelectedMemberIds());
        boolean shouldInvite = binding.rightAlignedCheckBoxImportMembersListInvite.isChecked();

        // The callback gets a Boolean success flag and must return Unit.INSTANCE to fit the Kotlin
        // function type that importMembers takes.
        viewModel.importMembers(selectedMembers, shouldInvite, (importMembersResult) -> {
            // A failed import keeps the screen and its picks, says so and lets the user save again;
            // one cancelled after the user left the screen finds no view and does nothing.
            if (!importMembersResult) {
                if (binding != null) {
                    mIsSaving = false;
                    binding.baseContainerViewImportMembersList.showContent();
                    Notify.info(binding.getRoot(), getString(R.string.global_error_severe), Notify.DEFAULT_ALERT_COLOR);
                }
                return Unit.INSTANCE;
            }

            // The message is the count followed directly by a plural phrase for that count. For 3
            // members with invite checked, it is "3" plus the import_members_invitations_sent text
            // for quantity 3. No space is added, so the plural strings must begin with one.
            StringBuilder message = new StringBuilder();
            message.append(selectedMembers.size());
            if (shouldInvite) {
                message.append(getResources().getQuantityString(R.plurals.import_members_invitations_sent, selectedMembers.size()));
            } else {
                message.append(getResources().getQuantityString(R.plurals.import_members_members_added,selectedMembers.size()));
            }

            Intent returnIntent = new Intent();
            // The caller reads member_count and extra_intent_message from the result intent.
            returnIntent.putExtra("member_count", selectedMembers.size());
            returnIntent.putExtra("extra_intent_message", message.toString());

            // getActivity returns null once the fragment is detached; in that case no result is
            // set and nothing finishes.
            Activity activity = getActivity();
            if (activity != null) {
                // Result code RESULT_UPDATED marks a completed import; the activity's close button sets
                // RESULT_CANCELED instead.
                activity.setResult(BaseMVPActivity.RESULT_UPDATED, returnIntent);
                activity.finish();
            }

            return Unit.INSTANCE;
        });
    }
}
