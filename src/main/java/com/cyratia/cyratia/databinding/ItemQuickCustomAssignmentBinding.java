/*
 * Binds the item_quick_custom_assignment layout: a checkbox and an editable text field under a
 * ConstraintLayout root. inflate creates the views and defers to bind. bind checks that both
 * children exist before building the binding, or throws naming the first one missing.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;

public final class ItemQuickCustomAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox customAssignSuggestedCheckbox;

  @NonNull
  public final FontEditText customAssignSuggestedName;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ItemQuickCustomAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox customAssignSuggestedCheckbox,
      @NonNull FontEditText customAssignSuggestedName) {
    this.rootView = rootView;
    this.customAssignSuggestedCheckbox = customAssignSuggestedCheckbox;
    this.customAssignSuggestedName = customAssignSuggestedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickCustomAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickCustomAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here. Attaching is left to the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quick_custom_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickCustomAssignmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The checkbox is looked up before the name field, so if both are missing the message names
    // custom_assign_suggested_checkbox.
    missingId: {
      id = R.id.custom_assign_suggested_checkbox;
      CheckBox customAssignSuggestedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customAssignSuggestedCheckbox == null) {
        break missingId;
      }

      id = R.id.custom_assign_suggested_name;
      FontEditText customAssignSuggestedName = ViewBindings.findChildViewById(rootView, id);
      if (customAssignSuggestedName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemQuickCustomAssignmentBinding((ConstraintLayout) rootView,
          customAssignSuggestedCheckbox, customAssignSuggestedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
