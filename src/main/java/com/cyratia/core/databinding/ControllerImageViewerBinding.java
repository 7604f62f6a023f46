/*
 * Binds the image viewer layout, a CoordinatorLayout root with two FixedPhotoView instances and a
 * ProgressBar, to typed fields. inflate creates the tree without attaching it, adds it to a parent
 * when asked, and passes the root to bind. bind looks up the full image, the thumbnail image and
 * the progress bar in that order and stops at the first absent one with a NullPointerException
 * naming its ID.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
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
    // attachToRoot is false here so the result is the inflated root; adding to parent happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.controller_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerImageViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Because the lookups run in order, a layout lacking both photo views reports only
    // photoView_image.
    missingId: {
      id = R.id.photoView_image;
      FixedPhotoView photoViewImage = rootView.findViewById(id);
      if (photoViewImage == null) {
        break missingId;
      }

      id = R.id.photoView_thumbnail_image;
      FixedPhotoView photoViewThumbnailImage = rootView.findViewById(id);
      if (photoViewThumbnailImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new ControllerImageViewerBinding((CoordinatorLayout) rootView, photoViewImage,
          photoViewThumbnailImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
