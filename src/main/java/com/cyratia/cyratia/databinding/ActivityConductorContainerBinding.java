/*
 * Binds a layout whose root FrameLayout is itself the only exposed view, so conductorContainer and
 * getRoot return the same object. There are no child lookups: bind checks the root for null and
 * casts it.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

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
    // Returns the same instance that is stored in conductorContainer.
    return rootView;
  }

  @NonNull
  public static ActivityConductorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConductorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conductor_container, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since the inflate call above never attaches the view itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConductorContainerBinding bind(@NonNull View rootView) {
    // Explicit check, since no findChildViewById lookup would catch a null root here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root, not a child; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout conductorContainer = (FrameLayout) rootView;

    return new ActivityConductorContainerBinding((FrameLayout) rootView, conductorContainer);
  }
}
