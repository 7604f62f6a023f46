/*
 * Binds the view_availability_options layout: a ConstraintLayout root with three FontTextViews for
 * going, maybe and no, two divider Views, and one further View with ID view. inflate creates the
 * root detached, optionally adds it to parent, and passes it to bind. bind finds all six children
 * by ID before building the binding, so a binding holds every view. The first absent view ends the
 * call with a NullPointerException naming its resource.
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

public final class ViewAvailabilityOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View availabilityGoingMaybeDivider;

  @NonNull
  public final View availabilityMaybeNoDivider;

  @NonNull
  public final FontTextView buttonAvailabilityGoing;

  @NonNull
  public final FontTextView buttonAvailabilityMaybe;

  @NonNull
  public final FontTextView buttonAvailabilityNo;

  /**
   * Bound from R.id.view as a plain View with no more specific type.
   */
  @NonNull
  public final View view;

  private ViewAvailabilityOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View availabilityGoingMaybeDivider, @NonNull View availabilityMaybeNoDivider,
      @NonNull FontTextView buttonAvailabilityGoing, @NonNull FontTextView buttonAvailabilityMaybe,
      @NonNull FontTextView buttonAvailabilityNo, @NonNull View view) {
    this.rootView = rootView;
    this.availabilityGoingMaybeDivider = availabilityGoingMaybeDivider;
    this.availabilityMaybeNoDivider = availabilityMaybeNoDivider;
    this.buttonAvailabilityGoing = buttonAvailabilityGoing;
    this.buttonAvailabilityMaybe = buttonAvailabilityMaybe;
    this.buttonAvailabilityNo = buttonAvailabilityNo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailabilityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailabilityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false even when the caller asks to attach, because a true flag would make
    // inflate return parent instead of this layout's root. addView below does the attaching.
    View root = inflater.inflate(R.layout.view_availability_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailabilityOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // The six lookups run in a fixed order: the going-maybe divider, the maybe-no divider, the
    // going, maybe and no buttons, then view. id is set before each one, so if only
    // button_availability_no is absent, the first four succeed and the error names that ID.
    missingId: {
      id = R.id.availability_going_maybe_divider;
      View availabilityGoingMaybeDivider = ViewBindings.findChildViewById(rootView, id);
      if (availabilityGoingMaybeDivider == null) {
        break missingId;
      }

      id = R.id.availability_maybe_no_divider;
      View availabilityMaybeNoDivider = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMaybeNoDivider == null) {
        break missingId;
      }

      id = R.id.button_availability_going;
      FontTextView buttonAvailabilityGoing = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailabilityGoing == null) {
        break missingId;
      }

      id = R.id.button_availability_maybe;
      FontTextView buttonAvailabilityMaybe = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailabilityMaybe == null) {
        break missingId;
      }

      id = R.id.button_availability_no;
      FontTextView buttonAvailabilityNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailabilityNo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all six children were found.
      return new ViewAvailabilityOptionsBinding((ConstraintLayout) rootView,
          availabilityGoingMaybeDivider, availabilityMaybeNoDivider, buttonAvailabilityGoing,
          buttonAvailabilityMaybe, buttonAvailabilityNo, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
