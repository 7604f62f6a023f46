/*
 * Binds the item_quick_assignment_suggested layout, giving typed access to two text views and a
 * checkbox under a ConstraintLayout root. inflate builds the tree and passes it to bind; bind can
 * also be called on a tree that already exists. It fails fast with the resource name of the first
 * child it cannot find.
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
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ItemQuickAssignmentSuggestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView quickAssignSponsoredText;

  @NonNull
  public final CheckBox quickAssignSuggestedCheckbox;

  @NonNull
  public final FontTextView quickAssignSuggestedName;

  /**
   * Private, and reached only from bind after all three children were found non-null.
   */
  private ItemQuickAssignmentSuggestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView quickAssignSponsoredText,
      @NonNull CheckBox quickAssignSuggestedCheckbox,
      @NonNull FontTextView quickAssignSuggestedName) {
    this.rootView = rootView;
    this.quickAssignSponsoredText = quickAssignSponsoredText;
    this.quickAssignSuggestedCheckbox = quickAssignSuggestedCheckbox;
    this.quickAssignSuggestedName = quickAssignSuggestedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickAssignmentSuggestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes give no LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickAssignmentSuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater returns the layout root. When attachToParent is true,
    // the addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_assignment_suggested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickAssignmentSuggestedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order sponsored text, checkbox, then name. id keeps the last one tried,
    // so if two views are missing, only the earlier one is reported.
    missingId: {
      id = R.id.quick_assign_sponsored_text;
      FontTextView quickAssignSponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (quickAssignSponsoredText == null) {
        break missingId;
      }

      id = R.id.quick_assign_suggested_checkbox;
      CheckBox quickAssignSuggestedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (quickAssignSuggestedCheckbox == null) {
        break missingId;
      }

      id = R.id.quick_assign_suggested_name;
      FontTextView quickAssignSuggestedName = ViewBindings.findChildViewById(rootView, id);
      if (quickAssignSuggestedName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even
      // though the children were already found.
      return new ItemQuickAssignmentSuggestedBinding((ConstraintLayout) rootView,
          quickAssignSponsoredText, quickAssignSuggestedCheckbox, quickAssignSuggestedName);
    }
    // Runs only after a break, when id names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
