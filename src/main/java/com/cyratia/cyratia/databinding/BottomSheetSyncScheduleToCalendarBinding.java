/*
 * Binds the bottom_sheet_sync_schedule_to_calendar layout: one ImageView and four FontTextView
 * children under a LinearLayout root. inflate creates the tree from the layout resource and
 * delegates to bind. bind finds each child by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. Otherwise it builds an instance whose
 * public fields all refer to views of that tree, and getRoot returns the same LinearLayout that
 * was bound.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class BottomSheetSyncScheduleToCalendarBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewFeaturePromo;

  @NonNull
  public final FontTextView textViewFeatureDescription;

  @NonNull
  public final FontTextView textViewFeatureNegativeButton;

  @NonNull
  public final FontTextView textViewFeaturePositiveButton;

  @NonNull
  public final FontTextView textViewFeatureTitle;

  private BottomSheetSyncScheduleToCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewFeaturePromo,
      @NonNull FontTextView textViewFeatureDescription,
      @NonNull FontTextView textViewFeatureNegativeButton,
      @NonNull FontTextView textViewFeaturePositiveButton,
      @NonNull FontTextView textViewFeatureTitle) {
    this.rootView = rootView;
    this.imageViewFeaturePromo = imageViewFeaturePromo;
    this.textViewFeatureDescription = textViewFeatureDescription;
    this.textViewFeatureNegativeButton = textViewFeatureNegativeButton;
    this.textViewFeaturePositiveButton = textViewFeaturePositiveButton;
    this.textViewFeatureTitle = textViewFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSyncScheduleToCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSyncScheduleToCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the new root rather than the parent;
    // the manual addView below then attaches it when asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sync_schedule_to_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSyncScheduleToCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in declaration order, each setting id first. If imageView_feature_promo
    // exists but textView_feature_description does not, id still holds
    // R.id.textView_feature_description at the break, and that is what the exception reports.
    missingId: {
      id = R.id.imageView_feature_promo;
      ImageView imageViewFeaturePromo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturePromo == null) {
        break missingId;
      }

      id = R.id.textView_feature_description;
      FontTextView textViewFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureDescription == null) {
        break missingId;
      }

      id = R.id.textView_feature_negative_button;
      FontTextView textViewFeatureNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureNegativeButton == null) {
        break missingId;
      }

      id = R.id.textView_feature_positive_button;
      FontTextView textViewFeaturePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeaturePositiveButton == null) {
        break missingId;
      }

      id = R.id.textView_feature_title;
      FontTextView textViewFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureTitle == null) {
        break missingId;
      }

      // Only reached when all five views were found; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new BottomSheetSyncScheduleToCalendarBinding((LinearLayout) rootView,
          imageViewFeaturePromo, textViewFeatureDescription, textViewFeatureNegativeButton,
          textViewFeaturePositiveButton, textViewFeatureTitle);
    }
    // getResourceName maps the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
