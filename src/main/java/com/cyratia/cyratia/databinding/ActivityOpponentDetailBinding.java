/*
 * Binds the opponent-detail layout's RelativeLayout root, a scroll view, a toolbar, the app's
 * container view and five CardTextView fields into one object of typed references. inflate builds
 * R.layout.activity_opponent_detail and forwards its root to bind. bind looks up each ID in a
 * fixed order and builds the binding only when all of them are present. An absent view stops the
 * lookups at that point and raises a NullPointerException naming it, so a partly filled binding is
 * never returned.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.CardTextView;

public final class ActivityOpponentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewOpponentDetail;

  @NonNull
  public final NestedScrollView scrollViewOpponentDetail;

  @NonNull
  public final CardTextView textViewOpponentContactName;

  @NonNull
  public final CardTextView textViewOpponentEmail;

  @NonNull
  public final CardTextView textViewOpponentName;

  @NonNull
  public final CardTextView textViewOpponentNotes;

  @NonNull
  public final CardTextView textViewOpponentPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind. The five CardTextView parameters share one type, so their
   * order must match the assignments below, or the wrong text fields would be bound without a
   * compile error.
   */
  private ActivityOpponentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewOpponentDetail,
      @NonNull NestedScrollView scrollViewOpponentDetail,
      @NonNull CardTextView textViewOpponentContactName,
      @NonNull CardTextView textViewOpponentEmail, @NonNull CardTextView textViewOpponentName,
      @NonNull CardTextView textViewOpponentNotes, @NonNull CardTextView textViewOpponentPhone,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewOpponentDetail = baseContainerViewOpponentDetail;
    this.scrollViewOpponentDetail = scrollViewOpponentDetail;
    this.textViewOpponentContactName = textViewOpponentContactName;
    this.textViewOpponentEmail = textViewOpponentEmail;
    this.textViewOpponentName = textViewOpponentName;
    this.textViewOpponentNotes = textViewOpponentNotes;
    this.textViewOpponentPhone = textViewOpponentPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpponentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpponentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root. When attachToParent is
    // true, the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opponent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpponentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.baseContainerView_opponent_detail;
      BaseContainerView baseContainerViewOpponentDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewOpponentDetail == null) {
        break missingId;
      }

      id = R.id.scrollView_opponent_detail;
      NestedScrollView scrollViewOpponentDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewOpponentDetail == null) {
        break missingId;
      }

      // Five CardTextView lookups follow from here. A view with one of these IDs but another class
      // fails its assignment with a ClassCastException, not the missing-view message.
      id = R.id.textView_opponent_contact_name;
      CardTextView textViewOpponentContactName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpponentContactName == null) {
        break missingId;
      }

      id = R.id.textView_opponent_email;
      CardTextView textViewOpponentEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpponentEmail == null) {
        break missingId;
      }

      id = R.id.textView_opponent_name;
      CardTextView textViewOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpponentName == null) {
        break missingId;
      }

      id = R.id.textView_opponent_notes;
      CardTextView textViewOpponentNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpponentNotes == null) {
        break missingId;
      }

      id = R.id.textView_opponent_phone;
      CardTextView textViewOpponentPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpponentPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The member-detail layout also uses the toolbar ID, but the search runs only below this
      // rootView, so only this layout's toolbar is bound.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after every child was found. A root of another class
      // therefore shows up as a ClassCastException, and only on an otherwise complete layout.
      return new ActivityOpponentDetailBinding((RelativeLayout) rootView,
          baseContainerViewOpponentDetail, scrollViewOpponentDetail, textViewOpponentContactName,
          textViewOpponentEmail, textViewOpponentName, textViewOpponentNotes, textViewOpponentPhone,
          toolbar);
    }
    // Only one ID is reported. If just the toolbar is absent, the message ends with
    // "com.cyratia.cyratia:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
