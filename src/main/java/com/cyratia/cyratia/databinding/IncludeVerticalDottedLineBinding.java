/*
 * Wraps a layout made of a single LinearLayout root with no bound children and exposes that root,
 * typed. inflate builds it unattached and adds it to a parent when asked, and bind checks for null
 * before casting.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class IncludeVerticalDottedLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeVerticalDottedLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVerticalDottedLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVerticalDottedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the LinearLayout itself is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_vertical_dotted_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVerticalDottedLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root's type is checked only here, by this cast.
    return new IncludeVerticalDottedLineBinding((LinearLayout) rootView);
  }
}
