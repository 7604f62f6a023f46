/*
 * Inflates or wraps the page_upsell_feature layout, a RelativeLayout page with a hero image, a
 * close image, a title row with an icon, a subtitle and a create-payment-account LinearLayout with
 * its own title text. inflate builds the view and delegates to bind. bind looks up seven children
 * by id and throws a NullPointerException naming the first one not found. Every field of a
 * returned binding is therefore non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class PageUpsellFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * A container LinearLayout, held apart from fontTextViewCreatePaymentAccountTitle. Both must
   * exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout linearLayoutCreatePaymentAccount;

  @NonNull
  public final FontTextView textViewUpsellSubtitle;

  /**
   * Private, so only bind constructs instances, and only after all seven lookups have passed.
   */
  private PageUpsellFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView fontTextViewCreatePaymentAccountTitle, @NonNull ImageView heroImage,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewTitleIcon,
      @NonNull LinearLayout layoutTitleRow,
      @NonNull LinearLayout linearLayoutCreatePaymentAccount,
      @NonNull FontTextView textViewUpsellSubtitle) {
    this.rootView = rootView;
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
  public static PageUpsellFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUpsellFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the page parent-specific layout params without
    // attaching it. The addView below attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_upsell_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUpsellFeatureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The seven lookups run in alphabetical order of their id names, from
    // fontTextView_create_payment_account_title to textView_upsell_subtitle. That order decides
    // which id is reported: with heroImage and imageView_close both absent, the message names
    // heroImage.
    missingId: {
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

      // Reached only with all seven children found. The cast throws ClassCastException if the page
      // root is not a RelativeLayout.
      return new PageUpsellFeatureBinding((RelativeLayout) rootView,
          fontTextViewCreatePaymentAccountTitle, heroImage, imageViewClose, imageViewTitleIcon,
          layoutTitleRow, linearLayoutCreatePaymentAccount, textViewUpsellSubtitle);
    }
    // Converts the int id of the failed lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
