/*
 * Wraps the team wizard's manual roster layout and keeps typed references to its app bar,
 * container view, invite card and checkbox, content frame, inner linear layout and toolbar, so
 * callers need no findViewById calls. Both inflate overloads end in bind. bind looks up the seven
 * child views by id in a fixed order and builds an instance only once all of them are found. The
 * first missing view stops it with a NullPointerException that names that id. Every field is final
 * and set once in the private constructor, so an instance always refers to the views of the tree
 * it was bound from.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;

public final class ControllerTeamWizardManualRosterBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it typed as LinearLayout, and the cast in bind
   * enforces that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutTeamWizardManualRoster;

  @NonNull
  public final BaseContainerView baseContainerViewTeamWizardManualRoster;

  @NonNull
  public final CardView cardViewTeamWizardManualRosterInvite;

  @NonNull
  public final FrameLayout frameLayoutTeamWizardManualRosterContent;

  @NonNull
  public final LinearLayout linearLayoutTeamWizardManualRoster;

  @NonNull
  public final RightAlignedCheckBox rightAlignedCheckBoxTeamWizardManualRosterInvite;

  @NonNull
  public final Toolbar toolbarTeamWizardManualRoster;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ControllerTeamWizardManualRosterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayoutTeamWizardManualRoster,
      @NonNull BaseContainerView baseContainerViewTeamWizardManualRoster,
      @NonNull CardView cardViewTeamWizardManualRosterInvite,
      @NonNull FrameLayout frameLayoutTeamWizardManualRosterContent,
      @NonNull LinearLayout linearLayoutTeamWizardManualRoster,
      @NonNull RightAlignedCheckBox rightAlignedCheckBoxTeamWizardManualRosterInvite,
      @NonNull Toolbar toolbarTeamWizardManualRoster) {
    this.rootView = rootView;
    this.appbarLayoutTeamWizardManualRoster = appbarLayoutTeamWizardManualRoster;
    this.baseContainerViewTeamWizardManualRoster = baseContainerViewTeamWizardManualRoster;
    this.cardViewTeamWizardManualRosterInvite = cardViewTeamWizardManualRosterInvite;
    this.frameLayoutTeamWizardManualRosterContent = frameLayoutTeamWizardManualRosterContent;
    this.linearLayoutTeamWizardManualRoster = linearLayoutTeamWizardManualRoster;
    this.rightAlignedCheckBoxTeamWizardManualRosterInvite = rightAlignedCheckBoxTeamWizardManualRosterInvite;
    this.toolbarTeamWizardManualRoster = toolbarTeamWizardManualRoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the root is left detached
   * for the caller to add.
   */
  @NonNull
  public static ControllerTeamWizardManualRosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTeamWizardManualRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the view. Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.controller_team_wizard_manual_roster, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and sees the same tree either way.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its subtree holds the seven ids and the
   * view itself is a LinearLayout; otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static ControllerTeamWizardManualRosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    // The labelled block lets each null check jump to the shared error path with break. Success
    // returns from inside the block, and only a failure falls through.
    missingId: {
      id = R.id.appbarLayout_team_wizard_manual_roster;
      // findChildViewById searches the descendants of rootView, and null means the id is absent
      // from that subtree.
      AppBarLayout appbarLayoutTeamWizardManualRoster = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutTeamWizardManualRoster == null) {
        break missingId;
      }

      id = R.id.baseContainerView_team_wizard_manual_roster;
      BaseContainerView baseContainerViewTeamWizardManualRoster = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewTeamWizardManualRoster == null) {
        break missingId;
      }

      id = R.id.cardView_team_wizard_manual_roster_invite;
      CardView cardViewTeamWizardManualRosterInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTeamWizardManualRosterInvite == null) {
        break missingId;
      }

      id = R.id.frameLayout_team_wizard_manual_roster_content;
      FrameLayout frameLayoutTeamWizardManualRosterContent = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamWizardManualRosterContent == null) {
        break missingId;
      }

      id = R.id.linearLayout_team_wizard_manual_roster;
      LinearLayout linearLayoutTeamWizardManualRoster = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTeamWizardManualRoster == null) {
        break missingId;
      }

      id = R.id.rightAlignedCheckBox_team_wizard_manual_roster_invite;
      RightAlignedCheckBox rightAlignedCheckBoxTeamWizardManualRosterInvite = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCheckBoxTeamWizardManualRosterInvite == null) {
        break missingId;
      }

      // Checks run in this order, so if both the invite card and the toolbar were missing, the
      // error would name the card.
      id = R.id.toolbar_team_wizard_manual_roster;
      Toolbar toolbarTeamWizardManualRoster = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeamWizardManualRoster == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast is the last check.
      return new ControllerTeamWizardManualRosterBinding((LinearLayout) rootView,
          appbarLayoutTeamWizardManualRoster, baseContainerViewTeamWizardManualRoster,
          cardViewTeamWizardManualRosterInvite, frameLayoutTeamWizardManualRosterContent,
          linearLayoutTeamWizardManualRoster, rightAlignedCheckBoxTeamWizardManualRosterInvite,
          toolbarTeamWizardManualRoster);
    }
    // Reached only through break, with id still set to the failed lookup. For example, a missing
    // toolbar gives a message ending in a name of the form
    // package:id/toolbar_team_wizard_manual_roster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
