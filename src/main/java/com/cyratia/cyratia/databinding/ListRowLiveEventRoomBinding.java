/*
 * Gives typed access to the views of the list_row_live_event_room layout: a message-type image and
 * six text views for period, score, room name, date, preview and sender. inflate creates the
 * layout, and bind gathers the children by id. bind stops at the first missing child and reports
 * its resource name in a NullPointerException. The root RelativeLayout is held as rootView and
 * again as relativeLayoutMessagesListRow.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowLiveEventRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewMessageType;

  @NonNull
  public final RelativeLayout relativeLayoutMessagesListRow;

  @NonNull
  public final FontTextView textViewLiveGamePeriod;

  @NonNull
  public final FontTextView textViewLiveGameScore;

  @NonNull
  public final FontTextView textViewLiveRoomName;

  @NonNull
  public final FontTextView textViewMessageDate;

  @NonNull
  public final FontTextView textViewMessagePreview;

  @NonNull
  public final FontTextView textViewMessageSender;

  /**
   * Private: instances only come from bind, which checks every looked-up view before calling it.
   */
  private ListRowLiveEventRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewMessageType,
      @NonNull RelativeLayout relativeLayoutMessagesListRow,
      @NonNull FontTextView textViewLiveGamePeriod, @NonNull FontTextView textViewLiveGameScore,
      @NonNull FontTextView textViewLiveRoomName, @NonNull FontTextView textViewMessageDate,
      @NonNull FontTextView textViewMessagePreview, @NonNull FontTextView textViewMessageSender) {
    this.rootView = rootView;
    this.imageViewMessageType = imageViewMessageType;
    this.relativeLayoutMessagesListRow = relativeLayoutMessagesListRow;
    this.textViewLiveGamePeriod = textViewLiveGamePeriod;
    this.textViewLiveGameScore = textViewLiveGameScore;
    this.textViewLiveRoomName = textViewLiveRoomName;
    this.textViewMessageDate = textViewMessageDate;
    this.textViewMessagePreview = textViewMessagePreview;
    this.textViewMessageSender = textViewMessageSender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLiveEventRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLiveEventRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the value passed to bind is the row. The optional addView afterwards
    // needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.list_row_live_event_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLiveEventRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so leaving the block by break keeps the id of the first
    // absent child. Seven lookups follow in fixed order.
    missingId: {
      id = R.id.imageView_message_type;
      ImageView imageViewMessageType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageType == null) {
        break missingId;
      }

      // No lookup for the root. This cast runs after the image lookup succeeds, so a root of the
      // wrong type throws ClassCastException at this point.
      RelativeLayout relativeLayoutMessagesListRow = (RelativeLayout) rootView;

      id = R.id.textView_live_game_period;
      FontTextView textViewLiveGamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveGamePeriod == null) {
        break missingId;
      }

      id = R.id.textView_live_game_score;
      FontTextView textViewLiveGameScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveGameScore == null) {
        break missingId;
      }

      id = R.id.textView_live_room_name;
      FontTextView textViewLiveRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveRoomName == null) {
        break missingId;
      }

      id = R.id.textView_message_date;
      FontTextView textViewMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDate == null) {
        break missingId;
      }

      id = R.id.textView_message_preview;
      FontTextView textViewMessagePreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessagePreview == null) {
        break missingId;
      }

      id = R.id.textView_message_sender;
      FontTextView textViewMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageSender == null) {
        break missingId;
      }

      // Seven found children plus the root, which fills two parameters.
      return new ListRowLiveEventRoomBinding((RelativeLayout) rootView, imageViewMessageType,
          relativeLayoutMessagesListRow, textViewLiveGamePeriod, textViewLiveGameScore,
          textViewLiveRoomName, textViewMessageDate, textViewMessagePreview, textViewMessageSender);
    }
    // Reached only by break. The id is turned into its resource name, so the message names the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
