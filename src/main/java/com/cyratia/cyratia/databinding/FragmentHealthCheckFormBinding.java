/*
 * Gives typed access to the health check form layout's five child views and its root. inflate
 * creates the tree from R.layout.fragment_health_check_form and delegates to bind. bind finds each
 * child by ID in a fixed order and either constructs the binding or throws, naming the first ID it
 * could not find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.ui.LoadingView;

public final class FragmentHealthCheckFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView healthCheckFormLoadingView;

  @NonNull
  public final RecyclerView healthCheckFormRv;

  @NonNull
  public final FontButton healthCheckFormSaveButton;

  /**
   * Typed only as View, so any view class under this ID is accepted; no narrower type is required.
   */
  @NonNull
  public final View healthCheckFormSaveDivider;

  @NonNull
  public final Toolbar healthCheckFormToolbar;

  private FragmentHealthCheckFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView healthCheckFormLoadingView, @NonNull RecyclerView healthCheckFormRv,
      @NonNull FontButton healthCheckFormSaveButton, @NonNull View healthCheckFormSaveDivider,
      @NonNull Toolbar healthCheckFormToolbar) {
    this.rootView = rootView;
    this.healthCheckFormLoadingView = healthCheckFormLoadingView;
    this.healthCheckFormRv = healthCheckFormRv;
    this.healthCheckFormSaveButton = healthCheckFormSaveButton;
    this.healthCheckFormSaveDivider = healthCheckFormSaveDivider;
    this.healthCheckFormToolbar = healthCheckFormToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCheckFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCheckFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, even when attachToParent is true; it is added
    // afterwards. In that case parent must be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_health_check_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCheckFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break below leaves id set to the lookup that failed; only the return at the end exits
    // the block normally.
    missingId: {
      id = R.id.health_check_form_loading_view;
      LoadingView healthCheckFormLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckFormLoadingView == null) {
        break missingId;
      }

      id = R.id.health_check_form_rv;
      RecyclerView healthCheckFormRv = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckFormRv == null) {
        break missingId;
      }

      id = R.id.health_check_form_save_button;
      FontButton healthCheckFormSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckFormSaveButton == null) {
        break missingId;
      }

      id = R.id.health_check_form_save_divider;
      View healthCheckFormSaveDivider = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckFormSaveDivider == null) {
        break missingId;
      }

      id = R.id.health_check_form_toolbar;
      Toolbar healthCheckFormToolbar = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckFormToolbar == null) {
        break missingId;
      }

      // The root is cast here, not looked up. Unlike the explainer and status bindings, this class
      // keeps no separate field for it, so getRoot is the only way to reach it.
      return new FragmentHealthCheckFormBinding((ConstraintLayout) rootView,
          healthCheckFormLoadingView, healthCheckFormRv, healthCheckFormSaveButton,
          healthCheckFormSaveDivider, healthCheckFormToolbar);
    }
    // For example, if health_check_form_rv is absent, the loading view lookup has already passed
    // and the message names the rv entry; the save button, divider and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
