/*
 * Wraps the include_right_aligned_check_box layout: a RelativeLayout root with an
 * AppCompatCheckBox, a title and a description. Inflation goes through the three-argument inflate,
 * which hands the new root to bind. bind resolves the three children by id in turn and either
 * returns the populated binding or throws for the first id it cannot find.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeRightAlignedCheckBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox rightAlignedCheckBoxCheckBox;

  @NonNull
  public final FontTextView rightAlignedCheckBoxDescription;

  @NonNull
  public final FontTextView rightAlignedCheckBoxTitle;

  private IncludeRightAlignedCheckBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox rightAlignedCheckBoxCheckBox,
      @NonNull FontTextView rightAlignedCheckBoxDescription,
      @NonNull FontTextView rightAlignedCheckBoxTitle) {
    this.rootView = rootView;
    this.rightAlignedCheckBoxCheckBox = rightAlignedCheckBoxCheckBox;
    this.rightAlignedCheckBoxDescription = rightAlignedCheckBoxDescription;
    this.rightAlignedCheckBoxTitle = rightAlignedCheckBoxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightAlignedCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightAlignedCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. A true
    // attachToParent then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.include_right_aligned_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRightAlignedCheckBoxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the failing view. With the
    // check box present but no description, id ends as right_aligned_check_box_description and the
    // title is never looked up.
    missingId: {
      id = R.id.right_aligned_check_box_check_box;
      AppCompatCheckBox rightAlignedCheckBoxCheckBox = rootView.findViewById(id);
      if (rightAlignedCheckBoxCheckBox == null) {
        break missingId;
      }

      id = R.id.right_aligned_check_box_description;
      FontTextView rightAlignedCheckBoxDescription = rootView.findViewById(id);
      if (rightAlignedCheckBoxDescription == null) {
        break missingId;
      }

      id = R.id.right_aligned_check_box_title;
      FontTextView rightAlignedCheckBoxTitle = rootView.findViewById(id);
      if (rightAlignedCheckBoxTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of another type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new IncludeRightAlignedCheckBoxBinding((RelativeLayout) rootView,
          rightAlignedCheckBoxCheckBox, rightAlignedCheckBoxDescription, rightAlignedCheckBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
