/*
 * Binds the team health check status layout to three typed child fields: a loading view, a
 * RecyclerView and a toolbar, with the root returned by getRoot. Both inflate overloads end in
 * bind, which looks up each child by ID and throws a NullPointerException naming the first one
 * absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.LoadingView;

public final class FragmentTeamHealthCheckStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView teamHealthCheckLoadingView;

  @NonNull
  public final RecyclerView teamHealthCheckRv;

  @NonNull
  public final Toolbar teamHealthCheckToolbar;

  /**
   * Private; instances come only from bind or inflate, after all three lookups succeeded.
   */
  private FragmentTeamHealthCheckStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView teamHealthCheckLoadingView, @NonNull RecyclerView teamHealthCheckRv,
      @NonNull Toolbar teamHealthCheckToolbar) {
    this.rootView = rootView;
    this.teamHealthCheckLoadingView = teamHealthCheckLoadingView;
    this.teamHealthCheckRv = teamHealthCheckRv;
    this.teamHealthCheckToolbar = teamHealthCheckToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamHealthCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamHealthCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to parent afterwards only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_health_check_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamHealthCheckStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id pointing at the missing view.
    // For example, it holds team_health_check_rv if the list is absent even though the loading
    // view was found.
    missingId: {
      id = R.id.team_health_check_loading_view;
      LoadingView teamHealthCheckLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (teamHealthCheckLoadingView == null) {
        break missingId;
      }

      id = R.id.team_health_check_rv;
      RecyclerView teamHealthCheckRv = ViewBindings.findChildViewById(rootView, id);
      if (teamHealthCheckRv == null) {
        break missingId;
      }

      id = R.id.team_health_check_toolbar;
      Toolbar teamHealthCheckToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamHealthCheckToolbar == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout fails here
      // with ClassCastException only after all children were found.
      return new FragmentTeamHealthCheckStatusBinding((ConstraintLayout) rootView,
          teamHealthCheckLoadingView, teamHealthCheckRv, teamHealthCheckToolbar);
    }
    // getResourceName converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
