/*
 * Binds the view_tab_event_detail layout: a FrameLayout root holding one FontTextView that is
 * found by ID. inflate builds the view and passes it to bind. bind either returns a binding with
 * both views or throws when the text view is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewTabEventDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView tabTextView;

  private ViewTabEventDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the layout root with the parent's layout
    // params. Attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabEventDetailBinding bind(@NonNull View rootView) {
    // On a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.tab_text_view;
      FontTextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast. The text view is searched for below it, not
      // at rootView itself.
      return new ViewTabEventDetailBinding((FrameLayout) rootView, tabTextView);
    }
    // Reached only through the break, so id still holds R.id.tab_text_view and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
