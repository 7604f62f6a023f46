/*
 * Binds the views of the include_invoicing_payment_settings_status layout, whose root must be a
 * NestedScrollView, to typed fields. The inflate overloads build the tree and pass its root to
 * bind. bind looks up fifteen views by id, reuses the root itself for one more field, and only
 * then calls the private constructor. The layout shows four numbered status rows, each an image
 * with a title and subtitle, plus a message area with a title and subtitle and a divider. A
 * missing view stops bind with a NullPointerException naming the first absent id in lookup order.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeInvoicingPaymentSettingsStatusBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as NestedScrollView. The same object is also
   * published as nestedScrollViewIncludeInvoicingPaymentSettingsStatus.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four status images share no array or list; code that updates all rows has to name each
   * field.
   */
  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusFour;

  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusOne;

  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusThree;

  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusTwo;

  /**
   * Not looked up by id: bind fills it with the root, so it and getRoot() always return the same
   * object.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewIncludeInvoicingPaymentSettingsStatus;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsMessageAreaSubtitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsMessageAreaTitle;

  /**
   * Typed as plain View, so any view kind with this id satisfies bind; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View textViewInvoicingPaymentSettingsStatusDivider;

  /**
   * Each numbered status row has a title and subtitle text, paired by the number in the field
   * name.
   */
  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusFourSubtitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusFourTitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusOneSubtitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusOneTitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusThreeSubtitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusThreeTitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusTwoSubtitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsStatusTwoTitle;

  /**
   * Private, so only bind creates instances, and every field of an instance comes from one root
   * and one successful run of lookups.
   */
  private IncludeInvoicingPaymentSettingsStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusFour,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusOne,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusThree,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusTwo,
      @NonNull NestedScrollView nestedScrollViewIncludeInvoicingPaymentSettingsStatus,
      @NonNull FontTextView textViewInvoicingPaymentSettingsMessageAreaSubtitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsMessageAreaTitle,
      @NonNull View textViewInvoicingPaymentSettingsStatusDivider,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusFourSubtitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusFourTitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusOneSubtitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusOneTitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusThreeSubtitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusThreeTitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusTwoSubtitle,
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusTwoTitle) {
    this.rootView = rootView;
    this.imageViewInvoicingPaymentSettingsStatusFour = imageViewInvoicingPaymentSettingsStatusFour;
    this.imageViewInvoicingPaymentSettingsStatusOne = imageViewInvoicingPaymentSettingsStatusOne;
    this.imageViewInvoicingPaymentSettingsStatusThree = imageViewInvoicingPaymentSettingsStatusThree;
    this.imageViewInvoicingPaymentSettingsStatusTwo = imageViewInvoicingPaymentSettingsStatusTwo;
    this.nestedScrollViewIncludeInvoicingPaymentSettingsStatus = nestedScrollViewIncludeInvoicingPaymentSettingsStatus;
    this.textViewInvoicingPaymentSettingsMessageAreaSubtitle = textViewInvoicingPaymentSettingsMessageAreaSubtitle;
    this.textViewInvoicingPaymentSettingsMessageAreaTitle = textViewInvoicingPaymentSettingsMessageAreaTitle;
    this.textViewInvoicingPaymentSettingsStatusDivider = textViewInvoicingPaymentSettingsStatusDivider;
    this.textViewInvoicingPaymentSettingsStatusFourSubtitle = textViewInvoicingPaymentSettingsStatusFourSubtitle;
    this.textViewInvoicingPaymentSettingsStatusFourTitle = textViewInvoicingPaymentSettingsStatusFourTitle;
    this.textViewInvoicingPaymentSettingsStatusOneSubtitle = textViewInvoicingPaymentSettingsStatusOneSubtitle;
    this.textViewInvoicingPaymentSettingsStatusOneTitle = textViewInvoicingPaymentSettingsStatusOneTitle;
    this.textViewInvoicingPaymentSettingsStatusThreeSubtitle = textViewInvoicingPaymentSettingsStatusThreeSubtitle;
    this.textViewInvoicingPaymentSettingsStatusThreeTitle = textViewInvoicingPaymentSettingsStatusThreeTitle;
    this.textViewInvoicingPaymentSettingsStatusTwoSubtitle = textViewInvoicingPaymentSettingsStatusTwoSubtitle;
    this.textViewInvoicingPaymentSettingsStatusTwoTitle = textViewInvoicingPaymentSettingsStatusTwoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInvoicingPaymentSettingsStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInvoicingPaymentSettingsStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root, not the parent, comes back from inflate; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.include_invoicing_payment_settings_status, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInvoicingPaymentSettingsStatusBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the first view that
    // was not found, and the code after the block reports it.
    missingId: {
      // Lookups run in alphabetical field order, not row order: "four" is checked before "one". If
      // both status_one and status_four images are missing, the error names status_four.
      id = R.id.imageView_invoicing_payment_settings_status_four;
      // findChildViewById searches below rootView, not rootView itself, and yields null for an
      // absent id.
      ImageView imageViewInvoicingPaymentSettingsStatusFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvoicingPaymentSettingsStatusFour == null) {
        break missingId;
      }

      id = R.id.imageView_invoicing_payment_settings_status_one;
      ImageView imageViewInvoicingPaymentSettingsStatusOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvoicingPaymentSettingsStatusOne == null) {
        break missingId;
      }

      id = R.id.imageView_invoicing_payment_settings_status_three;
      ImageView imageViewInvoicingPaymentSettingsStatusThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvoicingPaymentSettingsStatusThree == null) {
        break missingId;
      }

      id = R.id.imageView_invoicing_payment_settings_status_two;
      ImageView imageViewInvoicingPaymentSettingsStatusTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvoicingPaymentSettingsStatusTwo == null) {
        break missingId;
      }

      // No lookup or null check: the cast runs after the four image checks and before the text
      // lookups. With a root of another type, a missing image is reported as a missing view, but
      // otherwise this line throws ClassCastException first.
      NestedScrollView nestedScrollViewIncludeInvoicingPaymentSettingsStatus = (NestedScrollView) rootView;

      id = R.id.textView_invoicing_payment_settings_message_area_subtitle;
      FontTextView textViewInvoicingPaymentSettingsMessageAreaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsMessageAreaSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_message_area_title;
      FontTextView textViewInvoicingPaymentSettingsMessageAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsMessageAreaTitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_divider;
      // Looked up with View as the target type, so this check fails only when the id is absent,
      // never because of the view's kind.
      View textViewInvoicingPaymentSettingsStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusDivider == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_four_subtitle;
      FontTextView textViewInvoicingPaymentSettingsStatusFourSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusFourSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_four_title;
      FontTextView textViewInvoicingPaymentSettingsStatusFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusFourTitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_one_subtitle;
      FontTextView textViewInvoicingPaymentSettingsStatusOneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusOneSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_one_title;
      FontTextView textViewInvoicingPaymentSettingsStatusOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusOneTitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_three_subtitle;
      FontTextView textViewInvoicingPaymentSettingsStatusThreeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusThreeSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_three_title;
      FontTextView textViewInvoicingPaymentSettingsStatusThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusThreeTitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_two_subtitle;
      FontTextView textViewInvoicingPaymentSettingsStatusTwoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusTwoSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_payment_settings_status_two_title;
      FontTextView textViewInvoicingPaymentSettingsStatusTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoicingPaymentSettingsStatusTwoTitle == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as the scroll-view
      // field.
      return new IncludeInvoicingPaymentSettingsStatusBinding((NestedScrollView) rootView,
          imageViewInvoicingPaymentSettingsStatusFour, imageViewInvoicingPaymentSettingsStatusOne,
          imageViewInvoicingPaymentSettingsStatusThree, imageViewInvoicingPaymentSettingsStatusTwo,
          nestedScrollViewIncludeInvoicingPaymentSettingsStatus,
          textViewInvoicingPaymentSettingsMessageAreaSubtitle,
          textViewInvoicingPaymentSettingsMessageAreaTitle,
          textViewInvoicingPaymentSettingsStatusDivider,
          textViewInvoicingPaymentSettingsStatusFourSubtitle,
          textViewInvoicingPaymentSettingsStatusFourTitle,
          textViewInvoicingPaymentSettingsStatusOneSubtitle,
          textViewInvoicingPaymentSettingsStatusOneTitle,
          textViewInvoicingPaymentSettingsStatusThreeSubtitle,
          textViewInvoicingPaymentSettingsStatusThreeTitle,
          textViewInvoicingPaymentSettingsStatusTwoSubtitle,
          textViewInvoicingPaymentSettingsStatusTwoTitle);
    }
    // getResourceName gives the full resource name for the id left by the break, so the exception
    // text identifies the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
