/*
 * Holds direct references to the views of the card_live_event_overview layout, a card with a
 * divider and seven text views. inflate inflates the layout, optionally adds it to a parent and
 * passes the result to bind, while bind can also run on a view inflated elsewhere. bind looks up
 * eight child ids in a fixed order and builds the object only when each is found; otherwise it
 * throws naming the first missing id, and the root is cast to CardView only after all lookups
 * succeed.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class CardLiveEventOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView textViewLiveEvent;

  @NonNull
  public final FontTextView textViewLiveEventChatNow;

  @NonNull
  public final FontTextView textViewLiveEventDate;

  @NonNull
  public final FontTextView textViewLiveEventFlag;

  @NonNull
  public final FontTextView textViewLiveEventLocation;

  @NonNull
  public final FontTextView textViewLiveEventName;

  @NonNull
  public final FontTextView textViewLiveEventTime;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private CardLiveEventOverviewBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull FontTextView textViewLiveEvent, @NonNull FontTextView textViewLiveEventChatNow,
      @NonNull FontTextView textViewLiveEventDate, @NonNull FontTextView textViewLiveEventFlag,
      @NonNull FontTextView textViewLiveEventLocation, @NonNull FontTextView textViewLiveEventName,
      @NonNull FontTextView textViewLiveEventTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.textViewLiveEvent = textViewLiveEvent;
    this.textViewLiveEventChatNow = textViewLiveEventChatNow;
    this.textViewLiveEventDate = textViewLiveEventDate;
    this.textViewLiveEventFlag = textViewLiveEventFlag;
    this.textViewLiveEventLocation = textViewLiveEventLocation;
    this.textViewLiveEventName = textViewLiveEventName;
    this.textViewLiveEventTime = textViewLiveEventTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static CardLiveEventOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLiveEventOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new card rather than the parent, so bind searches and
    // casts the right view; attaching is done separately below.
    View root = inflater.inflate(R.layout.card_live_event_overview, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLiveEventOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so a layout missing both the date
      // and time views reports only textView_live_event_date.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textView_live_event;
      FontTextView textViewLiveEvent = rootView.findViewById(id);
      if (textViewLiveEvent == null) {
        break missingId;
      }

      id = R.id.textView_live_event_chat_now;
      FontTextView textViewLiveEventChatNow = rootView.findViewById(id);
      if (textViewLiveEventChatNow == null) {
        break missingId;
      }

      id = R.id.textView_live_event_date;
      FontTextView textViewLiveEventDate = rootView.findViewById(id);
      if (textViewLiveEventDate == null) {
        break missingId;
      }

      id = R.id.textView_live_event_flag;
      FontTextView textViewLiveEventFlag = rootView.findViewById(id);
      if (textViewLiveEventFlag == null) {
        break missingId;
      }

      id = R.id.textView_live_event_location;
      FontTextView textViewLiveEventLocation = rootView.findViewById(id);
      if (textViewLiveEventLocation == null) {
        break missingId;
      }

      id = R.id.textView_live_event_name;
      FontTextView textViewLiveEventName = rootView.findViewById(id);
      if (textViewLiveEventName == null) {
        break missingId;
      }

      id = R.id.textView_live_event_time;
      FontTextView textViewLiveEventTime = rootView.findViewById(id);
      if (textViewLiveEventTime == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, but only once all eight
      // lookups have passed.
      return new CardLiveEventOverviewBinding((CardView) rootView, divider, textViewLiveEvent,
          textViewLiveEventChatNow, textViewLiveEventDate, textViewLiveEventFlag,
          textViewLiveEventLocation, textViewLiveEventName, textViewLiveEventTime);
    }
    // Builds a message such as "Missing required view with ID: com.cyratia.cyratia:id/divider"
    // from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get every view or this exception, including
    // through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
