/*
 * Turns the team-ownership account-deletion layout into a typed holder of its views, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * finds each required child by ID, stops at the first one that is absent and throws. Otherwise it
 * passes all eleven views plus the root to the private constructor. Once built, the object's
 * references never change, and getRoot hands back the ConstraintLayout root.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.LoadingView2;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * public field is final and non-null because bind refuses to build an instance while any of them
 * is missing.
 */
public final class FragmentDeleteAccountTeamOwnershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group only references other views. Changing its visibility applies to every
   * view it references, so the content block can be shown or hidden in one call.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FontTextView errorView;

  @NonNull
  public final LinearLayout linearLayoutTeamOwnershipTeamList;

  @NonNull
  public final LoadingView2 loadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvTeamOwnershipDeleteAccountBtn;

  @NonNull
  public final FontTextView tvTeamOwnershipHeading;

  @NonNull
  public final FontTextView tvTeamOwnershipMessage;

  @NonNull
  public final FontTextView tvTeamOwnershipRetire;

  @NonNull
  public final FontTextView tvTeamOwnershipUndone;

  @NonNull
  public final FontTextView tvTeamownershipLearnMore;

  /**
   * Private, so bind is the one way to get an instance. It stores its arguments as given and does
   * no null checks, leaving that to bind.
   */
  private FragmentDeleteAccountTeamOwnershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull FontTextView errorView,
      @NonNull LinearLayout linearLayoutTeamOwnershipTeamList, @NonNull LoadingView2 loadingView,
      @NonNull Toolbar toolbar, @NonNull FontTextView tvTeamOwnershipDeleteAccountBtn,
      @NonNull FontTextView tvTeamOwnershipHeading, @NonNull FontTextView tvTeamOwnershipMessage,
      @NonNull FontTextView tvTeamOwnershipRetire, @NonNull FontTextView tvTeamOwnershipUndone,
      @NonNull FontTextView tvTeamownershipLearnMore) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.errorView = errorView;
    this.linearLayoutTeamOwnershipTeamList = linearLayoutTeamOwnershipTeamList;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvTeamOwnershipDeleteAccountBtn = tvTeamOwnershipDeleteAccountBtn;
    this.tvTeamOwnershipHeading = tvTeamOwnershipHeading;
    this.tvTeamOwnershipMessage = tvTeamOwnershipMessage;
    this.tvTeamOwnershipRetire = tvTeamOwnershipRetire;
    this.tvTeamOwnershipUndone = tvTeamOwnershipUndone;
    this.tvTeamownershipLearnMore = tvTeamownershipLearnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountTeamOwnershipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountTeamOwnershipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asks to attach. The parent
    // then only supplies layout parameters, and the returned view is the inflated root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_delete_account_team_ownership, parent, false);
    // The attach is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountTeamOwnershipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below runs in a fixed order, and any null result jumps straight past the return
    // to the error path. This labeled block avoids a nested if chain, and only the first missing
    // ID is reported even if several are absent.
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.error_view;
      FontTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.linearLayout_team_ownership_team_list;
      LinearLayout linearLayoutTeamOwnershipTeamList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTeamOwnershipTeamList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView2 loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_team_ownership_delete_account_btn;
      FontTextView tvTeamOwnershipDeleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOwnershipDeleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.tv_team_ownership_heading;
      FontTextView tvTeamOwnershipHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOwnershipHeading == null) {
        break missingId;
      }

      id = R.id.tv_team_ownership_message;
      FontTextView tvTeamOwnershipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOwnershipMessage == null) {
        break missingId;
      }

      id = R.id.tv_team_ownership_retire;
      FontTextView tvTeamOwnershipRetire = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOwnershipRetire == null) {
        break missingId;
      }

      id = R.id.tv_team_ownership_undone;
      FontTextView tvTeamOwnershipUndone = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOwnershipUndone == null) {
        break missingId;
      }

      id = R.id.tv_teamownership_learn_more;
      FontTextView tvTeamownershipLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamownershipLearnMore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentDeleteAccountTeamOwnershipBinding((ConstraintLayout) rootView,
          contentGroup, errorView, linearLayoutTeamOwnershipTeamList, loadingView, toolbar,
          tvTeamOwnershipDeleteAccountBtn, tvTeamOwnershipHeading, tvTeamOwnershipMessage,
          tvTeamOwnershipRetire, tvTeamOwnershipUndone, tvTeamownershipLearnMore);
    }
    // Turns the numeric ID into its package-qualified resource name. For example, if content_group
    // is found but error_view is not, id still holds R.id.error_view and the message ends with its
    // full name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
