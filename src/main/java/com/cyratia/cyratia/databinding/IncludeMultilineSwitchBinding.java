/*
 * Binds the include_multiline_switch layout, a RelativeLayout root holding a title, a description
 * and a SwitchCompat, to typed fields. inflate builds the tree and passes its root to bind. bind
 * creates the binding only when all three children are found by id. Otherwise it throws a
 * NullPointerException naming the first missing one, checking description, then switch, then
 * title.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeMultilineSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All three child fields are set once from successful lookups, so they are non-null on any
   * instance.
   */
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
    // attachToRoot is false so the root is returned. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.include_multiline_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMultilineSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // id always holds the id being searched for, so a break leaves the missing view's id for the
    // message below. For example, if the switch is absent, the title is never looked up and the
    // error names multiline_switch_switch.
    missingId: {
      id = R.id.multiline_switch_description;
      FontTextView multilineSwitchDescription = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchDescription == null) {
        break missingId;
      }

      id = R.id.multiline_switch_switch;
      // The found view is returned as SwitchCompat, so a view of an incompatible type under this
      // id fails with ClassCastException rather than the missing-view error.
      SwitchCompat multilineSwitchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchSwitch == null) {
        break missingId;
      }

      id = R.id.multiline_switch_title;
      FontTextView multilineSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a non-RelativeLayout root
      // throws ClassCastException here.
      return new IncludeMultilineSwitchBinding((RelativeLayout) rootView,
          multilineSwitchDescription, multilineSwitchSwitch, multilineSwitchTitle);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
