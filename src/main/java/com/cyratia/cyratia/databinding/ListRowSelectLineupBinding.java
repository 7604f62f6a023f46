/*
 * Binds a lineup selection row from list_row_select_lineup: a check box, a frame layout, two
 * circular image views and two text views inside a ConstraintLayout root. The inflate overloads
 * create the row and pass it to bind. bind looks up the six children by id in order and throws
 * with the name of the first one that is missing. Otherwise it stores them all in final fields
 * through the private constructor.
 */
package com.cyratia.cyratia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowSelectLineupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxLineupSelection;

  @NonNull
  public final FrameLayout frameLayoutLineupImages;

  @NonNull
  public final CircleImageView imageViewLineupAvailability;

  @NonNull
  public final CircleImageView imageViewLineupMemberPhoto;

  @NonNull
  public final FontTextView textViewLineupMemberName;

  @NonNull
  public final FontTextView textViewLineupMemberPosition;

  /**
   * Only bind calls this, after all six views were found, so no field is ever null.
   */
  private ListRowSelectLineupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxLineupSelection, @NonNull FrameLayout frameLayoutLineupImages,
      @NonNull CircleImageView imageViewLineupAvailability,
      @NonNull CircleImageView imageViewLineupMemberPhoto,
      @NonNull FontTextView textViewLineupMemberName,
      @NonNull FontTextView textViewLineupMemberPosition) {
    this.rootView = rootView;
    this.checkBoxLineupSelection = checkBoxLineupSelection;
    this.frameLayoutLineupImages = frameLayoutLineupImages;
    this.imageViewLineupAvailability = imageViewLineupAvailability;
    this.imageViewLineupMemberPhoto = imageViewLineupMemberPhoto;
    this.textViewLineupMemberName = textViewLineupMemberName;
    this.textViewLineupMemberPosition = textViewLineupMemberPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSelectLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, supplies layout parameters for the root, but inflation itself never
   * attaches. attachToParent true adds the row with addView and so requires a non-null parent.
   */
  @SuppressLint("InflateParams")
  @NonNull
  public static ListRowSelectLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_select_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose children carry these ids with these widget types. A
   * type mismatch throws ClassCastException, and a missing id throws NullPointerException.
   */
  @NonNull
  public static ListRowSelectLineupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so after a break it still holds the failing id. If
    // checkBox_lineup_selection and textView_lineup_member_name are both missing, the check box id
    // is the one reported.
    missingId: {
      id = R.id.checkBox_lineup_selection;
      CheckBox checkBoxLineupSelection = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLineupSelection == null) {
        break missingId;
      }

      id = R.id.frameLayout_lineup_images;
      FrameLayout frameLayoutLineupImages = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLineupImages == null) {
        break missingId;
      }

      id = R.id.imageView_lineup_availability;
      // Both image fields are typed CircleImageView, so a view of another type under either id
      // fails the assignment with ClassCastException.
      CircleImageView imageViewLineupAvailability = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLineupAvailability == null) {
        break missingId;
      }

      id = R.id.imageView_lineup_member_photo;
      CircleImageView imageViewLineupMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLineupMemberPhoto == null) {
        break missingId;
      }

      id = R.id.textView_lineup_member_name;
      FontTextView textViewLineupMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupMemberName == null) {
        break missingId;
      }

      id = R.id.textView_lineup_member_position;
      FontTextView textViewLineupMemberPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupMemberPosition == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a wrong root type surfaces
      // only once all the children have been found.
      return new ListRowSelectLineupBinding((ConstraintLayout) rootView, checkBoxLineupSelection,
          frameLayoutLineupImages, imageViewLineupAvailability, imageViewLineupMemberPhoto,
          textViewLineupMemberName, textViewLineupMemberPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
