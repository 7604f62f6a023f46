/*
 * Wraps the list_row_generic layout: a RelativeLayout row holding a badge Button, an
 * AppCompatCheckBox, a CircleImageView, left and right wrapper layouts, three FontTextViews and a
 * ToggleView overlay. The inflate overloads inflate the row and pass its root to bind. bind
 * resolves nine children by id, reuses the root as one more field, and returns the binding or
 * throws naming the first id it could not find.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.ToggleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBadge;

  @NonNull
  public final AppCompatCheckBox checkBoxListRow;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library. The view under this id
   * must be of that class, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewListImage;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final LinearLayout linearLayoutRightWrapper;

  /**
   * This is not a child: bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutGenericListRow;

  @NonNull
  public final FontTextView textViewListRow1;

  @NonNull
  public final FontTextView textViewListRow2;

  @NonNull
  public final FontTextView textViewListRowRightText;

  @NonNull
  public final ToggleView toggleViewListSelectOverlay;

  private ListRowGenericBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonBadge,
      @NonNull AppCompatCheckBox checkBoxListRow, @NonNull CircleImageView imageViewListImage,
      @NonNull RelativeLayout leftWrapper, @NonNull LinearLayout linearLayoutRightWrapper,
      @NonNull RelativeLayout relativeLayoutGenericListRow, @NonNull FontTextView textViewListRow1,
      @NonNull FontTextView textViewListRow2, @NonNull FontTextView textViewListRowRightText,
      @NonNull ToggleView toggleViewListSelectOverlay) {
    this.rootView = rootView;
    this.buttonBadge = buttonBadge;
    this.checkBoxListRow = checkBoxListRow;
    this.imageViewListImage = imageViewListImage;
    this.leftWrapper = leftWrapper;
    this.linearLayoutRightWrapper = linearLayoutRightWrapper;
    this.relativeLayoutGenericListRow = relativeLayoutGenericListRow;
    this.textViewListRow1 = textViewListRow1;
    this.textViewListRow2 = textViewListRow2;
    this.textViewListRowRightText = textViewListRowRightText;
    this.toggleViewListSelectOverlay = toggleViewListSelectOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the row layout params for parent without adding
    // it. The addView below runs only when attachToParent is true and needs parent non-null.
    View root = inflater.inflate(R.layout.list_row_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowGenericBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups follow the order button_badge, checkBox_list_row, imageView_list_image,
    // left_wrapper, linearLayout_right_wrapper, then the three text views and the overlay. A break
    // leaves id set to the first missing one.
    missingId: {
      id = R.id.button_badge;
      Button buttonBadge = rootView.findViewById(id);
      if (buttonBadge == null) {
        break missingId;
      }

      id = R.id.checkBox_list_row;
      AppCompatCheckBox checkBoxListRow = rootView.findViewById(id);
      if (checkBoxListRow == null) {
        break missingId;
      }

      id = R.id.imageView_list_image;
      CircleImageView imageViewListImage = rootView.findViewById(id);
      if (imageViewListImage == null) {
        break missingId;
      }

      id = R.id.left_wrapper;
      RelativeLayout leftWrapper = rootView.findViewById(id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout_right_wrapper;
      LinearLayout linearLayoutRightWrapper = rootView.findViewById(id);
      if (linearLayoutRightWrapper == null) {
        break missingId;
      }

      // This step neither searches nor changes id. Each later lookup sets id first, so any later
      // failure is still named by its own id. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout relativeLayoutGenericListRow = (RelativeLayout) rootView;

      id = R.id.textView_list_row_1;
      FontTextView textViewListRow1 = rootView.findViewById(id);
      if (textViewListRow1 == null) {
        break missingId;
      }

      id = R.id.textView_list_row_2;
      FontTextView textViewListRow2 = rootView.findViewById(id);
      if (textViewListRow2 == null) {
        break missingId;
      }

      id = R.id.textView_list_row_right_text;
      FontTextView textViewListRowRightText = rootView.findViewById(id);
      if (textViewListRowRightText == null) {
        break missingId;
      }

      // The overlay is looked up last, so when several views are missing it is reported only if
      // all the others are present.
      id = R.id.toggleView_list_select_overlay;
      ToggleView toggleViewListSelectOverlay = rootView.findViewById(id);
      if (toggleViewListSelectOverlay == null) {
        break missingId;
      }

      // rootView and relativeLayoutGenericListRow are passed as the same object, cast twice.
      return new ListRowGenericBinding((RelativeLayout) rootView, buttonBadge, checkBoxListRow,
          imageViewListImage, leftWrapper, linearLayoutRightWrapper, relativeLayoutGenericListRow,
          textViewListRow1, textViewListRow2, textViewListRowRightText, toggleViewListSelectOverlay);
    }
    // For a missing right text view, the message reads "Missing required view with ID: " followed
    // by a name ending in id/textView_list_row_right_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
