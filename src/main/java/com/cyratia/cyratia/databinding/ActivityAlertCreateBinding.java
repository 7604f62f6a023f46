/*
 * Binds the alert-creation layout, whose root is a RelativeLayout, to five typed child views.
 * Callers inflate it or hand an existing tree to bind. Either way, bind checks each child by id,
 * in a fixed order, before the private constructor runs. A missing child stops construction with
 * an exception naming its id.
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
import com.cyratia.cyratia.core.views.ui.HintedValidationTextInputLayout;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityAlertCreateBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type; bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewAlertCreate;

  /**
   * Despite its linearLayout name, the view with this id must be a NestedScrollView, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView linearLayoutAlertCreateContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutAlertMessage;

  /**
   * Unlike the message field, this input is a HintedValidationTextInputLayout, so the layout
   * element must be of that class.
   */
  @NonNull
  public final HintedValidationTextInputLayout validationTextInputLayoutAlertTo;

  private ActivityAlertCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewAlertCreate,
      @NonNull NestedScrollView linearLayoutAlertCreateContent, @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutAlertMessage,
      @NonNull HintedValidationTextInputLayout validationTextInputLayoutAlertTo) {
    this.rootView = rootView;
    this.baseContainerViewAlertCreate = baseContainerViewAlertCreate;
    this.linearLayoutAlertCreateContent = linearLayoutAlertCreateContent;
    this.toolbar = toolbar;
    this.validationTextInputLayoutAlertMessage = validationTextInputLayoutAlertMessage;
    this.validationTextInputLayoutAlertTo = validationTextInputLayoutAlertTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already attached stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlertCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Checks run in this order; for example, if only the message layout is missing, the first
      // three succeed and id holds R.id.validationTextInputLayout_alert_message at the break.
      id = R.id.baseContainerView_alert_create;
      BaseContainerView baseContainerViewAlertCreate = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewAlertCreate == null) {
        break missingId;
      }

      id = R.id.linearLayout_alert_create_content;
      NestedScrollView linearLayoutAlertCreateContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAlertCreateContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_alert_message;
      ValidationTextInputLayout validationTextInputLayoutAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutAlertMessage == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_alert_to;
      HintedValidationTextInputLayout validationTextInputLayoutAlertTo = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutAlertTo == null) {
        break missingId;
      }

      // Only reached when none of the five lookups returned null.
      return new ActivityAlertCreateBinding((RelativeLayout) rootView, baseContainerViewAlertCreate,
          linearLayoutAlertCreateContent, toolbar, validationTextInputLayoutAlertMessage,
          validationTextInputLayoutAlertTo);
    }
    // id still holds the failed lookup's id, since the break leaves before any later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
