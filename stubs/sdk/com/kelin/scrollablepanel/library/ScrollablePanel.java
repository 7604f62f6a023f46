// Stand-in for kelin's ScrollablePanel (not served here): a table that scrolls both ways; a vertical list of
// rows inside a horizontal scroller, each row's cells made and bound by the PanelAdapter. (The real one also
// pins the first row and column; this one does not.)
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class ScrollablePanel extends FrameLayout {
    private final RecyclerView rows;
    private PanelAdapter panelAdapter;

    public ScrollablePanel(Context context) { this(context, null); }

    public ScrollablePanel(Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    public ScrollablePanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        horizontal.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(horizontal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter adapter) {
        panelAdapter = adapter;
        rows.setAdapter(new RowAdapter());
    }

    public void notifyDataSetChanged() {
        if (rows.getAdapter() != null) rows.getAdapter().notifyDataSetChanged();
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();
        final List<Integer> types = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            int columns = panelAdapter.getColumnCount();
            // Every column of a row is created and bound as soon as the row is bound, and cells
            // are reused only inside their RowHolder, when it is bound again with the same view
            // type in that column. The library instead recycles cells in both directions, like a
            // two-dimensional RecyclerView.
            for (int column = 0; column < columns; column++) {
                int type = panelAdapter.getItemViewType(position, column);
                if (column >= holder.cells.size() || holder.types.get(column) != type) {
                    RecyclerView.ViewHolder cell = panelAdapter.onCreateViewHolder(holder.row, type);
                    if (column < holder.cells.size()) {
                        holder.row.removeViewAt(column);
                        holder.cells.set(column, cell);
                        holder.types.set(column, type);
                    } else {
                        holder.cells.add(cell);
                        holder.types.add(type);
                    }
                    holder.row.addView(cell.itemView, column);
                }
                panelAdapter.onBindViewHolder(holder.cells.get(column), position, column);
            }
            while (holder.cells.size() > columns) {
                holder.row.removeViewAt(holder.cells.size() - 1);
                holder.cells.remove(holder.cells.size() - 1);
                holder.types.remove(holder.types.size() - 1);
            }
        }

        @Override
        public int getItemCount() {
            return panelAdapter == null ? 0 : panelAdapter.getRowCount();
        }
    }
}
