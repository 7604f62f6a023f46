/*
 * Gives typed access to the three child views of the activity_select_recipients layout under its
 * LinearLayout root. Inflation through either overload ends in bind, which can also wrap a view
 * inflated elsewhere. bind finds each id in turn and either returns a fully populated holder or
 * throws, naming the first id it could not find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class ActivitySelectRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewSelectRecipientList;

  @NonNull
  public final RecyclerView recyclerViewSelectRecipientList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind once all three views are found, so no field is ever null.
   */
  private ActivitySelectRecipientsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewSelectRecipientList,
      @NonNull RecyclerView recyclerViewSelectRecipientList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewSelectRecipientList = baseContainerViewSelectRecipientList;
    this.recyclerViewSelectRecipientList = recyclerViewSelectRecipientList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent
    // only supplies layout parameters until addView attaches the view on request.
    View root = inflater.inflate(R.layout.activity_select_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRecipientsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If only R.id.toolbar were absent, the first two lookups would pass, id would end as
      // R.id.toolbar, and the exception would name that resource.
      id = R.id.baseContainerView_select_recipient_list;
      BaseContainerView baseContainerViewSelectRecipientList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewSelectRecipientList == null) {
        break missingId;
      }

      id = R.id.recyclerView_select_recipient_list;
      RecyclerView recyclerViewSelectRecipientList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectRecipientList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the layout root is some other type.
      return new ActivitySelectRecipientsBinding((LinearLayout) rootView,
          baseContainerViewSelectRecipientList, recyclerViewSelectRecipientList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
