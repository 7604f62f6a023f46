/*
 * Feeds a scrollable spreadsheet of a team's games. Row 0 is the header and each later row is one
 * game; column 0 names the opponent, column 1 shows the date, and the remaining columns hold
 * statistics drawn by BaseSpreadsheetAdapter. The overrides shift row and column indexes by these
 * fixed offsets before delegating to the base class. Only one sort is active at a time, by
 * opponent, date or a statistic: mIsOpponentSort, mIsDateSort and the inherited mSortStatistic
 * record which one, and mIsSortDescending records its direction.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.content.Context;
import android.text.TextUtils;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.BaseSpreadsheetAdapter;
import com.cyratia.cyratia.core.adapters.SpreadsheetItem;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Statistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import rx.Observable;

public class TeamGameSpreadsheetAdapter extends BaseSpreadsheetAdapter {
    /**
     * Copy of the list given to setOpponents; it is searched by id to name and sort games.
     */
    private List<Opponent> mOpponents;
    /**
     * Date sort is the initial mode, and the constructor sets descending, so the date header first
     * shows a down arrow even though setGames keeps the events in the order given.
     */
    private boolean mIsDateSort = true;
    private boolean mIsOpponentSort;

    public TeamGameSpreadsheetAdapter(ScrollablePanel panel) {
        super(panel);
        mIsSortDescending = true;
    }

    /**
     * Replaces all rows with one Game item per event, in list order; it neither redraws the panel
     * nor reapplies the current sort.
     */
    public void setGames(List<Event> events) {
        mItems = events.stream()
                .map((Event e) -> new SpreadsheetItem.Game(e.getId(), e.getOpponentId(), e.getStartDate(), e.isAwayGame()))
                .collect(Collectors.toList());
    }

    public void setOpponents(List<Opponent> opponents) {
        mOpponents = new ArrayList<>(opponents);
    }

    @Override
    public int getRowCount() {
        // Adds one for the header row, so an empty or unset game list still yields one row.
        return (mItems != null ? mItems.size() : 0) + 1;
    }

    @Override
    public int getColumnCount() {
        // Adds the opponent and date columns, so with no statistics there are two columns.
        return (mStatistics != null ? mStatistics.size() : 0) + 2;
    }

    @Override
    protected boolean isColumnWide(int position) {
        return position < 1;
    }

    @Override
    protected void bindOrigin(OriginViewHolder holder) {
        if (mIsOpponentSort) {
            if (mIsSortDescending) {
                holder.originText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_down_arrow, 0);
            } else {
                holder.originText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_up_arrow, 0);
            }
            holder.originText.setTextColor(holder.originText.getResources().getColor(R.color.blue_500));
        } else {
            holder.originText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.originText.setTextColor(holder.originText.getResources().getColor(R.color.bluegrey_900));
        }
        holder.originText.setText("GAME");
        holder.originText.setOnClickListener(view -> {
           sortByOpponentName();
        });
    }

    @Override
    protected void bindFixedColumn(ColumnViewHolder holder, int position) {
        super.bindFixedColumn(holder, position);
        // Row 0 is the header, so game rows map to mItems at position minus one.
        SpreadsheetItem.Game item = (SpreadsheetItem.Game) mItems.get(position - 1);
        final String opponentName = generateEventName(holder.columnText.getContext(), item);
        holder.columnText.setText(opponentName);
        // Tapping the name posts the Game item on the shared EventBus.
        holder.columnText.setOnClickListener(l -> EventBus.getInstance().post(item));
    }

    @Override
    protected void bindFixedHeader(HeaderViewHolder holder, int position) {
        // Position 1 is the date column, drawn here; any other position is shifted down by one
        // before the base class draws it as a statistic header.
        if (position == 1) {
            final String dateLabel = holder.headerText.getContext().getString(R.string.team_wizard_schedule_date_hint);
            if (mIsDateSort) {
                if (mIsSortDescending) {
                    holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_down_arrow, 0);
                } else {
                    holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_up_arrow, 0);
                }
                holder.headerText.setTextColor(holder.headerText.getResources().getColor(R.color.blue_500));
            } else {
                holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.headerText.setTextColor(holder.headerText.getResources().getColor(R.color.bluegrey_900));
            }
            holder.headerText.setText(dateLabel);
        } else {
            super.bindFixedHeader(holder, position - 1);
        }
    }

    @Override
    protected void bindCell(CellViewHolder holder, int row, int column) {
        // Column 1 shows the start date as month/day/two-digit year; other columns are shifted
        // down by one for the base class.
        if (column == 1) {
            SpreadsheetItem.Game item = (SpreadsheetItem.Game) mItems.get(row - 1);
            holder.cellText.setText(item.getStartDate().toString("M/d/yy"));
        } else {
            super.bindCell(holder, row, column - 1);
        }
    }

    @Override
    protected int getWidthForColumn(int position) {
        // The opponent column takes two width units; the date column and every statistic column
        // take one.
        switch (position) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                Statistic stat = mStatistics.get(position - 2);
                boolean isSelectedForSort  = mSortStatistic != null && Objects.equals(stat.getId(), mSortStatistic.getId());
                if (!isSelectedForSort) {
                    stat.getAcronym().length();
                }
                return 1;
        }
    }

    @Override
    protected void headerClicked(int position) {
        // Headers 0 and 1 toggle the opponent and date sorts. Any other header clears both flags
        // and passes the statistic index, position minus two, to the base class's statistic sort.
        switch (position) {
            case 0:
                sortByOpponentName();
                break;
            case 1:
                sortByDate();
                break;
            default:
                mIsOpponentSort = false;
                mIsDateSort = false;
                super.headerClicked(position - 2);
                break;
        }
    }

    @Override
    protected void rowClicked(int position) {

    }

    /**
     * Clears the statistic sort, then picks the direction: the first click on this column sorts
     * descending and a repeat click flips it. For example, opponent sort off gives descending, and
     * opponent sort on and descending gives ascending.
     */
    private void sortByOpponentName() {
        mSortStatistic = null;
        mIsDateSort = false;
        mIsSortDescending = !mIsOpponentSort || !mIsSortDescending;
        mIsOpponentSort = true;

        Observable.from(mItems)
                .cast(SpreadsheetItem.Game.class)
                .toSortedList((g1, g2) -> {
                    // Every game's opponent id must be present in mOpponents, because get() throws
                    // when no opponent matches.
                    Opponent o1 = mOpponents.stream().filter((o) -> o.getId().equals(g1.getOpponentId())).findFirst().get();
                    Opponent o2 = mOpponents.stream().filter((o) -> o.getId().equals(g2.getOpponentId())).findFirst().get();

                    // Games against the same opponent are ordered by start date, in the same
                    // direction as the names.
                    if (Objects.equals(o1.getId(), o2.getId())) {
                        if (mIsSortDescending) {
                            return -g1.getStartDate().compareTo(g2.getStartDate());
                        }
                        return g1.getStartDate().compareTo(g2.getStartDate());
                    } else {
                        if (mIsSortDescending) {
                            return -o1.getName().compareTo(o2.getName());
                        }
                        return o1.getName().compareTo(o2.getName());
                    }
                }).subscribe((items) -> {
                    // The sorted copy replaces mItems, and the whole panel is redrawn.
                    mItems = new ArrayList<>(items);
                    mPanel.notifyDataSetChanged();
                });
    }

    private void sortByDate() {
        mSortStatistic = null;
        mIsOpponentSort = false;
        // Same toggle as the opponent sort: switching to date starts descending, and a repeat
        // click flips the direction.
        mIsSortDescending = !mIsDateSort || !mIsSortDescending;
        mIsDateSort = true;

        Observable.from(mItems)
                .cast(SpreadsheetItem.Game.class)
                .toSortedList((i1, i2) -> {
                    int result = i1.getStartDate().compareTo(i2.getStartDate());
                    if (mIsSortDescending) {
                        result = -result;
                    }
                    return result;
                }).subscribe((items) -> {
                    mItems = new ArrayList<>(items);
                    mPanel.notifyDataSetChanged();
                });
    }

    /**
     * Labels a row with the opponent's name, falling back to the raw opponent id when no opponent
     * matches, and to a localized unknown-opponent string when that is empty. Away games get the
     * prefix "at " and home games "vs. ", so a home game against Hawks reads "vs. Hawks".
     */
    private String generateEventName(Context context, SpreadsheetItem.Game game) {
        final Opponent opponent = mOpponents.stream().filter((o) -> o.getId().equals(game.getOpponentId())).findFirst().orElse(null);

        String opponentName = opponent != null ? opponent.getName() : game.getOpponentId();
        if (TextUtils.isEmpty(opponentName)) {
            opponentName = context.getString(R.string.statistics_unknown_opponent);
        }

        if (game.isAwayGame()) {
            return "at " + opponentName;
        } else {
            return "vs. " + opponentName;
        }
    }
}
