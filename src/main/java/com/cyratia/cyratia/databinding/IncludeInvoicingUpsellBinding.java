/*
 * Holds typed references to the include_invoicing_upsell layout, which has a RelativeLayout root.
 * Its children include a Lottie animation, a header layout, a close image, an upsell link text,
 * and a card, scroll container, linear layout, title, subtitle and action button for creating a
 * payment account. The two inflate overloads build the tree and pass it to bind, which resolves
 * ten children by id in a fixed order. The first lookup that returns null stops the search and
 * becomes a NullPointerException naming that id. Only when all ten are found is the binding built
 * around the root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeInvoicingUpsellBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is not one of the ten looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardViewCreatePaymentAccount;

  @NonNull
  public final NestedScrollView createPaymentAccountContainer;

  @NonNull
  public final FontButton fontButtonCreatePaymentAccountAction;

  @NonNull
  public final FontTextView fontTextViewCreatePaymentAccountSubtitle;

  @NonNull
  public final FontTextView fontTextViewCreatePaymentAccountTitle;

  @NonNull
  public final FontTextView fontTextViewUpsellLink;

  /**
   * A RelativeLayout child found by id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutCreatePaymentAccount;

  private IncludeInvoicingUpsellBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull CardView cardViewCreatePaymentAccount,
      @NonNull NestedScrollView createPaymentAccountContainer,
      @NonNull FontButton fontButtonCreatePaymentAccountAction,
      @NonNull FontTextView fontTextViewCreatePaymentAccountSubtitle,
      @NonNull FontTextView fontTextViewCreatePaymentAccountTitle,
      @NonNull FontTextView fontTextViewUpsellLink, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayoutCreatePaymentAccount) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cardViewCreatePaymentAccount = cardViewCreatePaymentAccount;
    this.createPaymentAccountContainer = createPaymentAccountContainer;
    this.fontButtonCreatePaymentAccountAction = fontButtonCreatePaymentAccountAction;
    this.fontTextViewCreatePaymentAccountSubtitle = fontTextViewCreatePaymentAccountSubtitle;
    this.fontTextViewCreatePaymentAccountTitle = fontTextViewCreatePaymentAccountTitle;
    this.fontTextViewUpsellLink = fontTextViewUpsellLink;
    this.headerLayout = headerLayout;
    this.imageViewClose = imageViewClose;
    this.linearLayoutCreatePaymentAccount = linearLayoutCreatePaymentAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInvoicingUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInvoicingUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while false defers attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.include_invoicing_upsell, parent, false);
    // A true flag with a null parent fails at addView. The one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInvoicingUpsellBinding bind(@NonNull View rootView) {
    // Every path that leaves the labeled block by break assigns this first, so the read after the
    // block is always defined.
    int id;
    missingId: {
      // Checks run from animationView to linearLayoutCreatePaymentAccount, and the first missing
      // child decides the error. For example, if headerLayout and imageViewClose are both absent,
      // only headerLayout is reported.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
      if (animationView == null) {
        id = R.id.animationView;
        break missingId;
      }

      CardView cardViewCreatePaymentAccount = ViewBindings.findChildViewById(rootView, R.id.cardView_create_payment_account);
      if (cardViewCreatePaymentAccount == null) {
        id = R.id.cardView_create_payment_account;
        break missingId;
      }

      NestedScrollView createPaymentAccountContainer = ViewBindings.findChildViewById(rootView, R.id.create_payment_account_container);
      if (createPaymentAccountContainer == null) {
        id = R.id.create_payment_account_container;
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the assignment. If this id belongs
      // to a view of another class, the assignment throws ClassCastException instead of returning
      // null.
      FontButton fontButtonCreatePaymentAccountAction = ViewBindings.findChildViewById(rootView, R.id.fontButton_create_payment_account_action);
      if (fontButtonCreatePaymentAccountAction == null) {
        id = R.id.fontButton_create_payment_account_action;
        break missingId;
      }

      FontTextView fontTextViewCreatePaymentAccountSubtitle = ViewBindings.findChildViewById(rootView, R.id.fontTextView_create_payment_account_subtitle);
      if (fontTextViewCreatePaymentAccountSubtitle == null) {
        id = R.id.fontTextView_create_payment_account_subtitle;
        break missingId;
      }

      FontTextView fontTextViewCreatePaymentAccountTitle = ViewBindings.findChildViewById(rootView, R.id.fontTextView_create_payment_account_title);
      if (fontTextViewCreatePaymentAccountTitle == null) {
        id = R.id.fontTextView_create_payment_account_title;
        break missingId;
      }

      FontTextView fontTextViewUpsellLink = ViewBindings.findChildViewById(rootView, R.id.fontTextView_upsell_link);
      if (fontTextViewUpsellLink == null) {
        id = R.id.fontTextView_upsell_link;
        break missingId;
      }

      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        id = R.id.headerLayout;
        break missingId;
      }

      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, R.id.imageView_close);
      if (imageViewClose == null) {
        id = R.id.imageView_close;
        break missingId;
      }

      LinearLayout linearLayoutCreatePaymentAccount = ViewBindings.findChildViewById(rootView, R.id.linearLayout_create_payment_account);
      if (linearLayoutCreatePaymentAccount == null) {
        id = R.id.linearLayout_create_payment_account;
        break missingId;
      }

      // Every argument is non-null by this point, matching the @NonNull fields. The cast requires
      // the root to be a RelativeLayout.
      return new IncludeInvoicingUpsellBinding((RelativeLayout) rootView, animationView,
          cardViewCreatePaymentAccount, createPaymentAccountContainer,
          fontButtonCreatePaymentAccountAction, fontTextViewCreatePaymentAccountSubtitle,
          fontTextViewCreatePaymentAccountTitle, fontTextViewUpsellLink, headerLayout,
          imageViewClose, linearLayoutCreatePaymentAccount);
    }
    // The numeric id becomes readable package:type/name text so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
