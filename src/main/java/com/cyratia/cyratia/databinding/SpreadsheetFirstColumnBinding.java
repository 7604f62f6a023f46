/*
 * Binds the spreadsheet_first_column layout, whose root is a MaterialShadowContainerView holding a
 * FontTextView under textView_spreadsheet_column. Both inflate methods end in bind, which casts
 * the root, finds the text view beneath it and throws, naming the ID, if it is absent. The root is
 * exposed twice, through getRoot and through shadowItemContainer, and both refer to the same
 * object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.materialshadowninepatch.MaterialShadowContainerView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class SpreadsheetFirstColumnBinding implements ViewBinding {
  @NonNull
  private final MaterialShadowContainerView rootView;

  /**
   * Same object as rootView: bind sets both from the one root view, so this is not a separate
   * child.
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
    // The parent, when given, only supplies layout parameters here; with attachToParent true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.spreadsheet_first_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadsheetFirstColumnBinding bind(@NonNull View rootView) {
    // The root itself is the shadow container; only the column text view must be looked up.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of another type fails with ClassCastException
      // before any missing-ID check.
      MaterialShadowContainerView shadowItemContainer = (MaterialShadowContainerView) rootView;
      id = R.id.textView_spreadsheet_column;
      // The search covers only views below the root, so the text view must be a descendant of the
      // shadow container, never the container itself.
      FontTextView textViewSpreadsheetColumn = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpreadsheetColumn == null) {
        break missingId;
      }

      return new SpreadsheetFirstColumnBinding((MaterialShadowContainerView) rootView,
          shadowItemContainer, textViewSpreadsheetColumn);
    }
    // Only the text view's lookup can break out of the block, so the message always names
    // textView_spreadsheet_column in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
