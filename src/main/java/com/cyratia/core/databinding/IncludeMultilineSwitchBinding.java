/*
 * Wraps the include_multiline_switch layout: a RelativeLayout root holding a title, a description
 * and a SwitchCompat. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the three children by id and stores them in final public fields. A missing child stops the
 * build with an exception naming its id.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeMultilineSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView multilineSwitchDescription;

  @NonNull
  public final SwitchCompat multilineSwitchSwitch;

  @NonNull
  public final FontTextView multilineSwitchTitle;

  private IncludeMultilineSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView multilineSwitchDescription,
      @NonNull SwitchCompat multilineSwitchSwitch, @NonNull FontTextView multilineSwitchTitle) {
    this.rootView = rootView;
    this.multilineSwitchDescription = multilineSwitchDescription;
    this.multilineSwitchSwitch = multilineSwitchSwitch;
    this.multilineSwitchTitle = multilineSwitchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMultilineSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMultilineSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Adding happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_multiline_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMultilineSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run description, switch, title. The first null jumps past the return with id still
    // set to that view, so if both description and title are missing, the error names description.
    missingId: {
      id = R.id.multiline_switch_description;
      FontTextView multilineSwitchDescription = rootView.findViewById(id);
      if (multilineSwitchDescription == null) {
        break missingId;
      }

      id = R.id.multiline_switch_switch;
      SwitchCompat multilineSwitchSwitch = rootView.findViewById(id);
      if (multilineSwitchSwitch == null) {
        break missingId;
      }

      id = R.id.multiline_switch_title;
      FontTextView multilineSwitchTitle = rootView.findViewById(id);
      if (multilineSwitchTitle == null) {
        break missingId;
      }

      return new IncludeMultilineSwitchBinding((RelativeLayout) rootView,
          multilineSwitchDescription, multilineSwitchSwitch, multilineSwitchTitle);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/entry, for
    // example ending in id/multiline_switch_switch when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
