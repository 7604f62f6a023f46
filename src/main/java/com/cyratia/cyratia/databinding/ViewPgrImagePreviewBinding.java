/*
 * Binds the PGR image preview layout: an image view, a "no image" container, an overlay container
 * and a count text view. inflate builds the views and hands the root to bind. bind looks up all
 * four children by ID in field order and builds the binding only when every one is present. If any
 * lookup fails, it throws a NullPointerException that names the first missing ID. Callers reach
 * the children through the public fields and the whole preview through getRoot.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewPgrImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewPgrImagePreviewImage;

  /**
   * A ConstraintLayout container, so the whole group is held as one field rather than by its inner
   * views.
   */
  @NonNull
  public final ConstraintLayout viewPgrImagePreviewNoImage;

  /**
   * Also a container, looked up separately from the count view it is paired with below.
   */
  @NonNull
  public final ConstraintLayout viewPgrImagePreviewOverlay;

  @NonNull
  public final FontTextView viewPgrImagePreviewOverlayCount;

  private ViewPgrImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewPgrImagePreviewImage,
      @NonNull ConstraintLayout viewPgrImagePreviewNoImage,
      @NonNull ConstraintLayout viewPgrImagePreviewOverlay,
      @NonNull FontTextView viewPgrImagePreviewOverlayCount) {
    this.rootView = rootView;
    this.viewPgrImagePreviewImage = viewPgrImagePreviewImage;
    this.viewPgrImagePreviewNoImage = viewPgrImagePreviewNoImage;
    this.viewPgrImagePreviewOverlay = viewPgrImagePreviewOverlay;
    this.viewPgrImagePreviewOverlayCount = viewPgrImagePreviewOverlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPgrImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the preview is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPgrImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout parameters; attaching happens below and fails on a
    // null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_pgr_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPgrImagePreviewBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each null result breaks to the throw after this block, so the binding is never built with a
    // missing child.
    missingId: {
      id = R.id.view_pgr_image_preview_image;
      ImageView viewPgrImagePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPgrImagePreviewImage == null) {
        break missingId;
      }

      id = R.id.view_pgr_image_preview_no_image;
      ConstraintLayout viewPgrImagePreviewNoImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPgrImagePreviewNoImage == null) {
        break missingId;
      }

      id = R.id.view_pgr_image_preview_overlay;
      ConstraintLayout viewPgrImagePreviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPgrImagePreviewOverlay == null) {
        break missingId;
      }

      id = R.id.view_pgr_image_preview_overlay_count;
      // Looked up last, so it is named only when the three views before it were all found.
      FontTextView viewPgrImagePreviewOverlayCount = ViewBindings.findChildViewById(rootView, id);
      if (viewPgrImagePreviewOverlayCount == null) {
        break missingId;
      }

      // The cast requires the preview's top element to be a ConstraintLayout.
      return new ViewPgrImagePreviewBinding((ConstraintLayout) rootView, viewPgrImagePreviewImage,
          viewPgrImagePreviewNoImage, viewPgrImagePreviewOverlay, viewPgrImagePreviewOverlayCount);
    }
    // For a missing overlay this gives "com.cyratia.cyratia:id/view_pgr_image_preview_overlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
