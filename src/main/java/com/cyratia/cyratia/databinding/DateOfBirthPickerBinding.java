/*
 * Binds the date-of-birth picker's label, its day, month and year inputs with their layouts, and
 * the invalid-date message to typed fields. inflate attaches the inflated layout to a required
 * parent and then binds against that parent, so getRoot returns the caller's container. bind looks
 * up eight ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;

public final class DateOfBirthPickerBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast in bind, because the root is whatever container the views
   * were bound from.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateLabelTextView;

  @NonNull
  public final TextInputEditText dayEditText;

  @NonNull
  public final TextInputLayout dayTextInputLayout;

  @NonNull
  public final TextView invalidDateTextView;

  @NonNull
  public final AutoCompleteTextView monthAutoCompleteTextView;

  @NonNull
  public final TextInputLayout monthTextInputLayout;

  @NonNull
  public final TextInputEditText yearEditText;

  @NonNull
  public final TextInputLayout yearTextInputLayout;

  private DateOfBirthPickerBinding(@NonNull View rootView, @NonNull TextView dateLabelTextView,
      @NonNull TextInputEditText dayEditText, @NonNull TextInputLayout dayTextInputLayout,
      @NonNull TextView invalidDateTextView,
      @NonNull AutoCompleteTextView monthAutoCompleteTextView,
      @NonNull TextInputLayout monthTextInputLayout, @NonNull TextInputEditText yearEditText,
      @NonNull TextInputLayout yearTextInputLayout) {
    this.rootView = rootView;
    this.dateLabelTextView = dateLabelTextView;
    this.dayEditText = dayEditText;
    this.dayTextInputLayout = dayTextInputLayout;
    this.invalidDateTextView = invalidDateTextView;
    this.monthAutoCompleteTextView = monthAutoCompleteTextView;
    this.monthTextInputLayout = monthTextInputLayout;
    this.yearEditText = yearEditText;
    this.yearTextInputLayout = yearTextInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: this layout is always attached to an existing
   * container.
   */
  @NonNull
  public static DateOfBirthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", because the
    // annotation alone does nothing at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.date_of_birth_picker, parent);
    // Binding from parent means the lookups cover the whole of parent's subtree, not only the
    // views just inflated.
    return bind(parent);
  }

  @NonNull
  public static DateOfBirthPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      id = R.id.date_label_textView;
      TextView dateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTextView == null) {
        break missingId;
      }

      id = R.id.day_editText;
      TextInputEditText dayEditText = ViewBindings.findChildViewById(rootView, id);
      if (dayEditText == null) {
        break missingId;
      }

      id = R.id.day_textInputLayout;
      TextInputLayout dayTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTextInputLayout == null) {
        break missingId;
      }

      id = R.id.invalid_date_textView;
      TextView invalidDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (invalidDateTextView == null) {
        break missingId;
      }

      // The month field is looked up as an AutoCompleteTextView, while day and year are
      // TextInputEditTexts. The field types keep that difference.
      id = R.id.month_autoCompleteTextView;
      AutoCompleteTextView monthAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.month_textInputLayout;
      TextInputLayout monthTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthTextInputLayout == null) {
        break missingId;
      }

      id = R.id.year_editText;
      TextInputEditText yearEditText = ViewBindings.findChildViewById(rootView, id);
      if (yearEditText == null) {
        break missingId;
      }

      id = R.id.year_textInputLayout;
      TextInputLayout yearTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearTextInputLayout == null) {
        break missingId;
      }

      return new DateOfBirthPickerBinding(rootView, dateLabelTextView, dayEditText, dayTextInputLayout,
          invalidDateTextView, monthAutoCompleteTextView, monthTextInputLayout, yearEditText,
          yearTextInputLayout);
    }
    // For example, if only year_textInputLayout is absent, every earlier lookup has passed and the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
