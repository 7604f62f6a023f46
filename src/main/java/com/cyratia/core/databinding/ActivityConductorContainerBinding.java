/*
 * Wraps the activity_conductor_container layout, whose root is itself the only bound view. That
 * FrameLayout is exposed both by getRoot and by conductorContainer. Callers either inflate the
 * layout here or pass an already inflated view to bind. Both paths end in bind, which casts the
 * root instead of searching by id.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;

public final class ActivityConductorContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout conductorContainer;

  private ActivityConductorContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout conductorContainer) {
    this.rootView = rootView;
    this.conductorContainer = conductorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConductorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConductorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conductor_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConductorContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout conductorContainer = (FrameLayout) rootView;

    return new ActivityConductorContainerBinding((FrameLayout) rootView, conductorContainer);
  }
}
