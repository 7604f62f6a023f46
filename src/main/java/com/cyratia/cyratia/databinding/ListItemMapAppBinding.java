/*
 * Binds the list_item_map_app layout: a LinearLayout root holding one text view for an app name.
 * inflate creates the tree and passes it to bind. bind finds that text view among the root's
 * children or throws naming its id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListItemMapAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView appNameText;

  private ListItemMapAppBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView appNameText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMapAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until the caller adds the view
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for LayoutParams. Attachment, if asked for, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_map_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMapAppBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // With a single required child, the exception can only name app_name_text.
    missingId: {
      id = R.id.app_name_text;
      FontTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemMapAppBinding((LinearLayout) rootView, appNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
