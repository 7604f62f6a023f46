/*
 * Binds the member-detail layout's root and its named child views into one object, so callers
 * reach them as typed fields instead of repeated lookups. The two inflate methods build the view
 * tree from R.layout.activity_member_detail and pass it to bind. bind looks up each required ID in
 * a fixed sequence, casts the root to CoordinatorLayout and passes everything to the private
 * constructor. A binding is therefore only produced with every field filled, and an absent view
 * ends construction with a NullPointerException that names it. All fields are final, so nothing
 * changes after construction.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

/**
 * Only the static bind method creates instances, either directly for an existing view or through
 * one of the inflate methods. Every field is set once, so a binding describes a single view tree
 * for its whole life.
 */
public final class ActivityMemberDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than as a public field; its declared type matches the cast made
   * in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BaseContainerView baseContainerViewMemberDetail;

  @NonNull
  public final FontButton buttonMemberDetailAddContact;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Typed as the com.github.clans.fab button rather than a Material component, so callers use that
   * library's methods on it.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayoutMemberDetailContentWrapper;

  @NonNull
  public final FontTextView headerStatistics;

  @NonNull
  public final ImageView imageViewMemberPhoto;

  @NonNull
  public final LinearLayout linearLayoutMemberDetailContactInformation;

  @NonNull
  public final LinearLayout linearLayoutMemberDetailContent;

  @NonNull
  public final LinearLayout linearLayoutMemberDetailEmpty;

  @NonNull
  public final LinearLayout linearLayoutMemberDetailExtra;

  @NonNull
  public final LinearLayout linearLayoutMemberDetailFiles;

  @NonNull
  public final LinearLayout linearLayoutMemberDetailLinks;

  @NonNull
  public final LinearLayout linearLayoutMemberStatistics;

  @NonNull
  public final LinearLayout memberDetailContactInformationContainer;

  @NonNull
  public final LinearLayout memberDetailExtraContainer;

  @NonNull
  public final LinearLayout memberDetailFilesLinksContainer;

  @NonNull
  public final LinearLayout memberStatisticsContainer;

  @NonNull
  public final RelativeLayout relativeLayoutMemberOverlay;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutMemberDetail;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind after every lookup has returned non-null. Many parameters
   * share the LinearLayout type, so the argument order in bind must match this parameter list. A
   * swapped pair would still compile and would silently bind the wrong views.
   */
  private ActivityMemberDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BaseContainerView baseContainerViewMemberDetail,
      @NonNull FontButton buttonMemberDetailAddContact,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frameLayoutMemberDetailContentWrapper,
      @NonNull FontTextView headerStatistics, @NonNull ImageView imageViewMemberPhoto,
      @NonNull LinearLayout linearLayoutMemberDetailContactInformation,
      @NonNull LinearLayout linearLayoutMemberDetailContent,
      @NonNull LinearLayout linearLayoutMemberDetailEmpty,
      @NonNull LinearLayout linearLayoutMemberDetailExtra,
      @NonNull LinearLayout linearLayoutMemberDetailFiles,
      @NonNull LinearLayout linearLayoutMemberDetailLinks,
      @NonNull LinearLayout linearLayoutMemberStatistics,
      @NonNull LinearLayout memberDetailContactInformationContainer,
      @NonNull LinearLayout memberDetailExtraContainer,
      @NonNull LinearLayout memberDetailFilesLinksContainer,
      @NonNull LinearLayout memberStatisticsContainer,
      @NonNull RelativeLayout relativeLayoutMemberOverlay,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutMemberDetail,
      @NonNull TextView textViewSubtitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.baseContainerViewMemberDetail = baseContainerViewMemberDetail;
    this.buttonMemberDetailAddContact = buttonMemberDetailAddContact;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fab = fab;
    this.frameLayoutMemberDetailContentWrapper = frameLayoutMemberDetailContentWrapper;
    this.headerStatistics = headerStatistics;
    this.imageViewMemberPhoto = imageViewMemberPhoto;
    this.linearLayoutMemberDetailContactInformation = linearLayoutMemberDetailContactInformation;
    this.linearLayoutMemberDetailContent = linearLayoutMemberDetailContent;
    this.linearLayoutMemberDetailEmpty = linearLayoutMemberDetailEmpty;
    this.linearLayoutMemberDetailExtra = linearLayoutMemberDetailExtra;
    this.linearLayoutMemberDetailFiles = linearLayoutMemberDetailFiles;
    this.linearLayoutMemberDetailLinks = linearLayoutMemberDetailLinks;
    this.linearLayoutMemberStatistics = linearLayoutMemberStatistics;
    this.memberDetailContactInformationContainer = memberDetailContactInformationContainer;
    this.memberDetailExtraContainer = memberDetailExtraContainer;
    this.memberDetailFilesLinksContainer = memberDetailFilesLinksContainer;
    this.memberStatisticsContainer = memberStatisticsContainer;
    this.relativeLayoutMemberOverlay = relativeLayoutMemberOverlay;
    this.swipeRefreshLayoutMemberDetail = swipeRefreshLayoutMemberDetail;
    this.textViewSubtitle = textViewSubtitle;
    this.toolbar = toolbar;
  }

  /**
   * The covariant return type gives callers the CoordinatorLayout without a cast; it is the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from one and is not attached; the caller
    // must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // LayoutParams for the new root, and attaching is done by addView below. This way the inflate
    // call returns the inflated root rather than the parent, and the root is what bind needs.
    View root = inflater.inflate(R.layout.activity_member_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The root is added before bind runs, so if a child is missing the root
    // stays attached to the parent even though bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, with both fab and toolbar absent, fab is
      // reached fifth and reported, and toolbar is never checked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.baseContainerView_member_detail;
      // The generic lookup is cast at this assignment. A view that has this ID but is not a
      // BaseContainerView therefore fails here with a ClassCastException, not with the
      // missing-view message.
      BaseContainerView baseContainerViewMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewMemberDetail == null) {
        break missingId;
      }

      id = R.id.button_member_detail_add_contact;
      FontButton buttonMemberDetailAddContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonMemberDetailAddContact == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frameLayout_member_detail_content_wrapper;
      FrameLayout frameLayoutMemberDetailContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMemberDetailContentWrapper == null) {
        break missingId;
      }

      id = R.id.header_statistics;
      FontTextView headerStatistics = ViewBindings.findChildViewById(rootView, id);
      if (headerStatistics == null) {
        break missingId;
      }

      id = R.id.imageView_member_photo;
      ImageView imageViewMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMemberPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_detail_contact_information;
      // Eleven lookups from here on return LinearLayout, so only the ID, not the compiler, tells
      // these fields apart.
      LinearLayout linearLayoutMemberDetailContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemberDetailContactInformation == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_detail_content;
      LinearLayout linearLayoutMemberDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemberDetailContent == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_detail_empty;
      LinearLayout linearLayoutMemberDetailEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemberDetailEmpty == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_detail_extra;
      LinearLayout linearLayoutMemberDetailExtra = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemberDetailExtra == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_detail_files;
      LinearLayout linearLayoutMemberDetailFiles = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemberDetailFiles == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_detail_links;
      LinearLayout linearLayoutMemberDetailLinks = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemberDetailLinks == null) {
        break missingId;
      }

      id = R.id.linearLayout_member_statistics;
      LinearLayout linearLayoutMemberStatistics = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemberStatistics == null) {
        break missingId;
      }

      id = R.id.member_detail_contact_information_container;
      LinearLayout memberDetailContactInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailContactInformationContainer == null) {
        break missingId;
      }

      id = R.id.member_detail_extra_container;
      LinearLayout memberDetailExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailExtraContainer == null) {
        break missingId;
      }

      id = R.id.member_detail_files_links_container;
      LinearLayout memberDetailFilesLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailFilesLinksContainer == null) {
        break missingId;
      }

      id = R.id.member_statistics_container;
      LinearLayout memberStatisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout_member_overlay;
      RelativeLayout relativeLayoutMemberOverlay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMemberOverlay == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_member_detail;
      BaseSwipeRefreshLayout swipeRefreshLayoutMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMemberDetail == null) {
        break missingId;
      }

      id = R.id.textView_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AppCompat widget. This is the last lookup, so reaching the constructor
      // means every earlier check passed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every child was found. A root of another
      // class therefore shows up as a ClassCastException, and only on an otherwise complete
      // layout.
      return new ActivityMemberDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          baseContainerViewMemberDetail, buttonMemberDetailAddContact, collapsingToolbarLayout, fab,
          frameLayoutMemberDetailContentWrapper, headerStatistics, imageViewMemberPhoto,
          linearLayoutMemberDetailContactInformation, linearLayoutMemberDetailContent,
          linearLayoutMemberDetailEmpty, linearLayoutMemberDetailExtra,
          linearLayoutMemberDetailFiles, linearLayoutMemberDetailLinks,
          linearLayoutMemberStatistics, memberDetailContactInformationContainer,
          memberDetailExtraContainer, memberDetailFilesLinksContainer, memberStatisticsContainer,
          relativeLayoutMemberOverlay, swipeRefreshLayoutMemberDetail, textViewSubtitle, toolbar);
    }
    // id holds the first view not found. getResourceName returns the full form, for example
    // "com.cyratia.cyratia:id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so bind never returns null and callers need no null checks on
    // the result or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
