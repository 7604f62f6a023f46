/*
 * Binds the native ad card layout to typed fields for its ten views, so code that fills in an ad
 * reads them directly instead of searching by id. Both inflate overloads inflate the card layout
 * and pass the new root to bind. bind looks up each required child in a fixed order and throws at
 * the first one it cannot find, naming that id. A successful bind yields a holder whose fields are
 * all final and non-null, and getRoot and cardViewNativeAd return the same card object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class CardBasicNativeAdBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; bind stores this same object in
   * cardViewNativeAd as well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewNativeAd;

  @NonNull
  public final ImageView imageViewNativeAdIcon;

  @NonNull
  public final ImageView imageViewNativeAdIconCircle;

  @NonNull
  public final CardView imageViewNativeAdIconCircleWrapper;

  @NonNull
  public final ImageView imageviewNativeAdDisclaimer;

  /**
   * The view found under this id is assigned as a MediaView, so a layout element of another class
   * at that id fails with ClassCastException during bind.
   */
  @NonNull
  public final MediaView mediaViewNativeAdImage;

  @NonNull
  public final FontTextView textViewNativeAdCallToAction;

  @NonNull
  public final FontTextView textViewNativeAdSponsorName;

  @NonNull
  public final FontTextView textViewNativeAdTagline;

  private CardBasicNativeAdBinding(@NonNull CardView rootView, @NonNull CardView cardViewNativeAd,
      @NonNull ImageView imageViewNativeAdIcon, @NonNull ImageView imageViewNativeAdIconCircle,
      @NonNull CardView imageViewNativeAdIconCircleWrapper,
      @NonNull ImageView imageviewNativeAdDisclaimer, @NonNull MediaView mediaViewNativeAdImage,
      @NonNull FontTextView textViewNativeAdCallToAction,
      @NonNull FontTextView textViewNativeAdSponsorName,
      @NonNull FontTextView textViewNativeAdTagline) {
    this.rootView = rootView;
    this.cardViewNativeAd = cardViewNativeAd;
    this.imageViewNativeAdIcon = imageViewNativeAdIcon;
    this.imageViewNativeAdIconCircle = imageViewNativeAdIconCircle;
    this.imageViewNativeAdIconCircleWrapper = imageViewNativeAdIconCircleWrapper;
    this.imageviewNativeAdDisclaimer = imageviewNativeAdDisclaimer;
    this.mediaViewNativeAdImage = mediaViewNativeAdImage;
    this.textViewNativeAdCallToAction = textViewNativeAdCallToAction;
    this.textViewNativeAdSponsorName = textViewNativeAdSponsorName;
    this.textViewNativeAdTagline = textViewNativeAdTagline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBasicNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout params are not resolved against any container,
    // and the card stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBasicNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the card itself rather
    // than the parent; the parent only lets the root's layout params be built, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.card_basic_native_ad, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBasicNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, and id still holds the
    // id that failed, so the error names the first missing view in the order below.
    missingId: {
      CardView cardViewNativeAd = (CardView) rootView;

      id = R.id.imageView_native_ad_icon;
      ImageView imageViewNativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNativeAdIcon == null) {
        break missingId;
      }

      id = R.id.imageView_native_ad_icon_circle;
      ImageView imageViewNativeAdIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNativeAdIconCircle == null) {
        break missingId;
      }

      id = R.id.imageView_native_ad_icon_circle_wrapper;
      CardView imageViewNativeAdIconCircleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNativeAdIconCircleWrapper == null) {
        break missingId;
      }

      id = R.id.imageview_native_ad_disclaimer;
      ImageView imageviewNativeAdDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNativeAdDisclaimer == null) {
        break missingId;
      }

      id = R.id.mediaView_native_ad_image;
      MediaView mediaViewNativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewNativeAdImage == null) {
        break missingId;
      }

      id = R.id.textView_native_ad_call_to_action;
      FontTextView textViewNativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewNativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.textView_native_ad_sponsor_name;
      FontTextView textViewNativeAdSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNativeAdSponsorName == null) {
        break missingId;
      }

      id = R.id.textView_native_ad_tagline;
      FontTextView textViewNativeAdTagline = ViewBindings.findChildViewById(rootView, id);
      if (textViewNativeAdTagline == null) {
        break missingId;
      }

      return new CardBasicNativeAdBinding((CardView) rootView, cardViewNativeAd,
          imageViewNativeAdIcon, imageViewNativeAdIconCircle, imageViewNativeAdIconCircleWrapper,
          imageviewNativeAdDisclaimer, mediaViewNativeAdImage, textViewNativeAdCallToAction,
          textViewNativeAdSponsorName, textViewNativeAdTagline);
    }
    // Reached only by a break: for example, if every view but the tagline is found, id is the
    // tagline id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
