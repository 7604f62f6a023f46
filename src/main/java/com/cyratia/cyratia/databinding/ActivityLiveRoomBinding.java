/*
 * Binds the activity_live_room layout, whose root is a RelativeLayout, into typed fields. inflate
 * creates the tree and passes its root to bind. bind resolves eight required descendants by ID in
 * a fixed order, throws on the first absent one, and also exposes the root itself under a second
 * name. A returned instance therefore has every field set.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class ActivityLiveRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewLiveRoom;

  @NonNull
  public final BaseContainerView baseContainerViewLiveRoom;

  @NonNull
  public final FloatingActionButton floatingActionButtonLive;

  @NonNull
  public final FrameLayout frameLayoutLiveMessage;

  @NonNull
  public final FrameLayout frameLayoutLiveScorepad;

  @NonNull
  public final FrameLayout frameLayoutScoreboardHeader;

  @NonNull
  public final LinearLayout linearLayoutLiveRoom;

  /**
   * Refers to the same object as rootView. A child lookup cannot find the root, so bind takes this
   * value from a cast instead.
   */
  @NonNull
  public final RelativeLayout relativeLayoutLiveRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has passed.
   */
  private ActivityLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewLiveRoom,
      @NonNull BaseContainerView baseContainerViewLiveRoom,
      @NonNull FloatingActionButton floatingActionButtonLive,
      @NonNull FrameLayout frameLayoutLiveMessage,
      @NonNull FrameLayout frameLayoutLiveScorepad,
      @NonNull FrameLayout frameLayoutScoreboardHeader,
      @NonNull LinearLayout linearLayoutLiveRoom,
      @NonNull RelativeLayout relativeLayoutLiveRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewLiveRoom = adViewLiveRoom;
    this.baseContainerViewLiveRoom = baseContainerViewLiveRoom;
    this.floatingActionButtonLive = floatingActionButtonLive;
    this.frameLayoutLiveMessage = frameLayoutLiveMessage;
    this.frameLayoutLiveScorepad = frameLayoutLiveScorepad;
    this.frameLayoutScoreboardHeader = frameLayoutScoreboardHeader;
    this.linearLayoutLiveRoom = linearLayoutLiveRoom;
    this.relativeLayoutLiveRoot = relativeLayoutLiveRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not the parent. Attaching
    // happens separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the failure path can report which view was missing.
    int id;
    // Each break jumps past the return to the throw below. For example, if the ad frame is absent,
    // id still equals R.id.adView_live_room there.
    missingId: {
      id = R.id.adView_live_room;
      FrameLayout adViewLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (adViewLiveRoom == null) {
        break missingId;
      }

      id = R.id.baseContainerView_live_room;
      BaseContainerView baseContainerViewLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewLiveRoom == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_live;
      FloatingActionButton floatingActionButtonLive = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonLive == null) {
        break missingId;
      }

      id = R.id.frameLayout_live_message;
      FrameLayout frameLayoutLiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLiveMessage == null) {
        break missingId;
      }

      id = R.id.frameLayout_live_scorepad;
      FrameLayout frameLayoutLiveScorepad = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLiveScorepad == null) {
        break missingId;
      }

      id = R.id.frameLayout_scoreboard_header;
      FrameLayout frameLayoutScoreboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutScoreboardHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout_live_room;
      LinearLayout linearLayoutLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLiveRoom == null) {
        break missingId;
      }

      // The root's own ID is not looked up because findChildViewById skips the view it is given.
      // This cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutLiveRoot = (RelativeLayout) rootView;

      // Matches the first view carrying the plain toolbar ID, searching each child's subtree in
      // child order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLiveRoomBinding((RelativeLayout) rootView, adViewLiveRoom,
          baseContainerViewLiveRoom, floatingActionButtonLive, frameLayoutLiveMessage,
          frameLayoutLiveScorepad, frameLayoutScoreboardHeader, linearLayoutLiveRoom,
          relativeLayoutLiveRoot, toolbar);
    }
    // Builds the message from the resource entry name, so a missing toolbar gives a message ending
    // in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
