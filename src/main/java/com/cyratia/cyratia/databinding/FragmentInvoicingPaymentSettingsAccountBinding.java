/*
 * Binds the views of the fragment_invoicing_payment_settings_account layout to typed, non-null
 * fields so callers can reach them without repeated ID lookups. Callers go through inflate, which
 * inflates the layout and hands the new root to bind, or call bind directly on a view tree that is
 * already inflated. bind looks up 21 views by ID in a fixed order and only builds the object once
 * every lookup has found something. If any view is missing, no binding is built and bind throws
 * instead. Every field is final and set once, so the binding describes a single view tree for its
 * whole life.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

/**
 * Holds 21 looked-up child views plus the root. It can only be made through bind, because the
 * constructor is private.
 */
public final class FragmentInvoicingPaymentSettingsAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout, so bind casts its
   * argument to RelativeLayout when it builds the object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingPaymentSettingsAccount;

  @NonNull
  public final FontTextView fontTextViewCcFeeText;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountAccount;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountAccountLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountCurrency;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountCurrencyLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountEmail;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountEmailLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountName;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountOwner;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountOwnerLabel;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountSubtitle;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentSettingsAccountTitle;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayoutCcArea;

  @NonNull
  public final LinearLayout linearLayoutInvoicingPaymentSettingsAccount;

  @NonNull
  public final NestedScrollView nestedScrollViewInvoicingPaymentSettingsAccountContent;

  @NonNull
  public final RelativeLayout relativeLayoutPaymentSettingsAccountInfo;

  /**
   * Held alongside nestedScrollViewInvoicingPaymentSettingsAccountContent. Both are looked up by
   * their own IDs, and bind makes no check of how they nest.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingPaymentSettingsAccountContent;

  @NonNull
  public final View viewLineSeparator;

  /**
   * Takes already-resolved views in the same order that bind passes them. Keeping the parameter
   * list, the field list and the call in bind aligned is what keeps each field pointing at the
   * right view.
   */
  private FragmentInvoicingPaymentSettingsAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingPaymentSettingsAccount,
      @NonNull FontTextView fontTextViewCcFeeText,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountAccount,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountAccountLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountCurrency,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountCurrencyLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountEmail,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountEmailLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountName,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountOwner,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountOwnerLabel,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountSubtitle,
      @NonNull FontTextView fontTextViewInvoicingPaymentSettingsAccountTitle,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout linearLayoutCcArea,
      @NonNull LinearLayout linearLayoutInvoicingPaymentSettingsAccount,
      @NonNull NestedScrollView nestedScrollViewInvoicingPaymentSettingsAccountContent,
      @NonNull RelativeLayout relativeLayoutPaymentSettingsAccountInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingPaymentSettingsAccountContent,
      @NonNull View viewLineSeparator) {
    // Only stores references and does no lookups or checks of its own, so the non-null guarantee
    // on every field comes from bind alone.
    this.rootView = rootView;
    this.baseContainerViewInvoicingPaymentSettingsAccount = baseContainerViewInvoicingPaymentSettingsAccount;
    this.fontTextViewCcFeeText = fontTextViewCcFeeText;
    this.fontTextViewInvoicingPaymentSettingsAccountAccount = fontTextViewInvoicingPaymentSettingsAccountAccount;
    this.fontTextViewInvoicingPaymentSettingsAccountAccountLabel = fontTextViewInvoicingPaymentSettingsAccountAccountLabel;
    this.fontTextViewInvoicingPaymentSettingsAccountCurrency = fontTextViewInvoicingPaymentSettingsAccountCurrency;
    this.fontTextViewInvoicingPaymentSettingsAccountCurrencyLabel = fontTextViewInvoicingPaymentSettingsAccountCurrencyLabel;
    this.fontTextViewInvoicingPaymentSettingsAccountEmail = fontTextViewInvoicingPaymentSettingsAccountEmail;
    this.fontTextViewInvoicingPaymentSettingsAccountEmailLabel = fontTextViewInvoicingPaymentSettingsAccountEmailLabel;
    this.fontTextViewInvoicingPaymentSettingsAccountName = fontTextViewInvoicingPaymentSettingsAccountName;
    this.fontTextViewInvoicingPaymentSettingsAccountOwner = fontTextViewInvoicingPaymentSettingsAccountOwner;
    this.fontTextViewInvoicingPaymentSettingsAccountOwnerLabel = fontTextViewInvoicingPaymentSettingsAccountOwnerLabel;
    this.fontTextViewInvoicingPaymentSettingsAccountSubtitle = fontTextViewInvoicingPaymentSettingsAccountSubtitle;
    this.fontTextViewInvoicingPaymentSettingsAccountTitle = fontTextViewInvoicingPaymentSettingsAccountTitle;
    this.headerLayout = headerLayout;
    this.imageViewLogo = imageViewLogo;
    this.linearLayoutCcArea = linearLayoutCcArea;
    this.linearLayoutInvoicingPaymentSettingsAccount = linearLayoutInvoicingPaymentSettingsAccount;
    this.nestedScrollViewInvoicingPaymentSettingsAccountContent = nestedScrollViewInvoicingPaymentSettingsAccountContent;
    this.relativeLayoutPaymentSettingsAccountInfo = relativeLayoutPaymentSettingsAccountInfo;
    this.swipeRefreshLayoutInvoicingPaymentSettingsAccountContent = swipeRefreshLayoutInvoicingPaymentSettingsAccountContent;
    this.viewLineSeparator = viewLineSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicingPaymentSettingsAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes are not turned into LayoutParams
    // by LayoutInflater. The returned root is also not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicingPaymentSettingsAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the inflated layout root, and bind needs
    // the layout root. Passing parent still lets the root's LayoutParams be built for that parent
    // type.
    View root = inflater.inflate(R.layout.fragment_invoicing_payment_settings_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Attaching happens before bind, so if bind then throws, the root is still in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root. Any missing ID therefore points at the layout resource
    // itself rather than at a caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicingPaymentSettingsAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the ID that failed after a break.
    // For example, if the owner label is absent, id is still
    // R.id.fontTextView_invoicing_payment_settings_account_owner_label when the throw is reached.
    int id;
    // Every null check breaks out of this block to the throw after it. The only way to leave the
    // block normally is the return at its end.
    missingId: {
      // The lookup order fixes which ID is reported when several are missing. If both this view
      // and headerLayout are absent, this one is found first and named in the exception.
      id = R.id.baseContainerView_invoicing_payment_settings_account;
      // findChildViewById is generic, so the assignment casts to BaseContainerView. A view that
      // exists with this ID but has a different type fails with ClassCastException here, not with
      // the missing-view message.
      BaseContainerView baseContainerViewInvoicingPaymentSettingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewInvoicingPaymentSettingsAccount == null) {
        break missingId;
      }

      id = R.id.fontTextView_cc_fee_text;
      // The same rule applies to all 12 FontTextView lookups that follow. A plain TextView under
      // one of these IDs passes the null check only if it really is a FontTextView, otherwise the
      // cast throws.
      FontTextView fontTextViewCcFeeText = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewCcFeeText == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_account;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountAccount = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountAccount == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_account_label;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountAccountLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_currency;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountCurrency == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_currency_label;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_email;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountEmail == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_email_label;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountEmailLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_name;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountName = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountName == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_owner;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountOwner == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_owner_label;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountOwnerLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_subtitle;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_settings_account_title;
      FontTextView fontTextViewInvoicingPaymentSettingsAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewInvoicingPaymentSettingsAccountTitle == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // headerLayout and relativeLayoutPaymentSettingsAccountInfo are both RelativeLayout. Each is
      // looked up by its own ID, so swapping the two IDs would not be caught here.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      // The ImageView type is checked only through the generic cast on assignment, as with the
      // lookups above.
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout_cc_area;
      LinearLayout linearLayoutCcArea = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCcArea == null) {
        break missingId;
      }

      id = R.id.linearLayout_invoicing_payment_settings_account;
      LinearLayout linearLayoutInvoicingPaymentSettingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInvoicingPaymentSettingsAccount == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_invoicing_payment_settings_account_content;
      // Fetched by ID like the other views. Nothing in bind checks that the views above actually
      // sit inside this scroll view.
      NestedScrollView nestedScrollViewInvoicingPaymentSettingsAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewInvoicingPaymentSettingsAccountContent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_payment_settings_account_info;
      RelativeLayout relativeLayoutPaymentSettingsAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaymentSettingsAccountInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_payment_settings_account_content;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingPaymentSettingsAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutInvoicingPaymentSettingsAccountContent == null) {
        break missingId;
      }

      id = R.id.view_line_separator;
      // Typed as plain View, so any view kind carrying this ID satisfies the lookup. Only a null
      // result stops the binding.
      View viewLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparator == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout runs only after all 21 lookups succeed. A root of
      // another type therefore fails with ClassCastException rather than with a missing-ID
      // message.
      return new FragmentInvoicingPaymentSettingsAccountBinding((RelativeLayout) rootView,
          baseContainerViewInvoicingPaymentSettingsAccount, fontTextViewCcFeeText,
          fontTextViewInvoicingPaymentSettingsAccountAccount,
          fontTextViewInvoicingPaymentSettingsAccountAccountLabel,
          fontTextViewInvoicingPaymentSettingsAccountCurrency,
          fontTextViewInvoicingPaymentSettingsAccountCurrencyLabel,
          fontTextViewInvoicingPaymentSettingsAccountEmail,
          fontTextViewInvoicingPaymentSettingsAccountEmailLabel,
          fontTextViewInvoicingPaymentSettingsAccountName,
          fontTextViewInvoicingPaymentSettingsAccountOwner,
          fontTextViewInvoicingPaymentSettingsAccountOwnerLabel,
          fontTextViewInvoicingPaymentSettingsAccountSubtitle,
          fontTextViewInvoicingPaymentSettingsAccountTitle, headerLayout, imageViewLogo,
          linearLayoutCcArea, linearLayoutInvoicingPaymentSettingsAccount,
          nestedScrollViewInvoicingPaymentSettingsAccountContent,
          relativeLayoutPaymentSettingsAccountInfo,
          swipeRefreshLayoutInvoicingPaymentSettingsAccountContent, viewLineSeparator);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing header yields
    // "Missing required view with ID: com.cyratia.cyratia:id/headerLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than an IllegalStateException. Callers that
    // catch failures from bind must catch that type, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
