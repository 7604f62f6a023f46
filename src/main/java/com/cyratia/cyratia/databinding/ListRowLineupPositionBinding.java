/*
 * Gives typed access to the views of the list_row_lineup_position layout: one RadioButton and two
 * text views under a RelativeLayout root. inflate builds the layout, and bind finds each child by
 * id, throwing NullPointerException with the name of the first missing id. The root has no field
 * of its own beyond rootView and is reached through getRoot.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowLineupPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton checkBoxLineupPosition;

  @NonNull
  public final FontTextView textViewLineupCustomPositionEdit;

  @NonNull
  public final FontTextView textViewLineupPositionLabel;

  private ListRowLineupPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton checkBoxLineupPosition,
      @NonNull FontTextView textViewLineupCustomPositionEdit,
      @NonNull FontTextView textViewLineupPositionLabel) {
    this.rootView = rootView;
    this.checkBoxLineupPosition = checkBoxLineupPosition;
    this.textViewLineupCustomPositionEdit = textViewLineupCustomPositionEdit;
    this.textViewLineupPositionLabel = textViewLineupPositionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLineupPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLineupPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row itself. Attaching is done below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_row_lineup_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLineupPositionBinding bind(@NonNull View rootView) {
    int id;
    // Ids are set before each search, so after a break id names the first absent child, checked in
    // this order: the button, then the edit text, then the label.
    missingId: {
      id = R.id.checkBox_lineup_position;
      // Must be a RadioButton; a view of another class under this id throws ClassCastException
      // instead of breaking out.
      RadioButton checkBoxLineupPosition = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLineupPosition == null) {
        break missingId;
      }

      id = R.id.textView_lineup_custom_position_edit;
      FontTextView textViewLineupCustomPositionEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupCustomPositionEdit == null) {
        break missingId;
      }

      id = R.id.textView_lineup_position_label;
      FontTextView textViewLineupPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupPositionLabel == null) {
        break missingId;
      }

      // The root's only cast is here, so a root that is not a RelativeLayout throws
      // ClassCastException only after all three children were found.
      return new ListRowLineupPositionBinding((RelativeLayout) rootView, checkBoxLineupPosition,
          textViewLineupCustomPositionEdit, textViewLineupPositionLabel);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
