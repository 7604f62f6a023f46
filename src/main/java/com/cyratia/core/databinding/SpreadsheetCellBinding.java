/*
 * Connects the spreadsheet_cell layout, whose root is a single FontTextView, to a binding. inflate
 * builds the view and passes it to bind, which checks for null and casts it. The only view exposed
 * is the root through getRoot, with no named child fields.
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

public final class SpreadsheetCellBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private SpreadsheetCellBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadsheetCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadsheetCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the cell itself, not the parent, is returned; attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.spreadsheet_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadsheetCellBinding bind(@NonNull View rootView) {
    // Fails here with a short message because bind has no child lookup that would dereference the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FontTextView throws ClassCastException.
    return new SpreadsheetCellBinding((FontTextView) rootView);
  }
}
