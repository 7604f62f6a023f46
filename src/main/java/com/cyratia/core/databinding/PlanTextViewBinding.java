/*
 * Connects the plan_text_view layout to typed fields for a feature icon, a feature name and a
 * wrapper layout. The inflate overloads build the tree and pass the root to bind. bind looks up
 * the three children by ID and passes them, with the root cast to RelativeLayout, to the private
 * constructor. A missing child makes bind throw with that child's resource name.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class PlanTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView planFeatureIcon;

  @NonNull
  public final FontTextView planFeatureName;

  /**
   * A child found by ID, separate from the root, which is a RelativeLayout.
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
    // attachToRoot is false so the call returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.plan_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID for the error.
    int id;
    // Lookups run in a fixed order, and the first one that returns null leaves its ID in id and
    // jumps past the return.
    missingId: {
      id = R.id.plan_feature_icon;
      FontTextView planFeatureIcon = rootView.findViewById(id);
      if (planFeatureIcon == null) {
        break missingId;
      }

      id = R.id.plan_feature_name;
      FontTextView planFeatureName = rootView.findViewById(id);
      if (planFeatureName == null) {
        break missingId;
      }

      id = R.id.plan_wrapper;
      LinearLayout planWrapper = rootView.findViewById(id);
      if (planWrapper == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type throws ClassCastException after
      // all three children were found.
      return new PlanTextViewBinding((RelativeLayout) rootView, planFeatureIcon, planFeatureName,
          planWrapper);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
