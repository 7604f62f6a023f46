/*
 * Gives typed access to the views of the activity_roster_limit_upsell layout, so screen code can
 * use them without doing its own id lookups. Callers either inflate through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * resolves nine child ids in a fixed order and builds the holder only when each one is found;
 * otherwise it throws, naming the first absent id. Every field is final and set once in the
 * private constructor, so a built binding never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ActivityRosterLimitUpsellBinding implements ViewBinding {
  /**
   * The view handed to bind, held as a RelativeLayout; getRoot returns it so a caller can set it
   * as content or add it to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCreatePaymentAccount;

  @NonNull
  public final FontButton fontButtonCreatePaymentAccountAction;

  @NonNull
  public final FontTextView fontTextViewCreatePaymentAccountTitle;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewTitleIcon;

  @NonNull
  public final LinearLayout layoutTitleRow;

  @NonNull
  public final LinearLayout linearLayoutCreatePaymentAccount;

  @NonNull
  public final FontTextView textViewUpsellSubtitle;

  private ActivityRosterLimitUpsellBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewCreatePaymentAccount,
      @NonNull FontButton fontButtonCreatePaymentAccountAction,
      @NonNull FontTextView fontTextViewCreatePaymentAccountTitle, @NonNull ImageView heroImage,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewTitleIcon,
      @NonNull LinearLayout layoutTitleRow, @NonNull LinearLayout linearLayoutCreatePaymentAccount,
      @NonNull FontTextView textViewUpsellSubtitle) {
    this.rootView = rootView;
    this.cardViewCreatePaymentAccount = cardViewCreatePaymentAccount;
    this.fontButtonCreatePaymentAccountAction = fontButtonCreatePaymentAccountAction;
    this.fontTextViewCreatePaymentAccountTitle = fontTextViewCreatePaymentAccountTitle;
    this.heroImage = heroImage;
    this.imageViewClose = imageViewClose;
    this.imageViewTitleIcon = imageViewTitleIcon;
    this.layoutTitleRow = layoutTitleRow;
    this.linearLayoutCreatePaymentAccount = linearLayoutCreatePaymentAccount;
    this.textViewUpsellSubtitle = textViewUpsellSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRosterLimitUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRosterLimitUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent without adding the view, so root is the inflated layout itself rather than the
    // parent; attaching is left to the explicit addView below, done only when asked.
    View root = inflater.inflate(R.layout.activity_roster_limit_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRosterLimitUpsellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so when several views are absent
      // the message names the earliest; for example, with heroImage and imageView_close both
      // absent, the first three lookups succeed and the block exits with id still set to
      // R.id.heroImage.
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

      id = R.id.fontTextView_create_payment_account_title;
      FontTextView fontTextViewCreatePaymentAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewCreatePaymentAccountTitle == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageView_title_icon;
      ImageView imageViewTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleIcon == null) {
        break missingId;
      }

      id = R.id.layout_title_row;
      LinearLayout layoutTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRow == null) {
        break missingId;
      }

      id = R.id.linearLayout_create_payment_account;
      LinearLayout linearLayoutCreatePaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCreatePaymentAccount == null) {
        break missingId;
      }

      id = R.id.textView_upsell_subtitle;
      FontTextView textViewUpsellSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpsellSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout and throws
      // ClassCastException if not; it is reached only after all nine views were found.
      return new ActivityRosterLimitUpsellBinding((RelativeLayout) rootView,
          cardViewCreatePaymentAccount, fontButtonCreatePaymentAccountAction,
          fontTextViewCreatePaymentAccountTitle, heroImage, imageViewClose, imageViewTitleIcon,
          layoutTitleRow, linearLayoutCreatePaymentAccount, textViewUpsellSubtitle);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
