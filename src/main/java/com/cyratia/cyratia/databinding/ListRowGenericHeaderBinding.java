/*
 * Gives typed access to the views of the list_row_generic_header layout. Either inflate method
 * creates the layout and hands its root to bind, which looks up the three required children by id
 * and wraps them, together with the root, in a new instance. bind also works on a view inflated
 * elsewhere. The root LinearLayout is held twice, as rootView and as linearLayoutListHeader, so
 * both fields name the same object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowGenericHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutListHeader;

  @NonNull
  public final FontTextView textViewGenericHeaderButton;

  @NonNull
  public final FontTextView textViewGenericHeaderHeader;

  @NonNull
  public final View viewGenericHeaderDivider;

  private ListRowGenericHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutListHeader,
      @NonNull FontTextView textViewGenericHeaderButton,
      @NonNull FontTextView textViewGenericHeaderHeader, @NonNull View viewGenericHeaderDivider) {
    this.rootView = rootView;
    this.linearLayoutListHeader = linearLayoutListHeader;
    this.textViewGenericHeaderButton = textViewGenericHeaderButton;
    this.textViewGenericHeaderHeader = textViewGenericHeaderHeader;
    this.viewGenericHeaderDivider = viewGenericHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowGenericHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the row gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowGenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so bind receives the row
    // itself. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_row_generic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowGenericHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // child in this order.
    missingId: {
      // No lookup is needed for the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout linearLayoutListHeader = (LinearLayout) rootView;

      id = R.id.textView_generic_header_button;
      FontTextView textViewGenericHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenericHeaderButton == null) {
        break missingId;
      }

      id = R.id.textView_generic_header_header;
      FontTextView textViewGenericHeaderHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenericHeaderHeader == null) {
        break missingId;
      }

      id = R.id.view_generic_header_divider;
      View viewGenericHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewGenericHeaderDivider == null) {
        break missingId;
      }

      return new ListRowGenericHeaderBinding((LinearLayout) rootView, linearLayoutListHeader,
          textViewGenericHeaderButton, textViewGenericHeaderHeader, viewGenericHeaderDivider);
    }
    // Only reached by a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
