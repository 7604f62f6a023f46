/*
 * Wraps a layout whose root is a ValidationTextInputLayout and exposes it, typed, through getRoot;
 * the binding has no child fields. inflate builds the layout unattached and optionally adds it to
 * a parent, while bind only checks for null and casts.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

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
    // attachToParent true requires a non-null parent, since addView is then called on it.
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

    // The cast throws ClassCastException when the view is not a ValidationTextInputLayout, for
    // instance when bind is handed a parent instead of the layout's root.
    return new IncludeValidationTextInputBinding((ValidationTextInputLayout) rootView);
  }
}
