/*
 * Inflates or wraps the list_row_tracking_status layout, a RelativeLayout row with a status text
 * view, a RadioGroup and negative, neutral and positive FontRadioButtons. inflate builds the view
 * and delegates to bind. bind resolves the five children by id and throws a NullPointerException
 * naming the first one missing. The root is exposed twice, through getRoot and through
 * relativeLayoutTrackingStatusListItem, and both refer to the same object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontRadioButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowTrackingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontRadioButton radioButtonTrackingStatusNegative;

  @NonNull
  public final FontRadioButton radioButtonTrackingStatusNeutral;

  @NonNull
  public final FontRadioButton radioButtonTrackingStatusPositive;

  @NonNull
  public final RadioGroup radioGroupTrackingStatus;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutTrackingStatusListItem;

  @NonNull
  public final FontTextView textViewTrackingStatusText;

  /**
   * Receives the root twice, once as rootView and once as relativeLayoutTrackingStatusListItem,
   * and stores both unchanged.
   */
  private ListRowTrackingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull FontRadioButton radioButtonTrackingStatusNegative,
      @NonNull FontRadioButton radioButtonTrackingStatusNeutral,
      @NonNull FontRadioButton radioButtonTrackingStatusPositive,
      @NonNull RadioGroup radioGroupTrackingStatus,
      @NonNull RelativeLayout relativeLayoutTrackingStatusListItem,
      @NonNull FontTextView textViewTrackingStatusText) {
    this.rootView = rootView;
    this.radioButtonTrackingStatusNegative = radioButtonTrackingStatusNegative;
    this.radioButtonTrackingStatusNeutral = radioButtonTrackingStatusNeutral;
    this.radioButtonTrackingStatusPositive = radioButtonTrackingStatusPositive;
    this.radioGroupTrackingStatus = radioGroupTrackingStatus;
    this.relativeLayoutTrackingStatusListItem = relativeLayoutTrackingStatusListItem;
    this.textViewTrackingStatusText = textViewTrackingStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTrackingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTrackingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attaching is a separate step so
    // bind always gets the inflated row itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_tracking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTrackingStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run as negative, neutral and positive button, then group, then text. A layout
    // lacking both the neutral button and the text reports only
    // radioButton_tracking_status_neutral.
    missingId: {
      id = R.id.radioButton_tracking_status_negative;
      FontRadioButton radioButtonTrackingStatusNegative = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTrackingStatusNegative == null) {
        break missingId;
      }

      id = R.id.radioButton_tracking_status_neutral;
      FontRadioButton radioButtonTrackingStatusNeutral = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTrackingStatusNeutral == null) {
        break missingId;
      }

      id = R.id.radioButton_tracking_status_positive;
      FontRadioButton radioButtonTrackingStatusPositive = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTrackingStatusPositive == null) {
        break missingId;
      }

      id = R.id.radioGroup_tracking_status;
      RadioGroup radioGroupTrackingStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTrackingStatus == null) {
        break missingId;
      }

      // The root is the argument itself, so it needs no lookup or null check. The cast throws
      // ClassCastException for a non-RelativeLayout root, and this happens before the text view
      // lookup runs.
      RelativeLayout relativeLayoutTrackingStatusListItem = (RelativeLayout) rootView;

      id = R.id.textView_tracking_status_text;
      FontTextView textViewTrackingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackingStatusText == null) {
        break missingId;
      }

      return new ListRowTrackingStatusBinding((RelativeLayout) rootView,
          radioButtonTrackingStatusNegative, radioButtonTrackingStatusNeutral,
          radioButtonTrackingStatusPositive, radioGroupTrackingStatus,
          relativeLayoutTrackingStatusListItem, textViewTrackingStatusText);
    }
    // getResourceName turns the int id into the package:id/entry form, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
