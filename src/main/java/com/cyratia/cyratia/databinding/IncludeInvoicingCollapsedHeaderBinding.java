/*
 * Binds the include_invoicing_collapsed_header layout, whose root is a HeaderCollapsedView,
 * together with its one required title view. inflate creates the layout and passes the root to
 * bind. bind finds the title by id and casts the root before constructing the binding. Without the
 * title, bind throws NullPointerException naming that id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.features.invoicing.ui.HeaderCollapsedView;

public final class IncludeInvoicingCollapsedHeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderCollapsedView rootView;

  @NonNull
  public final FontTextView fontTextViewIncludeInvoicingCollapsedHeaderTitle;

  /**
   * Private, so instances come only from bind, once the title has been found.
   */
  private IncludeInvoicingCollapsedHeaderBinding(@NonNull HeaderCollapsedView rootView,
      @NonNull FontTextView fontTextViewIncludeInvoicingCollapsedHeaderTitle) {
    this.rootView = rootView;
    this.fontTextViewIncludeInvoicingCollapsedHeaderTitle = fontTextViewIncludeInvoicingCollapsedHeaderTitle;
  }

  @Override
  @NonNull
  public HeaderCollapsedView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInvoicingCollapsedHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInvoicingCollapsedHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_invoicing_collapsed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInvoicingCollapsedHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // The only required lookup, so this is the only id the error message can ever name.
      id = R.id.fontTextView_include_invoicing_collapsed_header_title;
      FontTextView fontTextViewIncludeInvoicingCollapsedHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewIncludeInvoicingCollapsedHeaderTitle == null) {
        break missingId;
      }

      // The cast runs only after the title is found, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new IncludeInvoicingCollapsedHeaderBinding((HeaderCollapsedView) rootView,
          fontTextViewIncludeInvoicingCollapsedHeaderTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name, giving a message ending
    // in :id/fontTextView_include_invoicing_collapsed_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
