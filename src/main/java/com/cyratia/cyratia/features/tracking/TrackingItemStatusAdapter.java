/*
 * Shows one list row per member status for a tracked item, each with a text label and three radio
 * buttons. A tapped button is reported to the listener as a new status object. updateItems
 * replaces the rows and the editing flag together, then redraws the whole list. bindItemToListRow
 * reads both: it checks the button that matches the status code and, when editing is on, stores
 * the row position in each button's tag for handleStatusPressed. A tap never changes the stored
 * rows; they change only when the caller passes new items.
 */
package com.cyratia.cyratia.features.tracking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus;

import java.util.ArrayList;
import java.util.List;

public class TrackingItemStatusAdapter extends RecyclerView.Adapter<TrackingItemStatusAdapter.ViewHolder> {
    /**
     * These are the backing rows. updateItems copies new rows into this list, while setCollection
     * swaps in the caller's own list and does not trigger a redraw.
     */
    protected List<TrackedItemStatusWrapper> items = new ArrayList<>();
    /**
     * Read at bind time; it controls both whether the buttons are enabled and whether click
     * handlers are attached.
     */
    protected boolean enableActions = false;
    private final LayoutInflater inflater;
    private final OnTrackedItemStatusUpdatedListener listener;

    public TrackingItemStatusAdapter(Context context, OnTrackedItemStatusUpdatedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public TrackingItemStatusAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View v = inflater.inflate(R.layout.list_row_tracking_status, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView primaryText;
        public RadioButton positiveButton;
        public RadioButton negativeButton;
        public RadioButton neutralButton;
        public RadioGroup radioGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            primaryText = itemView.findViewById(R.id.textView_tracking_status_text);
            positiveButton = itemView.findViewById(R.id.radioButton_tracking_status_positive);
            negativeButton = itemView.findViewById(R.id.radioButton_tracking_status_negative);
            neutralButton = itemView.findViewById(R.id.radioButton_tracking_status_neutral);

            radioGroup = itemView.findViewById(R.id.radioGroup_tracking_status);
        }
    }

    public interface OnTrackedItemStatusUpdatedListener {
        void onTrackedItemStatusUpdated(final TrackedItemStatus item);
    }

    @Override
    public void onBindViewHolder(TrackingItemStatusAdapter.ViewHolder holder, final int position) {
        bindItemToListRow(holder, position);
    }

    public void updateItems(List<TrackedItemStatusWrapper> items, boolean enableActions) {
        // Clears and refills the existing list instead of keeping the caller's list, so later
        // changes to the argument do not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
        this.enableActions = enableActions;
        // Redraws every row, since both the content and the editing flag may have changed.
        notifyDataSetChanged();
    }

    protected void bindItemToListRow(final TrackingItemStatusAdapter.ViewHolder holder, final int position) {
        TrackedItemStatusWrapper item = items.get(position);
        holder.primaryText.setText(item.getText());

        // The enabled state is set on every bind, so a recycled row never keeps the state of the
        // row it showed before.
        holder.negativeButton.setEnabled(enableActions);
        holder.positiveButton.setEnabled(enableActions);
        holder.neutralButton.setEnabled(enableActions);

        // Maps the code to a button: "2" checks negative, "0" checks neutral, and any other value,
        // including "1", checks positive.
        if (item.getTrackedItemStatus().getStatusCode().equals("2")) {
            holder.radioGroup.check(R.id.radioButton_tracking_status_negative);
        } else if (item.getTrackedItemStatus().getStatusCode().equals("0")) {
            holder.radioGroup.check(R.id.radioButton_tracking_status_neutral);
        } else {
            holder.radioGroup.check(R.id.radioButton_tracking_status_positive);
        }

        // Each tag records this row's position at bind time, and the click handlers read it back
        // to find the item. Each button sends a fixed code: negative "2", positive "1", neutral
        // "0".
        if (enableActions) {
            holder.negativeButton.setTag(position);
            holder.negativeButton.setOnClickListener(view -> handleStatusPressed(view, "2"));

            holder.positiveButton.setTag(position);
            holder.positiveButton.setOnClickListener(view -> handleStatusPressed(view, "1"));

            holder.neutralButton.setTag(position);
            holder.neutralButton.setOnClickListener(view -> handleStatusPressed(view, "0"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCollection(List<TrackedItemStatusWrapper> collection) {
        this.items = collection;
    }

    private void handleStatusPressed(View view, final String statusCode) {
        // Reads back the int position that bindItemToListRow stored as the tag.
        final int position = (int) view.getTag();
        TrackedItemStatus trackedItemStatus = items.get(position).getTrackedItemStatus();
        // Builds a new status from the current one's fields, with the pressed code in the
        // status-code position. The wrapper in items keeps its old code.
        TrackedItemStatus originaltrackedItemStatus = trackedItemStatus.copy(trackedItemStatus.getId(), trackedItemStatus.getType(), trackedItemStatus.getStatus(),
                statusCode, trackedItemStatus.getMemberId(), trackedItemStatus.getTeamId(), trackedItemStatus.getTrackedItemId());

        listener.onTrackedItemStatusUpdated(originaltrackedItemStatus);
    }
}
