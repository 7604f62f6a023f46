/*
 * Drives a scrollable spreadsheet panel in which row 0 holds statistic headers, column 0 holds one
 * entry per item, and every other cell shows one statistic value for one item. onCreateViewHolder
 * picks a layout from getItemViewType, and onBindViewHolder wires click listeners, applies the
 * subclass's width code and then calls the matching bind method. A header click goes through
 * headerClicked to sort, which reorders mItems and refreshes the panel, while bindFixedHeader
 * reads the same sort state to draw the arrow. Cell values are found by matching an item id
 * against either index of a StatisticValue, then filtering by statistic id.
 */
package com.cyratia.core.adapters;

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
import com.cyratia.api.models.Statistics;
import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.internal.StatisticValue;
import com.cyratia.api.models.items.Statistic;
import com.cyratia.core.R;
import com.cyratia.core.utils.FontUtil;
import com.cyratia.core.utils.Utils;

import java.util.List;
import java.util.Objects;

import rx.Observable;

/**
 * Grid positions are offset by the fixed row and column: row r of 1 or more maps to mItems.get(r -
 * 1), and column c of 1 or more maps to mStatistics.get(c - 1).
 */
public abstract class BaseSpreadsheetAdapter extends PanelAdapter {

  /**
   * Returned by getItemViewType and switched on in onCreateViewHolder and onBindViewHolder.
   */
  private static final int VIEW_TYPE_ORIGIN = 0;
  private static final int VIEW_TYPE_FIXED_HEADER = 1;
  private static final int VIEW_TYPE_FIXED_COLUMN = 2;
  private static final int VIEW_TYPE_CELL = 3;

  /**
   * Width codes returned by getWidthForColumn; each view holder turns them into dp widths, and any
   * other value falls through to the large width.
   */
  protected static final int CELL_WIDTH_SMALL = 0;
  protected static final int CELL_WIDTH_MEDIUM = 1;
  protected static final int CELL_WIDTH_LARGE = 2;

  /**
   * Scanned from start to end by findValuesWithIndex for every bound cell and twice for every
   * comparison made in sort.
   */
  protected List<StatisticValue> mStatisticValues;
  protected Statistics mStatistics;
  protected List<Item> mItems;

  /**
   * Notified after sort so the panel rebinds every visible cell in the new order.
   */
  protected ScrollablePanel mPanel;

  //----------------------------------
  //  Sort
  //----------------------------------

  protected Statistic mSortStatistic;
  /**
   * Also read by bindFixedHeader to choose between the down and up arrows.
   */
  protected boolean mIsSortDescending;
  /**
   * Starts false, so sort changes nothing until setSortEnabled(true) is called.
   */
  protected boolean mIsSortEnabled;

  public BaseSpreadsheetAdapter(ScrollablePanel panel) {
    mPanel = panel;
  }

  public void setSortEnabled(boolean enabled){
    mIsSortEnabled = enabled;
  }

  //----------------------------------
  //  Support
  //----------------------------------

  public void setStatistics(Statistics statistics) {
    mStatistics = statistics;
  }

  public void setStatisticValues(List<StatisticValue> values) {
    mStatisticValues = values;
  }

  //----------------------------------
  //  Data
  //----------------------------------

  protected void sort(Statistic statistic){
    if(!mIsSortEnabled) return;

    // A new sort column starts descending; clicking the same column again toggles the direction.
    mIsSortDescending = (mSortStatistic == null || !Objects.equals(mSortStatistic.getId(), statistic.getId())) ||
        (!mIsSortDescending && Objects.equals(mSortStatistic.getId(), statistic.getId()));
    // The direction is decided before this assignment because it compares against the previous
    // sort statistic; clicking A three times gives descending, then ascending (same id, and !true
    // is false), then descending again.
    mSortStatistic = statistic;

    // With no scheduler given, the sort and the replacement of mItems run on the calling thread
    // before sort returns; mItems becomes a new sorted list rather than being reordered in place.
    Observable.from(mItems)
        .toSortedList((item1, item2) -> {
          // singleOrDefault yields null when the item has no value for this statistic, and fails
          // with an error if it has more than one.
          StatisticValue value1 = findValuesWithIndex(item1.getId())
              .filter(value -> Objects.equals(value.getStatisticId(), statistic.getId()))
              .toBlocking()
              .singleOrDefault(null);

          StatisticValue value2 = findValuesWithIndex(item2.getId())
              .filter(value -> Objects.equals(value.getStatisticId(), statistic.getId()))
              .toBlocking()
              .singleOrDefault(null);

          // A missing value counts as 0, so such items sort next to items whose value really is 0.
          float val1 = value1 != null ? value1.getValue() : 0f;
          float val2 = value2 != null ? value2.getValue() : 0f;

          // Negating the comparison reverses the order; for values 3 and 5, ascending puts 3 first
          // and descending puts 5 first.
          return mIsSortDescending ?
              -Float.compare(val1, val2) :
              Float.compare(val1, val2);
        })
        .subscribe(sortedItemList -> {
          mItems = sortedItemList;
          mPanel.notifyDataSetChanged();
        });
  }
  //----------------------------------
  //  PanelAdapter
  //----------------------------------

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;

    // The origin and the fixed column share the first-column layout but get different holders;
    // VIEW_TYPE_CELL is served by the default branch.
    switch (viewType) {
      case VIEW_TYPE_ORIGIN:
        view = inflater.inflate(R.layout.spreadsheet_first_column, parent, false);
        return new OriginViewHolder(view);
      case VIEW_TYPE_FIXED_HEADER:
        view = inflater.inflate(R.layout.spreadsheet_header, parent, false);
        return new HeaderViewHolder(view);
      case VIEW_TYPE_FIXED_COLUMN:
        view = inflater.inflate(R.layout.spreadsheet_first_column, parent, false);
        return new ColumnViewHolder(view);
      default:
        view = inflater.inflate(R.layout.spreadsheet_cell, parent, false);
        return new CellViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
    int viewType = getItemViewType(row, column);
    switch (viewType) {
      case VIEW_TYPE_ORIGIN:
        OriginViewHolder originHolder = (OriginViewHolder) holder;
        // The origin's column is always 0, which headerClicked ignores, so tapping the origin
        // never sorts.
        originHolder.originText.setOnClickListener(v -> headerClicked(column));

        // Widths are set on every bind because recycled holders can be reused for a column with a
        // different width code.
        originHolder.setWidth(getWidthForColumn(column));

        bindOrigin(originHolder);
        break;
      case VIEW_TYPE_FIXED_HEADER:
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.headerText.setOnClickListener(v -> headerClicked(column));

        headerHolder.setWidth(getWidthForColumn(column));

        bindFixedHeader(headerHolder, column);
        break;
      case VIEW_TYPE_FIXED_COLUMN:
        ColumnViewHolder columnHolder = (ColumnViewHolder) holder;
        // rowClicked receives the panel row, which includes the header row, so item index is row -
        // 1.
        columnHolder.columnText.setOnClickListener(v -> rowClicked(row));

        columnHolder.setWidth(getWidthForColumn(column));

        bindFixedColumn(columnHolder, row);
        break;
      case VIEW_TYPE_CELL:
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        cellViewHolder.setWidth(getWidthForColumn(column));

        bindCell(cellViewHolder, row, column);

        break;
    }
  }

  //----------------------------------
  //  Stat List
  //----------------------------------

  protected Observable<StatisticValue> findValuesWithIndex(String indexValue){
    // Lazy: nothing is scanned until the result is subscribed to, and a value matches when either
    // its primary or its secondary index equals indexValue.
    return  Observable
        .from(mStatisticValues)
        .filter(value ->
            Objects.equals(value.getPrimaryIndex(), indexValue) ||
            Objects.equals(value.getSecondaryIndex(), indexValue)
        );
  }

  protected void bindFixedHeader(HeaderViewHolder holder, int column) {
    Statistic statistic = mStatistics.get(column-1);
    String displayName = statistic.getAcronym();
    Context context = holder.headerText.getContext();

    // Non-sorted headers are reset explicitly because a recycled holder may still carry the arrow
    // and color from the previous sort column.
    if(mSortStatistic != null && Objects.equals(mSortStatistic.getId(), statistic.getId())){
      if(mIsSortDescending){
        holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_down_arrow, 0);
      } else {
        holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stats_up_arrow, 0);
      }
      holder.headerText.setTextColor(ContextCompat.getColor(context, R.color.blue_500));

    } else {
      holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      holder.headerText.setTextColor(ContextCompat.getColor(context, R.color.bluegrey_900));
    }

    holder.headerText.setText(displayName);
  }

  protected void bindCell(CellViewHolder holder, int row, int column) {
    // Rows and columns are shifted by one to skip the fixed header row and item column.
    Item item = mItems.get(row-1);
    Statistic statistic = mStatistics.get(column-1);

    // Subscribed without a scheduler, so the text is set synchronously during the bind;
    // singleOrDefault emits null when no value matches.
    findValuesWithIndex(item.getId())
        .filter(value -> Objects.equals(value.getStatisticId(), statistic.getId()))
        .singleOrDefault(null)
        .subscribe(statisticValue -> {
          // Example: a whole-number 12 on a non-percentage statistic without alwaysDisplayDecimals
          // goes to getFormattedValue(0), while 12.5 on the same statistic goes to
          // getFormattedValue with the statistic's precision.
          if (statisticValue != null && statisticValue.hasValue()){
              // Percentages always enter this branch, even for non-whole values, so their
              // precision is handled inside it.
              if ((statisticValue.isWholeNumber() && !statistic.alwaysDisplayDecimals()) || statistic.isPercentage()){
                  if (statistic.isPercentage()){
                      // A zero percentage shows a dash unless the statistic asks for zero totals
                      // to be shown.
                      if (statisticValue.getValue() == 0f && !statistic.displayZeroTotals()){
                          holder.cellText.setText("—");
                      } else
                      if (statisticValue.isWholeNumber() && !statistic.alwaysDisplayDecimals()){
                          holder.cellText.setText(statisticValue.getAsPercentage(0));
                      } else {
                          holder.cellText.setText(statisticValue.getAsPercentage(statistic.getPrecision()));
                      }
                  } else {
                      holder.cellText.setText(statisticValue.getFormattedValue(0));
                  }
              } else {
                  holder.cellText.setText(statisticValue.getFormattedValue(statistic.getPrecision()));
              }
          } else {
              // Reached both when no value exists and when hasValue is false.
              if (statistic.displayZeroTotals()){
                  holder.cellText.setText("0");
              } else {
                  holder.cellText.setText("—");
              }
          }
        });
  }

  protected void headerClicked(int column){
    // Column 0 is the origin, which has no statistic of its own.
    if (column < 1) return;
    // Offset by one because column 0 is the item column.
    Statistic statistic = mStatistics.get(column-1);
    sort(statistic);
  }

  protected void bindFixedColumn(ColumnViewHolder holder, int row) {
    // Only the last row gets an 8dp bottom margin; other rows reset it to 0 because a recycled
    // holder would otherwise keep the margin from the last row.
    if (row == this.getRowCount() - 1) {
      FrameLayout.LayoutParams layoutParams =
          (FrameLayout.LayoutParams) holder.columnText.getLayoutParams();
      layoutParams.setMargins(layoutParams.getMarginStart(), layoutParams.topMargin,
          layoutParams.rightMargin, Utils.dpToPx(8));
      holder.columnText.setLayoutParams(layoutParams);

    } else {
      FrameLayout.LayoutParams layoutParams =
          (FrameLayout.LayoutParams) holder.columnText.getLayoutParams();
      layoutParams.setMargins(layoutParams.getMarginStart(), layoutParams.topMargin,
          layoutParams.rightMargin, 0);
      holder.columnText.setLayoutParams(layoutParams);
    }
  }

  @Override
  public int getItemViewType(int row, int column) {
    // Row 0 and column 0 are fixed; their intersection is the origin, and every other position is
    // a data cell.
    if (row == 0 && column == 0) {
      return VIEW_TYPE_ORIGIN;
    }
    if (row == 0) {
      return VIEW_TYPE_FIXED_HEADER;
    } else if (column == 0) {
      return VIEW_TYPE_FIXED_COLUMN;
    }
    return VIEW_TYPE_CELL;
  }

  protected abstract boolean isColumnWide(int column);
  protected abstract void rowClicked(int row);
  protected abstract void bindOrigin(OriginViewHolder holder);
  /**
   * Must return one of the CELL_WIDTH codes, and it is called for every bound position, fixed ones
   * included.
   */
  protected abstract int getWidthForColumn(int column);


  //----------------------------------
  //  View Holders
  //----------------------------------

  public class CellViewHolder extends RecyclerView.ViewHolder {
    public TextView cellText;

    CellViewHolder(View itemView) {
      super(itemView);

      // The inflated cell view is itself the TextView, so the width is applied to it directly.
      cellText = (TextView) itemView;
    }

    void setWidth(int width) {

      int pixelWidth;

      // Small is 64dp, medium 106dp (128 - 22) and large or unknown codes 128dp, matching
      // HeaderViewHolder so headers line up with their cells.
      switch (width) {
        case CELL_WIDTH_SMALL:
          pixelWidth = Utils.dpToPx(64);
          break;
        case CELL_WIDTH_MEDIUM:
          pixelWidth = Utils.dpToPx(128 - 22);
          break;
        case CELL_WIDTH_LARGE:
        default:
          pixelWidth = Utils.dpToPx(128);
          break;
      }

      ViewGroup.LayoutParams layoutParams = cellText.getLayoutParams();
      // Layout params are reassigned only when the width differs, which avoids a new layout
      // request on every bind.
      if (layoutParams.width != pixelWidth) {
        layoutParams.width = pixelWidth;
        cellText.setLayoutParams(layoutParams);
      }
    }
  }

  public class ColumnViewHolder extends RecyclerView.ViewHolder {
    public MaterialShadowContainerView container;
    public TextView columnText;

    ColumnViewHolder(View itemView) {
      super(itemView);
      // The root is a shadow container; the width goes on the container while the text view is
      // found inside it by id.
      container = (MaterialShadowContainerView) itemView;
      columnText = (TextView) itemView.findViewById(R.id.textView_spreadsheet_column);
    }

    void setWidth(int width) {
      int pixelWidth;
      switch (width) {
        case CELL_WIDTH_SMALL:
          // Small is 112dp, medium 144dp (164 - 20) and large or unknown codes 164dp, the same as
          // OriginViewHolder so the item column lines up with the origin.
          pixelWidth = Utils.dpToPx(112);
          break;
        case CELL_WIDTH_MEDIUM:
          pixelWidth = Utils.dpToPx(164 - 20);
          break;
        case CELL_WIDTH_LARGE:
        default:
          pixelWidth = Utils.dpToPx(164);
          break;
      }

      ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
      if (layoutParams.width != pixelWidth) {
        layoutParams.width = pixelWidth;
        container.setLayoutParams(layoutParams);
      }
    }
  }

  public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;


    HeaderViewHolder(View itemView) {
      super(itemView);
      headerText = (TextView) itemView;
    }

    /**
     * Uses the same dp widths as CellViewHolder so each header is exactly as wide as the cells
     * below it.
     */
    void setWidth(int width) {
      int pixelWidth;
      switch (width) {
        case CELL_WIDTH_SMALL:
          pixelWidth = Utils.dpToPx(64);
          break;
        case CELL_WIDTH_MEDIUM:
          pixelWidth = Utils.dpToPx(128 - 22);
          break;
        case CELL_WIDTH_LARGE:
        default:
          pixelWidth = Utils.dpToPx(128);
          break;

      }

      ViewGroup.LayoutParams layoutParams = headerText.getLayoutParams();
      if (layoutParams.width != pixelWidth) {
        layoutParams.width = pixelWidth;
        headerText.setLayoutParams(layoutParams);
      }
    }
  }

  public class OriginViewHolder extends RecyclerView.ViewHolder {
    public MaterialShadowContainerView container;
    public TextView originText;

    /**
     * Shares the first-column layout and text id with ColumnViewHolder, but sets a fixed
     * background on both views and a bold typeface once, when the holder is created.
     */
    OriginViewHolder(View itemView) {
      super(itemView);
      container = (MaterialShadowContainerView) itemView;
      originText = (TextView) itemView.findViewById(R.id.textView_spreadsheet_column);
      container.setBackgroundColor(0xFFF1F1F1);
      originText.setBackgroundColor(0xFFF1F1F1);
      originText.setTypeface(FontUtil.getCustomTypeface(originText.getContext(), "Roboto-Bold.ttf"));
    }

    /**
     * Uses the same dp widths as ColumnViewHolder, so the origin matches the width of the item
     * column beneath it.
     */
    void setWidth(int width) {
      int pixelWidth;
      switch (width) {
        case CELL_WIDTH_SMALL:
          pixelWidth = Utils.dpToPx(112);
          break;
        case CELL_WIDTH_MEDIUM:
          pixelWidth = Utils.dpToPx(164 - 20);
          break;
        case CELL_WIDTH_LARGE:
        default:
          pixelWidth = Utils.dpToPx(164);
          break;
      }

      ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
      if (layoutParams.width != pixelWidth) {
        layoutParams.width = pixelWidth;
        container.setLayoutParams(layoutParams);
      }
    }
  }
}
