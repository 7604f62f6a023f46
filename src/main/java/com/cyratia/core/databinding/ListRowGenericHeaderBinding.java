/*
 * Connects the list_row_generic_header layout to typed fields so callers reach its views without
 * their own findViewById calls. Each inflate overload builds the view tree from the layout
 * resource and passes the root to bind. bind casts the root and looks up the button, header and
 * divider children by ID, then hands them to the private constructor. All fields are final, so a
 * binding keeps the views it was built with. A missing child makes bind throw rather than return a
 * binding with gaps.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class ListRowGenericHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself; a root
   * that is not a LinearLayout fails there with ClassCastException.
   */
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
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowGenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root; passing parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.list_row_generic_header, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowGenericHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID for the error.
    LinearLayout linearLayoutListHeader = (LinearLayout) rootView;

    // Records the ID being looked up at each step, so the code after the block can name the exact
    // missing view; if the button is found but the header is not, id still holds the header's ID
    // at the break.
    int id;
    missingId: {
      id = R.id.textView_generic_header_button;
      FontTextView textViewGenericHeaderButton = rootView.findViewById(id);
      if (textViewGenericHeaderButton == null) {
        break missingId;
      }

      id = R.id.textView_generic_header_header;
      FontTextView textViewGenericHeaderHeader = rootView.findViewById(id);
      if (textViewGenericHeaderHeader == null) {
        break missingId;
      }

      id = R.id.view_generic_header_divider;
      View viewGenericHeaderDivider = rootView.findViewById(id);
      if (viewGenericHeaderDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ListRowGenericHeaderBinding((LinearLayout) rootView, linearLayoutListHeader,
          textViewGenericHeaderButton, textViewGenericHeaderHeader, viewGenericHeaderDivider);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
