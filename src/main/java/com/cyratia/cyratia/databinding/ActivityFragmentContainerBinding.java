/*
 * Wraps a layout whose root is itself the fragment container, a CoordinatorLayout, so there are no
 * child ids to look up. inflate builds the tree from the layout resource and passes the root to
 * bind, which rejects null and casts it.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, not a child.
   */
  @NonNull
  public final CoordinatorLayout fragmentContainer;

  private ActivityFragmentContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so the new root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check; casting null succeeds in Java, so without it
    // the binding would be built holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout throws a ClassCastException here.
    CoordinatorLayout fragmentContainer = (CoordinatorLayout) rootView;

    return new ActivityFragmentContainerBinding((CoordinatorLayout) rootView, fragmentContainer);
  }
}
