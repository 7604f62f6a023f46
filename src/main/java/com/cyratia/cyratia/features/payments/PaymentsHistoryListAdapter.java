/*
 * RecyclerView adapter that shows payment notes as cards, one row per note. Each bind fills the
 * description, note and date text views of the row. It hides the description or note when it is
 * empty and formats the creation date, falling back to the raw string when the date cannot be
 * parsed. The list is used as given, so a caller that changes it must send the usual adapter
 * notifications.
 */
package com.cyratia.cyratia.features.payments;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.snapi.PaymentNote;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class PaymentsHistoryListAdapter
        extends RecyclerView.Adapter<PaymentsHistoryListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    protected List<PaymentNote> mPaymentNotes;

    public PaymentsHistoryListAdapter(Context context, List<PaymentNote> collection) {
        mPaymentNotes = collection;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PaymentsHistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.card_payments_history, parent, false);
        return new PaymentsHistoryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentsHistoryListAdapter.ViewHolder holder, int position) {
        bindItemToListRow(holder, position);
    }

    protected void bindItemToListRow(PaymentsHistoryListAdapter.ViewHolder viewHolder, int position) {
        bindPaymentNote(mPaymentNotes.get(position), viewHolder);
    }

    private void bindPaymentNote(PaymentNote paymentNote, ViewHolder viewHolder) {
        Context context = viewHolder.note.getContext();

        // Both views are made visible first because a recycled row may have hidden one for an
        // earlier note. Without this, a later note's text would stay invisible.
        viewHolder.description.setVisibility(View.VISIBLE);
        viewHolder.note.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(paymentNote.getDescription()))
            viewHolder.description.setText(paymentNote.getDescription());
        else
            viewHolder.description.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(paymentNote.getNote()))
            viewHolder.note.setText(context.getString(R.string.payments_note, paymentNote.getNote()));
        else
            viewHolder.note.setVisibility(View.GONE);

        try {
            // A parsable ISO timestamp prints as the full month name, the day and the four-digit
            // year, followed by a colon. If parsing or printing throws anything, the raw creation
            // string is shown with the same colon.
            viewHolder.date.setText(DateTimeFormat.forPattern("MMMM d, yyyy").print(DateTime.parse(paymentNote.getCreatedAt())) + ":");
        } catch (Exception e) {
            viewHolder.date.setText(paymentNote.getCreatedAt() + ":");
        }

    }

    @Override
    public int getItemCount() {
        return mPaymentNotes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView description;
        public TextView note;
        public TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            this.description = itemView.findViewById(R.id.textView_payments_history_description);
            this.note = itemView.findViewById(R.id.textView_payments_history_note);
            this.date = itemView.findViewById(R.id.textView_payments_history_date);
        }
    }
}
