/*
 * Binds the collapsed notification content layout to its three text views for title, team name and
 * message. bind looks them up in the order message, team name, title and throws naming the first
 * id it cannot find; the inflate overloads inflate the layout and delegate to bind. No public
 * field refers to the root, which is reached only through getRoot.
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

public final class CollapsedNotificationContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentMessage;

  @NonNull
  public final TextView contentTeamName;

  @NonNull
  public final TextView contentTitle;

  private CollapsedNotificationContentLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CollapsedNotificationContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsedNotificationContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the returned view the
    // LinearLayout root itself.
    View root = inflater.inflate(R.layout.collapsed_notification_content_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedNotificationContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No cast happens before the lookups here, so the root's type is checked only at
      // construction, after all three views are found.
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

      // Throws ClassCastException when the root is not a LinearLayout.
      return new CollapsedNotificationContentLayoutBinding((LinearLayout) rootView, contentMessage,
          contentTeamName, contentTitle);
    }
    // For example, with message and team name present but no title, id is the title id and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
