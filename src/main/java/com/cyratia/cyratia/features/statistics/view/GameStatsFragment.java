/*
 * Shows a team's game statistics as a scrollable spreadsheet, with a statistic-group filter
 * spinner, for GameStatsPresenter. The data wrapper is built in onViewCreated from the injected
 * AppSession. A swipe refresh posts MainTabRefreshedEvent on the bus, and the onStart handler for
 * that event resets state and calls the presenter's init. mHasSetAdapter makes
 * configureSpreadsheet hand values to the panel only once per load or filter change.
 * mShouldResetFilters decides whether configureFilters rebuilds the spinner or keeps the user's
 * selection.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.DisplayItemAdapter;
import com.cyratia.cyratia.core.adapters.SpreadsheetItem;
import com.cyratia.cyratia.core.adapters.StatisticValue;
import com.cyratia.cyratia.core.events.MainTabRefreshedEvent;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.features.statistics.presenter.GameStatsDataWrapper;
import com.cyratia.cyratia.features.statistics.presenter.GameStatsPresenter;
import com.cyratia.cyratia.utils.ScheduleDetailNavigationUtilsKt;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.fragments.BaseMVPFragment;

@AndroidEntryPoint(BaseMVPFragment.class)
public class GameStatsFragment extends Hilt_GameStatsFragment<GameStatsPresenter> implements GameStatsView {
    BaseContainerView mContainerView;
    BaseSwipeRefreshLayout mSwipeRefreshLayout;
    ValidationTextInputLayout mFilterSpinner;
    SlateView mEmptyContentSlate;
    ScrollablePanel mScrollablePanel;
    Toolbar mToolbar;

    TeamGameSpreadsheetAdapter mAdapter;
    private boolean mShouldResetFilters;
    private boolean mHasSetAdapter;

    @Inject AppSession appSession;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_spreadsheet, container, false);
        mContainerView = (BaseContainerView) rootView.findViewById(R.id.baseContainerView_spreadsheet);
        mSwipeRefreshLayout = (BaseSwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout_spreadsheet);
        mFilterSpinner = (ValidationTextInputLayout) rootView.findViewById(R.id.spinner_spreadsheet_filter);
        mEmptyContentSlate = (SlateView) rootView.findViewById(R.id.slateView_empty_content_element);
        mScrollablePanel = (ScrollablePanel) rootView.findViewById(R.id.spreadsheet);
        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // getArguments() must be non-null. Only the presence of the key is checked, not its value.
        if (!getArguments().containsKey("display_toolbar")) {
            mToolbar.setVisibility(View.GONE);
        }

        mToolbar.setNavigationOnClickListener(view -> finishView());

        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // Forces the next configureFilters to rebuild the spinner back to the
                    // all-statistics entry.
                    mShouldResetFilters = true;
                    mBus.post(new MainTabRefreshedEvent());
                }
        );

        mAdapter = new TeamGameSpreadsheetAdapter(mScrollablePanel);
        mAdapter.setSortEnabled(true);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getPresenter().setup(new GameStatsDataWrapper(appSession));
    }

    @Override
    public void onStart() {
        super.onStart();

        // A game's row (its SpreadsheetItem.Game posted on the bus) opens its schedule detail. The
        // tap is ignored if the team, role or event id is missing.
        observeEvent(SpreadsheetItem.Game.class).subscribe(
                event -> {
                    String teamId = getArguments().getString("team_id");
                    String roleId = getArguments().getString("role_id");
                    String eventId = event.getId();

                    if (teamId != null && roleId != null && eventId != null) {
                        Intent intent = ScheduleDetailNavigationUtilsKt.getNewScheduleDetailIntent(
                                requireContext(),
                                teamId,
                                roleId,
                                eventId,
                                false
                        );

                        startActivity(intent);
                    }
                }
        );

        observeEvent(MainTabRefreshedEvent.class).subscribe(
                event -> {
                    // Clearing the flag lets the reloaded values replace those already on the
                    // panel.
                    mHasSetAdapter = false;
                    mShouldResetFilters = true;
                    // Any didUserForceRefresh call made during init() sees refreshing as true,
                    // because that method reads isRefreshing.
                    mSwipeRefreshLayout.setRefreshing(true);
                    getPresenter().init();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
        );

        setShouldSkipTopInsetPadding(true);
        setShouldSkipBottomInsetPadding(true);
    }

    @Override
    protected GameStatsPresenter newPresenter() {
        return new GameStatsPresenter(getArguments());
    }

    @Override
    public void setGames(List<Event> games) {
        mAdapter.setGames(games);
    }

    @Override
    public void setOpponents(List<Opponent> opponents) {
        mAdapter.setOpponents(opponents);
    }

    @Override
    public void configureFilters(List<StatisticGroup> statisticGroups) {
        mFilterSpinner.setVisibility(View.VISIBLE);

        // Without a reset, a repeated call keeps the existing adapter and the user's current
        // selection.
        if (mFilterSpinner.getAdapter() != null && !mShouldResetFilters) {
            return;
        }

        mShouldResetFilters = false;
        // Position 0 is the all-statistics entry, so groups are shifted by one: position 2 selects
        // statisticGroups.get(1).
        DisplayItemAdapter adapter = new DisplayItemAdapter(statisticGroups, getString(R.string.statistics_all));
        mFilterSpinner.setAdapter(adapter);
        mFilterSpinner.setText(getString(R.string.statistics_all));
        mFilterSpinner.setOnItemClickedListener((parent, view, position, id) -> {
            // Lets the values for the new selection reach the panel in configureSpreadsheet.
            mHasSetAdapter = false;

            if (position != 0) {
                getPresenter().onStatGroupSelected(statisticGroups.get(position - 1));
            } else {
                getPresenter().onAllStatsSelected();
            }
        });
    }

    @Override
    public void hideFilters() {
        mFilterSpinner.setVisibility(View.GONE);
    }

    @Override
    public void configureSpreadsheet(List<StatisticValue> values) {
        // Later calls are ignored until a refresh or filter change clears the flag.
        if (!mHasSetAdapter) {
            mAdapter.setStatisticValues(values);

            mScrollablePanel.setPanelAdapter(mAdapter);
            mHasSetAdapter = true;
        }
    }

    @Override
    public void setStatistics(List<Statistic> statistics) {
        mAdapter.setStatistics(statistics);
    }

    @Override
    public void displayInfoMenuItem() {
        // Added only while the toolbar is visible and its menu is empty, so repeated calls never
        // add a second item.
        if (mToolbar.getVisibility() == View.VISIBLE && mToolbar.getMenu().size() == 0) {
            mToolbar.getMenu().add(getString(R.string.statistics_info)
            ).setIcon(
                    R.drawable.ic_info_outline_white
            ).setOnMenuItemClickListener(
                    item -> {
                        startView(StatsInfoActivity.class, getArguments());
                        return true;
                    }
            ).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
            );
        }
    }

    @Override
    public void showLoading() {
        mContainerView.showLoading();
    }

    @Override
    public void showSaving() {

        // Not used here.
    }

    @Override
    public void showEmpty() {
        // The empty state's action button gets the remind-me label.
        mEmptyContentSlate.setActionButtonText(getString(R.string.statistics_remind_me));
        mContainerView.showEmpty();
    }

    @Override
    public void showContent() {
        mContainerView.showContent();
    }

    @Override
    public boolean didUserForceRefresh() {
        // True while the swipe indicator is showing, including the span the refresh handler sets
        // around init().
        return mSwipeRefreshLayout.isRefreshing();
    }

    @Override
    public void setTitle(final String title) {
        mToolbar.setTitle(title);
    }

    /**
     * The bundle becomes the fragment arguments, which onCreateView and newPresenter read.
     */
    public static GameStatsFragment newInstance(Bundle args) {
        GameStatsFragment fragment = new GameStatsFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
