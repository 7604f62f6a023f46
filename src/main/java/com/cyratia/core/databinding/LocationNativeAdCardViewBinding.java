/*
 * Connects the location_native_ad_card_view layout to typed fields for a card-style view with a
 * call-to-action label, an image, an inner linear layout and a sponsored label. The inflate
 * overloads build the tree and hand the root to bind. bind casts the root to CardView, looks up
 * the four children in order and passes them to the private constructor. A missing child makes
 * bind throw with that child's resource name.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class LocationNativeAdCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final CardView cardViewNativeLocationAd;

  @NonNull
  public final FontTextView locationAdCtaTextView;

  @NonNull
  public final ImageView locationAdImageView;

  @NonNull
  public final LinearLayout locationAdLinearLayout;

  /**
   * Typed as a plain TextView, unlike the call-to-action label, so any TextView works for this ID.
   */
  @NonNull
  public final TextView locationAdSponsoredTextView;

  private LocationNativeAdCardViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewNativeLocationAd,
      @NonNull FontTextView locationAdCtaTextView, @NonNull ImageView locationAdImageView,
      @NonNull LinearLayout locationAdLinearLayout,
      @NonNull TextView locationAdSponsoredTextView) {
    this.rootView = rootView;
    this.cardViewNativeLocationAd = cardViewNativeLocationAd;
    this.locationAdCtaTextView = locationAdCtaTextView;
    this.locationAdImageView = locationAdImageView;
    this.locationAdLinearLayout = locationAdLinearLayout;
    this.locationAdSponsoredTextView = locationAdSponsoredTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationNativeAdCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationNativeAdCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the card itself, which bind
    // expects.
    View root = inflater.inflate(R.layout.location_native_ad_card_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationNativeAdCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID for the error.
    CardView cardViewNativeLocationAd = (CardView) rootView;

    // id keeps the last ID tried; if the image is found but the linear layout is not, id holds
    // R.id.location_ad_LinearLayout when the break jumps out.
    int id;
    missingId: {
      id = R.id.location_ad_cta_textView;
      FontTextView locationAdCtaTextView = rootView.findViewById(id);
      if (locationAdCtaTextView == null) {
        break missingId;
      }

      id = R.id.location_ad_imageView;
      ImageView locationAdImageView = rootView.findViewById(id);
      if (locationAdImageView == null) {
        break missingId;
      }

      // The ID must match the layout's ID exactly, including its mixed case.
      id = R.id.location_ad_LinearLayout;
      LinearLayout locationAdLinearLayout = rootView.findViewById(id);
      if (locationAdLinearLayout == null) {
        break missingId;
      }

      id = R.id.location_ad_sponsored_textView;
      TextView locationAdSponsoredTextView = rootView.findViewById(id);
      if (locationAdSponsoredTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new LocationNativeAdCardViewBinding((CardView) rootView, cardViewNativeLocationAd,
          locationAdCtaTextView, locationAdImageView, locationAdLinearLayout,
          locationAdSponsoredTextView);
    }
    // The message names the resource of the missing view, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
