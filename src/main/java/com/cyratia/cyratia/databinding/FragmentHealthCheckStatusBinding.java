/*
 * Binds the health check status layout, which combines a loading view and an image with two nested
 * layouts that have their own binding classes. bind finds each direct child by ID. For the two
 * nested ones it passes the found view to that class's bind, so the result exposes
 * StatusFragmentGenericStatusBinding and StatusFragmentStartBinding objects rather than raw views.
 * A missing view at either level ends in a NullPointerException naming its ID.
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
import com.cyratia.cyratia.core.views.ui.LoadingView;

public final class FragmentHealthCheckStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView healthCheckStatusLoading;

  @NonNull
  public final ConstraintLayout healthCheckStatusRoot;

  @NonNull
  public final ImageView healthCheckStatusX;

  /**
   * Set from StatusFragmentGenericStatusBinding.bind on the view found under
   * status_view_generic_status, so its getRoot is that found view.
   */
  @NonNull
  public final StatusFragmentGenericStatusBinding statusViewGenericStatus;

  @NonNull
  public final StatusFragmentStartBinding statusViewStart;

  private FragmentHealthCheckStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView healthCheckStatusLoading,
      @NonNull ConstraintLayout healthCheckStatusRoot, @NonNull ImageView healthCheckStatusX,
      @NonNull StatusFragmentGenericStatusBinding statusViewGenericStatus,
      @NonNull StatusFragmentStartBinding statusViewStart) {
    this.rootView = rootView;
    this.healthCheckStatusLoading = healthCheckStatusLoading;
    this.healthCheckStatusRoot = healthCheckStatusRoot;
    this.healthCheckStatusX = healthCheckStatusX;
    this.statusViewGenericStatus = statusViewGenericStatus;
    this.statusViewStart = statusViewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation. Attaching, if requested, happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_check_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCheckStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.health_check_status_loading;
      LoadingView healthCheckStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusLoading == null) {
        break missingId;
      }

      // The outer root doubles as this field. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout healthCheckStatusRoot = (ConstraintLayout) rootView;

      id = R.id.health_check_status_x;
      ImageView healthCheckStatusX = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusX == null) {
        break missingId;
      }

      id = R.id.status_view_generic_status;
      View statusViewGenericStatus = ViewBindings.findChildViewById(rootView, id);
      if (statusViewGenericStatus == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own NullPointerException if one of its
      // children is absent. The message can then name an ID inside that layout, such as
      // health_check_status_title, rather than one of this class's IDs.
      StatusFragmentGenericStatusBinding binding_statusViewGenericStatus = StatusFragmentGenericStatusBinding.bind(statusViewGenericStatus);

      id = R.id.status_view_start;
      View statusViewStart = ViewBindings.findChildViewById(rootView, id);
      if (statusViewStart == null) {
        break missingId;
      }
      // Runs only after the generic status view and all its children were bound; the start layout
      // is checked last.
      StatusFragmentStartBinding binding_statusViewStart = StatusFragmentStartBinding.bind(statusViewStart);

      return new FragmentHealthCheckStatusBinding((ConstraintLayout) rootView,
          healthCheckStatusLoading, healthCheckStatusRoot, healthCheckStatusX,
          binding_statusViewGenericStatus, binding_statusViewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
