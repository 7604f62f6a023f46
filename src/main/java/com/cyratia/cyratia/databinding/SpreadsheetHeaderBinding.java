/*
 * Binds the spreadsheet_header layout, a single FontTextView with no child fields, so getRoot is
 * the only handle the binding gives. Its inflate and bind path has the same shape as
 * SpreadsheetCellBinding's: inflate without attaching, optionally add the view to the parent, then
 * check for null and cast in bind.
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
    // Returns the header view itself because attachToRoot is false; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.spreadsheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadsheetHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another class fails this cast with ClassCastException; no ID is looked up, so this
    // layout has no missing-ID message.
    return new SpreadsheetHeaderBinding((FontTextView) rootView);
  }
}
