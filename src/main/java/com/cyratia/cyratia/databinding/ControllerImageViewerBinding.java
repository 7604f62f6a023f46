/*
 * Holds typed references to the controller_image_viewer layout: a CoordinatorLayout root, two
 * FixedPhotoView widgets (one for the image, one for a thumbnail) and a ProgressBar. inflate
 * builds the view tree and delegates to bind. bind looks up each child in a fixed order and
 * creates the binding only when all three are found.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.FixedPhotoView;

public final class ControllerImageViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FixedPhotoView photoViewImage;

  @NonNull
  public final FixedPhotoView photoViewThumbnailImage;

  @NonNull
  public final ProgressBar progressBar;

  private ControllerImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FixedPhotoView photoViewImage, @NonNull FixedPhotoView photoViewThumbnailImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.photoViewImage = photoViewImage;
    this.photoViewThumbnailImage = photoViewThumbnailImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_image_viewer, parent, false);
    if (attachToParent) {
      // With attachToParent set to true the parent must be non-null. The one-argument overload
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerImageViewerBinding bind(@NonNull View rootView) {
    // Holds the id of the first child that could not be found. It is read only after a break out
    // of the labeled block, and every break assigns it first.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so the exception names only that one. For example,
      // if both photo views are absent, the message names photoView_image.
      FixedPhotoView photoViewImage = ViewBindings.findChildViewById(rootView, R.id.photoView_image);
      if (photoViewImage == null) {
        id = R.id.photoView_image;
        break missingId;
      }

      FixedPhotoView photoViewThumbnailImage = ViewBindings.findChildViewById(rootView, R.id.photoView_thumbnail_image);
      if (photoViewThumbnailImage == null) {
        id = R.id.photoView_thumbnail_image;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new ControllerImageViewerBinding((CoordinatorLayout) rootView, photoViewImage,
          photoViewThumbnailImage, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
