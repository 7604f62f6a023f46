/*
 * Base adapter for a ScrollablePanel spreadsheet. Row 0 holds statistic headers, column 0 holds
 * one label per item, and the other cells show the value of one statistic for one item. Subclasses
 * supply the items, the origin cell, the column widths and the row-click handling, while
 * setStatistics and setStatisticValues supply the data behind the headers and cells. Cells are
 * bound by looking up the value whose primary or secondary index matches the item id and whose
 * statistic id matches the column. Clicking a header sorts mItems by that statistic, flipping the
 * direction on repeated clicks, and then refreshes the panel.
 */
package com.cyratia.cyratia.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.materialshadowninepatch.MaterialShadowContainerView;
import com.kelin.scrollablepanel.library.PanelAdapter;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.utils.FontUtil;
import com.cyratia.cyratia.core.utils.Utils;

import java.util.List;
import java.util.Objects;

import rx.Observable;

public abstract class BaseSpreadsheetAdapter extends PanelAdapter {

    /**
     * Width codes returned by getWidthForColumn and turned into pixel widths by each holder's
     * setWidth. Any other value falls through to the large width.
     */
    protected static final int CELL_WIDTH_MEDIUM = 1;
    protected static final int CELL_WIDTH_LARGE = 2;
    protected static final int CELL_WIDTH_SMALL = 0;
    /**
     * Data rows. Item i is shown in panel row i + 1, because row 0 holds the headers.
     */
    protected List<SpreadsheetItem> mItems;
    protected boolean mIsSortEnabled;
    /**
     * Only meaningful together with mSortStatistic. It is recomputed on every sort call, not
     * toggled blindly.
     */
    protected boolean mIsSortDescending;
    protected ScrollablePanel mPanel;
    /**
     * Column order of the statistics. Statistic i is shown in panel column i + 1, because column 0
     * holds the row labels.
     */
    protected List<Statistic> mStatistics;
    /**
     * Flat list of values for all items and statistics, searched linearly on each cell bind and
     * sort comparison.
     */
    protected List<StatisticValue> mStatisticValues;
    /**
     * Statistic the items were last sorted by, or null before the first sort. bindFixedHeader uses
     * it to show the arrow and highlight colour.
     */
    protected Statistic mSortStatistic;

    private static final int VIEW_TYPE_ORIGIN = 0;
    private static final int VIEW_TYPE_FIXED_HEADER = 1;
    private static final int VIEW_TYPE_FIXED_COLUMN = 2;
    private static final int VIEW_TYPE_CELL = 3;

    public BaseSpreadsheetAdapter(ScrollablePanel panel){
        mPanel = panel;
    }

    /**
     * When this is false, header clicks leave the order and the sort state untouched.
     */
    public void setSortEnabled(boolean sortEnabled){
        mIsSortEnabled = sortEnabled;
    }

    /**
     * For example, (0, 0) is the origin, (0, 3) is a header, (5, 0) is a row label and (5, 3) is a
     * plain cell.
     */
    @Override public int getItemViewType(int row, int column) {
        if (row == 0 && column == 0){
            return VIEW_TYPE_ORIGIN;
        }

        if (row == 0){
            return VIEW_TYPE_FIXED_HEADER;
        }

        if (column == 0){
            return VIEW_TYPE_FIXED_COLUMN;
        }

        return VIEW_TYPE_CELL;
    }

    public void setStatistics(List<Statistic> statistics){
        mStatistics = statistics;
    }

    public void setStatisticValues(List<StatisticValue> values){ mStatisticValues = values; }

    /**
     * Holder for row-0 header cells. The inflated view is itself the TextView.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        HeaderViewHolder(View v) {
            super(v);
            headerText = (TextView) v;
        }

        /**
         * Set the appropriate column width for the header text view
         */
        void setWidth(int size) {
            int margin = 0;

            switch (size) {
                case CELL_WIDTH_SMALL:
                    margin = Utils.dpToPx(64);
                    break;
                case CELL_WIDTH_MEDIUM:
                    margin = Utils.dpToPx(106);
                    break;
                case CELL_WIDTH_LARGE:
                default:
                    margin = Utils.dpToPx(128);
            }

            // Layout params are reassigned only when the width differs, because setLayoutParams
            // requests a new layout even when nothing has changed.
            ViewGroup.LayoutParams lp = headerText.getLayoutParams();
            if (lp.width != margin) {
                lp.width = margin;
                headerText.setLayoutParams(lp);
            }
        }
    }

    /**
     * Holder for data cells. The inflated view is itself the TextView.
     */
    public class CellViewHolder extends RecyclerView.ViewHolder {

        public TextView cellText;

        CellViewHolder(View v) {
            super(v);
            cellText = (TextView) v;
        }

        /**
         * Set the appropriate column width for the cell text view
         */
        void setWidth(int size) {
            int margin = 0;

            switch (size) {
                case CELL_WIDTH_SMALL:
                    margin = Utils.dpToPx(64);
                    break;
                case CELL_WIDTH_MEDIUM:
                    margin = Utils.dpToPx(106);
                    break;
                case CELL_WIDTH_LARGE:
                default:
                    margin = Utils.dpToPx(128);
            }

            ViewGroup.LayoutParams lp = cellText.getLayoutParams();
            if (lp.width != margin) {
                lp.width = margin;
                cellText.setLayoutParams(lp);
            }
        }
    }

    /**
     * Holder for row labels in column 0. The root is the shadow container, and the text sits in a
     * child view.
     */
    public class ColumnViewHolder extends RecyclerView.ViewHolder {

        public MaterialShadowContainerView container;
        public TextView columnText;

        ColumnViewHolder(View v) {
            super(v);
            container = (MaterialShadowContainerView) v;
            columnText = (TextView) v.findViewById(R.id.textView_spreadsheet_column);
        }

        /**
         * Set the appropriate column width for the container view
         */
        void setWidth(int size) {
            // Label widths are wider than the data-cell widths for the same code: 112, 144 and 164
            // dp against 64, 106 and 128 dp.
            int margin = 0;

            switch (size) {
                case CELL_WIDTH_SMALL:
                    margin = Utils.dpToPx(112);
                    break;
                case CELL_WIDTH_MEDIUM:
                    margin = Utils.dpToPx(144);
                    break;
                case CELL_WIDTH_LARGE:
                default:
                    margin = Utils.dpToPx(164);
            }

            ViewGroup.LayoutParams lp = container.getLayoutParams();
            if (lp.width != margin) {
                lp.width = margin;
                container.setLayoutParams(lp);
            }
        }
    }

    /**
     * Uses the same layout as the row labels but gets a light grey background and a bold font once
     * at creation, which marks the top-left corner.
     */
    public class OriginViewHolder extends RecyclerView.ViewHolder {

        public MaterialShadowContainerView container;
        public TextView originText;

        OriginViewHolder(View v) {
            super(v);
            container = (MaterialShadowContainerView) v;
            originText = (TextView) v.findViewById(R.id.textView_spreadsheet_column);

            container.setBackgroundColor(0xfff1f1f1);
            originText.setBackgroundColor(0xfff1f1f1);
            originText.setTypeface(FontUtil.getCustomTypeface(originText.getContext(), "Roboto-Bold.ttf"));
        }

        /**
         * Set the appropriate column width for the container view
         */
        void setWidth(int size) {
            int margin = 0;

            switch (size) {
                case CELL_WIDTH_SMALL:
                    margin = Utils.dpToPx(112);
                    break;
                case CELL_WIDTH_MEDIUM:
                    margin = Utils.dpToPx(144);
                    break;
                case CELL_WIDTH_LARGE:
                default:
                    margin = Utils.dpToPx(164);
            }

            ViewGroup.LayoutParams lp = container.getLayoutParams();
            if (lp.width != margin) {
                lp.width = margin;
                container.setLayoutParams(lp);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case VIEW_TYPE_ORIGIN:
                view = layoutInflater.inflate(R.layout.spreadsheet_first_column, parent, false);
                viewHolder = new OriginViewHolder(view);
                break;
            case VIEW_TYPE_FIXED_HEADER:
                view = layoutInflater.inflate(R.layout.spreadsheet_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case VIEW_TYPE_FIXED_COLUMN:
                view = layoutInflater.inflate(R.layout.spreadsheet_first_column, parent, false);
                viewHolder = new ColumnViewHolder(view);
                break;
            case VIEW_TYPE_CELL:
            default:
                view = layoutInflater.inflate(R.layout.spreadsheet_cell, parent, false);
                viewHolder = new CellViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int row, final int column) {
        switch (getItemViewType(row, column)) {
            case VIEW_TYPE_ORIGIN:
                OriginViewHolder originViewHolder = (OriginViewHolder) holder;
                originViewHolder.originText.setOnClickListener(v -> headerClicked(column));
                originViewHolder.setWidth(getWidthForColumn(column));
                bindOrigin(originViewHolder);
                break;
            case VIEW_TYPE_FIXED_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.headerText.setOnClickListener(v -> headerClicked(column));
                headerViewHolder.setWidth(getWidthForColumn(column));
                bindFixedHeader(headerViewHolder, column);
                break;
            case VIEW_TYPE_FIXED_COLUMN:
                ColumnViewHolder columnViewHolder = (ColumnViewHolder) holder;
                columnViewHolder.columnText.setOnClickListener(v -> rowClicked(row));
                columnViewHolder.setWidth(getWidthForColumn(column));
                bindFixedColumn(columnViewHolder, row);
                break;
            case VIEW_TYPE_CELL:
                CellViewHolder cellViewHolder = (CellViewHolder) holder;
                cellViewHolder.setWidth(getWidthForColumn(column));
                bindCell(cellViewHolder, row, column);
                break;
        }
    }

    /**
     * Emits every value whose primary or secondary index equals the given id. Objects.equals makes
     * a null index on either side compare without throwing.
     */
    protected Observable<StatisticValue> findValuesWithIndex(String index) {
        return Observable.from(mStatisticValues)
                .filter(statisticValue ->
                        (Objects.equals(statisticValue.getPrimaryIndex(), index))
                                || (Objects.equals(statisticValue.getSecondaryIndex(), index)));
    }

    protected void headerClicked(int column){
        sort(mStatistics.get(column));
    }

    protected abstract void rowClicked(int row);

    protected void bindFixedHeader(HeaderViewHolder holder, int column){
        // Header column 1 maps to statistic 0, since column 0 is the label column.
        Statistic statistic = mStatistics.get(column-1);
        String acronym = statistic.getAcronym();
        Context context = holder.headerText.getContext();
        // Only the current sort column shows an arrow and the blue text. Every other header is
        // reset, because recycled views may still carry the old arrow.
        if(mSortStatistic != null && Objects.equals(mSortStatistic.getId(), statistic.getId())){
            if(mIsSortDescending){
                holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_down_arrow, 0);
            }else{
                holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_up_arrow, 0);
            }

            holder.headerText.setTextColor(ContextCompat.getColor(context, R.color.blue_500));
        }else{
            holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            holder.headerText.setTextColor(ContextCompat.getColor(context, R.color.bluegrey_900));
        }
        holder.headerText.setText(acronym);
    }

    protected void bindCell(CellViewHolder cellViewHolder, int row, int column){
        // Both indices are shifted by one to skip the header row and the label column. For
        // example, cell (2, 3) shows item 1 and statistic 2.
        SpreadsheetItem spreadsheetItem = mItems.get(row-1);
        Statistic statistic = mStatistics.get(column-1);

        // Picks the single value for this item and statistic. If none matches, null is delivered,
        // and the else-branch below draws a zero or a dash.
        findValuesWithIndex(spreadsheetItem.getId())
                .filter(statisticValues -> Objects.equals(statisticValues.getStatisticId(), statistic.getId()))
                .singleOrDefault(null)
                .subscribe(statisticValue -> {
                    if(statisticValue != null && statisticValue.hasNonZeroValue()) {
                        // Whole numbers are shown with 0 decimals unless the statistic asks to
                        // always show decimals. Percentages always take the percentage branch, so
                        // a whole-number value of a percentage statistic still gets percentage
                        // formatting with 0 decimals.
                        if (statisticValue.isWholeNumber() && !statistic.getAlwaysDisplayDecimals() || statistic.isPercentage()) {
                            if (statistic.isPercentage()) {
                                if (statisticValue.isWholeNumber() && !statistic.getAlwaysDisplayDecimals()) {
                                    cellViewHolder.cellText.setText(statisticValue.getAsPercentage(0));
                                    return;
                                }
                                cellViewHolder.cellText.setText(statisticValue.getAsPercentage(statistic.getPrecision()));
                                return;
                            }
                            cellViewHolder.cellText.setText(statisticValue.getFormattedValue(0));
                            return;
                        }

                        // Reached for non-whole values of statistics that are not percentages,
                        // using the statistic's own precision.
                        cellViewHolder.cellText.setText(statisticValue.getFormattedValue(statistic.getPrecision()));
                    }else{
                        if(statistic.getDisplayZeroTotals()) {
                            // A zero percentage is formatted through a throwaway StatisticValue of
                            // 0, so it gets the same precision and format as non-zero percentages.
                            cellViewHolder.cellText.setText(statistic.isPercentage() ? new StatisticValue("", "", "", 0f).getAsPercentage(statistic.getPrecision()) : "0");
                        }else{
                            cellViewHolder.cellText.setText("—");
                        }
                    }
                });
    }

    protected abstract void bindOrigin(OriginViewHolder holder);

    protected abstract int getWidthForColumn(int column);

    protected void bindFixedColumn(ColumnViewHolder holder, int row){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.columnText.getLayoutParams();
        // The last row gets extra bottom spacing
        if(row == getRowCount() - 1){
            layoutParams.setMargins(layoutParams.getMarginStart(), layoutParams.topMargin, layoutParams.rightMargin, Utils.dpToPx(8));
        }else{
            // The bottom margin is reset to 0 for every other row, so a recycled holder that once
            // showed the last row loses the extra 8 dp.
            layoutParams.setMargins(layoutParams.getMarginStart(), layoutParams.topMargin, layoutParams.rightMargin, 0);
        }
        holder.columnText.setLayoutParams(layoutParams);
    }

    protected abstract boolean isColumnWide(int column);

    protected void sort(final Statistic statistic){
        if(!mIsSortEnabled){
            return;
        }

        // The result is descending when there is no previous sort or the statistic differs. For
        // the same statistic it is the opposite of the last direction. For example, clicking A
        // gives descending, clicking A again gives ascending, a third click gives descending, and
        // then clicking B gives descending.
        mIsSortDescending = ((mSortStatistic == null) || (!Objects.equals(mSortStatistic.getId(), statistic.getId()))) || (!mIsSortDescending && (Objects.equals(mSortStatistic.getId(), statistic.getId())));
        mSortStatistic = statistic;

        Observable.from(mItems).toSortedList((item1, item2) -> {
            // Each comparison blocks while it scans mStatisticValues for both items, so one sort
            // costs a full scan per compared item.
            StatisticValue val1  = findValuesWithIndex(item1.getId())
                    .filter(statisticValues -> Objects.equals(statisticValues.getStatisticId(), statistic.getId()))
                    .toBlocking()
                    .singleOrDefault(null);

            StatisticValue val2 = findValuesWithIndex(item2.getId())
                    .filter(statisticValues -> Objects.equals(statisticValues.getStatisticId(), statistic.getId()))
                    .toBlocking()
                    .singleOrDefault(null);

            // A missing value and a zero value both sort as 0. For example, values 3, none and 5
            // sort descending as 5, 3, none.
            float value1 = 0f;
            float value2 = 0f;

            if(val1 != null && val1.hasNonZeroValue()){
                value1 = val1.getValue();
            }

            if(val2 != null && val2.hasNonZeroValue()){
                value2 = val2.getValue();
            }

            return (mIsSortDescending) ? -Float.compare(value1, value2) : Float.compare(value1, value2);
        }).subscribe(items -> {
            // The sorted list replaces mItems and the whole panel is redrawn, so the headers pick
            // up the new arrow along with the reordered rows.
            mItems = items;
            mPanel.notifyDataSetChanged();
        });
    }
}
