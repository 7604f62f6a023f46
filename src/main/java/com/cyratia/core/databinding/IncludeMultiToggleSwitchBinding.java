/*
 * Wraps the include_multi_toggle_switch layout, whose root is itself a single FontTextView, so the
 * binding holds only that view. Both inflate overloads end in bind, which null-checks the given
 * root and then casts it.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeMultiToggleSwitchBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private IncludeMultiToggleSwitchBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMultiToggleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMultiToggleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_multi_toggle_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMultiToggleSwitchBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming rootView, since there are no
    // child lookups here that would otherwise hit the null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeMultiToggleSwitchBinding((FontTextView) rootView);
  }
}
