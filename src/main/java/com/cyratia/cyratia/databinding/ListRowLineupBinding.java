/*
 * Gives typed access to the views of the list_row_lineup layout: an image frame, two image views,
 * a circular photo view and two text views. inflate builds the layout, and bind collects each
 * required child by id into a new instance. bind throws a NullPointerException that names the
 * first missing id. The root RelativeLayout is reachable as both rootView and
 * relativeLayoutMessagesListRow.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowLineupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutLineupImages;

  @NonNull
  public final ImageView imageViewLineupHandle;

  @NonNull
  public final CircleImageView imageViewLineupMemberPhoto;

  @NonNull
  public final ImageView imageViewShowAvailability;

  @NonNull
  public final RelativeLayout relativeLayoutMessagesListRow;

  @NonNull
  public final FontTextView textViewLineupName;

  @NonNull
  public final FontTextView textViewLineupPosition;

  private ListRowLineupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutLineupImages, @NonNull ImageView imageViewLineupHandle,
      @NonNull CircleImageView imageViewLineupMemberPhoto,
      @NonNull ImageView imageViewShowAvailability,
      @NonNull RelativeLayout relativeLayoutMessagesListRow,
      @NonNull FontTextView textViewLineupName, @NonNull FontTextView textViewLineupPosition) {
    this.rootView = rootView;
    this.frameLayoutLineupImages = frameLayoutLineupImages;
    this.imageViewLineupHandle = imageViewLineupHandle;
    this.imageViewLineupMemberPhoto = imageViewLineupMemberPhoto;
    this.imageViewShowAvailability = imageViewShowAvailability;
    this.relativeLayoutMessagesListRow = relativeLayoutMessagesListRow;
    this.textViewLineupName = textViewLineupName;
    this.textViewLineupPosition = textViewLineupPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says. The manual addView below keeps the
    // inflated row as the value given to bind, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_row_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLineupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so if both the handle and the photo are
    // missing, the handle's id is the one reported.
    missingId: {
      id = R.id.frameLayout_lineup_images;
      FrameLayout frameLayoutLineupImages = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLineupImages == null) {
        break missingId;
      }

      id = R.id.imageView_lineup_handle;
      ImageView imageViewLineupHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLineupHandle == null) {
        break missingId;
      }

      id = R.id.imageView_lineup_member_photo;
      // The view under this id must be a CircleImageView; any other class throws
      // ClassCastException on assignment rather than giving null.
      CircleImageView imageViewLineupMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLineupMemberPhoto == null) {
        break missingId;
      }

      id = R.id.imageView_show_availability;
      ImageView imageViewShowAvailability = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowAvailability == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first four lookups succeed.
      RelativeLayout relativeLayoutMessagesListRow = (RelativeLayout) rootView;

      id = R.id.textView_lineup_name;
      FontTextView textViewLineupName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupName == null) {
        break missingId;
      }

      id = R.id.textView_lineup_position;
      FontTextView textViewLineupPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupPosition == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as
      // relativeLayoutMessagesListRow.
      return new ListRowLineupBinding((RelativeLayout) rootView, frameLayoutLineupImages,
          imageViewLineupHandle, imageViewLineupMemberPhoto, imageViewShowAvailability,
          relativeLayoutMessagesListRow, textViewLineupName, textViewLineupPosition);
    }
    // Runs only after a break; the exception text joins a fixed prefix with the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
