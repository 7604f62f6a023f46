/*
 * Holds typed references to the eight child views of the team media layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, which finds each child by ID in
 * order and constructs the binding only after all eight are found. A missing child makes bind
 * throw a NullPointerException naming its ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.LoadingView;
import com.cyratia.cyratia.core.views.ui.SlateView;

/**
 * Every field is final and the constructor is private, so bind is the only source of instances.
 */
public final class FragmentTeamMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorViewTeamMedia;

  @NonNull
  public final FloatingActionButton floatingActionButtonTeamMedia;

  @NonNull
  public final FrameLayout frameLayoutTeamMediaEmpty;

  @NonNull
  public final RecyclerView recyclerViewTeamMedia;

  /**
   * Declared as FrameLayout, so the view with ID relativeLayout_team_media_content must be a
   * FrameLayout or a subclass, or its lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout relativeLayoutTeamMediaContent;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutTeamMedia;

  @NonNull
  public final LoadingView teamMediaLoading;

  /**
   * Two parameters are FrameLayouts, so exchanging them in the call from bind would compile and
   * would bind each field to the other view.
   */
  private FragmentTeamMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorViewTeamMedia,
      @NonNull FloatingActionButton floatingActionButtonTeamMedia,
      @NonNull FrameLayout frameLayoutTeamMediaEmpty, @NonNull RecyclerView recyclerViewTeamMedia,
      @NonNull FrameLayout relativeLayoutTeamMediaContent, @NonNull SlateView slateViewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutTeamMedia, @NonNull LoadingView teamMediaLoading) {
    this.rootView = rootView;
    this.errorViewTeamMedia = errorViewTeamMedia;
    this.floatingActionButtonTeamMedia = floatingActionButtonTeamMedia;
    this.frameLayoutTeamMediaEmpty = frameLayoutTeamMediaEmpty;
    this.recyclerViewTeamMedia = recyclerViewTeamMedia;
    this.relativeLayoutTeamMediaContent = relativeLayoutTeamMediaContent;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutTeamMedia = swipeRefreshLayoutTeamMedia;
    this.teamMediaLoading = teamMediaLoading;
  }

  /**
   * Returns the root as ConstraintLayout, the same view bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout parameters for the parent's type while
    // returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_team_media, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A break skips the return, so the lines after this block run only for a null lookup, with id
    // naming it.
    missingId: {
      id = R.id.error_view_team_media;
      TextView errorViewTeamMedia = ViewBindings.findChildViewById(rootView, id);
      if (errorViewTeamMedia == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_team_media;
      FloatingActionButton floatingActionButtonTeamMedia = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonTeamMedia == null) {
        break missingId;
      }

      id = R.id.frameLayout_team_media_empty;
      FrameLayout frameLayoutTeamMediaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamMediaEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_team_media;
      RecyclerView recyclerViewTeamMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeamMedia == null) {
        break missingId;
      }

      id = R.id.relativeLayout_team_media_content;
      FrameLayout relativeLayoutTeamMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTeamMediaContent == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_team_media;
      SwipeRefreshLayout swipeRefreshLayoutTeamMedia = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutTeamMedia == null) {
        break missingId;
      }

      // If only this last view is missing, the seven earlier lookups have all succeeded before
      // bind throws.
      id = R.id.team_media_loading;
      LoadingView teamMediaLoading = ViewBindings.findChildViewById(rootView, id);
      if (teamMediaLoading == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView runs only here, after every child lookup has
      // succeeded.
      return new FragmentTeamMediaBinding((ConstraintLayout) rootView, errorViewTeamMedia,
          floatingActionButtonTeamMedia, frameLayoutTeamMediaEmpty, recyclerViewTeamMedia,
          relativeLayoutTeamMediaContent, slateViewEmpty, swipeRefreshLayoutTeamMedia, teamMediaLoading);
    }
    // The message carries the resource name, e.g. "com.cyratia.cyratia:id/team_media_loading".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so callers never see one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
