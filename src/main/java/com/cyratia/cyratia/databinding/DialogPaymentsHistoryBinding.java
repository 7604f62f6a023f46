/*
 * Wraps a layout whose root view is itself the RecyclerView for the payments history list. inflate
 * builds the tree from R.layout.dialog_payments_history and passes it to bind. bind does no id
 * lookup; it casts the root and stores it in both fields.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class DialogPaymentsHistoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewPaymentsHistoryList;

  private DialogPaymentsHistoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewPaymentsHistoryList) {
    this.rootView = rootView;
    this.recyclerViewPaymentsHistoryList = recyclerViewPaymentsHistoryList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentsHistoryBinding bind(@NonNull View rootView) {
    // There is no id lookup to fail here, so the only checks are this null test and the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field and rootView refer to the same object. Changes made through
    // recyclerViewPaymentsHistoryList apply to the view returned by getRoot.
    RecyclerView recyclerViewPaymentsHistoryList = (RecyclerView) rootView;

    // If the root passed in is not a RecyclerView, the cast throws ClassCastException.
    return new DialogPaymentsHistoryBinding((RecyclerView) rootView,
        recyclerViewPaymentsHistoryList);
  }
}
