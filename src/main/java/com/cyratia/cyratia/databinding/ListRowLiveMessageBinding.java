/*
 * Gives typed access to the views of the list_row_live_message layout: an image wrapper frame, the
 * message image, a play icon, a linear layout, and text views for date, text and username. inflate
 * creates the layout, and bind finds every child by id, throwing a NullPointerException that names
 * the first missing one. The root RelativeLayout is kept as rootView and as
 * relativeLayoutLiveMessage, both the same object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowLiveMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutLiveMessageImageWrapper;

  @NonNull
  public final ImageView imageViewLiveMessageImage;

  @NonNull
  public final ImageView imageViewLiveMessagePlayIcon;

  @NonNull
  public final LinearLayout linearLayoutLiveMessage;

  @NonNull
  public final RelativeLayout relativeLayoutLiveMessage;

  @NonNull
  public final FontTextView textViewLiveMessageDate;

  @NonNull
  public final FontTextView textViewLiveMessageText;

  @NonNull
  public final FontTextView textViewLiveMessageUsername;

  /**
   * Private, so bind is the only path in, and it passes only views it has checked non-null.
   */
  private ListRowLiveMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutLiveMessageImageWrapper,
      @NonNull ImageView imageViewLiveMessageImage, @NonNull ImageView imageViewLiveMessagePlayIcon,
      @NonNull LinearLayout linearLayoutLiveMessage,
      @NonNull RelativeLayout relativeLayoutLiveMessage,
      @NonNull FontTextView textViewLiveMessageDate,
      @NonNull FontTextView textViewLiveMessageText,
      @NonNull FontTextView textViewLiveMessageUsername) {
    this.rootView = rootView;
    this.frameLayoutLiveMessageImageWrapper = frameLayoutLiveMessageImageWrapper;
    this.imageViewLiveMessageImage = imageViewLiveMessageImage;
    this.imageViewLiveMessagePlayIcon = imageViewLiveMessagePlayIcon;
    this.linearLayoutLiveMessage = linearLayoutLiveMessage;
    this.relativeLayoutLiveMessage = relativeLayoutLiveMessage;
    this.textViewLiveMessageDate = textViewLiveMessageDate;
    this.textViewLiveMessageText = textViewLiveMessageText;
    this.textViewLiveMessageUsername = textViewLiveMessageUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A standalone row: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself for bind. When attachToParent is true the
    // row is added afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.list_row_live_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLiveMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so a break leaves id on the first missing child. With
    // the image and the play icon both absent, the image's id is reported.
    missingId: {
      id = R.id.frameLayout_live_message_image_wrapper;
      // findChildViewById searches below the root and returns null when the id is absent. A view
      // of another class under the id throws ClassCastException at this assignment instead.
      FrameLayout frameLayoutLiveMessageImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLiveMessageImageWrapper == null) {
        break missingId;
      }

      id = R.id.imageView_live_message_image;
      ImageView imageViewLiveMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveMessageImage == null) {
        break missingId;
      }

      id = R.id.imageView_live_message_play_icon;
      ImageView imageViewLiveMessagePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveMessagePlayIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_live_message;
      LinearLayout linearLayoutLiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLiveMessage == null) {
        break missingId;
      }

      // Not looked up. A root that is not a RelativeLayout fails with ClassCastException here,
      // after four children were found.
      RelativeLayout relativeLayoutLiveMessage = (RelativeLayout) rootView;

      id = R.id.textView_live_message_date;
      FontTextView textViewLiveMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveMessageDate == null) {
        break missingId;
      }

      id = R.id.textView_live_message_text;
      FontTextView textViewLiveMessageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveMessageText == null) {
        break missingId;
      }

      id = R.id.textView_live_message_username;
      FontTextView textViewLiveMessageUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveMessageUsername == null) {
        break missingId;
      }

      // All seven found children are non-null at this point, and the root is passed twice.
      return new ListRowLiveMessageBinding((RelativeLayout) rootView,
          frameLayoutLiveMessageImageWrapper, imageViewLiveMessageImage,
          imageViewLiveMessagePlayIcon, linearLayoutLiveMessage, relativeLayoutLiveMessage,
          textViewLiveMessageDate, textViewLiveMessageText, textViewLiveMessageUsername);
    }
    // Only reached by break; the message appends the missing view's resource name to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
