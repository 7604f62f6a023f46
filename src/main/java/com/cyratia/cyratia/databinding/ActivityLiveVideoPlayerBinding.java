/*
 * Binds the activity_live_video_player layout, whose root is a FrameLayout holding an ImageView
 * with ID imageView_close and an ExoPlayer SimpleExoPlayerView with ID media_view. bind checks
 * both children, and inflate calls bind after inflating and optionally attaching.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.cyratia.cyratia.R;

public final class ActivityLiveVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * findViewById's generic result is assigned to this type, so the element at media_view must be a
   * SimpleExoPlayerView or subclass; any other class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SimpleExoPlayerView mediaView;

  private ActivityLiveVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull SimpleExoPlayerView mediaView) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only two checks: if imageView_close is missing, media_view is never looked up and the
    // message names imageView_close.
    missingId: {
      id = R.id.imageView_close;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.media_view;
      SimpleExoPlayerView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a wrong root type shows
      // up as ClassCastException.
      return new ActivityLiveVideoPlayerBinding((FrameLayout) rootView, imageViewClose, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
