/*
 * Connects the spreadsheet_header layout, whose root is a single FontTextView, to a binding.
 * inflate builds the view and passes it to bind, which checks for null and casts it, with no child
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
import com.cyratia.core.views.font.FontTextView;

public final class SpreadsheetHeaderBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private SpreadsheetHeaderBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadsheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadsheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header itself; attaching happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.spreadsheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadsheetHeaderBinding bind(@NonNull View rootView) {
    // Explicit check, because nothing else in bind would dereference the root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FontTextView throws ClassCastException here.
    return new SpreadsheetHeaderBinding((FontTextView) rootView);
  }
}
