/*
 * Wraps one inflated availability row layout and hands out typed references to its nine named
 * child views, so callers reach the member image, name, note, status icon and selector without
 * searching the tree. Both inflate methods inflate the layout, optionally add it to a parent, and
 * then pass the root to bind. Bind looks up every child and builds the instance. Bind is the only
 * place the private constructor is called, and every field is final, so the references fixed at
 * creation stay tied to that one view tree.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.features.customviews.AvailabilitySelectorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewAvailabilityTabItemBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot. It must be a
   * ConstraintLayout because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout availabilityMemberRowAvailabilityChoicesLayout;

  @NonNull
  public final ImageView availabilityMemberRowAvailabilityImageStatus;

  @NonNull
  public final AvailabilitySelectorView availabilityMemberRowAvailabilityView;

  @NonNull
  public final CircleImageView availabilityMemberRowMemberImage;

  @NonNull
  public final FontTextView availabilityMemberRowMemberName;

  @NonNull
  public final FontTextView availabilityMemberRowNote;

  @NonNull
  public final View availabilityNoteFakeTouchArea;

  @NonNull
  public final View itemAvailabilityEmptySpace;

  /**
   * Found among the root's descendants under its own id, so it is a separate view from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  private ViewAvailabilityTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout availabilityMemberRowAvailabilityChoicesLayout,
      @NonNull ImageView availabilityMemberRowAvailabilityImageStatus,
      @NonNull AvailabilitySelectorView availabilityMemberRowAvailabilityView,
      @NonNull CircleImageView availabilityMemberRowMemberImage,
      @NonNull FontTextView availabilityMemberRowMemberName,
      @NonNull FontTextView availabilityMemberRowNote, @NonNull View availabilityNoteFakeTouchArea,
      @NonNull View itemAvailabilityEmptySpace, @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.availabilityMemberRowAvailabilityChoicesLayout = availabilityMemberRowAvailabilityChoicesLayout;
    this.availabilityMemberRowAvailabilityImageStatus = availabilityMemberRowAvailabilityImageStatus;
    this.availabilityMemberRowAvailabilityView = availabilityMemberRowAvailabilityView;
    this.availabilityMemberRowMemberImage = availabilityMemberRowMemberImage;
    this.availabilityMemberRowMemberName = availabilityMemberRowMemberName;
    this.availabilityMemberRowNote = availabilityMemberRowNote;
    this.availabilityNoteFakeTouchArea = availabilityNoteFakeTouchArea;
    this.itemAvailabilityEmptySpace = itemAvailabilityEmptySpace;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailabilityTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailabilityTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // always false here and done separately below, which keeps the inflated layout, not the
    // parent, as the view that is bound and returned.
    View root = inflater.inflate(R.layout.view_availability_tab_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailabilityTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id naming the view that was not found, and control falls through to the error below.
    missingId: {
      id = R.id.availability_member_row_availability_choices_layout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has this id.
      FrameLayout availabilityMemberRowAvailabilityChoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMemberRowAvailabilityChoicesLayout == null) {
        break missingId;
      }

      id = R.id.availability_member_row_availability_image_status;
      ImageView availabilityMemberRowAvailabilityImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMemberRowAvailabilityImageStatus == null) {
        break missingId;
      }

      id = R.id.availability_member_row_availability_view;
      AvailabilitySelectorView availabilityMemberRowAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMemberRowAvailabilityView == null) {
        break missingId;
      }

      id = R.id.availability_member_row_member_image;
      CircleImageView availabilityMemberRowMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMemberRowMemberImage == null) {
        break missingId;
      }

      id = R.id.availability_member_row_member_name;
      FontTextView availabilityMemberRowMemberName = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMemberRowMemberName == null) {
        break missingId;
      }

      id = R.id.availability_member_row_note;
      FontTextView availabilityMemberRowNote = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMemberRowNote == null) {
        break missingId;
      }

      id = R.id.availability_note_fake_touch_area;
      View availabilityNoteFakeTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (availabilityNoteFakeTouchArea == null) {
        break missingId;
      }

      id = R.id.item_availability_empty_space;
      View itemAvailabilityEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (itemAvailabilityEmptySpace == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order and stop at the first gap. If, for example, the
      // note and item_root are both absent, the error reports the note id, because that lookup
      // runs earlier.
      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewAvailabilityTabItemBinding((ConstraintLayout) rootView,
          availabilityMemberRowAvailabilityChoicesLayout, availabilityMemberRowAvailabilityImageStatus,
          availabilityMemberRowAvailabilityView, availabilityMemberRowMemberImage,
          availabilityMemberRowMemberName, availabilityMemberRowNote, availabilityNoteFakeTouchArea,
          itemAvailabilityEmptySpace, itemRoot);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
