/*
 * Binds the fragment_team_media_group layout to an object with one typed field per required view.
 * Both inflate methods end in bind, which looks up eight views under the root by id in a fixed
 * order and passes them, with the root, to the private constructor. The first id that is not found
 * stops the lookups and raises a NullPointerException naming that id, so an instance is returned
 * only when every view exists.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.LoadingView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public final class FragmentTeamMediaGroupBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, from a lookup that bind has
   * already checked against null, so callers can use it directly.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayoutTeamMediaGroupEmpty;

  @NonNull
  public final FrameLayout frameLayoutTeamMediaGroupListContent;

  @NonNull
  public final RecyclerView recyclerViewTeamMediaGroupList;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutTeamMediaGroups;

  @NonNull
  public final LoadingView teamMediaGroupLoading;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and by then each argument has passed
   * its null check.
   */
  private FragmentTeamMediaGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout frameLayoutTeamMediaGroupEmpty,
      @NonNull FrameLayout frameLayoutTeamMediaGroupListContent,
      @NonNull RecyclerView recyclerViewTeamMediaGroupList, @NonNull SlateView slateViewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutTeamMediaGroups,
      @NonNull LoadingView teamMediaGroupLoading, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.frameLayoutTeamMediaGroupEmpty = frameLayoutTeamMediaGroupEmpty;
    this.frameLayoutTeamMediaGroupListContent = frameLayoutTeamMediaGroupListContent;
    this.recyclerViewTeamMediaGroupList = recyclerViewTeamMediaGroupList;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutTeamMediaGroups = swipeRefreshLayoutTeamMediaGroups;
    this.teamMediaGroupLoading = teamMediaGroupLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMediaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMediaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by hand below.
    View root = inflater.inflate(R.layout.fragment_team_media_group, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly; the view is
    // added before bind runs, so it stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMediaGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if fab is found but frameLayout_team_media_group_empty is not, id still holds that
    // second id at the break, so it is the one named in the message and the later ids are never
    // searched.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frameLayout_team_media_group_empty;
      FrameLayout frameLayoutTeamMediaGroupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamMediaGroupEmpty == null) {
        break missingId;
      }

      id = R.id.frameLayout_team_media_group_list_content;
      FrameLayout frameLayoutTeamMediaGroupListContent = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamMediaGroupListContent == null) {
        break missingId;
      }

      id = R.id.recyclerView_team_media_group_list;
      RecyclerView recyclerViewTeamMediaGroupList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeamMediaGroupList == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_team_media_groups;
      SwipeRefreshLayout swipeRefreshLayoutTeamMediaGroups = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutTeamMediaGroups == null) {
        break missingId;
      }

      id = R.id.team_media_group_loading;
      LoadingView teamMediaGroupLoading = ViewBindings.findChildViewById(rootView, id);
      if (teamMediaGroupLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentTeamMediaGroupBinding((ConstraintLayout) rootView, fab,
          frameLayoutTeamMediaGroupEmpty, frameLayoutTeamMediaGroupListContent,
          recyclerViewTeamMediaGroupList, slateViewEmpty, swipeRefreshLayoutTeamMediaGroups,
          teamMediaGroupLoading, toolbar);
    }
    // Turns the integer id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
