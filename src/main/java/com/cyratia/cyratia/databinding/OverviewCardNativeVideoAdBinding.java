/*
 * Gives typed access to the views of the overview_card_native_video_ad layout, whose root is a
 * CardView. Inflation passes the root to bind, which requires two frame layouts, a constraint
 * layout and three plain views by id. It builds the instance only when all six were found. The
 * first missing id in lookup order ends bind with a NullPointerException naming it.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class OverviewCardNativeVideoAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout nativeStyleFluidLayout;

  @NonNull
  public final FrameLayout nativeVideoContentLayout;

  @NonNull
  public final ConstraintLayout nativeVideoPlaceholder;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure. The same
   * holds for the headline and video placeholders.
   */
  @NonNull
  public final View nativeVideoPlaceholderCta;

  @NonNull
  public final View nativeVideoPlaceholderHeadline;

  @NonNull
  public final View nativeVideoPlaceholderVideo;

  private OverviewCardNativeVideoAdBinding(@NonNull CardView rootView,
      @NonNull FrameLayout nativeStyleFluidLayout, @NonNull FrameLayout nativeVideoContentLayout,
      @NonNull ConstraintLayout nativeVideoPlaceholder, @NonNull View nativeVideoPlaceholderCta,
      @NonNull View nativeVideoPlaceholderHeadline, @NonNull View nativeVideoPlaceholderVideo) {
    this.rootView = rootView;
    this.nativeStyleFluidLayout = nativeStyleFluidLayout;
    this.nativeVideoContentLayout = nativeVideoContentLayout;
    this.nativeVideoPlaceholder = nativeVideoPlaceholder;
    this.nativeVideoPlaceholderCta = nativeVideoPlaceholderCta;
    this.nativeVideoPlaceholderHeadline = nativeVideoPlaceholderHeadline;
    this.nativeVideoPlaceholderVideo = nativeVideoPlaceholderVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCardNativeVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCardNativeVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. The view joins it below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.overview_card_native_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCardNativeVideoAdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the message after the labeled block can name the missing
    // one.
    int id;
    missingId: {
      id = R.id.native_style_fluid_layout;
      FrameLayout nativeStyleFluidLayout = rootView.findViewById(id);
      if (nativeStyleFluidLayout == null) {
        break missingId;
      }

      id = R.id.native_video_content_layout;
      FrameLayout nativeVideoContentLayout = rootView.findViewById(id);
      if (nativeVideoContentLayout == null) {
        break missingId;
      }

      id = R.id.native_video_placeholder;
      // Cast to ConstraintLayout on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-id error.
      ConstraintLayout nativeVideoPlaceholder = rootView.findViewById(id);
      if (nativeVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.native_video_placeholder_cta;
      View nativeVideoPlaceholderCta = rootView.findViewById(id);
      if (nativeVideoPlaceholderCta == null) {
        break missingId;
      }

      id = R.id.native_video_placeholder_headline;
      View nativeVideoPlaceholderHeadline = rootView.findViewById(id);
      if (nativeVideoPlaceholderHeadline == null) {
        break missingId;
      }

      id = R.id.native_video_placeholder_video;
      View nativeVideoPlaceholderVideo = rootView.findViewById(id);
      if (nativeVideoPlaceholderVideo == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup, so a wrong root type is the
      // last failure checked.
      return new OverviewCardNativeVideoAdBinding((CardView) rootView, nativeStyleFluidLayout,
          nativeVideoContentLayout, nativeVideoPlaceholder, nativeVideoPlaceholderCta,
          nativeVideoPlaceholderHeadline, nativeVideoPlaceholderVideo);
    }
    // Example: with the headline placeholder absent, id stays at
    // R.id.native_video_placeholder_headline and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
