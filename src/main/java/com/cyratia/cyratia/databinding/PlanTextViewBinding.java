/*
 * Binds the plan_text_view layout, a RelativeLayout holding a feature icon text, a feature name
 * text and a wrapper LinearLayout. inflate creates the view and calls bind. bind finds the three
 * children by id and throws naming the first one missing.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class PlanTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FontTextView rather than an image view, so callers set it through TextView methods.
   */
  @NonNull
  public final FontTextView planFeatureIcon;

  @NonNull
  public final FontTextView planFeatureName;

  /**
   * A LinearLayout child found by lookup. It is separate from the root, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout planWrapper;

  private PlanTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView planFeatureIcon, @NonNull FontTextView planFeatureName,
      @NonNull LinearLayout planWrapper) {
    this.rootView = rootView;
    this.planFeatureIcon = planFeatureIcon;
    this.planFeatureName = planFeatureName;
    this.planWrapper = planWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but the row is attached only by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanTextViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is icon, name, then wrapper. When the icon is missing, nothing else is
    // checked and plan_feature_icon is named.
    missingId: {
      id = R.id.plan_feature_icon;
      FontTextView planFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (planFeatureIcon == null) {
        break missingId;
      }

      id = R.id.plan_feature_name;
      FontTextView planFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (planFeatureName == null) {
        break missingId;
      }

      id = R.id.plan_wrapper;
      LinearLayout planWrapper = ViewBindings.findChildViewById(rootView, id);
      if (planWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of plan_text_view is a RelativeLayout.
      return new PlanTextViewBinding((RelativeLayout) rootView, planFeatureIcon, planFeatureName,
          planWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
