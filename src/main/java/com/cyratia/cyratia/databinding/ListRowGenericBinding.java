/*
 * Binds the list_row_generic layout, a RelativeLayout row, to typed fields for its badge button,
 * checkbox, circular image, two wrapper layouts, three text views and a toggle overlay. inflate
 * creates the tree and passes it to bind; bind also works on a tree inflated elsewhere. bind
 * resolves the children one by one and aborts with the first missing id's resource name. The root
 * is exposed twice, as getRoot and as relativeLayoutGenericListRow.
 */
package com.cyratia.cyratia.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.ToggleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowGenericBinding implements ViewBinding {
  /**
   * The inflated root; bind sets it from the same object as relativeLayoutGenericListRow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBadge;

  @NonNull
  public final AppCompatCheckBox checkBoxListRow;

  @NonNull
  public final CircleImageView imageViewListImage;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final LinearLayout linearLayoutRightWrapper;

  /**
   * bind fills this from the root cast rather than an id lookup, so it refers to the same view as
   * rootView.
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

  /**
   * Private; bind is the only caller and supplies views it has already confirmed are non-null.
   */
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
    // No parent and no attach: the root's layout_ attributes are not applied as LayoutParams until
    // the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and uses parent only to
    // build LayoutParams.
    View root = inflater.inflate(R.layout.list_row_generic, parent, false);
    // Attaching with a null parent fails here, so passing true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ListRowGenericBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each lookup assigns id first, so a break leaves id on the first missing view; for example,
    // if only textView_list_row_2 is absent, the lookups before it succeed and the message names
    // textView_list_row_2.
    missingId: {
      id = R.id.button_badge;
      // findChildViewById searches the root's descendants but not the root, returning null when
      // the id is absent.
      Button buttonBadge = ViewBindings.findChildViewById(rootView, id);
      if (buttonBadge == null) {
        break missingId;
      }

      id = R.id.checkBox_list_row;
      AppCompatCheckBox checkBoxListRow = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxListRow == null) {
        break missingId;
      }

      id = R.id.imageView_list_image;
      CircleImageView imageViewListImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListImage == null) {
        break missingId;
      }

      id = R.id.left_wrapper;
      RelativeLayout leftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout_right_wrapper;
      LinearLayout linearLayoutRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRightWrapper == null) {
        break missingId;
      }

      // The row layout is the root itself, so it needs no lookup and no null check; a root of
      // another type throws ClassCastException here.
      RelativeLayout relativeLayoutGenericListRow = (RelativeLayout) rootView;

      id = R.id.textView_list_row_1;
      FontTextView textViewListRow1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRow1 == null) {
        break missingId;
      }

      id = R.id.textView_list_row_2;
      FontTextView textViewListRow2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRow2 == null) {
        break missingId;
      }

      id = R.id.textView_list_row_right_text;
      FontTextView textViewListRowRightText = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowRightText == null) {
        break missingId;
      }

      id = R.id.toggleView_list_select_overlay;
      ToggleView toggleViewListSelectOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleViewListSelectOverlay == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, matching
      // relativeLayoutGenericListRow.
      return new ListRowGenericBinding((RelativeLayout) rootView, buttonBadge, checkBoxListRow,
          imageViewListImage, leftWrapper, linearLayoutRightWrapper, relativeLayoutGenericListRow,
          textViewListRow1, textViewListRow2, textViewListRowRightText, toggleViewListSelectOverlay);
    }
    // Reached only by a break, with id set to a child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
