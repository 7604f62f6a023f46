/*
 * Gives typed access to the views of the view_overflow layout, whose root is a FrameLayout.
 * Inflation passes the root to bind, which requires a container view, a constraint layout, a frame
 * layout and a recycler view by id, then builds the instance. The first missing id in that order
 * ends bind with a NullPointerException carrying its resource name.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

public final class ViewOverflowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewOverflowMenu;

  @NonNull
  public final ConstraintLayout constraintLayoutOverflowMenuContent;

  @NonNull
  public final FrameLayout frameLayoutAdContainer;

  @NonNull
  public final RecyclerView recyclerViewOverflowMenu;

  private ViewOverflowBinding(@NonNull FrameLayout rootView,
      @NonNull BaseContainerView baseContainerViewOverflowMenu,
      @NonNull ConstraintLayout constraintLayoutOverflowMenuContent,
      @NonNull FrameLayout frameLayoutAdContainer,
      @NonNull RecyclerView recyclerViewOverflowMenu) {
    this.rootView = rootView;
    this.baseContainerViewOverflowMenu = baseContainerViewOverflowMenu;
    this.constraintLayoutOverflowMenuContent = constraintLayoutOverflowMenuContent;
    this.frameLayoutAdContainer = frameLayoutAdContainer;
    this.recyclerViewOverflowMenu = recyclerViewOverflowMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done below on request, and a non-null
    // parent is needed then.
    View root = inflater.inflate(R.layout.view_overflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverflowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id left at the missing view, so later views are not
    // searched.
    missingId: {
      id = R.id.baseContainerView_overflow_menu;
      BaseContainerView baseContainerViewOverflowMenu = rootView.findViewById(id);
      if (baseContainerViewOverflowMenu == null) {
        break missingId;
      }

      id = R.id.constraintLayout_overflow_menu_content;
      ConstraintLayout constraintLayoutOverflowMenuContent = rootView.findViewById(id);
      if (constraintLayoutOverflowMenuContent == null) {
        break missingId;
      }

      id = R.id.frameLayout_ad_container;
      FrameLayout frameLayoutAdContainer = rootView.findViewById(id);
      if (frameLayoutAdContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView_overflow_menu;
      RecyclerView recyclerViewOverflowMenu = rootView.findViewById(id);
      if (recyclerViewOverflowMenu == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes after all four lookups. Any other root type throws
      // ClassCastException here.
      return new ViewOverflowBinding((FrameLayout) rootView, baseContainerViewOverflowMenu,
          constraintLayoutOverflowMenuContent, frameLayoutAdContainer, recyclerViewOverflowMenu);
    }
    // Example: if the recycler view is missing, id equals R.id.recyclerView_overflow_menu and the
    // thrown message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
