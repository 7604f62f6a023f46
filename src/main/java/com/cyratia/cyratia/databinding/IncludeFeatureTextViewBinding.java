/*
 * Binds the views of the include_feature_text_view layout to typed fields so callers can reach
 * them without their own id lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up six required views beneath the root, casts the root to
 * RelativeLayout and builds the binding through the private constructor. That constructor is
 * reached only after every lookup succeeds, so every field of a returned binding is non-null. A
 * missing view instead ends in a NullPointerException that names its id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeFeatureTextViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so a layout whose root is
   * another type cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View featureDivider;

  @NonNull
  public final FontTextView featureLeftIcon;

  @NonNull
  public final ImageView featureLeftIconImage;

  @NonNull
  public final FontTextView featureText;

  @NonNull
  public final FontTextView featureTextRightText;

  @NonNull
  public final FrameLayout frameLayoutFeatureTextIcon;

  /**
   * Private, so bind is the only way to get an instance, and all arguments have already been
   * checked for null there.
   */
  private IncludeFeatureTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View featureDivider, @NonNull FontTextView featureLeftIcon,
      @NonNull ImageView featureLeftIconImage, @NonNull FontTextView featureText,
      @NonNull FontTextView featureTextRightText,
      @NonNull FrameLayout frameLayoutFeatureTextIcon) {
    this.rootView = rootView;
    this.featureDivider = featureDivider;
    this.featureLeftIcon = featureLeftIcon;
    this.featureLeftIconImage = featureLeftIconImage;
    this.featureText = featureText;
    this.featureTextRightText = featureTextRightText;
    this.frameLayoutFeatureTextIcon = frameLayoutFeatureTextIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFeatureTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFeatureTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, which is what bind needs; parent only supplies layout params. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.include_feature_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFeatureTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one
      // checked here is reported.
      id = R.id.feature_divider;
      View featureDivider = ViewBindings.findChildViewById(rootView, id);
      if (featureDivider == null) {
        break missingId;
      }

      id = R.id.feature_left_icon;
      FontTextView featureLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureLeftIcon == null) {
        break missingId;
      }

      id = R.id.feature_left_icon_image;
      ImageView featureLeftIconImage = ViewBindings.findChildViewById(rootView, id);
      if (featureLeftIconImage == null) {
        break missingId;
      }

      id = R.id.feature_text;
      FontTextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.feature_text_right_text;
      FontTextView featureTextRightText = ViewBindings.findChildViewById(rootView, id);
      if (featureTextRightText == null) {
        break missingId;
      }

      id = R.id.frameLayout_feature_text_icon;
      FrameLayout frameLayoutFeatureTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFeatureTextIcon == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type passes the id checks and then
      // fails with ClassCastException.
      return new IncludeFeatureTextViewBinding((RelativeLayout) rootView, featureDivider,
          featureLeftIcon, featureLeftIconImage, featureText, featureTextRightText,
          frameLayoutFeatureTextIcon);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // divider gives a message ending in :id/feature_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
