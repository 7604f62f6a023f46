/*
 * Holds typed references to the views of the invoice detail screen layout, so callers can reach
 * them without their own findViewById lookups. An instance comes from one of the two inflate
 * methods or from calling bind on a view that is already inflated. Both inflate methods inflate
 * the layout resource and hand the resulting root to bind. bind looks up each required ID under
 * that root in a fixed sequence and wraps the two included header views in their own binding
 * objects. Only then does it call the private constructor. The first ID that cannot be found ends
 * the process with a NullPointerException naming that resource, so a returned instance has every
 * field set.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot.
 * Every public field is final and assigned once in the constructor, so a field keeps pointing at
 * the same view object for the life of the instance.
 */
public final class ActivityInvoicingInvoiceDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, rather than a view found by ID. That
   * is why it never appears among the missing-ID checks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutInvoicingInvoiceDetail;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingInvoiceDetail;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayoutInvoicingInvoiceDetail;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutInvoicingInvoiceDetailContent;

  @NonNull
  public final FloatingActionButton floatingActionButtonInvoicingInvoiceDetailMakePayment;

  /**
   * Value and label text views come in pairs for balance, payments, processing fee, subtotal and
   * total. Each view in a pair is bound from its own ID. The status label has no matching value
   * field in this class.
   */
  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailBalance;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailBalanceLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailPayments;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailPaymentsLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailProcessingFee;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailProcessingFeeLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailStatusLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailSubtotal;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailSubtotalLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailTotal;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailTotalLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingInvoiceDetailTransactionsHeader;

  /**
   * Built by passing the view found at the collapsed include's ID to
   * IncludeInvoicingCollapsedHeaderBinding.bind. The header's inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final IncludeInvoicingCollapsedHeaderBinding includeInvoicingInvoiceDetailHeaderViewCollapsed;

  /**
   * Counterpart of the collapsed header binding, built the same way from the expanded include's
   * ID.
   */
  @NonNull
  public final IncludeInvoicingExpandedHeaderBinding includeInvoicingInvoiceDetailHeaderViewExpanded;

  @NonNull
  public final NestedScrollView nestedScrollViewInvoicingInvoiceDetail;

  /**
   * Typed as a plain View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView recyclerViewInvoicingInvoiceDetail;

  @NonNull
  public final RelativeLayout relativeLayoutInvoicingInvoiceDetail;

  @NonNull
  public final RelativeLayout relativeLayoutInvoicingInvoiceDetailTopWrapper;

  @NonNull
  public final Toolbar toolbarInvoicingInvoiceDetail;

  /**
   * The three separators are plain Views, each found by a separator ID that carries no screen
   * prefix.
   */
  @NonNull
  public final View viewLineSeparatorEnd;

  @NonNull
  public final View viewLineSeparatorMiddle;

  @NonNull
  public final View viewLineSeparatorTop;

  /**
   * Private, so every instance comes from bind, where each argument has already passed a null
   * check. The constructor only stores references and performs no checks of its own.
   */
  private ActivityInvoicingInvoiceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutInvoicingInvoiceDetail,
      @NonNull BaseContainerView baseContainerViewInvoicingInvoiceDetail,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayoutInvoicingInvoiceDetail,
      @NonNull CoordinatorLayout coordinatorLayoutInvoicingInvoiceDetailContent,
      @NonNull FloatingActionButton floatingActionButtonInvoicingInvoiceDetailMakePayment,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailBalance,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailBalanceLabel,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailPayments,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailPaymentsLabel,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailProcessingFee,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailProcessingFeeLabel,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailStatusLabel,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailSubtotal,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailSubtotalLabel,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailTotal,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailTotalLabel,
      @NonNull FontTextView fontTextViewInvoicingInvoiceDetailTransactionsHeader,
      @NonNull IncludeInvoicingCollapsedHeaderBinding includeInvoicingInvoiceDetailHeaderViewCollapsed,
      @NonNull IncludeInvoicingExpandedHeaderBinding includeInvoicingInvoiceDetailHeaderViewExpanded,
      @NonNull NestedScrollView nestedScrollViewInvoicingInvoiceDetail, @NonNull View placeholder,
      @NonNull RecyclerView recyclerViewInvoicingInvoiceDetail,
      @NonNull RelativeLayout relativeLayoutInvoicingInvoiceDetail,
      @NonNull RelativeLayout relativeLayoutInvoicingInvoiceDetailTopWrapper,
      @NonNull Toolbar toolbarInvoicingInvoiceDetail, @NonNull View viewLineSeparatorEnd,
      @NonNull View viewLineSeparatorMiddle, @NonNull View viewLineSeparatorTop) {
    this.rootView = rootView;
    this.appBarLayoutInvoicingInvoiceDetail = appBarLayoutInvoicingInvoiceDetail;
    this.baseContainerViewInvoicingInvoiceDetail = baseContainerViewInvoicingInvoiceDetail;
    this.collapsingToolbarLayoutInvoicingInvoiceDetail = collapsingToolbarLayoutInvoicingInvoiceDetail;
    this.coordinatorLayoutInvoicingInvoiceDetailContent = coordinatorLayoutInvoicingInvoiceDetailContent;
    this.floatingActionButtonInvoicingInvoiceDetailMakePayment = floatingActionButtonInvoicingInvoiceDetailMakePayment;
    this.fontTextViewInvoicingInvoiceDetailBalance = fontTextViewInvoicingInvoiceDetailBalance;
    this.fontTextViewInvoicingInvoiceDetailBalanceLabel = fontTextViewInvoicingInvoiceDetailBalanceLabel;
    this.fontTextViewInvoicingInvoiceDetailPayments = fontTextViewInvoicingInvoiceDetailPayments;
    this.fontTextViewInvoicingInvoiceDetailPaymentsLabel = fontTextViewInvoicingInvoiceDetailPaymentsLabel;
    this.fontTextViewInvoicingInvoiceDetailProcessingFee = fontTextViewInvoicingInvoiceDetailProcessingFee;
    this.fontTextViewInvoicingInvoiceDetailProcessingFeeLabel = fontTextViewInvoicingInvoiceDetailProcessingFeeLabel;
    this.fontTextViewInvoicingInvoiceDetailStatusLabel = fontTextViewInvoicingInvoiceDetailStatusLabel;
    this.fontTextViewInvoicingInvoiceDetailSubtotal = fontTextViewInvoicingInvoiceDetailSubtotal;
    this.fontTextViewInvoicingInvoiceDetailSubtotalLabel = fontTextViewInvoicingInvoiceDetailSubtotalLabel;
    this.fontTextViewInvoicingInvoiceDetailTotal = fontTextViewInvoicingInvoiceDetailTotal;
    this.fontTextViewInvoicingInvoiceDetailTotalLabel = fontTextViewInvoicingInvoiceDetailTotalLabel;
    this.fontTextViewInvoicingInvoiceDetailTransactionsHeader = fontTextViewInvoicingInvoiceDetailTransactionsHeader;
    this.includeInvoicingInvoiceDetailHeaderViewCollapsed = includeInvoicingInvoiceDetailHeaderViewCollapsed;
    this.includeInvoicingInvoiceDetailHeaderViewExpanded = includeInvoicingInvoiceDetailHeaderViewExpanded;
    this.nestedScrollViewInvoicingInvoiceDetail = nestedScrollViewInvoicingInvoiceDetail;
    this.placeholder = placeholder;
    this.recyclerViewInvoicingInvoiceDetail = recyclerViewInvoicingInvoiceDetail;
    this.relativeLayoutInvoicingInvoiceDetail = relativeLayoutInvoicingInvoiceDetail;
    this.relativeLayoutInvoicingInvoiceDetailTopWrapper = relativeLayoutInvoicingInvoiceDetailTopWrapper;
    this.toolbarInvoicingInvoiceDetail = toolbarInvoicingInvoiceDetail;
    this.viewLineSeparatorEnd = viewLineSeparatorEnd;
    this.viewLineSeparatorMiddle = viewLineSeparatorMiddle;
    this.viewLineSeparatorTop = viewLineSeparatorTop;
  }

  /**
   * Returns the same view that was handed to bind. Neither bind nor the one-argument inflate
   * attaches this view anywhere, so placing it on screen is the caller's job.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * has no container to generate layout parameters from, so the root's layout attributes from the
   * XML are not applied.
   */
  @NonNull
  public static ActivityInvoicingInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException before bind is reached.
   */
  @NonNull
  public static ActivityInvoicingInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's own root is what comes back, not
    // the parent. A non-null parent still supplies the layout parameters for that root.
    // Attachment, when requested, is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_invoicing_invoice_detail, parent, false);
    // Attachment happens before bind. If a required view is missing, the exception is thrown only
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflating here and calling bind on the same root give the
    // same field values.
    return bind(root);
  }

  /**
   * Accepts any view under which every ID below can be found. The cast at construction also
   * requires rootView itself to be a RelativeLayout. With any other type of root, every lookup can
   * succeed and a ClassCastException is still thrown at the return.
   */
  @NonNull
  public static ActivityInvoicingInvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // Each null check breaks to the code after this labeled block, where id still holds the ID
    // that failed. Reaching the return inside the block means every lookup succeeded. For example,
    // if the balance label is absent, id is left at
    // fontTextView_invoicing_invoice_detail_balance_label, no later lookups run, and the exception
    // names that resource.
    missingId: {
      id = R.id.appBarLayout_invoicing_invoice_detail;
      // The search covers rootView and all of its descendants. The target type is inferred from
      // the variable, so a view of a different class carrying this ID fails at the assignment with
      // a ClassCastException rather than at the null check.
      AppBarLayout appBarLayoutInvoicingInvoiceDetail = rootView.findViewById(id);
      if (appBarLayoutInvoicingInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.baseContainerView_invoicing_invoice_detail;
      BaseContainerView baseContainerViewInvoicingInvoiceDetail = rootView.findViewById(id);
      if (baseContainerViewInvoicingInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout_invoicing_invoice_detail;
      CollapsingToolbarLayout collapsingToolbarLayoutInvoicingInvoiceDetail = rootView.findViewById(id);
      if (collapsingToolbarLayoutInvoicingInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout_invoicing_invoice_detail_content;
      CoordinatorLayout coordinatorLayoutInvoicingInvoiceDetailContent = rootView.findViewById(id);
      if (coordinatorLayoutInvoicingInvoiceDetailContent == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_invoicing_invoice_detail_make_payment;
      FloatingActionButton floatingActionButtonInvoicingInvoiceDetailMakePayment = rootView.findViewById(id);
      if (floatingActionButtonInvoicingInvoiceDetailMakePayment == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_balance;
      FontTextView fontTextViewInvoicingInvoiceDetailBalance = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailBalance == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_balance_label;
      FontTextView fontTextViewInvoicingInvoiceDetailBalanceLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailBalanceLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_payments;
      FontTextView fontTextViewInvoicingInvoiceDetailPayments = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailPayments == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_payments_label;
      FontTextView fontTextViewInvoicingInvoiceDetailPaymentsLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailPaymentsLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_processing_fee;
      FontTextView fontTextViewInvoicingInvoiceDetailProcessingFee = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailProcessingFee == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_processing_fee_label;
      FontTextView fontTextViewInvoicingInvoiceDetailProcessingFeeLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailProcessingFeeLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_status_label;
      FontTextView fontTextViewInvoicingInvoiceDetailStatusLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailStatusLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_subtotal;
      FontTextView fontTextViewInvoicingInvoiceDetailSubtotal = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailSubtotal == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_subtotal_label;
      FontTextView fontTextViewInvoicingInvoiceDetailSubtotalLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_total;
      FontTextView fontTextViewInvoicingInvoiceDetailTotal = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailTotal == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_total_label;
      FontTextView fontTextViewInvoicingInvoiceDetailTotalLabel = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailTotalLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_invoice_detail_transactions_header;
      FontTextView fontTextViewInvoicingInvoiceDetailTransactionsHeader = rootView.findViewById(id);
      if (fontTextViewInvoicingInvoiceDetailTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.include_invoicing_invoice_detail_header_view_collapsed;
      // Looked up as a plain View because the included layout, not this class, decides the type of
      // the include's root. The typed wrapper is built only after the null check.
      View includeInvoicingInvoiceDetailHeaderViewCollapsed = rootView.findViewById(id);
      if (includeInvoicingInvoiceDetailHeaderViewCollapsed == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a non-null view. Any
      // checking of the header's own children happens inside that call.
      IncludeInvoicingCollapsedHeaderBinding binding_includeInvoicingInvoiceDetailHeaderViewCollapsed = IncludeInvoicingCollapsedHeaderBinding.bind(includeInvoicingInvoiceDetailHeaderViewCollapsed);

      id = R.id.include_invoicing_invoice_detail_header_view_expanded;
      View includeInvoicingInvoiceDetailHeaderViewExpanded = rootView.findViewById(id);
      if (includeInvoicingInvoiceDetailHeaderViewExpanded == null) {
        break missingId;
      }
      // Same pattern as the collapsed header: the null check first, then the nested bind on the
      // found view.
      IncludeInvoicingExpandedHeaderBinding binding_includeInvoicingInvoiceDetailHeaderViewExpanded = IncludeInvoicingExpandedHeaderBinding.bind(includeInvoicingInvoiceDetailHeaderViewExpanded);

      id = R.id.nestedScrollView_invoicing_invoice_detail;
      NestedScrollView nestedScrollViewInvoicingInvoiceDetail = rootView.findViewById(id);
      if (nestedScrollViewInvoicingInvoiceDetail == null) {
        break missingId;
      }

      // The search reaches inside the included headers too, so any view with this unprefixed ID
      // anywhere under the root satisfies the check.
      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView_invoicing_invoice_detail;
      RecyclerView recyclerViewInvoicingInvoiceDetail = rootView.findViewById(id);
      if (recyclerViewInvoicingInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.relativeLayout_invoicing_invoice_detail;
      RelativeLayout relativeLayoutInvoicingInvoiceDetail = rootView.findViewById(id);
      if (relativeLayoutInvoicingInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.relativeLayout_invoicing_invoice_detail_top_wrapper;
      RelativeLayout relativeLayoutInvoicingInvoiceDetailTopWrapper = rootView.findViewById(id);
      if (relativeLayoutInvoicingInvoiceDetailTopWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_invoicing_invoice_detail;
      Toolbar toolbarInvoicingInvoiceDetail = rootView.findViewById(id);
      if (toolbarInvoicingInvoiceDetail == null) {
        break missingId;
      }

      // The separator IDs, like placeholder, carry no screen prefix. Whichever matching view the
      // search meets first anywhere under the root is the one that gets bound.
      id = R.id.view_line_separator_end;
      View viewLineSeparatorEnd = rootView.findViewById(id);
      if (viewLineSeparatorEnd == null) {
        break missingId;
      }

      id = R.id.view_line_separator_middle;
      View viewLineSeparatorMiddle = rootView.findViewById(id);
      if (viewLineSeparatorMiddle == null) {
        break missingId;
      }

      id = R.id.view_line_separator_top;
      View viewLineSeparatorTop = rootView.findViewById(id);
      if (viewLineSeparatorTop == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the FontTextViews and the three separator Views. A swap
      // there would still compile and would bind the wrong view to a field.
      return new ActivityInvoicingInvoiceDetailBinding((RelativeLayout) rootView,
          appBarLayoutInvoicingInvoiceDetail, baseContainerViewInvoicingInvoiceDetail,
          collapsingToolbarLayoutInvoicingInvoiceDetail, coordinatorLayoutInvoicingInvoiceDetailContent,
          floatingActionButtonInvoicingInvoiceDetailMakePayment, fontTextViewInvoicingInvoiceDetailBalance,
          fontTextViewInvoicingInvoiceDetailBalanceLabel, fontTextViewInvoicingInvoiceDetailPayments,
          fontTextViewInvoicingInvoiceDetailPaymentsLabel, fontTextViewInvoicingInvoiceDetailProcessingFee,
          fontTextViewInvoicingInvoiceDetailProcessingFeeLabel, fontTextViewInvoicingInvoiceDetailStatusLabel,
          fontTextViewInvoicingInvoiceDetailSubtotal, fontTextViewInvoicingInvoiceDetailSubtotalLabel,
          fontTextViewInvoicingInvoiceDetailTotal, fontTextViewInvoicingInvoiceDetailTotalLabel,
          fontTextViewInvoicingInvoiceDetailTransactionsHeader, binding_includeInvoicingInvoiceDetailHeaderViewCollapsed,
          binding_includeInvoicingInvoiceDetailHeaderViewExpanded, nestedScrollViewInvoicingInvoiceDetail,
          placeholder, recyclerViewInvoicingInvoiceDetail, relativeLayoutInvoicingInvoiceDetail,
          relativeLayoutInvoicingInvoiceDetailTopWrapper, toolbarInvoicingInvoiceDetail,
          viewLineSeparatorEnd, viewLineSeparatorMiddle, viewLineSeparatorTop);
    }
    // Reached only through a break, so id is the first ID that failed. getResourceName turns the
    // integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partially bound object. The
    // message names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
