/*
 * Binds the feature row layout to six typed views under a RelativeLayout root: a divider, two left
 * icon views (one FontTextView, one ImageView), the main text, a right text and a FrameLayout.
 * inflate creates the tree and passes it to bind, which resolves the ids in the same order as the
 * fields and builds the instance only when all six are found. The fields are final, so a binding
 * never changes which views it points to; binding one tree twice gives two holders of the same
 * views.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeFeatureTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View featureDivider;

  @NonNull
  public final FontTextView featureLeftIcon;

  /**
   * Declared as ImageView, so the view at feature_left_icon_image must be an ImageView or
   * subclass; another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView featureLeftIconImage;

  @NonNull
  public final FontTextView featureText;

  @NonNull
  public final FontTextView featureTextRightText;

  /**
   * Typed as FrameLayout; the binding keeps only the reference and adds no children to it.
   */
  @NonNull
  public final FrameLayout frameLayoutFeatureTextIcon;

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
    // Delegates with a null parent and no attach, so the result is detached and its root layout_
    // attributes get no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFeatureTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false builds layout params from the parent while adding
    // stays under attachToParent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.include_feature_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFeatureTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order, so a tree missing both the divider and the right text reports
      // feature_divider, since later checks never run.
      id = R.id.feature_divider;
      View featureDivider = rootView.findViewById(id);
      if (featureDivider == null) {
        break missingId;
      }

      id = R.id.feature_left_icon;
      FontTextView featureLeftIcon = rootView.findViewById(id);
      if (featureLeftIcon == null) {
        break missingId;
      }

      id = R.id.feature_left_icon_image;
      ImageView featureLeftIconImage = rootView.findViewById(id);
      if (featureLeftIconImage == null) {
        break missingId;
      }

      id = R.id.feature_text;
      FontTextView featureText = rootView.findViewById(id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.feature_text_right_text;
      FontTextView featureTextRightText = rootView.findViewById(id);
      if (featureTextRightText == null) {
        break missingId;
      }

      id = R.id.frameLayout_feature_text_icon;
      FrameLayout frameLayoutFeatureTextIcon = rootView.findViewById(id);
      if (frameLayoutFeatureTextIcon == null) {
        break missingId;
      }

      // Reached only when all six ids resolved under rootView; the cast requires a RelativeLayout
      // root.
      return new IncludeFeatureTextViewBinding((RelativeLayout) rootView, featureDivider,
          featureLeftIcon, featureLeftIconImage, featureText, featureTextRightText,
          frameLayoutFeatureTextIcon);
    }
    // The message carries the full resource name, for example one ending in id/feature_text when
    // only the main text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
