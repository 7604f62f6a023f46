/*
 * Wraps an inflated team-overview layout whose root is a FrameLayout and exposes its empty-state
 * frame, loading view and RecyclerView as fields. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then pass it to bind. bind looks up each child
 * by ID and builds the binding only when all three are found.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.LoadingView2;
import com.cyratia.cyratia.R;

public final class ViewTeamOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutTeamOverviewEmpty;

  @NonNull
  public final LoadingView2 loading;

  @NonNull
  public final RecyclerView recyclerViewTeamOverview;

  private ViewTeamOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutTeamOverviewEmpty, @NonNull LoadingView2 loading,
      @NonNull RecyclerView recyclerViewTeamOverview) {
    this.rootView = rootView;
    this.frameLayoutTeamOverviewEmpty = frameLayoutTeamOverviewEmpty;
    this.loading = loading;
    this.recyclerViewTeamOverview = recyclerViewTeamOverview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the XML root's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps bind receiving the layout's own root rather
    // than the parent; callers passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.view_team_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.frameLayout_team_overview_empty;
      FrameLayout frameLayoutTeamOverviewEmpty = rootView.findViewById(id);
      if (frameLayoutTeamOverviewEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView2 loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView_team_overview;
      RecyclerView recyclerViewTeamOverview = rootView.findViewById(id);
      if (recyclerViewTeamOverview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new ViewTeamOverviewBinding((FrameLayout) rootView, frameLayoutTeamOverviewEmpty,
          loading, recyclerViewTeamOverview);
    }
    // Turns the failing ID into its resource name, such as the loading view's name, so the
    // exception says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
