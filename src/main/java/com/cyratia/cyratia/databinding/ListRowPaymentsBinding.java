/*
 * Holds typed references to the views of one payment list row inflated from list_row_payments,
 * whose root is a RelativeLayout. inflate builds the tree and delegates to bind. bind finds eight
 * children by id and reuses the root for relativeLayoutPaymentsListRow. It then either builds the
 * binding or throws, naming the first missing id. The private constructor stores every reference
 * in a final field, so a binding is fixed to the one row it was created from.
 */
package com.cyratia.cyratia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowPaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewListRowPaymentsImage;

  @NonNull
  public final LinearLayout linearLayoutListRowOverflowIconWrapper;

  @NonNull
  public final LinearLayout linearLayoutListRowPaymentsEndWrapper;

  @NonNull
  public final RelativeLayout relativeLayoutListRowPaymentsLeftWrapper;

  /**
   * Same object as rootView: bind assigns the root here instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPaymentsListRow;

  @NonNull
  public final FontTextView textViewListRowOverflowIcon;

  @NonNull
  public final FontTextView textViewListRowPaymentsEnd;

  @NonNull
  public final FontTextView textViewListRowPaymentsEndIcon;

  @NonNull
  public final FontTextView textViewListRowPaymentsText;

  /**
   * Reachable only from bind, after every looked-up argument has passed its null check.
   */
  private ListRowPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewListRowPaymentsImage,
      @NonNull LinearLayout linearLayoutListRowOverflowIconWrapper,
      @NonNull LinearLayout linearLayoutListRowPaymentsEndWrapper,
      @NonNull RelativeLayout relativeLayoutListRowPaymentsLeftWrapper,
      @NonNull RelativeLayout relativeLayoutPaymentsListRow,
      @NonNull FontTextView textViewListRowOverflowIcon,
      @NonNull FontTextView textViewListRowPaymentsEnd,
      @NonNull FontTextView textViewListRowPaymentsEndIcon,
      @NonNull FontTextView textViewListRowPaymentsText) {
    this.rootView = rootView;
    this.imageViewListRowPaymentsImage = imageViewListRowPaymentsImage;
    this.linearLayoutListRowOverflowIconWrapper = linearLayoutListRowOverflowIconWrapper;
    this.linearLayoutListRowPaymentsEndWrapper = linearLayoutListRowPaymentsEndWrapper;
    this.relativeLayoutListRowPaymentsLeftWrapper = relativeLayoutListRowPaymentsLeftWrapper;
    this.relativeLayoutPaymentsListRow = relativeLayoutPaymentsListRow;
    this.textViewListRowOverflowIcon = textViewListRowOverflowIcon;
    this.textViewListRowPaymentsEnd = textViewListRowPaymentsEnd;
    this.textViewListRowPaymentsEndIcon = textViewListRowPaymentsEndIcon;
    this.textViewListRowPaymentsText = textViewListRowPaymentsText;
  }

  /**
   * Declares the root as RelativeLayout, so callers need no cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes have no container to become layout
   * parameters for, and the row is not attached anywhere.
   */
  @NonNull
  public static ListRowPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the row root. Attaching, when asked for, is a
   * separate addView that needs parent to be non-null.
   */
  @SuppressLint("InflateParams")
  @NonNull
  public static ListRowPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the RelativeLayout root of list_row_payments. If an id is found on a view whose type
   * differs from its field, the assignment throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static ListRowPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Eight lookups run in a fixed order, and the first null breaks out with id naming that view.
    // If both the image view and textView_list_row_payments_text are missing, only the image view
    // id is reported.
    missingId: {
      id = R.id.imageView_list_row_payments_image;
      CircleImageView imageViewListRowPaymentsImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListRowPaymentsImage == null) {
        break missingId;
      }

      id = R.id.linearLayout_list_row_overflow_icon_wrapper;
      LinearLayout linearLayoutListRowOverflowIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutListRowOverflowIconWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout_list_row_payments_end_wrapper;
      LinearLayout linearLayoutListRowPaymentsEndWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutListRowPaymentsEndWrapper == null) {
        break missingId;
      }

      id = R.id.relativeLayout_list_row_payments_left_wrapper;
      RelativeLayout relativeLayoutListRowPaymentsLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutListRowPaymentsLeftWrapper == null) {
        break missingId;
      }

      // The root alias has no lookup or null check; the cast throws if rootView is not a
      // RelativeLayout.
      RelativeLayout relativeLayoutPaymentsListRow = (RelativeLayout) rootView;

      id = R.id.textView_list_row_overflow_icon;
      FontTextView textViewListRowOverflowIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowOverflowIcon == null) {
        break missingId;
      }

      id = R.id.textView_list_row_payments_end;
      FontTextView textViewListRowPaymentsEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowPaymentsEnd == null) {
        break missingId;
      }

      id = R.id.textView_list_row_payments_end_icon;
      FontTextView textViewListRowPaymentsEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowPaymentsEndIcon == null) {
        break missingId;
      }

      id = R.id.textView_list_row_payments_text;
      FontTextView textViewListRowPaymentsText = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowPaymentsText == null) {
        break missingId;
      }

      return new ListRowPaymentsBinding((RelativeLayout) rootView, imageViewListRowPaymentsImage,
          linearLayoutListRowOverflowIconWrapper, linearLayoutListRowPaymentsEndWrapper,
          relativeLayoutListRowPaymentsLeftWrapper, relativeLayoutPaymentsListRow,
          textViewListRowOverflowIcon, textViewListRowPaymentsEnd, textViewListRowPaymentsEndIcon,
          textViewListRowPaymentsText);
    }
    // Runs only after a break; getResourceName gives the package:type/entry form of id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
