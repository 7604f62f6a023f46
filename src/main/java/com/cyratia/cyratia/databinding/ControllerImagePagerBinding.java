/*
 * Holds a typed reference to the single FixedViewPager in the controller_image_pager layout, whose
 * root is a LinearLayout. Both inflate overloads inflate the layout without attaching it, add the
 * root to the parent only when asked, and pass it to bind. bind looks the pager up by id and
 * returns the binding, or throws an exception that names the missing id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.FixedViewPager;

public final class ControllerImagePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedViewPager viewPagerImages;

  private ControllerImagePagerBinding(@NonNull LinearLayout rootView,
      @NonNull FixedViewPager viewPagerImages) {
    this.rootView = rootView;
    this.viewPagerImages = viewPagerImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. addView does that only when requested, so a null
    // parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.controller_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerImagePagerBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block a missing view breaks out with its id recorded and falls through to
    // the throw below, while success returns from inside the block.
    missingId: {
      FixedViewPager viewPagerImages = ViewBindings.findChildViewById(rootView, R.id.viewPager_images);
      if (viewPagerImages == null) {
        id = R.id.viewPager_images;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ControllerImagePagerBinding((LinearLayout) rootView, viewPagerImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
