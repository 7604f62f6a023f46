/*
 * Binds the activity_user_flow layout, whose FrameLayout root holds a ComposeView and a
 * FragmentContainerView. Each inflate overload builds the tree and passes it to bind. bind finds
 * both children in order and fails with an exception naming the first one it cannot find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class ActivityUserFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Private, so every instance comes from bind with both children present.
   */
  private ActivityUserFlowBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees the layout root. When attaching is requested, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_user_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out here, and id still holds that view's resource id, which the error
    // path reads.
    missingId: {
      // Checked first, so a layout lacking both children reports compose_view.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Same fragment_container id as the transparent-toolbar layout, but here the view must be a
      // FragmentContainerView and not a FrameLayout.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only once both lookups have passed.
      return new ActivityUserFlowBinding((FrameLayout) rootView, composeView, fragmentContainer);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
