/*
 * Binds the upsell terms layout, which holds four ImageViews and two TextViews. inflate adds the
 * layout's views into a parent the caller supplies, and bind looks up the six views by ID under
 * that root and passes them to the private constructor. A binding is only built after every lookup
 * succeeded, so its final public fields are never null. If a view is absent, bind ends with a
 * NullPointerException naming that view's resource.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class StripeUpsellTermsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView stripeUpsellAmexImageView;

  @NonNull
  public final ImageView stripeUpsellDiscoverImageView;

  @NonNull
  public final TextView stripeUpsellFeePricingTextView;

  @NonNull
  public final ImageView stripeUpsellMastercardImageView;

  @NonNull
  public final TextView stripeUpsellTermsTextView;

  @NonNull
  public final ImageView stripeUpsellVisaImageView;

  private StripeUpsellTermsBinding(@NonNull View rootView,
      @NonNull ImageView stripeUpsellAmexImageView,
      @NonNull ImageView stripeUpsellDiscoverImageView,
      @NonNull TextView stripeUpsellFeePricingTextView,
      @NonNull ImageView stripeUpsellMastercardImageView,
      @NonNull TextView stripeUpsellTermsTextView, @NonNull ImageView stripeUpsellVisaImageView) {
    this.rootView = rootView;
    this.stripeUpsellAmexImageView = stripeUpsellAmexImageView;
    this.stripeUpsellDiscoverImageView = stripeUpsellDiscoverImageView;
    this.stripeUpsellFeePricingTextView = stripeUpsellFeePricingTextView;
    this.stripeUpsellMastercardImageView = stripeUpsellMastercardImageView;
    this.stripeUpsellTermsTextView = stripeUpsellTermsTextView;
    this.stripeUpsellVisaImageView = stripeUpsellVisaImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout to parent and then binds against parent itself, so getRoot returns the
   * caller's container rather than a view created here. A parent is required because the inflated
   * views have nowhere else to go.
   */
  @NonNull
  public static StripeUpsellTermsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. That is why
    // its return value can be dropped and bind can search parent directly.
    inflater.inflate(R.layout.stripe_upsell_terms, parent);
    return bind(parent);
  }

  @NonNull
  public static StripeUpsellTermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, so a break leaves
    // id on the first absent view. For example, if the fee pricing TextView and the last ImageView
    // were both absent, the block exits at the third lookup and only the fee pricing ID is
    // reported.
    missingId: {
      id = R.id.stripe_upsell_amex_imageView;
      ImageView stripeUpsellAmexImageView = ViewBindings.findChildViewById(rootView, id);
      if (stripeUpsellAmexImageView == null) {
        break missingId;
      }

      id = R.id.stripe_upsell_discover_imageView;
      ImageView stripeUpsellDiscoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (stripeUpsellDiscoverImageView == null) {
        break missingId;
      }

      id = R.id.stripe_upsell_fee_pricing_textView;
      TextView stripeUpsellFeePricingTextView = ViewBindings.findChildViewById(rootView, id);
      if (stripeUpsellFeePricingTextView == null) {
        break missingId;
      }

      id = R.id.stripe_upsell_mastercard_imageView;
      ImageView stripeUpsellMastercardImageView = ViewBindings.findChildViewById(rootView, id);
      if (stripeUpsellMastercardImageView == null) {
        break missingId;
      }

      id = R.id.stripe_upsell_terms_textView;
      TextView stripeUpsellTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (stripeUpsellTermsTextView == null) {
        break missingId;
      }

      id = R.id.stripe_upsell_visa_imageView;
      ImageView stripeUpsellVisaImageView = ViewBindings.findChildViewById(rootView, id);
      if (stripeUpsellVisaImageView == null) {
        break missingId;
      }

      return new StripeUpsellTermsBinding(rootView, stripeUpsellAmexImageView,
          stripeUpsellDiscoverImageView, stripeUpsellFeePricingTextView,
          stripeUpsellMastercardImageView, stripeUpsellTermsTextView, stripeUpsellVisaImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
