/*
 * Screen listing a team's top players for each statistic. The fragment's arguments go to the
 * presenter through newPresenter, and onStart hands that presenter a TopStatisticsDataWrapper over
 * the injected session. The presenter then drives the screen through TopStatisticsView: clear, one
 * addRow per statistic, configureFilters or hideFilters, and a loading, empty or content state. A
 * swipe refresh posts MainTabRefreshedEvent, and the handler here marks the filters for rebuild
 * and reruns the presenter's init. Every view method uses binding, so it only works between
 * onCreateView and onDestroyView.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.DisplayItemAdapter;
import com.cyratia.cyratia.core.events.MainTabRefreshedEvent;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.FontUtil;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.databinding.FragmentTopStatisticsBinding;
import com.cyratia.cyratia.features.statistics.data.TopStatisticsDataWrapper;
import com.cyratia.cyratia.features.statistics.presenter.TopStatisticsPresenter;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.fragments.BaseMVPFragment;

@AndroidEntryPoint(BaseMVPFragment.class)
public class TopStatisticsFragment extends Hilt_TopStatisticsFragment<TopStatisticsPresenter> implements TopStatisticsView {
    @Inject
    AppSession appSession;

    private FragmentTopStatisticsBinding binding;
    /**
     * Set by a refresh so that the next configureFilters rebuilds the spinner adapter instead of
     * keeping the existing one.
     */
    private boolean mShouldResetFilters;

    public TopStatisticsFragment() {}

    public static TopStatisticsFragment newInstance(Bundle arguments) {
        TopStatisticsFragment fragment = new TopStatisticsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTopStatisticsBinding.inflate(inflater, container, false);
        // The swipe only posts the event; the reload happens in the handler subscribed in onStart.
        binding.swipeRefreshLayoutTopStatistics.setOnRefreshListener(() -> {
            mBus.post(new MainTabRefreshedEvent());
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the destroyed view hierarchy; view methods that
        // run after this dereference null.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().setup(new TopStatisticsDataWrapper(appSession));

        // Refreshing is switched on before init and off after it, so didUserForceRefresh reads
        // true for anything init checks synchronously.
        observeEvent(MainTabRefreshedEvent.class).subscribe((event) -> {
            mShouldResetFilters = true;
            binding.swipeRefreshLayoutTopStatistics.setRefreshing(true);
            getPresenter().init();
            binding.swipeRefreshLayoutTopStatistics.setRefreshing(false);
        });

        setShouldSkipTopInsetPadding(true);
        setShouldSkipBottomInsetPadding(true);
    }

    @Override
    protected TopStatisticsPresenter newPresenter() {
        return new TopStatisticsPresenter(getArguments());
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewStatisticsTopStats.showLoading();
    }

    @Override
    public void showEmpty() {
        // Manager empty state: an HTML message with tappable links, plus a remind-me button that
        // calls the presenter.
        binding.slateViewEmpty.setTitle(getString(R.string.statistics_empty_title));
        Spanned message = Html.fromHtml(getString(R.string.statistics_empty_message));
        binding.slateViewEmpty.setTextLinkable();
        binding.slateViewEmpty.setText(message);
        binding.slateViewEmpty.setWebLinks();
        binding.slateViewEmpty.setIcon("\ue575");
        binding.slateViewEmpty.setActionButton(true, getString(R.string.statistics_remind_me));
        binding.slateViewEmpty.setOnActionButtonClickListener(l -> {
            getPresenter().onRemindMeClicked();
        });

        binding.baseContainerViewStatisticsTopStats.showEmpty();
    }

    @Override
    public void showNonManagerEmpty() {
        // Uses the same title and icon as showEmpty but a different message, no web links and the
        // action button turned off.
        binding.slateViewEmpty.setTitle(getString(R.string.statistics_empty_title));
        Spanned message = Html.fromHtml(getString(R.string.statistics_empty_non_manager));
        binding.slateViewEmpty.setTextLinkable();
        binding.slateViewEmpty.setText(message);
        binding.slateViewEmpty.setIcon("\ue575");
        binding.slateViewEmpty.setActionButton(false, getString(R.string.statistics_remind_me));
        binding.baseContainerViewStatisticsTopStats.showEmpty();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewStatisticsTopStats.showContent();
    }

    @Override
    public boolean didUserForceRefresh() {
        // Reports the swipe spinner's state, which the refresh handler holds on while the
        // presenter's init runs.
        return binding.swipeRefreshLayoutTopStatistics.isRefreshing();
    }

    @Override
    public void showSaving() {

    }

    @Override
    public boolean isViewEmpty() {
        // Each addRow adds two children, so the view is empty only before the first row or after
        // clear.
        return binding.linearLayoutStatisticsTopStats.getChildCount() == 0;
    }

    @Override
    public void configureFilters(List<StatisticGroup> statGroups) {
        // The spinner is made visible on every call, but its adapter is built only the first time
        // or after a refresh has set mShouldResetFilters.
        binding.spinnerStatisticFilter.setVisibility(View.VISIBLE);
        binding.viewScheduleListDivider.setVisibility(View.VISIBLE);
        if (binding.spinnerStatisticFilter.getAdapter() != null && !mShouldResetFilters) return;
        mShouldResetFilters = false;

        DisplayItemAdapter adapter = new DisplayItemAdapter(statGroups, getString(R.string.statistics_all));
        binding.spinnerStatisticFilter.setAdapter(adapter);
        binding.spinnerStatisticFilter.setText(getString(R.string.statistics_all));

        // The listener treats position 0 as the "all" entry, so group positions are one ahead of
        // statGroups; position 2, for example, selects statGroups.get(1).
        binding.spinnerStatisticFilter.setOnItemClickedListener((parent, view, position, id) -> {
            if (position != 0) {
                getPresenter().onStatGroupSelected(statGroups.get(position - 1));
            } else {
                getPresenter().onAllStatsSelected();
            }
        });

    }

    @Override
    public void hideFilters() {
        binding.spinnerStatisticFilter.setVisibility(View.GONE);
        binding.viewScheduleListDivider.setVisibility(View.GONE);
    }

    @Override
    public void addRow(Statistic statistic, List<Member> players, List<MemberStatistic> memberStatistics, TeamsPreference preference) {
        // Each statistic gets a blue header, inset 16dp from the left with 26dp above and 16dp
        // below, followed by a horizontal list of player cards.
        TextView header = new TextView(getContext());
        header.setTextColor(getResources().getColor(R.color.blue_500));
        header.setTextSize(14);
        header.setTypeface(FontUtil.getCustomTypeface(getContext(), "Roboto-Medium.ttf"));
        header.setPadding(Utils.dpToPx(16), Utils.dpToPx(26), 0, Utils.dpToPx(16));
        header.setText(getString(R.string.statistics_top, statistic.getName()));

        binding.linearLayoutStatisticsTopStats.addView(header);

        RecyclerView row = new RecyclerView(getContext());

        row.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        row.setAdapter(new TopStatRowAdapter(players, statistic, memberStatistics, preference));

        binding.linearLayoutStatisticsTopStats.addView(row);
    }

    @Override
    public void clear() {
        binding.linearLayoutStatisticsTopStats.removeAllViews();
    }

    /**
     * Supplies one TopStatCard per player, in the given order, for a single statistic row.
     */
    class TopStatRowAdapter extends RecyclerView.Adapter<TopStatRowAdapter.ViewHolder> {
        private List<Member> mPlayers;
        private List<MemberStatistic> mMemberStatistics;
        private Statistic mStatistic;
        private TeamsPreference mPreference;

        public TopStatRowAdapter(List<Member> players, Statistic statistic, List<MemberStatistic> memberStatistics, TeamsPreference preference) {
            mPlayers = players;
            mMemberStatistics = memberStatistics;
            mPreference = preference;
            mStatistic = statistic;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(new TopStatCard(getContext()));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Member player = mPlayers.get(position);

            // Uses the first member statistic whose member id equals the player's id. If none
            // matches, setValues is not called and the card keeps whatever it last displayed.
            for (MemberStatistic memberStatistic : mMemberStatistics) {
                if (Objects.equals(memberStatistic.getMemberId(), player.getId())) {
                    holder.card.setValues(player, mStatistic, memberStatistic, mPreference);
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return mPlayers.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TopStatCard card;
            public ViewHolder(View itemView) {
                super(itemView);
                // The cast holds because onCreateViewHolder only ever creates TopStatCard item
                // views.
                this.card = (TopStatCard) itemView;
            }
        }
    }
}
