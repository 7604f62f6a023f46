/*
 * Gives typed access to the seventeen child views of the team list layout, whose root is a
 * RelativeLayout: a FrameLayout, a FontTextView, seven FloatingActionButton fields, two
 * FloatingActionMenu fields, a LinearLayout, a LoadingView2, a RecyclerView, a SlateView, a
 * BaseSwipeRefreshLayout and a Toolbar. inflate creates the view tree and passes its root to bind.
 * bind looks up every child by ID in a fixed order before the private constructor stores them, so
 * a returned binding never has a null field. The first ID that is not found stops bind with a
 * NullPointerException naming that ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.LoadingView2;
import com.cyratia.cyratia.core.views.ui.SlateView;

/**
 * Instances exist only through bind and the private constructor, and every field is final, so the
 * view references stay fixed for the life of the binding.
 */
public final class FragmentTeamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as FrameLayout, so the view bound from baseContainerView_team_list must be a
   * FrameLayout or a subclass; otherwise bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout baseContainerViewTeamList;

  @NonNull
  public final FontTextView buttonLogOut;

  /**
   * The seven FloatingActionButton fields from here down all have the same type, so the
   * constructor tells them apart only by argument position.
   */
  @NonNull
  public final FloatingActionButton floatingActionButtonEmailAllCommissionersDivision;

  @NonNull
  public final FloatingActionButton floatingActionButtonEmailAllTeamsDivision;

  @NonNull
  public final FloatingActionButton floatingActionButtonEmailEveryoneDivision;

  @NonNull
  public final FloatingActionButton floatingActionButtonEmailManagersDivision;

  @NonNull
  public final FloatingActionButton floatingActionButtonEmailPlayersDivision;

  @NonNull
  public final FloatingActionButton floatingActionButtonTeamListAddGroup;

  @NonNull
  public final FloatingActionButton floatingActionButtonTeamListAddTeam;

  /**
   * The two FloatingActionMenu fields also share a type, so they too differ only by ID and
   * constructor position.
   */
  @NonNull
  public final FloatingActionMenu floatingActionMenuDivisionEmail;

  @NonNull
  public final FloatingActionMenu floatingActionMenuTeamList;

  /**
   * Typed as LinearLayout, so the view with ID frameLayout_team_list_empty must be a LinearLayout
   * or a subclass.
   */
  @NonNull
  public final LinearLayout frameLayoutTeamListEmpty;

  @NonNull
  public final LoadingView2 loadingTeamList;

  @NonNull
  public final RecyclerView recyclerViewTeamList;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutTeamList;

  /**
   * Bound through R.id.toolbar, the same ID the team edit binding uses; the lookup searches only
   * views under this binding's root, so a toolbar with that ID outside this layout is never
   * picked.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the seventeen views in field order. Several parameters share a type, so the call in bind
   * must keep this exact order, or fields would silently point at the wrong views.
   */
  private FragmentTeamListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseContainerViewTeamList, @NonNull FontTextView buttonLogOut,
      @NonNull FloatingActionButton floatingActionButtonEmailAllCommissionersDivision,
      @NonNull FloatingActionButton floatingActionButtonEmailAllTeamsDivision,
      @NonNull FloatingActionButton floatingActionButtonEmailEveryoneDivision,
      @NonNull FloatingActionButton floatingActionButtonEmailManagersDivision,
      @NonNull FloatingActionButton floatingActionButtonEmailPlayersDivision,
      @NonNull FloatingActionButton floatingActionButtonTeamListAddGroup,
      @NonNull FloatingActionButton floatingActionButtonTeamListAddTeam,
      @NonNull FloatingActionMenu floatingActionMenuDivisionEmail,
      @NonNull FloatingActionMenu floatingActionMenuTeamList,
      @NonNull LinearLayout frameLayoutTeamListEmpty, @NonNull LoadingView2 loadingTeamList,
      @NonNull RecyclerView recyclerViewTeamList, @NonNull SlateView slateViewEmpty,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutTeamList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewTeamList = baseContainerViewTeamList;
    this.buttonLogOut = buttonLogOut;
    this.floatingActionButtonEmailAllCommissionersDivision = floatingActionButtonEmailAllCommissionersDivision;
    this.floatingActionButtonEmailAllTeamsDivision = floatingActionButtonEmailAllTeamsDivision;
    this.floatingActionButtonEmailEveryoneDivision = floatingActionButtonEmailEveryoneDivision;
    this.floatingActionButtonEmailManagersDivision = floatingActionButtonEmailManagersDivision;
    this.floatingActionButtonEmailPlayersDivision = floatingActionButtonEmailPlayersDivision;
    this.floatingActionButtonTeamListAddGroup = floatingActionButtonTeamListAddGroup;
    this.floatingActionButtonTeamListAddTeam = floatingActionButtonTeamListAddTeam;
    this.floatingActionMenuDivisionEmail = floatingActionMenuDivisionEmail;
    this.floatingActionMenuTeamList = floatingActionMenuTeamList;
    this.frameLayoutTeamListEmpty = frameLayoutTeamListEmpty;
    this.loadingTeamList = loadingTeamList;
    this.recyclerViewTeamList = recyclerViewTeamList;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutTeamList = swipeRefreshLayoutTeamList;
    this.toolbar = toolbar;
  }

  /**
   * Returns the concrete RelativeLayout, the same object bind received, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is left to the check below, so root is the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_team_list, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all seventeen IDs; the checks run in
   * declaration order and return nothing useful until every one has passed.
   */
  @NonNull
  public static FragmentTeamListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Any break leaves this block before the return, so reaching the code after it means a lookup
    // returned null and id holds the ID of that lookup.
    missingId: {
      id = R.id.baseContainerView_team_list;
      // No explicit cast appears here, but the result is checked against the declared type, so a
      // view of an unrelated class with this ID throws ClassCastException rather than being
      // treated as missing.
      FrameLayout baseContainerViewTeamList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewTeamList == null) {
        break missingId;
      }

      id = R.id.button_log_out;
      FontTextView buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_email_all_commissioners_division;
      FloatingActionButton floatingActionButtonEmailAllCommissionersDivision = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonEmailAllCommissionersDivision == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_email_all_teams_division;
      FloatingActionButton floatingActionButtonEmailAllTeamsDivision = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonEmailAllTeamsDivision == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_email_everyone_division;
      FloatingActionButton floatingActionButtonEmailEveryoneDivision = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonEmailEveryoneDivision == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_email_managers_division;
      FloatingActionButton floatingActionButtonEmailManagersDivision = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonEmailManagersDivision == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_email_players_division;
      FloatingActionButton floatingActionButtonEmailPlayersDivision = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonEmailPlayersDivision == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_team_list_add_group;
      FloatingActionButton floatingActionButtonTeamListAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonTeamListAddGroup == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_team_list_add_team;
      FloatingActionButton floatingActionButtonTeamListAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonTeamListAddTeam == null) {
        break missingId;
      }

      // If this menu and the toolbar were both missing, the exception would name this menu, since
      // its lookup runs first and the break ends the search.
      id = R.id.floatingActionMenu_division_email;
      FloatingActionMenu floatingActionMenuDivisionEmail = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenuDivisionEmail == null) {
        break missingId;
      }

      id = R.id.floatingActionMenu_team_list;
      FloatingActionMenu floatingActionMenuTeamList = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenuTeamList == null) {
        break missingId;
      }

      id = R.id.frameLayout_team_list_empty;
      LinearLayout frameLayoutTeamListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamListEmpty == null) {
        break missingId;
      }

      id = R.id.loading_team_list;
      LoadingView2 loadingTeamList = ViewBindings.findChildViewById(rootView, id);
      if (loadingTeamList == null) {
        break missingId;
      }

      id = R.id.recyclerView_team_list;
      RecyclerView recyclerViewTeamList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeamList == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_team_list;
      BaseSwipeRefreshLayout swipeRefreshLayoutTeamList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutTeamList == null) {
        break missingId;
      }

      // This is the final lookup; if the toolbar is the only absent view, sixteen successful
      // lookups have already run before bind throws.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; rootView is cast to RelativeLayout here, so
      // a root of another type fails at this point.
      return new FragmentTeamListBinding((RelativeLayout) rootView, baseContainerViewTeamList,
          buttonLogOut, floatingActionButtonEmailAllCommissionersDivision,
          floatingActionButtonEmailAllTeamsDivision, floatingActionButtonEmailEveryoneDivision,
          floatingActionButtonEmailManagersDivision, floatingActionButtonEmailPlayersDivision,
          floatingActionButtonTeamListAddGroup, floatingActionButtonTeamListAddTeam,
          floatingActionMenuDivisionEmail, floatingActionMenuTeamList, frameLayoutTeamListEmpty,
          loadingTeamList, recyclerViewTeamList, slateViewEmpty, swipeRefreshLayoutTeamList, toolbar);
    }
    // Turns the numeric ID into "package:type/entry" form, e.g.
    // "com.cyratia.cyratia:id/loading_team_list", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause; since the constructor never ran, no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
