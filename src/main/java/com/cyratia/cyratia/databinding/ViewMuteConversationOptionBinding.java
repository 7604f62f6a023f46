/*
 * Binds one mute option row, an image used as its radio marker and a title text view, to final
 * fields. The static inflate methods create the row from its layout and delegate to bind. bind
 * looks up both children by ID and stops with a NullPointerException naming the first one it
 * cannot find. getRoot exposes the row's ConstraintLayout.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class ViewMuteConversationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView muteConversationOptionRadioButton;

  @NonNull
  public final TextView muteConversationOptionTitle;

  private ViewMuteConversationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView muteConversationOptionRadioButton,
      @NonNull TextView muteConversationOptionTitle) {
    this.rootView = rootView;
    this.muteConversationOptionRadioButton = muteConversationOptionRadioButton;
    this.muteConversationOptionTitle = muteConversationOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMuteConversationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated with no container layout parameters and left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMuteConversationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row fitting layout parameters while false keeps the inflater from
    // adding it; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mute_conversation_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMuteConversationOptionBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Success returns from inside this block; a break skips to the throw after it.
    missingId: {
      // The radio-button view is checked first, so if both children were absent, its ID would be
      // the one reported.
      id = R.id.mute_conversation_option_radio_button;
      ImageView muteConversationOptionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (muteConversationOptionRadioButton == null) {
        break missingId;
      }

      id = R.id.mute_conversation_option_title;
      TextView muteConversationOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (muteConversationOptionTitle == null) {
        break missingId;
      }

      // The cast needs the row's top element to be a ConstraintLayout.
      return new ViewMuteConversationOptionBinding((ConstraintLayout) rootView,
          muteConversationOptionRadioButton, muteConversationOptionTitle);
    }
    // For a missing title this yields "com.cyratia.cyratia:id/mute_conversation_option_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
