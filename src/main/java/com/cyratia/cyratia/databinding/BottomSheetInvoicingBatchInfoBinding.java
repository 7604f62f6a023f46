/*
 * Binds the invoicing batch info bottom sheet, whose ScrollView root wraps a RelativeLayout and
 * six text views named as label and value for a title, a description and an amount. The two
 * inflate methods create the view tree and pass it to bind, which resolves the seven children in a
 * fixed order and builds the binding through the private constructor. bind checks each final
 * reference for null before construction, so callers can set the texts without null checks. A
 * missing child instead makes bind throw a NullPointerException that names its resource id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class BottomSheetInvoicingBatchInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView, the type that bind casts to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView fontTextViewInvoicingBatchInfoAmount;

  @NonNull
  public final FontTextView fontTextViewInvoicingBatchInfoAmountLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingBatchInfoDescription;

  @NonNull
  public final FontTextView fontTextViewInvoicingBatchInfoDescriptionLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingBatchInfoTitle;

  @NonNull
  public final FontTextView fontTextViewInvoicingBatchInfoTitleLabel;

  /**
   * The container is looked up by its own id and held alongside the text views, which bind
   * resolves from the root independently of it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutInvoicingBatchInfo;

  private BottomSheetInvoicingBatchInfoBinding(@NonNull ScrollView rootView,
      @NonNull FontTextView fontTextViewInvoicingBatchInfoAmount,
      @NonNull FontTextView fontTextViewInvoicingBatchInfoAmountLabel,
      @NonNull FontTextView fontTextViewInvoicingBatchInfoDescription,
      @NonNull FontTextView fontTextViewInvoicingBatchInfoDescriptionLabel,
      @NonNull FontTextView fontTextViewInvoicingBatchInfoTitle,
      @NonNull FontTextView fontTextViewInvoicingBatchInfoTitleLabel,
      @NonNull RelativeLayout relativeLayoutInvoicingBatchInfo) {
    this.rootView = rootView;
    this.fontTextViewInvoicingBatchInfoAmount = fontTextViewInvoicingBatchInfoAmount;
    this.fontTextViewInvoicingBatchInfoAmountLabel = fontTextViewInvoicingBatchInfoAmountLabel;
    this.fontTextViewInvoicingBatchInfoDescription = fontTextViewInvoicingBatchInfoDescription;
    this.fontTextViewInvoicingBatchInfoDescriptionLabel = fontTextViewInvoicingBatchInfoDescriptionLabel;
    this.fontTextViewInvoicingBatchInfoTitle = fontTextViewInvoicingBatchInfoTitle;
    this.fontTextViewInvoicingBatchInfoTitleLabel = fontTextViewInvoicingBatchInfoTitleLabel;
    this.relativeLayoutInvoicingBatchInfo = relativeLayoutInvoicingBatchInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvoicingBatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvoicingBatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the ScrollView itself is returned and handed to bind. With
    // true, inflate would return parent, and the cast in bind would not get the sheet root.
    View root = inflater.inflate(R.layout.bottom_sheet_invoicing_batch_info, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvoicingBatchInfoBinding bind(@NonNull View rootView) {
    // id survives the labeled block so that the failure path knows which lookup broke out.
    int id;
    missingId: {
      // The order decides which id is reported. If the amount view and the title label are both
      // missing, the break happens here with the amount id set, and the label is never checked.
      id = R.id.fontTextView_invoicing_batch_info_amount;
      FontTextView fontTextViewInvoicingBatchInfoAmount = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingBatchInfoAmount == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_batch_info_amount_label;
      FontTextView fontTextViewInvoicingBatchInfoAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingBatchInfoAmountLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_batch_info_description;
      FontTextView fontTextViewInvoicingBatchInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingBatchInfoDescription == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_batch_info_description_label;
      FontTextView fontTextViewInvoicingBatchInfoDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingBatchInfoDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_batch_info_title;
      FontTextView fontTextViewInvoicingBatchInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingBatchInfoTitle == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_batch_info_title_label;
      FontTextView fontTextViewInvoicingBatchInfoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingBatchInfoTitleLabel == null) {
        break missingId;
      }

      id = R.id.relativeLayout_invoicing_batch_info;
      RelativeLayout relativeLayoutInvoicingBatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutInvoicingBatchInfo == null) {
        break missingId;
      }

      // Reached with all seven views found; a root that is not a ScrollView fails the cast with
      // ClassCastException.
      return new BottomSheetInvoicingBatchInfoBinding((ScrollView) rootView,
          fontTextViewInvoicingBatchInfoAmount, fontTextViewInvoicingBatchInfoAmountLabel,
          fontTextViewInvoicingBatchInfoDescription, fontTextViewInvoicingBatchInfoDescriptionLabel,
          fontTextViewInvoicingBatchInfoTitle, fontTextViewInvoicingBatchInfoTitleLabel,
          relativeLayoutInvoicingBatchInfo);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException before the
    // NullPointerException is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
