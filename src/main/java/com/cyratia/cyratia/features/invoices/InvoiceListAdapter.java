/*
 * Shows a list of invoices in a RecyclerView with one card layout per item. onCreateViewHolder
 * inflates the card, ViewHolder caches its child views, and onBindViewHolder fills them through
 * bindInvoice. The due-date line is first set to the raw due string. If that string parses as a
 * date, the line is restyled and replaced with a relative or short date from formatDueDate.
 * Tapping the card's action posts the invoice on the shared event bus.
 */
package com.cyratia.cyratia.features.invoices;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.cyratia.api.helpers.DateHelper;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.models.snapi.Invoice;
import com.cyratia.cyratia.R;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder> {

  protected List<Invoice> mItems;
  /**
   * Used only for dates outside the current year; prints the month name, the day without padding
   * and the four-digit year.
   */
  private static final DateTimeFormatter DATE_FULL_FORMAT = DateTimeFormat.forPattern("MMMM d, yyyy");

  private LayoutInflater mInflater;
  private final Context mContext;
  private DateTime now;
  private String dueDateString;

  public InvoiceListAdapter(Context context, List<Invoice> collection) {
    mContext = context;
    // The due-by prefix is resolved once here, so every bind reuses it without another resource
    // lookup.
    dueDateString = context.getResources().getString(R.string.invoice_card_due_by);
    mItems = collection;

    mInflater = LayoutInflater.from(context);
    now = DateTime.now();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.card_invoice_due, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Invoice invoice = mItems.get(position);
    bindInvoice(invoice, holder);
  }


  private void bindInvoice(final Invoice invoice, ViewHolder holder) {
    holder.organization.setText(invoice.getInvoiceFrom());
    holder.recipient.setText(invoice.getInvoiceTo());
    // A null due date becomes a single space, so the line shows only the prefix, and the parse in
    // setDueDate fails, leaving the plain style.
    setDueDate(holder, invoice.getDueAt() != null ? invoice.getDueAt() : " ");
    holder.amount.setText(invoice.getBalanceWithCurrency());
    holder.description.setText(invoice.getTitle());
    holder.action.setText(R.string.invoice_list_pay_now);
    Context context = holder.listImage.getContext();
    holder.listImage.setBackground(context.getResources().getDrawable(R.drawable.circle));

    // The listener is set again on every bind, so a recycled holder posts the invoice it now shows
    // and not one it showed before.
    holder.action.setOnClickListener(v -> EventBus.getInstance().post(invoice));
  }

  /**
   * Color and typeface are reset before any check because holders are recycled; without this, a
   * card last used for an overdue invoice would stay orange and bold.
   */
  private void setDueDate(ViewHolder holder, String dueDate) {
    holder.dueDate.setTextColor(holder.dueDate.getResources().getColor(R.color.card_invoice_secondary_text));
    holder.dueDate.setTypeface(holder.dueDate.getTypeface(), Typeface.NORMAL);
    holder.dueDate.setText(String.format("%s %s", dueDateString, dueDate));

    try {
      // DateTime.parse accepts ISO-8601 text. Anything else throws, and the catch below keeps the
      // raw text and the plain style already set.
      DateTime due = DateTime.parse(dueDate);
      // The full instant is compared with the current time, so an invoice due earlier today
      // already counts as overdue and is drawn in bold orange.
      if (due.isBeforeNow()) {

        holder.dueDate.setTextColor(holder.dueDate.getResources().getColor(R.color.card_invoice_orange));
        holder.dueDate.setTypeface(holder.dueDate.getTypeface(), Typeface.BOLD);
      }
      holder.dueDate.setText(String.format("%s %s", dueDateString, formatDueDate(holder.dueDate.getContext(), dueDate)));
    } catch (Exception pe) {
    }

  }

  /**
   * Checks run in a fixed order: today, tomorrow and yesterday come first, then a later day this
   * week as an upper-case weekday, then a date this year without the year, and finally the full
   * format. A date earlier in the current week but not yesterday fails the isAfter test and falls
   * through to the same-year form. Unparseable input throws, so callers must catch it, as
   * setDueDate does.
   */
  public String formatDueDate(Context context, String dateAsString) {
    DateTime date = DateTime.parse(dateAsString);
    DateTime now = DateTime.parse(DateTime.now().toString());

    if (DateHelper.isToday(date.getMillis())) {
      return context.getString(R.string.today).toUpperCase();
    }

    if (DateHelper.isTomorrow(date)) {
      return context.getString(R.string.tomorrow).toUpperCase();
    }

    if (DateHelper.isYesterday(date)) {
      return context.getString(R.string.yesterday).toUpperCase();
    }

    // The week is decided by DateHelper; isAfter keeps past days of the week out of the weekday
    // form.
    if (DateHelper.isSameWeek(now, date) && date.isAfter(now)) {
      return DateUtils.formatDateTime(context, date.getMillis(), DateUtils.FORMAT_SHOW_WEEKDAY).toUpperCase();
    }

    if (DateHelper.isSameYear(date, now)) {
      return DateUtils.formatDateTime(context, date.getMillis(), DateUtils.FORMAT_NO_YEAR);
    }

    return DATE_FULL_FORMAT.print(date);
  }


  @Override
  public int getItemCount() {
    // Counts the caller's list directly, so a change to that list needs a notify call before the
    // view reflects it.
    return mItems.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView listImage;
    public TextView organization;
    public TextView recipient;
    public TextView dueDate;
    public TextView amount;
    public TextView description;
    public TextView action;


    /**
     * The child lookups happen once per holder, not once per bind, and the casts fail at once if
     * the layout holds a different widget type.
     */
    public ViewHolder(View itemView) {

      super(itemView);
      listImage = (ImageView) itemView.findViewById(R.id.imageView_card_invoice);
      organization = (TextView) itemView.findViewById(R.id.textView_card_invoice_title);
      recipient = (TextView) itemView.findViewById(R.id.textView_card_invoice_subtitle);
      dueDate = (TextView) itemView.findViewById(R.id.textView_card_invoice_due_date);
      amount = (TextView) itemView.findViewById(R.id.textView_card_invoice_amount);
      description = (TextView) itemView.findViewById(R.id.textView_card_invoice_description);
      action = (TextView) itemView.findViewById(R.id.fontTextView_card_invoice_action);

    }
  }


}
