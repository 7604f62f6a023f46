/*
 * Gives typed access to the fragment_image layout: a ConstraintLayout root with a full-size photo
 * view, a loading progress bar and a thumbnail photo view. The inflate overloads build the tree
 * and call bind. bind requires all three ids and throws, naming the first id it could not find,
 * when any is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.FixedPhotoView;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedPhotoView fullImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FixedPhotoView thumbnailImage;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedPhotoView fullImage, @NonNull ProgressBar loadingProgress,
      @NonNull FixedPhotoView thumbnailImage) {
    this.rootView = rootView;
    this.fullImage = fullImage;
    this.loadingProgress = loadingProgress;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block early, and id then names the view that was not found.
    missingId: {
      id = R.id.full_image;
      // Both photo views must be FixedPhotoView instances; a different class under these ids fails
      // the typed assignment.
      FixedPhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      FixedPhotoView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentImageBinding((ConstraintLayout) rootView, fullImage, loadingProgress,
          thumbnailImage);
    }
    // Builds a readable package:type/entry name from the id that stopped the block, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
