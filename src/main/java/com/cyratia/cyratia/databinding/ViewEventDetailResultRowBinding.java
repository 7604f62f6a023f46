/*
 * Binds an event detail result row whose root is a FrameLayout, giving typed, final references to
 * its eleven named child views. These include the dividers, the canceled, in-progress and
 * non-in-game layouts, and the clickable text and arrows. Callers either inflate the row through
 * one of the two inflate methods or pass an existing root to bind. Both paths end in bind, which
 * resolves each child by id and fails fast with a named NullPointerException if any is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewEventDetailResultRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the incoming view to FrameLayout, so a root of another type
   * fails before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View eventDetailResultsBottomDivider;

  @NonNull
  public final FrameLayout eventDetailResultsCanceledLayout;

  @NonNull
  public final ImageView eventDetailResultsClickableArrow;

  @NonNull
  public final FontTextView eventDetailResultsClickableText;

  @NonNull
  public final ConstraintLayout eventDetailResultsClickableTextLayout;

  @NonNull
  public final ImageView eventDetailResultsGameInProgressArrow;

  @NonNull
  public final ConstraintLayout eventDetailResultsGameInProgressLayout;

  @NonNull
  public final ImageView eventDetailResultsGameInProgressLiveImage;

  @NonNull
  public final FontTextView eventDetailResultsGameInProgressText;

  @NonNull
  public final LinearLayout eventDetailResultsNonInGameLayout;

  @NonNull
  public final View eventDetailResultsTopDivider;

  /**
   * Private, so the only route to an instance is bind, which has already confirmed that each of
   * these eleven views exists.
   */
  private ViewEventDetailResultRowBinding(@NonNull FrameLayout rootView,
      @NonNull View eventDetailResultsBottomDivider,
      @NonNull FrameLayout eventDetailResultsCanceledLayout,
      @NonNull ImageView eventDetailResultsClickableArrow,
      @NonNull FontTextView eventDetailResultsClickableText,
      @NonNull ConstraintLayout eventDetailResultsClickableTextLayout,
      @NonNull ImageView eventDetailResultsGameInProgressArrow,
      @NonNull ConstraintLayout eventDetailResultsGameInProgressLayout,
      @NonNull ImageView eventDetailResultsGameInProgressLiveImage,
      @NonNull FontTextView eventDetailResultsGameInProgressText,
      @NonNull LinearLayout eventDetailResultsNonInGameLayout,
      @NonNull View eventDetailResultsTopDivider) {
    this.rootView = rootView;
    this.eventDetailResultsBottomDivider = eventDetailResultsBottomDivider;
    this.eventDetailResultsCanceledLayout = eventDetailResultsCanceledLayout;
    this.eventDetailResultsClickableArrow = eventDetailResultsClickableArrow;
    this.eventDetailResultsClickableText = eventDetailResultsClickableText;
    this.eventDetailResultsClickableTextLayout = eventDetailResultsClickableTextLayout;
    this.eventDetailResultsGameInProgressArrow = eventDetailResultsGameInProgressArrow;
    this.eventDetailResultsGameInProgressLayout = eventDetailResultsGameInProgressLayout;
    this.eventDetailResultsGameInProgressLiveImage = eventDetailResultsGameInProgressLiveImage;
    this.eventDetailResultsGameInProgressText = eventDetailResultsGameInProgressText;
    this.eventDetailResultsNonInGameLayout = eventDetailResultsNonInGameLayout;
    this.eventDetailResultsTopDivider = eventDetailResultsTopDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is inflated on its own without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false lets the inflater size the root for that parent
    // but keeps the returned view the row itself. Adding it afterwards is a separate, explicit
    // step.
    View root = inflater.inflate(R.layout.view_event_detail_result_row, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, so callers asking to attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailResultRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any failed lookup breaks out with id still set to
    // the view just searched for, skipping the constructor and reaching the exception after the
    // block.
    missingId: {
      id = R.id.event_detail_results_bottom_divider;
      // The lookup covers only descendants of rootView, so a child sharing the root's id would
      // still count as missing.
      View eventDetailResultsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsBottomDivider == null) {
        break missingId;
      }

      id = R.id.event_detail_results_canceled_layout;
      FrameLayout eventDetailResultsCanceledLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsCanceledLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_results_clickable_arrow;
      ImageView eventDetailResultsClickableArrow = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsClickableArrow == null) {
        break missingId;
      }

      id = R.id.event_detail_results_clickable_text;
      FontTextView eventDetailResultsClickableText = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsClickableText == null) {
        break missingId;
      }

      // Resolved by its own id independently of the clickable text above, so both references are
      // filled whether or not the text sits inside this layout.
      id = R.id.event_detail_results_clickable_text_layout;
      ConstraintLayout eventDetailResultsClickableTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsClickableTextLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_results_game_in_progress_arrow;
      ImageView eventDetailResultsGameInProgressArrow = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsGameInProgressArrow == null) {
        break missingId;
      }

      id = R.id.event_detail_results_game_in_progress_layout;
      ConstraintLayout eventDetailResultsGameInProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsGameInProgressLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_results_game_in_progress_live_image;
      ImageView eventDetailResultsGameInProgressLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsGameInProgressLiveImage == null) {
        break missingId;
      }

      id = R.id.event_detail_results_game_in_progress_text;
      FontTextView eventDetailResultsGameInProgressText = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsGameInProgressText == null) {
        break missingId;
      }

      id = R.id.event_detail_results_non_in_game_layout;
      LinearLayout eventDetailResultsNonInGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsNonInGameLayout == null) {
        break missingId;
      }

      // Checked last of the eleven. For example, if only the top divider is missing, ten lookups
      // succeed first and the exception names the top divider's id.
      id = R.id.event_detail_results_top_divider;
      View eventDetailResultsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsTopDivider == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null. The FrameLayout cast throws
      // ClassCastException if the root is some other view type.
      return new ViewEventDetailResultRowBinding((FrameLayout) rootView,
          eventDetailResultsBottomDivider, eventDetailResultsCanceledLayout,
          eventDetailResultsClickableArrow, eventDetailResultsClickableText,
          eventDetailResultsClickableTextLayout, eventDetailResultsGameInProgressArrow,
          eventDetailResultsGameInProgressLayout, eventDetailResultsGameInProgressLiveImage,
          eventDetailResultsGameInProgressText, eventDetailResultsNonInGameLayout,
          eventDetailResultsTopDivider);
    }
    // getResourceName maps the failing id to its resource name for the message. Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
