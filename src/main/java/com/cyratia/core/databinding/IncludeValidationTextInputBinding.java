/*
 * Wraps the include_validation_text_input layout, whose root is a ValidationTextInputLayout and
 * which exposes no child views. Both inflate overloads end in bind, which rejects a null root and
 * casts any other.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.ui.ValidationTextInputLayout;

public final class IncludeValidationTextInputBinding implements ViewBinding {
  @NonNull
  private final ValidationTextInputLayout rootView;

  private IncludeValidationTextInputBinding(@NonNull ValidationTextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ValidationTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeValidationTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeValidationTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is added by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.include_validation_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeValidationTextInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new IncludeValidationTextInputBinding((ValidationTextInputLayout) rootView);
  }
}
