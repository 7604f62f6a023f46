/*
 * Binds the list divider layout, whose root is a plain View with no children exposed. Both inflate
 * methods end in bind, which only null-checks the root.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class ViewListDividerBinding implements ViewBinding {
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
    // The parent supplies layout parameters only. Attaching happens below when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListDividerBinding bind(@NonNull View rootView) {
    // Nothing else would reject a null root here, since no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed, so a root of any View type is accepted.
    return new ViewListDividerBinding((rootView));
  }
}
