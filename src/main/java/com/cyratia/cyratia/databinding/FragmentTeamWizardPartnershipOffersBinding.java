/*
 * Wraps the partnership-offers wizard layout, whose root is a CoordinatorLayout, in a holder of
 * eight required child views: an app bar, a toolbar, a RecyclerView, a FontButton and four
 * TextViews. inflate builds the layout and passes its root to bind, which finds each child by id
 * in declaration order and throws on the first one absent. Only a binding whose lookups all
 * succeeded is ever constructed.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;

public final class FragmentTeamWizardPartnershipOffersBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a CoordinatorLayout instead of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutLiveToolbar;

  @NonNull
  public final TextView btnMaybeLater;

  @NonNull
  public final FontButton btnYes;

  @NonNull
  public final RecyclerView rvPartnershipOffers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private FragmentTeamWizardPartnershipOffersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutLiveToolbar, @NonNull TextView btnMaybeLater,
      @NonNull FontButton btnYes, @NonNull RecyclerView rvPartnershipOffers,
      @NonNull Toolbar toolbar, @NonNull TextView tvFooter, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayoutLiveToolbar = appBarLayoutLiveToolbar;
    this.btnMaybeLater = btnMaybeLater;
    this.btnYes = btnYes;
    this.rvPartnershipOffers = rvPartnershipOffers;
    this.toolbar = toolbar;
    this.tvFooter = tvFooter;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamWizardPartnershipOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWizardPartnershipOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false and the root is added by hand below, so the value
    // bound is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_team_wizard_partnership_offers, parent, false);
    // Needs a non-null parent when true. Otherwise addView throws a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWizardPartnershipOffersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // If tv_footer and tv_title are both missing, the reported id is tv_footer, because it is
    // checked first and the block is left at that point.
    missingId: {
      id = R.id.appBarLayout_live_toolbar;
      AppBarLayout appBarLayoutLiveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutLiveToolbar == null) {
        break missingId;
      }

      id = R.id.btn_maybe_later;
      // btn_maybe_later is typed as a TextView here. A view under that id of an unrelated type
      // fails with ClassCastException at this assignment, not with the missing-view exception.
      TextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      FontButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.rv_partnership_offers;
      RecyclerView rvPartnershipOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnershipOffers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new FragmentTeamWizardPartnershipOffersBinding((CoordinatorLayout) rootView,
          appBarLayoutLiveToolbar, btnMaybeLater, btnYes, rvPartnershipOffers, toolbar, tvFooter,
          tvSubtitle, tvTitle);
    }
    // Converts the id held when the block was left into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
