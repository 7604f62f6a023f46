/*
 * Binds the spinner_list_row layout, whose single element is a TextView, so that the root and
 * text1 both refer to that same view. The inflate methods and bind follow the same path as the
 * other bindings in this package, but bind looks up no ID and only casts the root.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class SpinnerListRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not a child view: bind assigns it the root itself, so text1 and getRoot() are the same object
   * in every instance.
   */
  @NonNull
  public final TextView text1;

  private SpinnerListRowBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated TextView, not the parent, comes back; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListRowBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail first, so null is checked explicitly; a root that is not
    // a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new SpinnerListRowBinding((TextView) rootView, text1);
  }
}
