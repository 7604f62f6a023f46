/*
 * Wraps the expanded_notification_content_layout, giving typed access to three TextViews for the
 * message, team name and title. inflate builds the view tree and hands it to bind, which finds the
 * three children by id in a fixed order. bind either returns a binding holding all of them or
 * throws, naming the first one it could not find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class ExpandedNotificationContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentMessage;

  @NonNull
  public final TextView contentTeamName;

  @NonNull
  public final TextView contentTitle;

  /**
   * Private, and bind is its only caller, so every instance has all three views set.
   */
  private ExpandedNotificationContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentMessage, @NonNull TextView contentTeamName,
      @NonNull TextView contentTitle) {
    this.rootView = rootView;
    this.contentMessage = contentMessage;
    this.contentTeamName = contentTeamName;
    this.contentTitle = contentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedNotificationContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedNotificationContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.expanded_notification_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedNotificationContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error. If content_message is found but content_team_name is
      // not, the block breaks with id still set to content_team_name, the message names it, and
      // content_title is never looked up.
      id = R.id.content_message;
      TextView contentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = R.id.content_team_name;
      TextView contentTeamName = ViewBindings.findChildViewById(rootView, id);
      if (contentTeamName == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      return new ExpandedNotificationContentLayoutBinding((LinearLayout) rootView, contentMessage,
          contentTeamName, contentTitle);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
