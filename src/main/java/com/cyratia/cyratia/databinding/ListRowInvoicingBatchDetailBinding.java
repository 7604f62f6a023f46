/*
 * Binds the list_row_invoicing_batch_detail layout to typed fields: a CircleImageView, a
 * ProgressBar, two FontTextViews, and the RelativeLayout root, which is exposed twice. inflate
 * passes the new tree to bind. bind checks the four child ids in order and throws with the
 * resource name of the first one missing. Only the lookups happen here.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowInvoicingBatchDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewListRowInvoicingDetail;

  @NonNull
  public final ProgressBar progressBarListRowInvoicingBatchDetail;

  /**
   * Refers to the same object as rootView, not to a separate child; see bind.
   */
  @NonNull
  public final RelativeLayout relativeLayoutListRowInvoicingBatchDetailContent;

  @NonNull
  public final FontTextView textViewListRowInvoicingBatchDetailName;

  @NonNull
  public final FontTextView textViewListRowInvoicingBatchDetailSummary;

  private ListRowInvoicingBatchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewListRowInvoicingDetail,
      @NonNull ProgressBar progressBarListRowInvoicingBatchDetail,
      @NonNull RelativeLayout relativeLayoutListRowInvoicingBatchDetailContent,
      @NonNull FontTextView textViewListRowInvoicingBatchDetailName,
      @NonNull FontTextView textViewListRowInvoicingBatchDetailSummary) {
    this.rootView = rootView;
    this.imageViewListRowInvoicingDetail = imageViewListRowInvoicingDetail;
    this.progressBarListRowInvoicingBatchDetail = progressBarListRowInvoicingBatchDetail;
    this.relativeLayoutListRowInvoicingBatchDetailContent = relativeLayoutListRowInvoicingBatchDetailContent;
    this.textViewListRowInvoicingBatchDetailName = textViewListRowInvoicingBatchDetailName;
    this.textViewListRowInvoicingBatchDetailSummary = textViewListRowInvoicingBatchDetailSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that is stored in
    // relativeLayoutListRowInvoicingBatchDetailContent.
    return rootView;
  }

  @NonNull
  public static ListRowInvoicingBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInvoicingBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, before bind
    // runs. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_row_invoicing_batch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowInvoicingBatchDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is written before every lookup, so after a break it names the child that was missing. For
    // example, a layout without the summary text view passes three checks and reports
    // R.id.textView_list_row_invoicing_batch_detail_summary.
    missingId: {
      id = R.id.imageView_list_row_invoicing_detail;
      CircleImageView imageViewListRowInvoicingDetail = rootView.findViewById(id);
      if (imageViewListRowInvoicingDetail == null) {
        break missingId;
      }

      id = R.id.progressBar_list_row_invoicing_batch_detail;
      ProgressBar progressBarListRowInvoicingBatchDetail = rootView.findViewById(id);
      if (progressBarListRowInvoicingBatchDetail == null) {
        break missingId;
      }

      // There is no lookup for this one: the root itself is used, so it cannot fail and id is left
      // unchanged.
      RelativeLayout relativeLayoutListRowInvoicingBatchDetailContent = (RelativeLayout) rootView;

      id = R.id.textView_list_row_invoicing_batch_detail_name;
      FontTextView textViewListRowInvoicingBatchDetailName = rootView.findViewById(id);
      if (textViewListRowInvoicingBatchDetailName == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_batch_detail_summary;
      FontTextView textViewListRowInvoicingBatchDetailSummary = rootView.findViewById(id);
      if (textViewListRowInvoicingBatchDetailSummary == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as the content layout; both casts need a
      // RelativeLayout root.
      return new ListRowInvoicingBatchDetailBinding((RelativeLayout) rootView,
          imageViewListRowInvoicingDetail, progressBarListRowInvoicingBatchDetail,
          relativeLayoutListRowInvoicingBatchDetailContent, textViewListRowInvoicingBatchDetailName,
          textViewListRowInvoicingBatchDetailSummary);
    }
    // Only reached after a break; converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
