/*
 * Binds the date-of-birth picker views, namely day, month and year input fields with their
 * layouts, a label and an invalid-date message, to typed fields. Unlike a detached inflate,
 * inflation here adds the layout into a caller-supplied parent and then binds that parent, so the
 * root is the parent view itself rather than a view created here. bind finds the eight child views
 * by ID in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.core.R;

import java.util.Objects;

public final class DateOfBirthPickerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, such as the parent passed to
   * inflate, not a layout root of a known class.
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
   * This is the only inflate overload: the layout always goes into a parent, so there is no
   * detached form and no attachToParent flag.
   */
  @NonNull
  public static DateOfBirthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the new views are inside parent at once.
    inflater.inflate(R.layout.date_of_birth_picker, parent);
    // Binds parent rather than the inflate result; findViewById searches parent's subtree, so if
    // parent already held views with the same IDs, one of those may be returned instead of the new
    // ones.
    return bind(parent);
  }

  @NonNull
  public static DateOfBirthPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.date_label_textView;
      TextView dateLabelTextView = rootView.findViewById(id);
      if (dateLabelTextView == null) {
        break missingId;
      }

      id = R.id.day_editText;
      TextInputEditText dayEditText = rootView.findViewById(id);
      if (dayEditText == null) {
        break missingId;
      }

      id = R.id.day_textInputLayout;
      TextInputLayout dayTextInputLayout = rootView.findViewById(id);
      if (dayTextInputLayout == null) {
        break missingId;
      }

      id = R.id.invalid_date_textView;
      TextView invalidDateTextView = rootView.findViewById(id);
      if (invalidDateTextView == null) {
        break missingId;
      }

      id = R.id.month_autoCompleteTextView;
      AutoCompleteTextView monthAutoCompleteTextView = rootView.findViewById(id);
      if (monthAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.month_textInputLayout;
      TextInputLayout monthTextInputLayout = rootView.findViewById(id);
      if (monthTextInputLayout == null) {
        break missingId;
      }

      id = R.id.year_editText;
      TextInputEditText yearEditText = rootView.findViewById(id);
      if (yearEditText == null) {
        break missingId;
      }

      id = R.id.year_textInputLayout;
      TextInputLayout yearTextInputLayout = rootView.findViewById(id);
      if (yearTextInputLayout == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any view holding all eight
      // IDs is accepted.
      return new DateOfBirthPickerBinding(rootView, dateLabelTextView, dayEditText,
          dayTextInputLayout, invalidDateTextView, monthAutoCompleteTextView, monthTextInputLayout,
          yearEditText, yearTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
