/*
 * Gives a fragment typed, non-null access to every view with an id in the
 * fragment_invoicing_payment_settings_status layout, whose root is a RelativeLayout. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up 21 views by id in
 * a fixed order and passes them to the private constructor. If any lookup finds nothing, bind
 * stops at that id and throws a NullPointerException naming it, so a binding is never built with
 * an empty field. The object holds no state beyond these final references.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each field is set once and never changed afterwards.
 */
public final class FragmentInvoicingPaymentSettingsStatusBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the exact View given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Located by id beneath the root. Like the other public fields it is non-null, because bind
   * throws before construction when any lookup fails.
   */
  @NonNull
  public final BaseContainerView baseContainerViewInvoicingPaymentSettingsStatus;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The four status rows, One through Four, each have an ImageView plus a title and a subtitle
   * FontTextView. The fields are declared in alphabetical rather than row order, so Four comes
   * before One.
   */
  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusFour;

  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusOne;

  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusThree;

  @NonNull
  public final ImageView imageViewInvoicingPaymentSettingsStatusTwo;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * The NestedScrollView and the SwipeRefreshLayout are both found by searching under the root, so
   * either may sit at any depth below it, not only as a direct child.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewIncludeInvoicingPaymentSettingsStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingPaymentSettingsStatusContent;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsMessageAreaSubtitle;

  @NonNull
  public final FontTextView textViewInvoicingPaymentSettingsMessageAreaTitle;

  /**
   * Held as a plain View even though its name starts with textView, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View textViewInvoicingPaymentSettingsStatusDivider;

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
   * Last field in declaration order. bind also looks it up last, so it is only checked once all
   * twenty earlier views have been found.
   */
  @NonNull
  public final View viewLineSeparator;

  /**
   * Takes the root first and then the 21 views in the same alphabetical order as the fields, and
   * bind must pass them in exactly this order. Several parameters share a type, so a swapped
   * argument would still compile and bind the wrong view.
   */
  private FragmentInvoicingPaymentSettingsStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingPaymentSettingsStatus,
      @NonNull RelativeLayout headerLayout,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusFour,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusOne,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusThree,
      @NonNull ImageView imageViewInvoicingPaymentSettingsStatusTwo,
      @NonNull ImageView imageViewLogo,
      @NonNull NestedScrollView nestedScrollViewIncludeInvoicingPaymentSettingsStatus,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingPaymentSettingsStatusContent,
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
      @NonNull FontTextView textViewInvoicingPaymentSettingsStatusTwoTitle,
      @NonNull View viewLineSeparator) {
    // Stores references only and re-checks nothing, as bind has already rejected nulls.
    this.rootView = rootView;
    this.baseContainerViewInvoicingPaymentSettingsStatus = baseContainerViewInvoicingPaymentSettingsStatus;
    this.headerLayout = headerLayout;
    this.imageViewInvoicingPaymentSettingsStatusFour = imageViewInvoicingPaymentSettingsStatusFour;
    this.imageViewInvoicingPaymentSettingsStatusOne = imageViewInvoicingPaymentSettingsStatusOne;
    this.imageViewInvoicingPaymentSettingsStatusThree = imageViewInvoicingPaymentSettingsStatusThree;
    this.imageViewInvoicingPaymentSettingsStatusTwo = imageViewInvoicingPaymentSettingsStatusTwo;
    this.imageViewLogo = imageViewLogo;
    this.nestedScrollViewIncludeInvoicingPaymentSettingsStatus = nestedScrollViewIncludeInvoicingPaymentSettingsStatus;
    this.swipeRefreshLayoutInvoicingPaymentSettingsStatusContent = swipeRefreshLayoutInvoicingPaymentSettingsStatusContent;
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
    this.viewLineSeparator = viewLineSeparator;
  }

  /**
   * Satisfies ViewBinding with the covariant return type RelativeLayout, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when no parent is known: it inflates with a null parent and no attach, so the root
   * gets no layout params from a parent.
   */
  @NonNull
  public static FragmentInvoicingPaymentSettingsStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called on it. A null parent is accepted only with attachToParent false.
   */
  @NonNull
  public static FragmentInvoicingPaymentSettingsStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the layout's own root rather than the parent, so bind receives the RelativeLayout it later
    // casts.
    View root = inflater.inflate(R.layout.fragment_invoicing_payment_settings_status, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own view whichever way
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Finding the views is left to bind, so the lookups and the missing-view error behave the same
    // whether the caller inflated here or passed in a view.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, which must be a RelativeLayout. Otherwise the cast at
   * construction throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentInvoicingPaymentSettingsStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block with id still set to the failed lookup, skipping the
    // later lookups and the return, so control falls through to the error path below. The block
    // can't finish normally, because it ends in a return.
    missingId: {
      // Lookups run in this fixed order and the first missing id wins. If both this view and
      // headerLayout were absent, only this id would be reported.
      id = R.id.baseContainerView_invoicing_payment_settings_status;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast to the declared type. A view with this id but a different class therefore
      // fails with ClassCastException instead of giving null.
      BaseContainerView baseContainerViewInvoicingPaymentSettingsStatus = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewInvoicingPaymentSettingsStatus == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Example of the failure path: if this ImageView is absent, id holds
      // R.id.imageView_invoicing_payment_settings_status_four when the break runs. The message
      // names that id, and the 18 later lookups never run.
      id = R.id.imageView_invoicing_payment_settings_status_four;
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

      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_include_invoicing_payment_settings_status;
      NestedScrollView nestedScrollViewIncludeInvoicingPaymentSettingsStatus = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewIncludeInvoicingPaymentSettingsStatus == null) {
        break missingId;
      }

      // Found the same way as any other child. A SwipeRefreshLayout deeper in the tree still
      // matches, because findViewById on each direct child searches that child's whole subtree.
      id = R.id.swipeRefreshLayout_invoicing_payment_settings_status_content;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingPaymentSettingsStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutInvoicingPaymentSettingsStatusContent == null) {
        break missingId;
      }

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

      // Status text views are looked up subtitle before title within each row, and the rows go in
      // the order Four, One, Three, Two. This order decides which id is reported when several are
      // missing.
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

      // Last check: passing it means all 21 ids were found.
      id = R.id.view_line_separator;
      View viewLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparator == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child lookup has succeeded. A
      // root of another type therefore throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new FragmentInvoicingPaymentSettingsStatusBinding((RelativeLayout) rootView,
          baseContainerViewInvoicingPaymentSettingsStatus, headerLayout,
          imageViewInvoicingPaymentSettingsStatusFour, imageViewInvoicingPaymentSettingsStatusOne,
          imageViewInvoicingPaymentSettingsStatusThree, imageViewInvoicingPaymentSettingsStatusTwo,
          imageViewLogo, nestedScrollViewIncludeInvoicingPaymentSettingsStatus,
          swipeRefreshLayoutInvoicingPaymentSettingsStatusContent,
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
          textViewInvoicingPaymentSettingsStatusTwoTitle, viewLineSeparator);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/headerLayout when that lookup failed. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, not at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
