/*
 * Binds the image pager screen, exposing its ViewPager2 and toolbar as typed fields over a
 * CoordinatorLayout root. inflate builds the view tree from the layout resource and passes its
 * root to bind, which finds both children by id and throws a NullPointerException naming the first
 * one absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratia.cyratia.R;

public final class ActivityImagePagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImagePagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 imagePager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand so bind receives the new root instead of the parent; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The pager is checked before the toolbar, so if both are missing only image_pager appears
      // in the message.
      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed; a root of another type throws a
      // ClassCastException.
      return new ActivityImagePagerBinding((CoordinatorLayout) rootView, imagePager, toolbar);
    }
    // The name is in the package:id/entry form and follows the fixed prefix in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
