/*
 * Lists a team's opponents and routes to the detail, create and import screens. The presenter,
 * built from the intent extras, supplies opponents through configureOpponentList, which turns each
 * one into a list item and shows content. Item taps arrive as events observed in onResume and open
 * the detail screen. The floating buttons open create or import and then close their menu.
 * Pull-to-refresh reruns the presenter's init, later resumes reload from cache, and successful
 * create or import results show an added message.
 */
package com.cyratia.cyratia.features.opponents.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.databinding.ActivityOpponentListBinding;
import com.cyratia.cyratia.features.imports.opponents.view.ImportOpponentActivity;
import com.cyratia.cyratia.features.opponents.data.OpponentListDataWrapper;
import com.cyratia.cyratia.features.opponents.presenter.OpponentListPresenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class OpponentListActivity extends Hilt_OpponentListActivity<OpponentListPresenter> implements OpponentListView {
    /**
     * Passed to the list adapter at construction.
     */
    @Inject AdContextProvider adContextProvider;
    @Inject AppSession appSession;

    private ActivityOpponentListBinding binding;
    private CollectionListAdapter opponentListAdapter;

    /**
     * One request code for each screen launched from here. Only the create and import codes get
     * handling in onActivityResult.
     */
    private final int OPPONENT_REQUEST_CODE = 202;
    private final int OPPONENT_IMPORT_REQUEST_CODE = 203;
    private final int OPPONENT_CREATE_REQUEST_CODE = 204;
    /**
     * True until the first onResume after onCreate, so that first resume skips the cache reload.
     */
    private boolean fromOnCreate = true;

    public static Bundle newBundle(String teamId, String workingRoleId) {
        Bundle bundle = new Bundle();

        bundle.putString("team_id", teamId);
        bundle.putString("role_id", workingRoleId);

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().setup(new OpponentListDataWrapper(appSession));

        binding = ActivityOpponentListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        final EnumSet<CollectionListAdapter.Flag> flags = EnumSet.of(
                CollectionListAdapter.Flag.DOUBLE_ITEM,
                CollectionListAdapter.Flag.ICON
        );

        // The adapter starts empty, and configureOpponentList later replaces its collection.
        opponentListAdapter = new CollectionListAdapter(adContextProvider, this, flags, new ArrayList<>());
        binding.recyclerViewOpponentList.setAdapter(opponentListAdapter);
        binding.recyclerViewOpponentList.setLayoutManager(new LinearLayoutManager(this));
        // Shows loading and reruns init, then turns the spinner off once init returns. Any
        // didUserForceRefresh call made synchronously inside init therefore still reads true.
        binding.swipeRefreshLayoutOpponentListContent.setOnRefreshListener(() -> {
            binding.baseContainerViewOpponentList.showLoading();
            getPresenter().init();
            binding.swipeRefreshLayoutOpponentListContent.setRefreshing(false);
        });

        binding.floatingActionButtonOpponentListAddOpponent.setOnClickListener(
                view1 -> onCreateOpponentClicked()
        );

        binding.floatingActionButtonOpponentListImportFromTeam.setOnClickListener(
                view1 -> onImportOpponentClicked()
        );

        binding.toolbar.setNavigationOnClickListener(view1 -> finishView());
        binding.slateViewEmpty.setIcon("\uD83D\uDC65");

        // getString returns a String, so this goes through the setTitle override to the toolbar.
        setTitle(getString(R.string.opponent_list_title));
    }

    @Override
    protected void onResume() {
        // Taps on opponent list items arrive as events of this item type and open the detail
        // screen.
        observeEvent(CollectionListItem.Opponent.class)
                .subscribe(this::onOpponentClicked);

        super.onResume();

        // Refresh from cache only on resumes after the first one.
        if (!fromOnCreate) {
            // Returning from a launched screen triggers a cache reload, so a created, imported or
            // deleted opponent shows in the list.
            this.getPresenter().refreshOpponentsFromCache();
        } else {
            fromOnCreate = false;
        }
    }

    @Override
    public void configureOpponentList(List<Opponent> opponentList) {
        // Each opponent becomes an item holding its id, name and contacts name, and the adapter's
        // whole collection is replaced. An empty list still ends in showContent, not showEmpty.
        opponentListAdapter.setCollection(
                opponentList.stream()
                        .map(
                                opponent -> new CollectionListItem.Opponent(
                                        opponent.getId(),
                                        opponent.getName(),
                                        opponent.getContactsName()
                                )
                        )
                        .collect(Collectors.toList())
        );

        binding.baseContainerViewOpponentList.showContent();
    }

    @Override
    public void onOpponentClicked(CollectionListItem.Opponent opponent) {
        // Passes team and role ids from this screen's intent along with the tapped item's id.
        startViewForResult(OpponentDetailActivity.class, OpponentDetailActivity.newBundle(
                getIntent().getStringExtra("team_id"),
                getIntent().getStringExtra("role_id"),
                opponent.getId()
        ), OPPONENT_REQUEST_CODE);
    }

    @Override
    public void onCreateOpponentClicked() {
        // A null opponent id marks the launch as a create. Edits come from the detail screen with
        // an id.
        startViewForResult(OpponentCreateEditActivity.class,
                OpponentCreateEditActivity.newBundle(
                        getIntent().getStringExtra("team_id"), null
                ), OPPONENT_CREATE_REQUEST_CODE
        );

        // Closes the floating action menu after launching the screen.
        binding.floatingActionMenuOpponentList.close(true);
    }

    @Override
    public void onImportOpponentClicked() {
        startViewForResult(ImportOpponentActivity.class,
                ImportOpponentActivity.newBundle(
                        getIntent().getStringExtra("team_id"),
                        getIntent().getStringExtra("role_id")
                ), OPPONENT_IMPORT_REQUEST_CODE
        );

        binding.floatingActionMenuOpponentList.close(true);
    }

    @Override
    public void displayFloatingActionMenu(int visibility) {
        binding.floatingActionMenuOpponentList.setVisibility(visibility);
    }

    @Override
    protected OpponentListPresenter newPresenter() {
        return new OpponentListPresenter(getIntent().getExtras());
    }

    @Override
    public boolean didUserForceRefresh() {
        // True while the swipe spinner is on, which spans the refresh listener's call to init.
        return binding.swipeRefreshLayoutOpponentListContent.isRefreshing();
    }

    @Override
    public void showError(String error) {}

    @Override
    public void showLoading() {
        binding.baseContainerViewOpponentList.showLoading();
    }

    @Override
    public void showEmpty() {
        binding.baseContainerViewOpponentList.showEmpty();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewOpponentList.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewOpponentList.showContent();
    }

    @Override
    public void setTitle(String title) { binding.toolbar.setTitle(title); }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Detail results match neither branch, so they produce no message.
        if (requestCode == OPPONENT_CREATE_REQUEST_CODE) {
            // Result code RESULT_UPDATED is the same code the detail screen sets after a delete. Create and
            // import both show the same added message.
            if (resultCode == RESULT_OK || resultCode == RESULT_UPDATED)  {
                Notify.info(binding.toolbar, getString(R.string.opponent_added));
            }
        } else if (requestCode == OPPONENT_IMPORT_REQUEST_CODE) {
            if (resultCode == RESULT_OK || resultCode == RESULT_UPDATED)  {
                Notify.info(binding.toolbar, getString(R.string.opponent_added));
            }
        }
    }
}
