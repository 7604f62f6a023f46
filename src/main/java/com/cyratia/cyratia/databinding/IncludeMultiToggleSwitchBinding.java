/*
 * Binds the include_multi_toggle_switch layout, whose root is a single FontTextView with no child
 * views to look up. inflate builds it and bind wraps it, so the binding only exposes that root
 * through getRoot.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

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
    // The @NonNull annotation is not checked at runtime, so this explicit check makes a null root
    // fail here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a FontTextView.
    return new IncludeMultiToggleSwitchBinding((FontTextView) rootView);
  }
}
