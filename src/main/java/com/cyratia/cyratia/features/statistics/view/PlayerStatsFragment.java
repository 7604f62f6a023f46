/*
 * Shows one tab's spreadsheet of per-member statistics. A PlayerStatsPresenter drives it through
 * the PlayerStatsView callbacks. onViewCreated gives the presenter a data wrapper around the
 * injected session and creates the adapter, and onStart subscribes to bus events for member taps
 * and tab refreshes. Two flags are shared across callbacks: mHasSetAdapter lets
 * configureSpreadsheet attach values only once until a refresh or filter pick clears it, and
 * mShouldResetFilters makes configureFilters rebuild the spinner after a refresh. The arguments
 * bundle from newInstance feeds both the presenter and the team_id and role_id used to open game
 * stats.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.DisplayItemAdapter;
import com.cyratia.cyratia.core.adapters.SpreadsheetItem;
import com.cyratia.cyratia.core.adapters.StatisticValue;
import com.cyratia.cyratia.core.events.MainTabRefreshedEvent;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.databinding.FragmentSpreadsheetBinding;
import com.cyratia.cyratia.features.statistics.presenter.PlayerStatsDataWrapper;
import com.cyratia.cyratia.features.statistics.presenter.PlayerStatsPresenter;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Observable;
import com.cyratia.cyratia.core.fragments.BaseMVPFragment;

@AndroidEntryPoint(BaseMVPFragment.class)
public class PlayerStatsFragment
        extends Hilt_PlayerStatsFragment<PlayerStatsPresenter>
        implements PlayerStatsView {

    /**
     * Hilt fills this field when the fragment is attached, so it is set by the time onViewCreated
     * passes it to the data wrapper.
     */
    @Inject
    AppSession appSession;

    /**
     * Assigned in onCreateView, so every view callback below expects the view hierarchy to exist.
     */
    private FragmentSpreadsheetBinding binding;
    /**
     * Created in onViewCreated, so presenter callbacks that reach it must come after that point.
     */
    private MemberSpreadsheetAdapter mAdapter;
    /**
     * True once configureSpreadsheet has attached values. A refresh or a filter pick clears it so
     * the next configureSpreadsheet applies new values.
     */
    private boolean mHasSetAdapter;
    /**
     * Set by a refresh so the next configureFilters rebuilds the spinner even though it already
     * has an adapter. It is cleared once the spinner is rebuilt.
     */
    private boolean mShouldResetFilters;

    // region Fragment Setup
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentSpreadsheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the presenter its data source before any refresh can call init.
        getPresenter().setup(new PlayerStatsDataWrapper(appSession));

        // The adapter only wraps the spreadsheet here. It is attached as the panel adapter later,
        // in configureSpreadsheet.
        mAdapter = new MemberSpreadsheetAdapter(binding.spreadsheet);
        binding.toolbar.setVisibility(View.GONE);

        // Pull-to-refresh does not reload directly. It posts MainTabRefreshedEvent, which the
        // subscription in onStart handles.
        binding.swipeRefreshLayoutSpreadsheet.setOnRefreshListener(() -> {
            mBus.post(new MainTabRefreshedEvent());
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Opens game stats with this tab's team_id and role_id arguments plus the tapped member's
        // id: a row of this tab posts its SpreadsheetItem.Member, a leader's card its Member.
        Observable.merge(observeEvent(Member.class).map(Member::getId),
                observeEvent(SpreadsheetItem.Member.class).map(SpreadsheetItem.Member::getId)).subscribe(memberId ->
                startView(GameStatsActivity.class, GameStatsActivity.newBundle(
                        getArguments().getString("team_id"),
                        getArguments().getString("role_id"),
                        memberId
                )));

        // Clears mHasSetAdapter and sets mShouldResetFilters so the reload rebuilds both the
        // spreadsheet and the filters. Refreshing is switched on before init so
        // didUserForceRefresh reports true while init runs, and it is switched off once init
        // returns.
        observeEvent(MainTabRefreshedEvent.class).subscribe(event -> {
            mHasSetAdapter = false;
            mShouldResetFilters = true;
            binding.swipeRefreshLayoutSpreadsheet.setRefreshing(true);
            getPresenter().init();
            binding.swipeRefreshLayoutSpreadsheet.setRefreshing(false);
        });

        // This fragment's content is not padded for the top or bottom system insets.
        setShouldSkipTopInsetPadding(true);
        setShouldSkipBottomInsetPadding(true);
    }
    // endregion

    // region Abstract Override
    @Override
    protected PlayerStatsPresenter newPresenter() {
        // Uses the same bundle that newInstance stored as arguments.
        return new PlayerStatsPresenter(getArguments());
    }

    @Override
    public void setPlayers(List<Member> members) {
        mAdapter.setPlayers(members);
    }

    @Override
    public void setSortByLastName(boolean shouldSort) {
        mAdapter.setTeamSort(shouldSort);
    }

    @Override
    public void showNonManagerEmpty() {
        // Compact HTML mode turns markup in the string resource into spans; setTextLinkable and
        // setWebLinks below make its links tappable.
        Spanned text = HtmlCompat.fromHtml(getString(R.string.statistics_empty_non_manager), HtmlCompat.FROM_HTML_MODE_COMPACT);

        binding.spinnerSpreadsheetFilter.setVisibility(View.GONE);
        binding.slateViewEmptyContentElement.setTitle(getString(R.string.statistics_empty_title));
        binding.slateViewEmptyContentElement.setTextLinkable();
        binding.slateViewEmptyContentElement.setText(text);
        binding.slateViewEmptyContentElement.setWebLinks();
        binding.slateViewEmptyContentElement.setIcon("\ue575");
        // No action button in this case, unlike showEmpty, which offers a remind-me button.
        binding.slateViewEmptyContentElement.setActionButton(false, "");
        binding.baseContainerViewSpreadsheet.showEmpty();
    }

    @Override
    public void configureFilters(List<StatisticGroup> displayItems) {
        // Shown before the early return, so a spinner hidden by an empty state reappears even when
        // it is not rebuilt.
        binding.spinnerSpreadsheetFilter.setVisibility(View.VISIBLE);
        // Returns early, keeping the existing spinner and its selection, unless it has no adapter
        // yet or a refresh asked for a reset. For example, the first call builds it, and a later
        // call with no refresh in between returns here.
        if (!(binding.spinnerSpreadsheetFilter.getAdapter() == null || mShouldResetFilters)) {
            return;
        }
        mShouldResetFilters = false;
        // The adapter adds an "all" entry ahead of the groups, so spinner position 0 is "all" and
        // position n is displayItems element n-1.
        DisplayItemAdapter adapter = new DisplayItemAdapter(displayItems, getString(R.string.statistics_all));
        binding.spinnerSpreadsheetFilter.setAdapter(adapter);
        binding.spinnerSpreadsheetFilter.setText(getString(R.string.statistics_all));
        binding.spinnerSpreadsheetFilter.setOnItemClickedListener((adapterView, v, position, id) -> {
            // Cleared so the presenter's next configureSpreadsheet call applies the chosen group's
            // values.
            mHasSetAdapter = false;
            if (position == 0) {
                getPresenter().onAllStatsSelected();
                return;
            }
            // Position 2 maps to displayItems.get(1), the second group. The list indexed is the
            // one captured when the spinner was last rebuilt.
            getPresenter().onStatGroupSelected(displayItems.get(position - 1));
        });
    }

    @Override
    public void hideFilters() {
        binding.spinnerSpreadsheetFilter.setVisibility(View.GONE);
    }

    @Override
    public void configureSpreadsheet(List<StatisticValue> values) {
        // Only the first call after a reset applies values; later calls are ignored until
        // mHasSetAdapter is cleared again.
        if (!mHasSetAdapter) {
            mAdapter.setStatisticValues(values);
            // Values are set on the adapter before it is attached, and sorting is enabled after.
            binding.spreadsheet.setPanelAdapter(mAdapter);
            mAdapter.setSortEnabled(true);
            mHasSetAdapter = true;
        }
    }

    @Override
    public void setStatistics(List<Statistic> statistics) {
        // Unlike configureSpreadsheet, this is applied on every call.
        mAdapter.setStatistics(statistics);
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewSpreadsheet.showLoading();
    }

    @Override
    public void showEmpty() {
        Spanned text = HtmlCompat.fromHtml(getString(R.string.statistics_empty_message), HtmlCompat.FROM_HTML_MODE_COMPACT);

        binding.spinnerSpreadsheetFilter.setVisibility(View.GONE);
        binding.slateViewEmptyContentElement.setTitle(getString(R.string.statistics_empty_title));
        binding.slateViewEmptyContentElement.setTextLinkable();
        binding.slateViewEmptyContentElement.setText(text);
        binding.slateViewEmptyContentElement.setWebLinks();
        binding.slateViewEmptyContentElement.setIcon("\ue575");
        binding.slateViewEmptyContentElement.setActionButton(true, getString(R.string.statistics_remind_me));
        // Sends the remind-me tap to the presenter.
        binding.slateViewEmptyContentElement.setOnActionButtonClickListener(view -> getPresenter().onRemindMeClicked());
        binding.baseContainerViewSpreadsheet.showEmpty();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewSpreadsheet.showContent();
    }

    @Override
    public boolean didUserForceRefresh() {
        // True from a user pull until the refresh handler in onStart switches it off, and also
        // while that handler runs init.
        return binding.swipeRefreshLayoutSpreadsheet.isRefreshing();
    }
    // endregion

    // region Public API
    @Override
    public void displayInfoMenuItem() {

    }

    @Override
    public void showSaving() {

    }

    @Override
    public String getFriendlyScreenName() {
        return getString(R.string.statistics_player_stats);
    }

    /**
     * The bundle becomes the arguments. onStart reads its team_id and role_id strings, and
     * newPresenter passes the whole bundle to the presenter.
     */
    public static PlayerStatsFragment newInstance(Bundle extras) {
        PlayerStatsFragment fragment = new PlayerStatsFragment();
        fragment.setArguments(extras);
        return fragment;
    }
    // endregion
}
