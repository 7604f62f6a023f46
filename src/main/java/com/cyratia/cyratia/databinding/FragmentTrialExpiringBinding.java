/*
 * Binds the fragment_trial_expiring layout, whose root is a BaseContainerView, to its two required
 * children: an ImageSlateView and a view typed only as View. inflate funnels into bind. bind
 * checks both ids in order and throws with the resource name of the first missing one.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ImageSlateView;
import com.cyratia.cyratia.R;

public final class FragmentTrialExpiringBinding implements ViewBinding {
  @NonNull
  private final BaseContainerView rootView;

  @NonNull
  public final ImageSlateView slateViewUpsell;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View stub;

  private FragmentTrialExpiringBinding(@NonNull BaseContainerView rootView,
      @NonNull ImageSlateView slateViewUpsell, @NonNull View stub) {
    this.rootView = rootView;
    this.slateViewUpsell = slateViewUpsell;
    this.stub = stub;
  }

  @Override
  @NonNull
  public BaseContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialExpiringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialExpiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trial_expiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialExpiringBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.slateView_upsell;
      ImageSlateView slateViewUpsell = rootView.findViewById(id);
      if (slateViewUpsell == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      // Reached once both lookups succeed; the root must be a BaseContainerView for this cast.
      return new FragmentTrialExpiringBinding((BaseContainerView) rootView, slateViewUpsell, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
