/*
 * Spreadsheet adapter with a player name column followed by one column per statistic. Row 0 and
 * column 0 are headers, so item and statistic indexes are offset by one. A click on the name
 * header toggles a name sort. A click on a statistic header clears the name sort and passes the
 * shifted column to the base sort. A row click posts the row's item on the EventBus.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.BaseSpreadsheetAdapter;
import com.cyratia.cyratia.core.adapters.SpreadsheetItem;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import rx.Observable;

public class MemberSpreadsheetAdapter extends BaseSpreadsheetAdapter {
    /**
     * True while rows are ordered by name rather than by a statistic; drives the origin cell's
     * arrow.
     */
    private boolean mIsSortName = true;
    private boolean mTeamSortsByLastName;

    public MemberSpreadsheetAdapter(final ScrollablePanel scrollablePanel) {
        super(scrollablePanel);
    }

    @Override
    public int getRowCount() {
        // Adds one for the header row: 4 members give 5 rows.
        return mItems.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return 1 + mStatistics.size();
    }

    /**
     * Replaces the rows with SpreadsheetItem.Member entries built from each member's id and names.
     */
    public void setPlayers(List<Member> members) {
        mItems = members.stream()
                .map(m -> new SpreadsheetItem.Member(m.getId(), m.getFirstName(), m.getLastName()))
                .collect(Collectors.toList());
    }

    public void setTeamSort(boolean sortsByLastName) {
        mTeamSortsByLastName = sortsByLastName;
    }

    @Override
    protected int getWidthForColumn(final int column) {
        if (column > 0) {
            Statistic statistic = mStatistics.get(column - 1);
            if (mSortStatistic == null || !Objects.equals(statistic.getId(), mSortStatistic.getId())) {
                statistic.getAcronym().length();
            }
        }

        // Every column uses the same width
        return 1;
    }

    @Override
    protected boolean isColumnWide(int column) {
        return false;
    }

    @Override
    protected void bindOrigin(OriginViewHolder viewHolder) {
        // The arrow and highlight colour show only while the name sort is active; a statistic sort
        // clears them.
        if (mIsSortName) {
            if (mIsSortDescending) {
                viewHolder.originText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_down_arrow, 0);
            } else {
                viewHolder.originText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_up_arrow, 0);
            }

            viewHolder.originText.setTextColor(viewHolder.originText.getResources().getColor(R.color.blue_500));
        } else {
            viewHolder.originText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.originText.setTextColor(viewHolder.originText.getResources().getColor(R.color.bluegrey_900));
        }

        viewHolder.originText.setText("PLAYER");
    }

    @Override
    protected void bindFixedColumn(ColumnViewHolder viewHolder, int position) {
        super.bindFixedColumn(viewHolder, position);
        // Row 0 is the header, so row 1 shows mItems.get(0).
        SpreadsheetItem.Member member = (SpreadsheetItem.Member) mItems.get(position - 1);

        // The team's last-name setting picks which of the item's display forms is shown.
        if (mTeamSortsByLastName) {
            viewHolder.columnText.setText(member.getInitialFirstName());
        } else {
            viewHolder.columnText.setText(member.getInitialLastName());
        }
    }

    @Override
    protected void rowClicked(int row) {
        // Shifted past the header row the same way as bindFixedColumn.
        EventBus.getInstance().post(mItems.get(row - 1));
    }

    @Override
    protected void headerClicked(int column) {
        if (column == 0) {
            sortByName();
        } else {
            mIsSortName = false;
            // The base sort gets the column shifted past the name column, so column 3 becomes 2.
            super.headerClicked(column - 1);
        }
    }

    public void sortByName() {
        // With sorting disabled nothing changes, including the sort flags.
        if (!mIsSortEnabled) {
            return;
        }

        mSortStatistic = null;
        // Switching from a statistic sort always starts descending. Repeated name clicks flip the
        // direction: descending becomes ascending, ascending becomes descending.
        mIsSortDescending = !mIsSortName || !mIsSortDescending;
        mIsSortName = true;

        // The comparator uses last names when the team sorts by last name, otherwise first names,
        // and is negated for descending. The sorted result is copied into a new list before the
        // panel is told to redraw.
        Observable.from(mItems).cast(SpreadsheetItem.Member.class).toSortedList(
                (m1, m2) -> {
                    int returnValue;
                    
                    if (mTeamSortsByLastName) {
                        returnValue = Utils.nullSafeStringComparator(m1.getLastName(), m2.getLastName());
                    } else {
                        returnValue = Utils.nullSafeStringComparator(m1.getFirstName(), m2.getFirstName());
                    }

                    if (mIsSortDescending) {
                        return -returnValue;
                    }

                    return returnValue;
                }
        ).subscribe(
                sortedItems -> {
                    mItems = new ArrayList<>(sortedItems);
                    mPanel.notifyDataSetChanged();
                }
        );
    }
}
