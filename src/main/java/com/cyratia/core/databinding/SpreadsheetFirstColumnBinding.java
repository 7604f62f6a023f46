/*
 * Connects the spreadsheet_first_column layout to typed fields for a shadow container root and one
 * text view inside it. The inflate overloads build the tree and pass the root to bind. bind casts
 * the root, looks up the text view by ID and passes both to the private constructor. If the text
 * view is missing, bind throws with its resource name.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.materialshadowninepatch.MaterialShadowContainerView;
import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class SpreadsheetFirstColumnBinding implements ViewBinding {
  @NonNull
  private final MaterialShadowContainerView rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final MaterialShadowContainerView shadowItemContainer;

  @NonNull
  public final FontTextView textViewSpreadsheetColumn;

  private SpreadsheetFirstColumnBinding(@NonNull MaterialShadowContainerView rootView,
      @NonNull MaterialShadowContainerView shadowItemContainer,
      @NonNull FontTextView textViewSpreadsheetColumn) {
    this.rootView = rootView;
    this.shadowItemContainer = shadowItemContainer;
    this.textViewSpreadsheetColumn = textViewSpreadsheetColumn;
  }

  @Override
  @NonNull
  public MaterialShadowContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadsheetFirstColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadsheetFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the container itself is returned, which bind needs to cast.
    View root = inflater.inflate(R.layout.spreadsheet_first_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadsheetFirstColumnBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its ID for the error.
    MaterialShadowContainerView shadowItemContainer = (MaterialShadowContainerView) rootView;

    int id;
    // With only one lookup, id can only hold R.id.textView_spreadsheet_column when the break is
    // taken.
    missingId: {
      id = R.id.textView_spreadsheet_column;
      FontTextView textViewSpreadsheetColumn = rootView.findViewById(id);
      if (textViewSpreadsheetColumn == null) {
        break missingId;
      }

      // Reached only when the text view was found.
      return new SpreadsheetFirstColumnBinding((MaterialShadowContainerView) rootView,
          shadowItemContainer, textViewSpreadsheetColumn);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
