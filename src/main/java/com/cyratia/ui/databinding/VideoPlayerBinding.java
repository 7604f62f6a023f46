/*
 * Binds layout video_player. Either inflate overload inflates the layout and passes its root to
 * bind, which finds the required video_player_player_view and keeps it alongside the root.
 */
package com.cyratia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.ui.R;

/**
 * View binding for layout video_player: a FrameLayout root holding the PlayerView
 * video_player_player_view.
 */
public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView videoPlayerPlayerView;

  private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView videoPlayerPlayerView) {
    this.rootView = rootView;
    this.videoPlayerPlayerView = videoPlayerPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the view is inflated but attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, and the view is added separately afterwards, so bind always
    // receives the inflated root itself. A true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id = R.id.video_player_player_view;
    // The lookup is limited to views inside rootView.
    PlayerView videoPlayerPlayerView = ViewBindings.findChildViewById(rootView, id);
    if (videoPlayerPlayerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Fails at bind time with the resource name of the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, so a layout with another root type throws
    // ClassCastException here.
    return new VideoPlayerBinding((FrameLayout) rootView, videoPlayerPlayerView);
  }
}
