/*
 * Binds the view_availability_tab_header_item layout: a ConstraintLayout root with one
 * FontTextView found by the ID availability_tab_header_text. Every inflate path ends in bind,
 * which returns the binding or throws a NullPointerException naming the ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewAvailabilityTabHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView availabilityTabHeaderText;

  private ViewAvailabilityTabHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView availabilityTabHeaderText) {
    this.rootView = rootView;
    this.availabilityTabHeaderText = availabilityTabHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailabilityTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a free-standing root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailabilityTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params for the root. Inflating detached keeps the
    // returned view the item root rather than parent, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_availability_tab_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailabilityTabHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.availability_tab_header_text;
      FontTextView availabilityTabHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTabHeaderText == null) {
        break missingId;
      }

      return new ViewAvailabilityTabHeaderItemBinding((ConstraintLayout) rootView,
          availabilityTabHeaderText);
    }
    // Reached only through the break above, so id still holds availability_tab_header_text, and
    // getResourceName expands it to its full package:id/ name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
