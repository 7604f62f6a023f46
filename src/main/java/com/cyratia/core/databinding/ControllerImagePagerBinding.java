/*
 * Binds the image pager layout, a LinearLayout root holding one FixedViewPager, so callers get the
 * pager as a typed field. inflate builds the tree detached and defers to bind, which finds the
 * pager by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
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
    // Inflated unattached so the layout root, not the parent, is returned and bound;
    // attachToParent then requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.controller_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerImagePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.viewPager_images;
      FixedViewPager viewPagerImages = rootView.findViewById(id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ControllerImagePagerBinding((LinearLayout) rootView, viewPagerImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
