/*
 * Binds the views of the include_invoicing_expanded_header layout to typed fields so callers can
 * reach them without their own lookups. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up nine views by id and, only when all nine are found, gives
 * them and the root to the private constructor. The root must be a HeaderExpandedView, and every
 * reference is final, so an instance always points at one fixed tree. A missing view makes bind
 * throw a NullPointerException naming its resource, so a layout edit that drops or renames an id
 * fails at bind time.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.features.invoicing.ui.HeaderExpandedView;

public final class IncludeInvoicingExpandedHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as HeaderExpandedView
   * rather than plain View.
   */
  @NonNull
  private final HeaderExpandedView rootView;

  /**
   * Each public view field is assigned once, from a lookup in bind that succeeded, so it is
   * non-null on any instance that exists.
   */
  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderCenterColumnTitle;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderCenterColumnValue;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderLeftColumnTitle;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderLeftColumnValue;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderRightColumnTitle;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderRightColumnValue;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderSubtitle;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingExpandedHeaderTitle;

  @NonNull
  public final ProgressBar progressBarIncludeInvoicingExpandedHeader;

  /**
   * Private, so bind is the only way to build an instance, and every instance holds views that
   * were all found under the same root.
   */
  private IncludeInvoicingExpandedHeaderBinding(@NonNull HeaderExpandedView rootView,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderCenterColumnTitle,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderCenterColumnValue,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderLeftColumnTitle,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderLeftColumnValue,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderRightColumnTitle,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderRightColumnValue,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderSubtitle,
      @NonNull FontTextView fontTextViewIncludeInvoicingExpandedHeaderTitle,
      @NonNull ProgressBar progressBarIncludeInvoicingExpandedHeader) {
    this.rootView = rootView;
    this.fontTextViewIncludeInvoicingExpandedHeaderCenterColumnTitle = fontTextViewIncludeInvoicingExpandedHeaderCenterColumnTitle;
    this.fontTextViewIncludeInvoicingExpandedHeaderCenterColumnValue = fontTextViewIncludeInvoicingExpandedHeaderCenterColumnValue;
    this.fontTextViewIncludeInvoicingExpandedHeaderLeftColumnTitle = fontTextViewIncludeInvoicingExpandedHeaderLeftColumnTitle;
    this.fontTextViewIncludeInvoicingExpandedHeaderLeftColumnValue = fontTextViewIncludeInvoicingExpandedHeaderLeftColumnValue;
    this.fontTextViewIncludeInvoicingExpandedHeaderRightColumnTitle = fontTextViewIncludeInvoicingExpandedHeaderRightColumnTitle;
    this.fontTextViewIncludeInvoicingExpandedHeaderRightColumnValue = fontTextViewIncludeInvoicingExpandedHeaderRightColumnValue;
    this.fontTextViewIncludeInvoicingExpandedHeaderSubtitle = fontTextViewIncludeInvoicingExpandedHeaderSubtitle;
    this.fontTextViewIncludeInvoicingExpandedHeaderTitle = fontTextViewIncludeInvoicingExpandedHeaderTitle;
    this.progressBarIncludeInvoicingExpandedHeader = progressBarIncludeInvoicingExpandedHeader;
  }

  @Override
  @NonNull
  public HeaderExpandedView getRoot() {
    // Returns the object bind received. After inflate without attaching, this is the view the
    // caller must add to a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static IncludeInvoicingExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The inflater then has no parent to build layout params from, so the
    // root's layout attributes from XML take effect only once it is added to a parent that
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInvoicingExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent here only supplies layout
    // params. The add happens below, which keeps the return value the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.include_invoicing_expanded_header, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInvoicingExpandedHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // Each step stores the id it is about to look up before searching. A break out of this block
    // therefore leaves id naming exactly the view that was not found. For example, if both the
    // title and the progress bar are missing, the title lookup (eighth step) breaks first and the
    // progress bar is never checked.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent rather than throwing.
      id = R.id.fontTextView_include_invoicing_expanded_header_center_column_title;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderCenterColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderCenterColumnTitle == null) {
        break missingId;
      }

      id = R.id.fontTextView_include_invoicing_expanded_header_center_column_value;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderCenterColumnValue = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderCenterColumnValue == null) {
        break missingId;
      }

      id = R.id.fontTextView_include_invoicing_expanded_header_left_column_title;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderLeftColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderLeftColumnTitle == null) {
        break missingId;
      }

      id = R.id.fontTextView_include_invoicing_expanded_header_left_column_value;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderLeftColumnValue = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderLeftColumnValue == null) {
        break missingId;
      }

      id = R.id.fontTextView_include_invoicing_expanded_header_right_column_title;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderRightColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderRightColumnTitle == null) {
        break missingId;
      }

      id = R.id.fontTextView_include_invoicing_expanded_header_right_column_value;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderRightColumnValue = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderRightColumnValue == null) {
        break missingId;
      }

      id = R.id.fontTextView_include_invoicing_expanded_header_subtitle;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.fontTextView_include_invoicing_expanded_header_title;
      FontTextView fontTextViewIncludeInvoicingExpandedHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingExpandedHeaderTitle == null) {
        break missingId;
      }

      id = R.id.progressBar_include_invoicing_expanded_header;
      ProgressBar progressBarIncludeInvoicingExpandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIncludeInvoicingExpandedHeader == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new IncludeInvoicingExpandedHeaderBinding((HeaderExpandedView) rootView,
          fontTextViewIncludeInvoicingExpandedHeaderCenterColumnTitle,
          fontTextViewIncludeInvoicingExpandedHeaderCenterColumnValue,
          fontTextViewIncludeInvoicingExpandedHeaderLeftColumnTitle,
          fontTextViewIncludeInvoicingExpandedHeaderLeftColumnValue,
          fontTextViewIncludeInvoicingExpandedHeaderRightColumnTitle,
          fontTextViewIncludeInvoicingExpandedHeaderRightColumnValue,
          fontTextViewIncludeInvoicingExpandedHeaderSubtitle,
          fontTextViewIncludeInvoicingExpandedHeaderTitle,
          progressBarIncludeInvoicingExpandedHeader);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
