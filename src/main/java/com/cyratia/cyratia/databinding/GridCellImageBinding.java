/*
 * Wraps one image grid cell: a FrameLayout root that contains the grid image and a play-button
 * image. bind requires both images to be present and throws a NullPointerException naming the
 * first missing id. The inflate overloads only create the views and then defer to bind.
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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class GridCellImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewGridImage;

  @NonNull
  public final ImageView imageViewPlayBtn;

  private GridCellImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewGridImage, @NonNull ImageView imageViewPlayBtn) {
    this.rootView = rootView;
    this.imageViewGridImage = imageViewGridImage;
    this.imageViewPlayBtn = imageViewPlayBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCellImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the cell unattached and without a parent. The root's layout width and height
    // attributes therefore cannot be turned into layout params, because that needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCellImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_cell_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCellImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one so that the exception after
      // the block can name the failed view.
      id = R.id.imageView_grid_image;
      ImageView imageViewGridImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGridImage == null) {
        break missingId;
      }

      id = R.id.imageView_play_btn;
      ImageView imageViewPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a different root type raises a
      // ClassCastException.
      return new GridCellImageBinding((FrameLayout) rootView, imageViewGridImage, imageViewPlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
