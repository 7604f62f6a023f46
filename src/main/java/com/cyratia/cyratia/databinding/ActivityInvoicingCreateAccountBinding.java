/*
 * Binds the views of the invoicing create-account layout to typed fields. Either inflate method
 * builds R.layout.activity_invoicing_create_account and passes its root to bind. bind looks up
 * seventeen required views by id, one after another, and passes them with the root to the private
 * constructor. Only the root is taken without a lookup. The lookup order follows the field names
 * alphabetically, and that order decides which id the exception names when several views are
 * missing. All fields are final, so a binding stays tied to the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityInvoicingCreateAccountBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and never searched for by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, so if it is missing the exception names it, whatever else is absent.
   */
  @NonNull
  public final ImageView animationView;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingCreateAccount;

  @NonNull
  public final CardView cardViewCreatePaymentAccount;

  /**
   * The button and the two text views are typed by their font classes. The lookup casts to those
   * classes, so a plain Button or TextView under these ids throws ClassCastException.
   */
  @NonNull
  public final FontButton fontButtonCreatePaymentAccountAction;

  @NonNull
  public final FontTextView fontTextViewCreatePaymentAccountSubtitle;

  @NonNull
  public final FontTextView fontTextViewCreatePaymentAccountTitle;

  /**
   * A RelativeLayout child distinct from the root, even though both share that class. It is found
   * by id, not taken from rootView.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutCreatePaymentAccount;

  /**
   * This view and the success scroll view must both exist in the layout; bind throws if either is
   * missing.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewInvoicingCreateAccountContent;

  @NonNull
  public final NestedScrollView nestedScrollViewInvoicingCreateAccountContentSuccess;

  /**
   * The six input-layout fields are each looked up separately and last in bind, in the order
   * currency, description, email, first name, last name, name.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountCurrency;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountDescription;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountEmail;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountFirstName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountLastName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountName;

  private ActivityInvoicingCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animationView,
      @NonNull BaseContainerView baseContainerViewInvoicingCreateAccount,
      @NonNull CardView cardViewCreatePaymentAccount,
      @NonNull FontButton fontButtonCreatePaymentAccountAction,
      @NonNull FontTextView fontTextViewCreatePaymentAccountSubtitle,
      @NonNull FontTextView fontTextViewCreatePaymentAccountTitle,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView imageViewClose,
      @NonNull LinearLayout linearLayoutCreatePaymentAccount,
      @NonNull NestedScrollView nestedScrollViewInvoicingCreateAccountContent,
      @NonNull NestedScrollView nestedScrollViewInvoicingCreateAccountContentSuccess,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountCurrency,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountDescription,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountEmail,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountFirstName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountLastName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.baseContainerViewInvoicingCreateAccount = baseContainerViewInvoicingCreateAccount;
    this.cardViewCreatePaymentAccount = cardViewCreatePaymentAccount;
    this.fontButtonCreatePaymentAccountAction = fontButtonCreatePaymentAccountAction;
    this.fontTextViewCreatePaymentAccountSubtitle = fontTextViewCreatePaymentAccountSubtitle;
    this.fontTextViewCreatePaymentAccountTitle = fontTextViewCreatePaymentAccountTitle;
    this.headerLayout = headerLayout;
    this.imageViewClose = imageViewClose;
    this.linearLayoutCreatePaymentAccount = linearLayoutCreatePaymentAccount;
    this.nestedScrollViewInvoicingCreateAccountContent = nestedScrollViewInvoicingCreateAccountContent;
    this.nestedScrollViewInvoicingCreateAccountContentSuccess = nestedScrollViewInvoicingCreateAccountContentSuccess;
    this.validationTextInputLayoutCreateWepayAccountCurrency = validationTextInputLayoutCreateWepayAccountCurrency;
    this.validationTextInputLayoutCreateWepayAccountDescription = validationTextInputLayoutCreateWepayAccountDescription;
    this.validationTextInputLayoutCreateWepayAccountEmail = validationTextInputLayoutCreateWepayAccountEmail;
    this.validationTextInputLayoutCreateWepayAccountFirstName = validationTextInputLayoutCreateWepayAccountFirstName;
    this.validationTextInputLayoutCreateWepayAccountLastName = validationTextInputLayoutCreateWepayAccountLastName;
    this.validationTextInputLayoutCreateWepayAccountName = validationTextInputLayoutCreateWepayAccountName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityInvoicingCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root instead of the
    // parent; the parent still supplies layout params. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_invoicing_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. The checks run in a fixed order and stop at the first
   * failure, so no later view is searched.
   */
  @NonNull
  public static ActivityInvoicingCreateAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id just tried.
    missingId: {
      id = R.id.animationView;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of the missing-view exception.
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.baseContainerView_invoicing_create_account;
      BaseContainerView baseContainerViewInvoicingCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewInvoicingCreateAccount == null) {
        break missingId;
      }

      id = R.id.cardView_create_payment_account;
      CardView cardViewCreatePaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreatePaymentAccount == null) {
        break missingId;
      }

      id = R.id.fontButton_create_payment_account_action;
      FontButton fontButtonCreatePaymentAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (fontButtonCreatePaymentAccountAction == null) {
        break missingId;
      }

      id = R.id.fontTextView_create_payment_account_subtitle;
      FontTextView fontTextViewCreatePaymentAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewCreatePaymentAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.fontTextView_create_payment_account_title;
      FontTextView fontTextViewCreatePaymentAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewCreatePaymentAccountTitle == null) {
        break missingId;
      }

      // Example: with both headerLayout and imageView_close absent, the checks stop here and the
      // message names headerLayout; imageView_close is never searched.
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.linearLayout_create_payment_account;
      LinearLayout linearLayoutCreatePaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCreatePaymentAccount == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_invoicing_create_account_content;
      NestedScrollView nestedScrollViewInvoicingCreateAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewInvoicingCreateAccountContent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_invoicing_create_account_content_success;
      NestedScrollView nestedScrollViewInvoicingCreateAccountContentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewInvoicingCreateAccountContentSuccess == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_create_wepay_account_currency;
      ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCreateWepayAccountCurrency == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_create_wepay_account_description;
      ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCreateWepayAccountDescription == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_create_wepay_account_email;
      ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCreateWepayAccountEmail == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_create_wepay_account_first_name;
      ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountFirstName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCreateWepayAccountFirstName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_create_wepay_account_last_name;
      ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountLastName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCreateWepayAccountLastName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_create_wepay_account_name;
      ValidationTextInputLayout validationTextInputLayoutCreateWepayAccountName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutCreateWepayAccountName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root is cast to RelativeLayout
      // here, so a root of another class fails only after every lookup has passed.
      return new ActivityInvoicingCreateAccountBinding((RelativeLayout) rootView, animationView,
          baseContainerViewInvoicingCreateAccount, cardViewCreatePaymentAccount,
          fontButtonCreatePaymentAccountAction, fontTextViewCreatePaymentAccountSubtitle,
          fontTextViewCreatePaymentAccountTitle, headerLayout, imageViewClose,
          linearLayoutCreatePaymentAccount, nestedScrollViewInvoicingCreateAccountContent,
          nestedScrollViewInvoicingCreateAccountContentSuccess,
          validationTextInputLayoutCreateWepayAccountCurrency,
          validationTextInputLayoutCreateWepayAccountDescription,
          validationTextInputLayoutCreateWepayAccountEmail,
          validationTextInputLayoutCreateWepayAccountFirstName,
          validationTextInputLayoutCreateWepayAccountLastName,
          validationTextInputLayoutCreateWepayAccountName);
    }
    // The message is the fixed prefix followed by the package:type/entry name of the failed id. It
    // is thrown as an unchecked NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
