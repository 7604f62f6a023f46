/*
 * Holds typed references to every view of the payment detail screen's layout, built either by
 * inflating that layout or by binding an existing view tree. Both inflate methods lead into bind,
 * which looks each child up by id in a fixed order inside a labeled block. Only when all
 * twenty-nine lookups succeed does bind call the private constructor. The first lookup that
 * returns null leaves the block, and the id recorded just before it is turned into a resource name
 * for the thrown NullPointerException. Once built, the object exposes only final references and
 * getRoot, so it carries no other state.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

/**
 * Instances can only come from bind, since the constructor is private, so every field below has
 * passed a null check before it is stored.
 */
public final class ActivityInvoicingPaymentDetailBinding implements ViewBinding {
  /**
   * The inflated or supplied top view, kept private and handed out through getRoot. Bind casts it
   * to RelativeLayout, so a root of any other type fails with ClassCastException, but only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public child reference is final and non-null, so callers read these fields directly
   * instead of calling findViewById. Each name follows the layout id bind searches for, with
   * underscores dropped and words capitalised.
   */
  @NonNull
  public final BaseContainerView baseContainerViewInvoicingPaymentDetail;

  @NonNull
  public final FontTextView buttonInvoicingPaymentDetailQuestionMark;

  @NonNull
  public final FontTextView featureTextViewInvoicingPaymentDetailRefundHelpLink;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailDetails;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailNetCollected;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailNetCollectedLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailPaymentId;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailPaymentIdLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailPaymentProviderDetail;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailPaymentProviderNameValue;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailProcessingFee;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailProcessingFeeLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailRefund;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailStatus;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailStatusLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailSummary;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTotal;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTotalLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTypeLabel;

  @NonNull
  public final FrameLayout framelayoutInvoicingPaymentDetailsWrapper;

  @NonNull
  public final NestedScrollView nestedScrollViewInvoicingPaymentDetail;

  @NonNull
  public final RecyclerView recyclerViewInvoicingPaymentDetail;

  @NonNull
  public final RelativeLayout relativeLayoutInvoicingPaymentDetail;

  @NonNull
  public final Toolbar toolbarInvoicingPaymentDetail;

  /**
   * The five separator views are typed as plain View, so only View methods such as visibility
   * changes are available on them without a cast.
   */
  @NonNull
  public final View viewLineSeparatorDetailsTransactions;

  @NonNull
  public final View viewLineSeparatorStatusSummary;

  @NonNull
  public final View viewLineSeparatorSummaryDetails;

  @NonNull
  public final View viewLineSeparatorTransactionsRefund;

  @NonNull
  public final View viewLineSeparatorTransactionsRefundHelpLinkLine;

  /**
   * Takes the root and the twenty-nine children in the same order that bind passes them, so any
   * reordering here must also be made in that call. Many parameters share the FontTextView type,
   * so the compiler would not catch two of them being swapped.
   */
  private ActivityInvoicingPaymentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingPaymentDetail,
      @NonNull FontTextView buttonInvoicingPaymentDetailQuestionMark,
      @NonNull FontTextView featureTextViewInvoicingPaymentDetailRefundHelpLink,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailDetails,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailNetCollected,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailNetCollectedLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailPaymentId,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailPaymentIdLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailPaymentProviderDetail,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailPaymentProviderNameValue,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailProcessingFee,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailProcessingFeeLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailRefund,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailStatus,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailStatusLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailSummary,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTotal,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTotalLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTypeLabel,
      @NonNull FrameLayout framelayoutInvoicingPaymentDetailsWrapper,
      @NonNull NestedScrollView nestedScrollViewInvoicingPaymentDetail,
      @NonNull RecyclerView recyclerViewInvoicingPaymentDetail,
      @NonNull RelativeLayout relativeLayoutInvoicingPaymentDetail,
      @NonNull Toolbar toolbarInvoicingPaymentDetail,
      @NonNull View viewLineSeparatorDetailsTransactions,
      @NonNull View viewLineSeparatorStatusSummary,
      @NonNull View viewLineSeparatorSummaryDetails,
      @NonNull View viewLineSeparatorTransactionsRefund,
      @NonNull View viewLineSeparatorTransactionsRefundHelpLinkLine) {
    // Plain assignments with no checks, relying on bind to have rejected null views already.
    this.rootView = rootView;
    this.baseContainerViewInvoicingPaymentDetail = baseContainerViewInvoicingPaymentDetail;
    this.buttonInvoicingPaymentDetailQuestionMark = buttonInvoicingPaymentDetailQuestionMark;
    this.featureTextViewInvoicingPaymentDetailRefundHelpLink = featureTextViewInvoicingPaymentDetailRefundHelpLink;
    this.fontTextViewInvoicingPaymentDetailDetails = fontTextViewInvoicingPaymentDetailDetails;
    this.fontTextViewInvoicingPaymentDetailNetCollected = fontTextViewInvoicingPaymentDetailNetCollected;
    this.fontTextViewInvoicingPaymentDetailNetCollectedLabel = fontTextViewInvoicingPaymentDetailNetCollectedLabel;
    this.fontTextViewInvoicingPaymentDetailPaymentId = fontTextViewInvoicingPaymentDetailPaymentId;
    this.fontTextViewInvoicingPaymentDetailPaymentIdLabel = fontTextViewInvoicingPaymentDetailPaymentIdLabel;
    this.fontTextViewInvoicingPaymentDetailPaymentProviderDetail = fontTextViewInvoicingPaymentDetailPaymentProviderDetail;
    this.fontTextViewInvoicingPaymentDetailPaymentProviderNameValue = fontTextViewInvoicingPaymentDetailPaymentProviderNameValue;
    this.fontTextViewInvoicingPaymentDetailProcessingFee = fontTextViewInvoicingPaymentDetailProcessingFee;
    this.fontTextViewInvoicingPaymentDetailProcessingFeeLabel = fontTextViewInvoicingPaymentDetailProcessingFeeLabel;
    this.fontTextViewInvoicingPaymentDetailRefund = fontTextViewInvoicingPaymentDetailRefund;
    this.fontTextViewInvoicingPaymentDetailStatus = fontTextViewInvoicingPaymentDetailStatus;
    this.fontTextViewInvoicingPaymentDetailStatusLabel = fontTextViewInvoicingPaymentDetailStatusLabel;
    this.fontTextViewInvoicingPaymentDetailSummary = fontTextViewInvoicingPaymentDetailSummary;
    this.fontTextViewInvoicingPaymentDetailTotal = fontTextViewInvoicingPaymentDetailTotal;
    this.fontTextViewInvoicingPaymentDetailTotalLabel = fontTextViewInvoicingPaymentDetailTotalLabel;
    this.fontTextViewInvoicingPaymentDetailTypeLabel = fontTextViewInvoicingPaymentDetailTypeLabel;
    this.framelayoutInvoicingPaymentDetailsWrapper = framelayoutInvoicingPaymentDetailsWrapper;
    this.nestedScrollViewInvoicingPaymentDetail = nestedScrollViewInvoicingPaymentDetail;
    this.recyclerViewInvoicingPaymentDetail = recyclerViewInvoicingPaymentDetail;
    this.relativeLayoutInvoicingPaymentDetail = relativeLayoutInvoicingPaymentDetail;
    this.toolbarInvoicingPaymentDetail = toolbarInvoicingPaymentDetail;
    this.viewLineSeparatorDetailsTransactions = viewLineSeparatorDetailsTransactions;
    this.viewLineSeparatorStatusSummary = viewLineSeparatorStatusSummary;
    this.viewLineSeparatorSummaryDetails = viewLineSeparatorSummaryDetails;
    this.viewLineSeparatorTransactionsRefund = viewLineSeparatorTransactionsRefund;
    this.viewLineSeparatorTransactionsRefundHelpLinkLine = viewLineSeparatorTransactionsRefundHelpLinkLine;
  }

  /**
   * Returns the stored root narrowed to RelativeLayout, which the interface allows as a covariant
   * return, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container and stays
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityInvoicingPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * With a null parent and a false flag, the result is the same as the one-argument overload.
   */
  @NonNull
  public static ActivityInvoicingPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout parameters
    // that suit the parent's type without adding the view yet. Attaching is then done explicitly
    // below, and only once.
    View root = inflater.inflate(R.layout.activity_invoicing_payment_detail, parent, false);
    // The view is added before bind runs, so if bind throws, the root is still left attached to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree goes through the same lookups as one supplied from outside, so a layout
    // that lacks a required id fails here with the same exception.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate. It must be a RelativeLayout containing all
   * twenty-nine ids, or it throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityInvoicingPaymentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: any break skips the construction and falls
    // through to the error path. The String declared after the block reuses the name without a
    // clash, because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.baseContainerView_invoicing_payment_detail;
      // findViewById searches the root and all of its descendants. Its generic return is cast at
      // this assignment, so a view of a different class under this id fails with
      // ClassCastException rather than returning null.
      BaseContainerView baseContainerViewInvoicingPaymentDetail = rootView.findViewById(id);
      if (baseContainerViewInvoicingPaymentDetail == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several are absent. For example,
      // if both this button and the toolbar are missing, the message names the button's id because
      // it is checked first.
      id = R.id.button_invoicing_payment_detail_question_mark;
      FontTextView buttonInvoicingPaymentDetailQuestionMark = rootView.findViewById(id);
      if (buttonInvoicingPaymentDetailQuestionMark == null) {
        break missingId;
      }

      id = R.id.featureTextView_invoicing_payment_detail_refund_help_link;
      FontTextView featureTextViewInvoicingPaymentDetailRefundHelpLink = rootView.findViewById(id);
      if (featureTextViewInvoicingPaymentDetailRefundHelpLink == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_details;
      FontTextView fontTextViewInvoicingPaymentDetailDetails = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailDetails == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_net_collected;
      FontTextView fontTextViewInvoicingPaymentDetailNetCollected = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailNetCollected == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_net_collected_label;
      FontTextView fontTextViewInvoicingPaymentDetailNetCollectedLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailNetCollectedLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_payment_id;
      FontTextView fontTextViewInvoicingPaymentDetailPaymentId = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailPaymentId == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_payment_id_label;
      FontTextView fontTextViewInvoicingPaymentDetailPaymentIdLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailPaymentIdLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_payment_provider_detail;
      FontTextView fontTextViewInvoicingPaymentDetailPaymentProviderDetail = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailPaymentProviderDetail == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_payment_provider_name_value;
      FontTextView fontTextViewInvoicingPaymentDetailPaymentProviderNameValue = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailPaymentProviderNameValue == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_processing_fee;
      FontTextView fontTextViewInvoicingPaymentDetailProcessingFee = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailProcessingFee == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_processing_fee_label;
      FontTextView fontTextViewInvoicingPaymentDetailProcessingFeeLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailProcessingFeeLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_refund;
      FontTextView fontTextViewInvoicingPaymentDetailRefund = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailRefund == null) {
        break missingId;
      }

      // Each value view is fetched separately from its label view, so a layout that keeps the
      // label but drops the value still fails on the value's id.
      id = R.id.fontTextView_invoicing_payment_detail_status;
      FontTextView fontTextViewInvoicingPaymentDetailStatus = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailStatus == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_status_label;
      FontTextView fontTextViewInvoicingPaymentDetailStatusLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailStatusLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_summary;
      FontTextView fontTextViewInvoicingPaymentDetailSummary = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailSummary == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_total;
      FontTextView fontTextViewInvoicingPaymentDetailTotal = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTotal == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_total_label;
      FontTextView fontTextViewInvoicingPaymentDetailTotalLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTotalLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_type_label;
      FontTextView fontTextViewInvoicingPaymentDetailTypeLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTypeLabel == null) {
        break missingId;
      }

      id = R.id.framelayout_invoicing_payment_details_wrapper;
      FrameLayout framelayoutInvoicingPaymentDetailsWrapper = rootView.findViewById(id);
      if (framelayoutInvoicingPaymentDetailsWrapper == null) {
        break missingId;
      }

      // The scroll container, the list and the wrapper are found by id like any other child, so
      // their nesting depth in the layout does not affect the lookup.
      id = R.id.nestedScrollView_invoicing_payment_detail;
      NestedScrollView nestedScrollViewInvoicingPaymentDetail = rootView.findViewById(id);
      if (nestedScrollViewInvoicingPaymentDetail == null) {
        break missingId;
      }

      id = R.id.recyclerView_invoicing_payment_detail;
      RecyclerView recyclerViewInvoicingPaymentDetail = rootView.findViewById(id);
      if (recyclerViewInvoicingPaymentDetail == null) {
        break missingId;
      }

      id = R.id.relativeLayout_invoicing_payment_detail;
      RelativeLayout relativeLayoutInvoicingPaymentDetail = rootView.findViewById(id);
      if (relativeLayoutInvoicingPaymentDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_invoicing_payment_detail;
      Toolbar toolbarInvoicingPaymentDetail = rootView.findViewById(id);
      if (toolbarInvoicingPaymentDetail == null) {
        break missingId;
      }

      id = R.id.view_line_separator_details_transactions;
      View viewLineSeparatorDetailsTransactions = rootView.findViewById(id);
      if (viewLineSeparatorDetailsTransactions == null) {
        break missingId;
      }

      id = R.id.view_line_separator_status_summary;
      View viewLineSeparatorStatusSummary = rootView.findViewById(id);
      if (viewLineSeparatorStatusSummary == null) {
        break missingId;
      }

      id = R.id.view_line_separator_summary_details;
      View viewLineSeparatorSummaryDetails = rootView.findViewById(id);
      if (viewLineSeparatorSummaryDetails == null) {
        break missingId;
      }

      id = R.id.view_line_separator_transactions_refund;
      View viewLineSeparatorTransactionsRefund = rootView.findViewById(id);
      if (viewLineSeparatorTransactionsRefund == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all twenty-nine locals are
      // non-null.
      id = R.id.view_line_separator_transactions_refund_help_link_line;
      View viewLineSeparatorTransactionsRefundHelpLinkLine = rootView.findViewById(id);
      if (viewLineSeparatorTransactionsRefundHelpLinkLine == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityInvoicingPaymentDetailBinding((RelativeLayout) rootView,
          baseContainerViewInvoicingPaymentDetail, buttonInvoicingPaymentDetailQuestionMark,
          featureTextViewInvoicingPaymentDetailRefundHelpLink,
          fontTextViewInvoicingPaymentDetailDetails, fontTextViewInvoicingPaymentDetailNetCollected,
          fontTextViewInvoicingPaymentDetailNetCollectedLabel,
          fontTextViewInvoicingPaymentDetailPaymentId,
          fontTextViewInvoicingPaymentDetailPaymentIdLabel,
          fontTextViewInvoicingPaymentDetailPaymentProviderDetail,
          fontTextViewInvoicingPaymentDetailPaymentProviderNameValue,
          fontTextViewInvoicingPaymentDetailProcessingFee,
          fontTextViewInvoicingPaymentDetailProcessingFeeLabel,
          fontTextViewInvoicingPaymentDetailRefund, fontTextViewInvoicingPaymentDetailStatus,
          fontTextViewInvoicingPaymentDetailStatusLabel, fontTextViewInvoicingPaymentDetailSummary,
          fontTextViewInvoicingPaymentDetailTotal, fontTextViewInvoicingPaymentDetailTotalLabel,
          fontTextViewInvoicingPaymentDetailTypeLabel, framelayoutInvoicingPaymentDetailsWrapper,
          nestedScrollViewInvoicingPaymentDetail, recyclerViewInvoicingPaymentDetail,
          relativeLayoutInvoicingPaymentDetail, toolbarInvoicingPaymentDetail,
          viewLineSeparatorDetailsTransactions, viewLineSeparatorStatusSummary,
          viewLineSeparatorSummaryDetails, viewLineSeparatorTransactionsRefund,
          viewLineSeparatorTransactionsRefundHelpLinkLine);
    }
    // Reached only through a break, while id still holds the value assigned just before the failed
    // lookup. getResourceName turns that value into a package:type/entry string, for example one
    // ending in id/toolbar_invoicing_payment_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException with that name appended, which ties the failure to one layout
    // id instead of letting it surface later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
