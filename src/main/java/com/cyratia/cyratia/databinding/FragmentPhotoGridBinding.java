/*
 * Binds the fragment_photo_grid layout to typed fields: an AppBarLayout, a BaseContainerView, a
 * RecyclerView of photos and a Toolbar, all under a RelativeLayout root. inflate creates the tree,
 * and bind finds the four children by id in that order, building the instance only when none is
 * missing.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class FragmentPhotoGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutLiveToolbar;

  @NonNull
  public final BaseContainerView baseContainerViewLivePhotos;

  @NonNull
  public final RecyclerView recyclerViewLivePhotos;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Used only by bind, after all four lookups returned non-null views.
   */
  private FragmentPhotoGridBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutLiveToolbar,
      @NonNull BaseContainerView baseContainerViewLivePhotos,
      @NonNull RecyclerView recyclerViewLivePhotos, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayoutLiveToolbar = appBarLayoutLiveToolbar;
    this.baseContainerViewLivePhotos = baseContainerViewLivePhotos;
    this.recyclerViewLivePhotos = recyclerViewLivePhotos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the RelativeLayout itself rather than the parent;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking recyclerView_live_photos passes the first two lookups, breaks on
   * the third, and the exception reports that id's resource name.
   */
  @NonNull
  public static FragmentPhotoGridBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout_live_toolbar;
      AppBarLayout appBarLayoutLiveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutLiveToolbar == null) {
        break missingId;
      }

      id = R.id.baseContainerView_live_photos;
      BaseContainerView baseContainerViewLivePhotos = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewLivePhotos == null) {
        break missingId;
      }

      id = R.id.recyclerView_live_photos;
      RecyclerView recyclerViewLivePhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLivePhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentPhotoGridBinding((RelativeLayout) rootView, appBarLayoutLiveToolbar,
          baseContainerViewLivePhotos, recyclerViewLivePhotos, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
