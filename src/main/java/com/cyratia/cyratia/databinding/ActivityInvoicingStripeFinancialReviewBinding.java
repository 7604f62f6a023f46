/*
 * Wraps the activity_invoicing_stripe_financial_review layout in an object whose final fields hold
 * its root LinearLayout and eight child views, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind. bind looks each child up under the given root and builds the
 * instance only when all eight are found; otherwise it throws a NullPointerException naming the
 * first absent ID. Once built, an instance does not change.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.CardHeader;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class ActivityInvoicingStripeFinancialReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidationTextInputLayout accountNumberValidationTextInputLayout;

  @NonNull
  public final CardHeader financialReviewCardHeader;

  @NonNull
  public final TextView infoBottomText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoTopText;

  @NonNull
  public final FrameLayout progressBarRoot;

  @NonNull
  public final ValidationTextInputLayout routingNumberValidationTextInputLayout;

  @NonNull
  public final Toolbar toolbarReviewStripeConnectAccount;

  /**
   * Private, so every instance comes from bind, which has already ruled out nulls. Two TextView
   * and two ValidationTextInputLayout parameters share a type, so the call in bind must keep this
   * order; a swap would still compile but wire the wrong fields.
   */
  private ActivityInvoicingStripeFinancialReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ValidationTextInputLayout accountNumberValidationTextInputLayout,
      @NonNull CardHeader financialReviewCardHeader, @NonNull TextView infoBottomText,
      @NonNull ImageView infoIcon, @NonNull TextView infoTopText,
      @NonNull FrameLayout progressBarRoot,
      @NonNull ValidationTextInputLayout routingNumberValidationTextInputLayout,
      @NonNull Toolbar toolbarReviewStripeConnectAccount) {
    this.rootView = rootView;
    this.accountNumberValidationTextInputLayout = accountNumberValidationTextInputLayout;
    this.financialReviewCardHeader = financialReviewCardHeader;
    this.infoBottomText = infoBottomText;
    this.infoIcon = infoIcon;
    this.infoTopText = infoTopText;
    this.progressBarRoot = progressBarRoot;
    this.routingNumberValidationTextInputLayout = routingNumberValidationTextInputLayout;
    this.toolbarReviewStripeConnectAccount = toolbarReviewStripeConnectAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingStripeFinancialReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingStripeFinancialReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view; attaching is done by the explicit addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoicing_stripe_financial_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attaching, so the root is already in the parent when its children
    // are checked.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingStripeFinancialReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the return to the throw below, with id still holding the
    // ID that failed; reaching the end of the block means all eight were found. For example, if
    // only info_icon is missing, the first three lookups succeed and id is left at R.id.info_icon.
    missingId: {
      id = R.id.account_number_validationTextInputLayout;
      ValidationTextInputLayout accountNumberValidationTextInputLayout = rootView.findViewById(id);
      if (accountNumberValidationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.financial_review_cardHeader;
      CardHeader financialReviewCardHeader = rootView.findViewById(id);
      if (financialReviewCardHeader == null) {
        break missingId;
      }

      id = R.id.info_bottom_text;
      TextView infoBottomText = rootView.findViewById(id);
      if (infoBottomText == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_top_text;
      TextView infoTopText = rootView.findViewById(id);
      if (infoTopText == null) {
        break missingId;
      }

      id = R.id.progress_bar_root;
      FrameLayout progressBarRoot = rootView.findViewById(id);
      if (progressBarRoot == null) {
        break missingId;
      }

      id = R.id.routing_number_validationTextInputLayout;
      ValidationTextInputLayout routingNumberValidationTextInputLayout = rootView.findViewById(id);
      if (routingNumberValidationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_review_stripe_connect_account;
      Toolbar toolbarReviewStripeConnectAccount = rootView.findViewById(id);
      if (toolbarReviewStripeConnectAccount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityInvoicingStripeFinancialReviewBinding((LinearLayout) rootView,
          accountNumberValidationTextInputLayout, financialReviewCardHeader, infoBottomText,
          infoIcon, infoTopText, progressBarRoot, routingNumberValidationTextInputLayout,
          toolbarReviewStripeConnectAccount);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, used
    // only for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
