/*
 * Connects the view_list_divider layout to a binding whose only view is its root. inflate builds
 * the view and hands it to bind, which checks for null and wraps it without a cast or child
 * lookups.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;

public final class ViewListDividerBinding implements ViewBinding {
  /**
   * Kept as a plain View, so no type check is made on the layout's root.
   */
  @NonNull
  private final View rootView;

  private ViewListDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the divider itself is returned, not the parent.
    View root = inflater.inflate(R.layout.view_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListDividerBinding bind(@NonNull View rootView) {
    // The only check bind makes on its input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed, because the constructor accepts any View.
    return new ViewListDividerBinding(rootView);
  }
}
