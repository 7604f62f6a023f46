/*
 * Connects the list_row_upsell_feature layout to typed fields for its image, description and title
 * views. The inflate overloads build the tree and pass the root to bind, which looks up the three
 * children by ID and passes them to the private constructor. The root is only cast to LinearLayout
 * in the final constructor call, so a missing child is reported before a wrong root type would be.
 * A missing child makes bind throw rather than return a partial binding.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class ListRowUpsellFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView; any ImageView subclass in the layout satisfies the lookup.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowUpsellFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; attaching,
    // if asked, happens on the next line.
    View root = inflater.inflate(R.layout.list_row_upsell_feature, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowUpsellFeatureBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID for the error.
    int id;
    // Lookups run in a fixed order, and the first one that returns null ends the block with id set
    // to that view's ID.
    missingId: {
      id = R.id.circleImageView_upsell_feature;
      ImageView circleImageViewUpsellFeature = rootView.findViewById(id);
      if (circleImageViewUpsellFeature == null) {
        break missingId;
      }

      id = R.id.fontTextView_upsell_feature_description;
      FontTextView fontTextViewUpsellFeatureDescription = rootView.findViewById(id);
      if (fontTextViewUpsellFeatureDescription == null) {
        break missingId;
      }

      id = R.id.fontTextView_upsell_feature_title;
      FontTextView fontTextViewUpsellFeatureTitle = rootView.findViewById(id);
      if (fontTextViewUpsellFeatureTitle == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListRowUpsellFeatureBinding((LinearLayout) rootView,
          circleImageViewUpsellFeature, fontTextViewUpsellFeatureDescription,
          fontTextViewUpsellFeatureTitle);
    }
    // Builds the error text from the resource name of whichever ID was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
