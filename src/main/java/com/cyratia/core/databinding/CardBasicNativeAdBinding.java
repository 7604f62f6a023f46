/*
 * Binds the native ad card layout, whose root is a CardView, to typed fields so callers reach its
 * header, icon images, icon wrapper, disclaimer image, media view and three text views without
 * repeated lookups. Both inflate overloads build the layout without attaching it and hand the root
 * to bind. bind looks up each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. A successful binding keeps the root plus one field per
 * looked-up view, all from that one inflated tree.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.CardHeader;

public final class CardBasicNativeAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardHeader cardHeaderNativeAd;

  /**
   * Not found by ID: bind assigns the root view itself, so this field and getRoot return the same
   * CardView.
   */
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

  @NonNull
  public final MediaView mediaViewNativeAdImage;

  @NonNull
  public final FontTextView textViewNativeAdCallToAction;

  @NonNull
  public final FontTextView textViewNativeAdSponsorName;

  @NonNull
  public final FontTextView textViewNativeAdTagline;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private CardBasicNativeAdBinding(@NonNull CardView rootView,
      @NonNull CardHeader cardHeaderNativeAd, @NonNull CardView cardViewNativeAd,
      @NonNull ImageView imageViewNativeAdIcon, @NonNull ImageView imageViewNativeAdIconCircle,
      @NonNull CardView imageViewNativeAdIconCircleWrapper,
      @NonNull ImageView imageviewNativeAdDisclaimer, @NonNull MediaView mediaViewNativeAdImage,
      @NonNull FontTextView textViewNativeAdCallToAction,
      @NonNull FontTextView textViewNativeAdSponsorName,
      @NonNull FontTextView textViewNativeAdTagline) {
    this.rootView = rootView;
    this.cardHeaderNativeAd = cardHeaderNativeAd;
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
    // A null parent and a false flag give a tree with no parent; the root gets no layout params
    // from one, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBasicNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.card_basic_native_ad, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBasicNativeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block gives one exit for every failure: each break leaves id holding the ID just
    // tried, skips the constructor call, and falls through to the exception below.
    missingId: {
      id = R.id.cardHeader_native_ad;
      CardHeader cardHeaderNativeAd = rootView.findViewById(id);
      if (cardHeaderNativeAd == null) {
        break missingId;
      }

      // bind therefore needs a CardView root; any other root makes this cast throw
      // ClassCastException.
      CardView cardViewNativeAd = (CardView) rootView;

      id = R.id.imageView_native_ad_icon;
      ImageView imageViewNativeAdIcon = rootView.findViewById(id);
      if (imageViewNativeAdIcon == null) {
        break missingId;
      }

      id = R.id.imageView_native_ad_icon_circle;
      ImageView imageViewNativeAdIconCircle = rootView.findViewById(id);
      if (imageViewNativeAdIconCircle == null) {
        break missingId;
      }

      id = R.id.imageView_native_ad_icon_circle_wrapper;
      CardView imageViewNativeAdIconCircleWrapper = rootView.findViewById(id);
      if (imageViewNativeAdIconCircleWrapper == null) {
        break missingId;
      }

      id = R.id.imageview_native_ad_disclaimer;
      ImageView imageviewNativeAdDisclaimer = rootView.findViewById(id);
      if (imageviewNativeAdDisclaimer == null) {
        break missingId;
      }

      id = R.id.mediaView_native_ad_image;
      MediaView mediaViewNativeAdImage = rootView.findViewById(id);
      if (mediaViewNativeAdImage == null) {
        break missingId;
      }

      id = R.id.textView_native_ad_call_to_action;
      FontTextView textViewNativeAdCallToAction = rootView.findViewById(id);
      if (textViewNativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.textView_native_ad_sponsor_name;
      FontTextView textViewNativeAdSponsorName = rootView.findViewById(id);
      if (textViewNativeAdSponsorName == null) {
        break missingId;
      }

      id = R.id.textView_native_ad_tagline;
      FontTextView textViewNativeAdTagline = rootView.findViewById(id);
      if (textViewNativeAdTagline == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new CardBasicNativeAdBinding((CardView) rootView, cardHeaderNativeAd, cardViewNativeAd,
          imageViewNativeAdIcon, imageViewNativeAdIconCircle, imageViewNativeAdIconCircleWrapper,
          imageviewNativeAdDisclaimer, mediaViewNativeAdImage, textViewNativeAdCallToAction,
          textViewNativeAdSponsorName, textViewNativeAdTagline);
    }
    // The numeric ID becomes its package-qualified resource name, so a layout without the tagline
    // view, for example, gives a message ending in id/textView_native_ad_tagline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
