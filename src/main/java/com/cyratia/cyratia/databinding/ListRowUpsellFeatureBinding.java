/*
 * Inflates or wraps the list_row_upsell_feature layout, a LinearLayout row with an image and title
 * and description FontTextViews. inflate creates the view and hands it to bind. bind finds the
 * three children by id, stops at the first one missing, and throws with its resource name. Only a
 * fully resolved binding is ever returned.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowUpsellFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain ImageView, so callers get only ImageView methods through this field.
   */
  @NonNull
  public final ImageView circleImageViewUpsellFeature;

  @NonNull
  public final FontTextView fontTextViewUpsellFeatureDescription;

  @NonNull
  public final FontTextView fontTextViewUpsellFeatureTitle;

  private ListRowUpsellFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleImageViewUpsellFeature,
      @NonNull FontTextView fontTextViewUpsellFeatureDescription,
      @NonNull FontTextView fontTextViewUpsellFeatureTitle) {
    this.rootView = rootView;
    this.circleImageViewUpsellFeature = circleImageViewUpsellFeature;
    this.fontTextViewUpsellFeatureDescription = fontTextViewUpsellFeatureDescription;
    this.fontTextViewUpsellFeatureTitle = fontTextViewUpsellFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowUpsellFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root element's own layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowUpsellFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the row is added to parent afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_upsell_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowUpsellFeatureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The image is checked first, then the description, then the title. When the description is
    // absent, the title is never looked up and the message names
    // fontTextView_upsell_feature_description.
    missingId: {
      id = R.id.circleImageView_upsell_feature;
      ImageView circleImageViewUpsellFeature = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUpsellFeature == null) {
        break missingId;
      }

      id = R.id.fontTextView_upsell_feature_description;
      FontTextView fontTextViewUpsellFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewUpsellFeatureDescription == null) {
        break missingId;
      }

      id = R.id.fontTextView_upsell_feature_title;
      FontTextView fontTextViewUpsellFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewUpsellFeatureTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the row root is not a LinearLayout.
      return new ListRowUpsellFeatureBinding((LinearLayout) rootView,
          circleImageViewUpsellFeature, fontTextViewUpsellFeatureDescription,
          fontTextViewUpsellFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
